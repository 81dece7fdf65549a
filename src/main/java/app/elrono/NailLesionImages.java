/*
 * Holds one shared Map of six nail lesion drawables, each passed with a numeric code, built once
 * at class initialization and reached through INSTANCE.
 */
package app.elrono;

import com.zentato.android.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class NailLesionImages {
   public static final NailLesionImages INSTANCE = new NailLesionImages();
   /**
    * Set only by the static block, so the getter always returns this same instance.
    */
   private static final Map nailLesionMap;

   private NailLesionImages() {
   }

   public final Map getNailLesionMap() {
      return nailLesionMap;
   }

   static {
      nailLesionMap = MapsKt.mapOf(TuplesKt.to(3165, R.drawable.lesion_nail_bedchange), TuplesKt.to(3179, R.drawable.lesion_nail_foldchange), TuplesKt.to(3175, R.drawable.lesion_nail_shapechange), TuplesKt.to(3152, R.drawable.lesion_nail_platechange), TuplesKt.to(3169, R.drawable.lesion_nail_liftingchange), TuplesKt.to(3139, R.drawable.lesion_nail_colorchange));
   }
}
