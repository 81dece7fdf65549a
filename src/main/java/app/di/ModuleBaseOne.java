/*
 * Empty abstract base class; it declares no members for subclasses.
 */
package app.di;

public abstract class ModuleBaseOne {
}
