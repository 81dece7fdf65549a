/*
 * Routes React Native property updates to a view manager that is both a base manager and a
 * frame-view interface, handling the one custom property itself and passing all other names on.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class AppcuesFrameViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & AppcuesFrameViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
    public AppcuesFrameViewManagerDelegate(U viewManager) {
        super(viewManager);
    }
    @Override
    public void setProperty(T view, String propName, Object value) {
        switch (propName) {
            case "frameID":
                // A null value reaches setFrameID as null; any other value is cast to String.
                mViewManager.setFrameID(view, value == null ? null : (String) value);
                break;
            // Every other property name goes to the base delegate.
            default:
                super.setProperty(view, propName, value);
        }
    }
}
