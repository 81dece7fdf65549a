/*
 * Empty abstract base class declaring no members.
 */
package app.di;

public abstract class ModuleBaseSix {
}
