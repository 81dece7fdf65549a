/*
 * Two sort fields; entries is built once from values() at load.
 */
package app.diagnosis2;

public enum SortKey {
    NAME,
    COUNT;

    private static final vc.a_2 entries = vc.b_2.a(values());
}
