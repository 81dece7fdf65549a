/*
 * Package-private load status with four values: Ready, NotReady, Done and Failed.
 */
package qc;

enum LoadState {
    Ready, NotReady, Done, Failed;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

}
