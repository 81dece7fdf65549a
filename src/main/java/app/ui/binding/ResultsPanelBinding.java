/*
 * Binds the results panel included in the body location screen (lResults). It holds no views
 * beyond its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class ResultsPanelBinding {
  @NonNull
  private final FrameLayout rootView;

  private ResultsPanelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsPanelBinding bind(@NonNull View rootView) {
    return new ResultsPanelBinding((FrameLayout) rootView);
  }
}
