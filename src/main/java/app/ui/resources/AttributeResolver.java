/*
 * Resolves values from a view's styled attributes, preferring a lookup through ContextDrawables by
 * resource id and falling back to the TypedArray's own getters when the attribute is missing, is
 * not a reference, or that lookup yields null. The dimension helpers also follow theme-attribute
 * references and convert units with the context's display metrics, and the font-scale helpers read
 * the current Configuration. All methods are static and keep no state; callers own the TypedArray
 * passed in and must not have recycled it yet.
 */
package app.ui.resources;

import com.google.android.material.resources.TextAppearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Utilities to resolve View attributes.
 */
public abstract class AttributeResolver {

    public static ColorStateList resolveColorStateList(Context context, TypedArray a, int attr) {
        if (a.hasValue(attr)) {
            int resId = a.getResourceId(attr, 0);
            // An inline literal, such as a plain color, gives resource id 0, so it skips the
            // lookup and is read by the TypedArray getter at the end.
            if (resId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resId);
                if (value != null) {
                    return value;
                }
            }
        }
        return a.getColorStateList(attr);
    }

    public static ColorStateList resolveColorStateListCompat(Context context, TintTypedArray a, int attr) {
        if (a.hasValue(attr)) {
            int resId = a.getResourceId(attr, 0);
            if (resId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resId);
                if (value != null) {
                    return value;
                }
            }
        }
        return a.getColorStateList(attr);
    }

    public static int resolveDimensionPixelSize(Context context, TypedArray a, int attr, int defValue) {
        // check if dimension is a theme attribute
        TypedValue typedValue = new TypedValue();
        if (a.getValue(attr, typedValue)) {
            // An unresolved ?attr reference arrives as TYPE_ATTRIBUTE with the referenced
            // attribute id in data, so it is resolved against the context's theme, and that
            // temporary array is recycled before the size is returned.
            if (typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray themeAttr = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                int dimensionPixelSize = themeAttr.getDimensionPixelSize(0, defValue);
                themeAttr.recycle();
                return dimensionPixelSize;
            }
        }
        return a.getDimensionPixelSize(attr, defValue);
    }

    public static Drawable resolveDrawable(Context context, TypedArray a, int attr) {
        if (a.hasValue(attr)) {
            int resId = a.getResourceId(attr, 0);
            if (resId != 0) {
                Drawable value = AppCompatResources.getDrawable(context, resId);
                if (value != null) {
                    return value;
                }
            }
        }
        return a.getDrawable(attr);
    }

    public static float getFontScale(Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        return config.fontScale;
    }

    /**
     * Returns an index, not a value: the lookup index when it holds a value, otherwise the
     * fallback index for the caller to read.
     */
    static int getIndexOrDefault(TypedArray a, int lookupIndex, int defaultIndex) {
        if (a.hasValue(lookupIndex)) {
            return lookupIndex;
        } else {
            return defaultIndex;
        }
    }

    public static TextAppearance resolveTextAppearance(Context context, TypedArray a, int lookupIndex) {
        if (a.hasValue(lookupIndex)) {
            int styleId = a.getResourceId(lookupIndex, 0);
            if (styleId != 0) {
                return new TextAppearance(context, styleId);
            }
        }
        // Null means the attribute is absent or holds no style reference, so callers must handle
        // it.
        return null;
    }

    public static int resolveThemeDimensionPixelSize(Context context, int resId, int defaultValue) {
        if (resId == 0) {
            return defaultValue;
        } else {
            TypedArray ta = context.obtainStyledAttributes(resId, com.google.android.material.R.styleable.TextAppearance);
            TypedValue value = new TypedValue();
            boolean found = ta.getValue(com.google.android.material.R.styleable.TextAppearance_android_textSize, value);
            ta.recycle();
            // The array is already recycled here, so only the copied TypedValue is read below; a
            // style without the dimension yields the default.
            if (!found) {
                return defaultValue;
            }
            // Sp values are scaled by density alone, not by font scale: 16sp at density 2.0 gives
            // 32 even with fontScale 1.3, while other units go through
            // complexToDimensionPixelSize.
            if (getComplexUnit(value) == TypedValue.COMPLEX_UNIT_SP) {
                return Math.round(TypedValue.complexToFloat(value.data) * context.getResources().getDisplayMetrics().density);
            }
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
    }

    private static int getComplexUnit(TypedValue value) {
        return value.getComplexUnit();
    }

    /**
     * The thresholds are inclusive: fontScale 1.3 counts as large, 1.29 does not, and 2.0 is both
     * large and extra large.
     */
    public static boolean isLargeFontScale(Context context) {
        return getFontScale(context) >= 1.3f;
    }

    public static boolean isExtraLargeFontScale(Context context) {
        return getFontScale(context) >= 2.0f;
    }

}
