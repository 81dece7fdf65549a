/*
 * Abstract Number base that adds only a public no-argument constructor.
 */
package app.settings;

public abstract class BaseNumber extends Number {

    public BaseNumber() {
    }

}
