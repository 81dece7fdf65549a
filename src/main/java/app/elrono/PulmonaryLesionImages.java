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
      pulmonaryLesionMap = MapsKt.mapOf(TuplesKt.to(24123, R.drawable.lesion_pulmonary_interstitial), TuplesKt.to(24104, R.drawable.lesion_pulmonary_solitarymass), TuplesKt.to(24094, R.drawable.lesion_pulmonary_mediastinal), TuplesKt.to(24113, R.drawable.lesion_pulmonary_nodules), TuplesKt.to(24129, R.drawable.lesion_pulmonary_airspace), TuplesKt.to(24117, R.drawable.lesion_pulmonary_pleuraleffusion), TuplesKt.to(24100, R.drawable.lesion_pulmonary_hilar));
   }
}
