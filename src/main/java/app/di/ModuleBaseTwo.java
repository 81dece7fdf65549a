/*
 * Empty abstract base class that gives its subclasses no state or behaviour.
 */
package app.di;

public abstract class ModuleBaseTwo {
}
