/*
 * Wraps a layout whose root is itself the only bound TextView, so rootView and textView always
 * refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * ViewBinding for a layout whose root is a single {@link TextView}.
 */
public final class SingleTextBinding {
  private final TextView rootView;

  public final TextView textView;
  private SingleTextBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  /**
   * A null root fails at once with a NullPointerException carrying the message rootView; a root
   * that is not a TextView fails the cast with ClassCastException.
   */
  public static SingleTextBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    return new SingleTextBinding(textView, textView);
  }
}
