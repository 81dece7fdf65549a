/*
 * Binds the alerts card included in the diagnosis summary (cardview_alerts). The card root itself
 * is the body that callers show or hide, so no lookup is made for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class CardAlertsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout body;

  private CardAlertsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout body) {
    this.rootView = rootView;
    this.body = body;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAlertsBinding bind(@NonNull View rootView) {
    // body is the root cast to FrameLayout, the same object as rootView.
    FrameLayout body = (FrameLayout) rootView;
    return new CardAlertsBinding((FrameLayout) rootView, body);
  }
}
