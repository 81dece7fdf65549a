/*
 * Empty abstract base class; subclasses inherit nothing from it.
 */
package app.di;

public abstract class ModuleBaseFour {
}
