/*
 * Empty abstract base class with no fields or methods to inherit.
 */
package app.di;

public abstract class ModuleBaseThree {
}
