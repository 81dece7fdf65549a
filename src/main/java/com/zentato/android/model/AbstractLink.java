/*
 * Empty abstract base type with no members; subclasses supply all state.
 */
package com.zentato.android.model;

public abstract class AbstractLink {
}
