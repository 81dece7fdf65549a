/*
 * A tag held in a finding's tag list; Finding2 keeps the list and reads no member of it.
 */
package app.diagnosis;

import java.io.Serializable;

public class Tag implements Serializable {
}
