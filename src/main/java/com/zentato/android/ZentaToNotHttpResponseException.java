/*
 * Checked exception with no added state, declared alongside the other two by the finding download.
 */
package com.zentato.android;

public class ZentaToNotHttpResponseException extends Exception {
	private static final long serialVersionUID = -8319682099854169601L;
}
