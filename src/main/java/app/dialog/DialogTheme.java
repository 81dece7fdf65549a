/*
 * Holds a single style resource id for dialogs, set once at class load.
 */
package app.dialog;

public abstract class DialogTheme {

    // Style resource id applied to dialogs
    public final static int dialogStyle;

    static {
        dialogStyle = 2132082975;
    }
}
