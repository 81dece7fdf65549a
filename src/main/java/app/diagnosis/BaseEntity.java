/*
 * Abstract serializable base that gives each entity its own empty properties map when constructed.
 */
package app.diagnosis;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseEntity implements Serializable {
  private final Map properties;

  public BaseEntity() {
    super();

    properties = new HashMap();
  }
}
