/*
 * Checked exception with no added state, declared by the adapter's chunked finding download.
 */
package com.zentato.android;

public class ZentaToInvalidLicenseException extends Exception {
  private static final long serialVersionUID = 2926164479472085640L;
}
