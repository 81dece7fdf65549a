/*
 * Plain view binding for a layout whose root is itself the single FrameLayout, so rootView and
 * frame are the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameLayoutBinding {
    public final FrameLayout frame;
    private final FrameLayout rootView;

    private FrameLayoutBinding(FrameLayout rootView, FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    public static FrameLayoutBinding bind(View view) {
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new FrameLayoutBinding(frameLayout, frameLayout);
        }
        // A null view is rejected with a NullPointerException naming rootView.
        throw new NullPointerException("rootView");
    }
}
