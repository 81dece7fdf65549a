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
import tuples.Pairs;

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
    drawablesById = MapsKt.mapOf(Pairs.of(3193, R.drawable.lesion_hair_hairshaftabnormality), Pairs.of(3188, R.drawable.lesion_hair_nonscarring), Pairs.of(3185, R.drawable.lesion_hair_scarring), Pairs.of(3075, R.drawable.lesion_derm_light_raisednonscaly), Pairs.of(3083, R.drawable.lesion_derm_light_raisednonscaly_papule), Pairs.of(3089, R.drawable.lesion_derm_light_raisednonscaly_plaque), Pairs.of(3077, R.drawable.lesion_derm_light_raisednonscaly_cyst), Pairs.of(3080, R.drawable.lesion_derm_light_raisednonscaly_nodule), Pairs.of(3129, R.drawable.lesion_derm_light_scaly), Pairs.of(3133, R.drawable.lesion_derm_light_scaly_papule), Pairs.of(3135, R.drawable.lesion_derm_light_scaly_plaque), Pairs.of(3117, R.drawable.lesion_derm_light_scaly_crust), Pairs.of(3118, R.drawable.lesion_derm_light_eschar), Pairs.of(3262, R.drawable.lesion_derm_light_blanch), Pairs.of(3269, R.drawable.lesion_derm_light_blanch_macule), Pairs.of(3270, R.drawable.lesion_derm_light_blanch_patch), Pairs.of(3026, R.drawable.lesion_derm_light_blanch_erythroderma), Pairs.of(3043, R.drawable.lesion_derm_light_blanch_telangiectasia), Pairs.of(3069, R.drawable.lesion_derm_light_purpura), Pairs.of(3072, R.drawable.lesion_derm_light_purpura_ecchymosis), Pairs.of(3025, R.drawable.lesion_derm_light_flat), Pairs.of(3266, R.drawable.lesion_derm_light_flat_macule_hyper), Pairs.of(3267, R.drawable.lesion_derm_light_flat_patch_hyper), Pairs.of(3268, R.drawable.lesion_derm_light_flat_patch_hypo), Pairs.of(3127, R.drawable.lesion_derm_light_fluid), Pairs.of(3058, R.drawable.lesion_derm_light_fluid_vesicle), Pairs.of(24517, R.drawable.lesion_derm_light_fluid_bullae), Pairs.of(3052, R.drawable.lesion_derm_light_fluid_pustule), Pairs.of(3044, R.drawable.lesion_derm_light_fluid_abscess), Pairs.of(3001, R.drawable.lesion_derm_light_ulcer), Pairs.of(3011, R.drawable.lesion_derm_light_ulcer_erosion), Pairs.of(3013, R.drawable.lesion_derm_light_ulcer_excoriation), Pairs.of(3020, R.drawable.lesion_derm_light_ulcer_skin), Pairs.of(3018, R.drawable.lesion_derm_light_ulcer_sinus), Pairs.of(3002, R.drawable.lesion_derm_light_ulcer_atrophy), Pairs.of(3078, R.drawable.lesion_derm_light_gangrene));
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
