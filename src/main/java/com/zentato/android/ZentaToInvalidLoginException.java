/*
 * Checked exception with no added state, also declared by the adapter's chunked finding download.
 */
package com.zentato.android;

public class ZentaToInvalidLoginException extends Exception {
	private static final long serialVersionUID = -614120148928673479L;
}
