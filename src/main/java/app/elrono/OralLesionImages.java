/*
 * Holds one shared Map of nine oral lesion drawable resources, each passed with a numeric code,
 * built once when the class is initialized and read through INSTANCE.
 */
package app.elrono;

import com.zentato.android.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class OralLesionImages {
   public static final OralLesionImages INSTANCE = new OralLesionImages();
   /**
    * Assigned only in the static block below, so every caller of the getter shares this one
    * instance.
    */
   private static final Map oralLesionMap;

   private OralLesionImages() {
   }

   public final Map getOralLesionMap() {
      return oralLesionMap;
   }

   static {
      oralLesionMap = MapsKt.mapOf(TuplesKt.to(23853, R.drawable.lesion_oral_white_plaque), TuplesKt.to(23852, R.drawable.lesion_oral_rbb_plaque), TuplesKt.to(23848, R.drawable.lesion_oral_macule), TuplesKt.to(23850, R.drawable.lesion_oral_vascular), TuplesKt.to(23846, R.drawable.lesion_oral_vesicle), TuplesKt.to(23847, R.drawable.lesion_oral_papule), TuplesKt.to(23854, R.drawable.lesion_oral_nodule), TuplesKt.to(23851, R.drawable.lesion_oral_tumor_mass), TuplesKt.to(23849, R.drawable.lesion_oral_erosions));
   }
}
