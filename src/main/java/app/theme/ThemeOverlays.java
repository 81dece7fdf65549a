/*
 * Builds a context for a view by wrapping it in a style read from the view's attributes, then
 * layering the view's theme attribute on top of that style. createThemedContext resolves the style
 * first, using the default style attribute and resource as fallbacks. It returns the context
 * unchanged when the style id is zero or equals the wrapper's current theme. Only after wrapping
 * does it read the theme attributes from the original context and apply them with force on.
 */
package app.theme;

import com.google.android.material.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlays {
    /**
     * Index 0 is the platform theme attribute and index 1 the app's own; resolveThemeOverlay reads
     * them by those positions.
     */
    private static final int[] overlayAttrs = new int[] { android.R.attr.theme, R.attr.theme };
    private static final int[] styleAttrs = new int[] { R.attr.materialThemeOverlay };

    private static int resolveThemeOverlay(Context context, AttributeSet attrs) {
        int overlayThemeId;
        TypedArray themeAttrs = context.obtainStyledAttributes(attrs, overlayAttrs);
        int themeRes = themeAttrs.getResourceId(0, 0);
        int themeOverlayRes = themeAttrs.getResourceId(1, 0);

        // The platform attribute wins when both are set; if neither is set the result is zero and
        // the caller applies nothing.
        if (themeRes == 0) {
            overlayThemeId = themeOverlayRes;
        } else {
            overlayThemeId = themeRes;
        }

        themeAttrs.recycle();
        return overlayThemeId;
    }

    private static int resolveStyleAttr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // When the view's attributes don't set the overlay, the value comes from defStyleAttr in
        // the theme, then from defStyleRes; zero means none was found.
        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, ThemeOverlays.styleAttrs, defStyleAttr, defStyleRes);
        int styleRes = styleAttrs.getResourceId(0, 0);
        styleAttrs.recycle();
        return styleRes;
    }

    /**
     * Wraps the context in the style resolved from the view's attributes and applies the
     * view's own theme on top of it. Returns the context unchanged if there is no such style
     * or it is already applied.
     */
    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = resolveStyleAttr(context, attrs, defStyleAttr, defStyleRes);
        // Comparing theme ids keeps an already wrapped context from being wrapped again with the
        // same style.
        boolean sameContext = context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == styleId;
        if (styleId != 0 && !sameContext) {
            Context themedContext = new ContextThemeWrapper(context, styleId);
            int overlayId = resolveThemeOverlay(context, attrs);
            if (overlayId != 0) {
                // force true lets the overlay replace values the wrapped style already set.
                themedContext.getTheme().applyStyle(overlayId, true);
            }
            return themedContext;
        }

        return context;
    }
}
