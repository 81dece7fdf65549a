/*
 * Build switches of the app as it ships: no debug build, no build label, no request URL on the
 * results screen, and the real Play Billing client rather than the debug billing flow. Because they
 * are set in a static block, they are not compile-time constants.
 */
package app.ui2;

public abstract class BuildConfigFlags {
    public static final boolean DEBUG;
    public static final boolean showBuildLabel;
    public static final boolean useRealBilling;
    public static final boolean showRequestUrl;

    static {
        DEBUG = false;
        showBuildLabel = false;
        useRealBilling = true;
        showRequestUrl = false;
    }
}
