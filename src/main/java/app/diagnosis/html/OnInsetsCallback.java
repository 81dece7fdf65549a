/*
 * Listener told the window insets a ScrimInsetsFrameLayout received.
 */
package app.diagnosis.html;

import android.graphics.Rect;

public interface OnInsetsCallback {
    void onInsetsChanged(Rect insets);
}
