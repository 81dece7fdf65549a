/*
 * Package-private load status with four values: Ready, NotReady, Done and Failed.
 */
package qc;

enum LoadState {
    Ready, NotReady, Done, Failed;

    private static final vc.a_2 entries = vc.b_2.a(values());

}
