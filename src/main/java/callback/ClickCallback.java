/*
 * Click listener of the generated bindings (data binding's generated.callback.OnClickListener): it passes its source id
 * and the clicked view to the binding's _internalCallbackOnClick.
 */
package callback;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
