/*
 * Holds one shared Map of six nail lesion drawables, each passed with a numeric code, built once
 * at class initialization and reached through INSTANCE.
 */
package app.elrono;

import com.zentato.android.R;

import java.util.Map;

import pc.z_2;
import qc.t0_2;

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
      nailLesionMap = t0_2.k(z_2.a(3165, R.drawable.lesion_nail_bedchange), z_2.a(3179, R.drawable.lesion_nail_foldchange), z_2.a(3175, R.drawable.lesion_nail_shapechange), z_2.a(3152, R.drawable.lesion_nail_platechange), z_2.a(3169, R.drawable.lesion_nail_liftingchange), z_2.a(3139, R.drawable.lesion_nail_colorchange));
   }
}
