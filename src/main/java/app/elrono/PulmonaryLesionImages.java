/*
 * Holds one shared Map of seven pulmonary lesion drawable resources, each passed with a numeric
 * code, built once when the class is initialized and reached through INSTANCE, since the getter is
 * an instance method.
 */
package app.elrono;

import com.zentato.android.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PulmonaryLesionImages {
   public static final PulmonaryLesionImages INSTANCE = new PulmonaryLesionImages();
   /**
    * Assigned only in the static block below, so every call to the getter returns this same
    * instance.
    */
   private static final Map pulmonaryLesionMap;

   private PulmonaryLesionImages() {
   }

   public final Map getPulmonaryLesionMap() {
      return pulmonaryLesionMap;
   }

   static {
      pulmonaryLesionMap = MapsKt.k(TuplesKt.a(24123, R.drawable.lesion_pulmonary_interstitial), TuplesKt.a(24104, R.drawable.lesion_pulmonary_solitarymass), TuplesKt.a(24094, R.drawable.lesion_pulmonary_mediastinal), TuplesKt.a(24113, R.drawable.lesion_pulmonary_nodules), TuplesKt.a(24129, R.drawable.lesion_pulmonary_airspace), TuplesKt.a(24117, R.drawable.lesion_pulmonary_pleuraleffusion), TuplesKt.a(24100, R.drawable.lesion_pulmonary_hilar));
   }
}
