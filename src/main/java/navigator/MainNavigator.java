/*
 * Implemented by the host activity: fragments hand it a NavigationTarget and the activity opens
 * that screen (MainActivity.onMenuAction picks the navigation action or fragment for each target).
 * navigateTo and navigate are the names some callers use for the same request.
 */
package navigator;

public interface MainNavigator {

    enum NavigationTarget {
        HOME,
        QUIZ,
        QUIZ_HISTORY,
        DERM_EXPERT,
        DDX_CHEM_BIO_RAD,
        DDX_MRSA,
        DDX_ABUSE,
        DDX_ULCER,
        DDX_SMALLPOX,
        SUBSCRIBE,
        WHATS_TRENDING,
        OFFLINE_SETTINGS
    }

    void onMenuAction(NavigationTarget target);

    default void navigateTo(NavigationTarget target) {
        onMenuAction(target);
    }

    default void navigate(NavigationTarget target) {
        onMenuAction(target);
    }
}
