/*
 * Holds a static table from skin and hair finding ids to the drawable resource shown for each,
 * filled once in the static initializer and read through getDrawables on the single INSTANCE. It
 * has the same shape as EyeLesionImageMap. Several of its keys, such as 3075, 3262 and 3001, recur
 * there bound to other drawables, so an id alone does not fix the image.
 */
package app.elrono;

import com.zentato.android.R;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class DermLesionImageMap {
  /**
   * Created in the static block; the private constructor below prevents any other instance.
   */
  public static final DermLesionImageMap INSTANCE;
  private static final Map drawablesById;

  static {
    final DermLesionImageMap instance = new DermLesionImageMap();
    INSTANCE = instance;
    // Parent ids such as 3075 are listed ahead of subtypes such as 3083 and 3089, but lookups are
    // by key, so the order of the pairs does not affect results.
    drawablesById = MapsKt.mapOf(TuplesKt.to(3193, R.drawable.lesion_hair_hairshaftabnormality), TuplesKt.to(3188, R.drawable.lesion_hair_nonscarring), TuplesKt.to(3185, R.drawable.lesion_hair_scarring), TuplesKt.to(3075, R.drawable.lesion_derm_light_raisednonscaly), TuplesKt.to(3083, R.drawable.lesion_derm_light_raisednonscaly_papule), TuplesKt.to(3089, R.drawable.lesion_derm_light_raisednonscaly_plaque), TuplesKt.to(3077, R.drawable.lesion_derm_light_raisednonscaly_cyst), TuplesKt.to(3080, R.drawable.lesion_derm_light_raisednonscaly_nodule), TuplesKt.to(3129, R.drawable.lesion_derm_light_scaly), TuplesKt.to(3133, R.drawable.lesion_derm_light_scaly_papule), TuplesKt.to(3135, R.drawable.lesion_derm_light_scaly_plaque), TuplesKt.to(3117, R.drawable.lesion_derm_light_scaly_crust), TuplesKt.to(3118, R.drawable.lesion_derm_light_eschar), TuplesKt.to(3262, R.drawable.lesion_derm_light_blanch), TuplesKt.to(3269, R.drawable.lesion_derm_light_blanch_macule), TuplesKt.to(3270, R.drawable.lesion_derm_light_blanch_patch), TuplesKt.to(3026, R.drawable.lesion_derm_light_blanch_erythroderma), TuplesKt.to(3043, R.drawable.lesion_derm_light_blanch_telangiectasia), TuplesKt.to(3069, R.drawable.lesion_derm_light_purpura), TuplesKt.to(3072, R.drawable.lesion_derm_light_purpura_ecchymosis), TuplesKt.to(3025, R.drawable.lesion_derm_light_flat), TuplesKt.to(3266, R.drawable.lesion_derm_light_flat_macule_hyper), TuplesKt.to(3267, R.drawable.lesion_derm_light_flat_patch_hyper), TuplesKt.to(3268, R.drawable.lesion_derm_light_flat_patch_hypo), TuplesKt.to(3127, R.drawable.lesion_derm_light_fluid), TuplesKt.to(3058, R.drawable.lesion_derm_light_fluid_vesicle), TuplesKt.to(24517, R.drawable.lesion_derm_light_fluid_bullae), TuplesKt.to(3052, R.drawable.lesion_derm_light_fluid_pustule), TuplesKt.to(3044, R.drawable.lesion_derm_light_fluid_abscess), TuplesKt.to(3001, R.drawable.lesion_derm_light_ulcer), TuplesKt.to(3011, R.drawable.lesion_derm_light_ulcer_erosion), TuplesKt.to(3013, R.drawable.lesion_derm_light_ulcer_excoriation), TuplesKt.to(3020, R.drawable.lesion_derm_light_ulcer_skin), TuplesKt.to(3018, R.drawable.lesion_derm_light_ulcer_sinus), TuplesKt.to(3002, R.drawable.lesion_derm_light_ulcer_atrophy), TuplesKt.to(3078, R.drawable.lesion_derm_light_gangrene));
  }

  private DermLesionImageMap() {

  }

  /**
   * Hands back the shared map itself; a read by id yields the Integer drawable, or null when the
   * id is absent.
   */
  public final Map getDrawables() {
    return drawablesById;
  }
}
