/*
 * An interface that looks up a list by a re.c_2 key, or a filtered collection using a dd.l_2
 * filter.
 */
package sc2;

import java.util.Collection;
import java.util.List;

public interface l0_2 {
  public abstract List b(re.c_2 key);

  public abstract Collection p(re.c_2 key, dd.l_2 filter);
}
