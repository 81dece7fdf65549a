/*
 * Helpers that read colors from theme attributes and mix them. Lookups go through ThemeAttributes
 * and then through resolveTypedValue: a nonzero resource id is looked up as a color resource, and
 * otherwise the value's data is used as the color. The other helpers change alpha, test lightness,
 * or composite one color over another.
 */
package colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public abstract class ThemeColors {
   /**
    * Scales the color's own alpha instead of replacing it, using integer math. For example, a
    * color with alpha 128 and alpha 128 gives 128 * 128 / 255 = 64.
    */
   public static int withAlpha(int color, int alpha) {
      return ColorUtils.setAlphaComponent(color, alpha * Color.alpha(color) / 255);
   }

   public static int getColorOrDefault(Context context, int attrResId, int defaultColorResId) {
      Integer color = resolveColorOrNull(context, attrResId);
      // When the attribute does not resolve, the third argument is returned unchanged as the
      // color.
      return color != null ? color : defaultColorResId;
   }

   public static int resolveColorByName(Context context, int attrResId, String name) {
      // Uses ThemeAttributes' required lookup, which takes the attribute name, and then the same
      // resource-or-data rule as the other color lookups.
      return resolveTypedValue(context, MaterialAttributes.resolveTypedValueOrThrow(context, attrResId, name));
   }

   public static int resolveViewColor(View view, int attrResId) {
      return resolveTypedValue(view.getContext(), MaterialAttributes.resolveTypedValueOrThrow(view, attrResId));
   }

   public static int resolveViewColorOrDefault(View view, int attrResId, int defaultColorResId) {
      Context context = view.getContext();
      return getColorOrDefault(context, attrResId, defaultColorResId);
   }

   public static Integer resolveColorOrNull(Context context, int attrResId) {
      TypedValue value = MaterialAttributes.resolve(context, attrResId);
      // Returns null only when the attribute itself does not resolve. A resolved value always
      // yields a color int.
      return value == null ? null : resolveTypedValue(context, value);
   }

   public static ColorStateList resolveColorStateList(Context context, int attrResId) {
      TypedValue value = MaterialAttributes.resolve(context, attrResId);
      if (value == null) {
         return null;
      } else {
         int resId = value.resourceId;
         int data = value.data;
         ColorStateList colorStateList;
         // A resource id takes priority over inline data. When both are zero the result is null,
         // so an inline color of 0 (transparent black) gives no color state list.
         if (resId != 0) {
            colorStateList = ContextCompat.getColorStateList(context, resId);
         } else if (data != 0) {
            colorStateList = ColorStateList.valueOf(data);
         } else {
            colorStateList = null;
         }

         return colorStateList;
      }
   }

   public static boolean isLightColor(int color) {
      // A color value of 0 is never counted as light. Any other color counts as light only when
      // its luminance is above 0.5.
      return color != 0 && ColorUtils.calculateLuminance(color) > 0.5;
   }

   public static int blendColors(int bottomColor, int topColor) {
      // The arguments are swapped on purpose, because compositeColors takes the foreground first
      // and the background second.
      return ColorUtils.compositeColors(topColor, bottomColor);
   }

   public static int blendColorWithAlpha(int bottomColor, int topColor, float alphaMultiplier) {
      // Scales only the top color's alpha before compositing. For example, alpha 200 with
      // multiplier 0.5 gives Math.round(100.0) = 100.
      return blendColors(bottomColor, ColorUtils.setAlphaComponent(topColor, Math.round((float) Color.alpha(topColor) * alphaMultiplier)));
   }

   public static int blendViewColors(View view, int bottomColorAttrResId, int topColorAttrResId, float alphaMultiplier) {
      int bottomColor = resolveViewColor(view, bottomColorAttrResId);
      int topColor = resolveViewColor(view, topColorAttrResId);
      return blendColorWithAlpha(bottomColor, topColor, alphaMultiplier);
   }

   /**
    * A nonzero resource id means the attribute points at a color resource. Otherwise, data already
    * holds the color.
    */
   private static int resolveTypedValue(Context context, TypedValue value) {
      int resId = value.resourceId;
      int data = value.data;
      if (resId != 0) {
         data = ContextCompat.getColor(context, resId);
      }

      return data;
   }
}
