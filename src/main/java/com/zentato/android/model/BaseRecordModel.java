/*
 * Empty abstract base class; it declares no fields or methods.
 */
package com.zentato.android.model;

public abstract class BaseRecordModel {
}
