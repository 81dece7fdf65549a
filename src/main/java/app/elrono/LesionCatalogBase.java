/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.elrono;

public abstract class LesionCatalogBase {
}
