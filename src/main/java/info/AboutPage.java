/*
 * The pages AboutFragment can show. Settings passes a page as its ordinal in the "page" argument
 * and AboutFragment reads it back with values(), so both sides rely on this order.
 */
package info;

public enum AboutPage {
    VERSION,
    COPYRIGHT,
    DISCLAIMER,
    IMAGE_CONTRIB,
    IMAGE_USE,
    SUPPORT
}
