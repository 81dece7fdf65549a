/*
 * Empty abstract base class with nothing for subclasses to inherit.
 */
package app.di;

public abstract class ModuleBaseFive {
}
