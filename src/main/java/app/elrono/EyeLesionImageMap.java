/*
 * Holds one static lookup table from eye finding ids to the drawable resource pictured for each
 * finding, built once when the class is initialized. Callers reach it through getDrawables on the
 * single INSTANCE and look a finding id up to get a drawable id, or null when the id has no entry.
 * Several ids here, such as 3075 and 3001, are also keys in DermLesionImageMap but point to
 * different drawables there. The image for an id therefore depends on which table is consulted.
 */
package app.elrono;

import com.zentato.android.R;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class EyeLesionImageMap {
  /**
   * Assigned in the static block before the table is built; the private constructor keeps it the
   * only instance.
   */
  public static final EyeLesionImageMap INSTANCE;
  /**
   * Raw Map from finding id to drawable id; callers cast each value back to Integer before using
   * it as an image resource.
   */
  private static final Map drawablesById;

  static {
    final EyeLesionImageMap instance = new EyeLesionImageMap();
    INSTANCE = instance;
    // Each pair puts the finding id first and its drawable second. 24341 is the eyelid skin
    // finding that IconImageFragment singles out, and the last seven ids, from 3075 to 3001, are
    // all keyed in DermLesionImageMap as well.
    drawablesById = MapsKt.mapOf(TuplesKt.to(23679, R.drawable.lesion_eye_conjunctiva), TuplesKt.to(24294, R.drawable.lesion_eye_conjunctival_papillae), TuplesKt.to(24277, R.drawable.lesion_eye_conjunctival_nodule), TuplesKt.to(24335, R.drawable.lesion_eye_conjunctival_symblepharon), TuplesKt.to(23680, R.drawable.lesion_eye_conjunctival_palpebral_injection), TuplesKt.to(24299, R.drawable.lesion_eye_conjunctival_pigmentation), TuplesKt.to(24288, R.drawable.lesion_eye_eyelash), TuplesKt.to(24292, R.drawable.lesion_eye_eyelash_madarosis), TuplesKt.to(24290, R.drawable.lesion_eye_eyelash_color_change), TuplesKt.to(24289, R.drawable.lesion_eye_eyelash_trichiasis), TuplesKt.to(24318, R.drawable.lesion_eye_lenspupiliris), TuplesKt.to(24319, R.drawable.lesion_eye_pupil_miosis), TuplesKt.to(24320, R.drawable.lesion_eye_pupil_mydriasis), TuplesKt.to(24321, R.drawable.lesion_eye_pupil_shape_abnormal), TuplesKt.to(24332, R.drawable.lesion_eye_lens_abnormality), TuplesKt.to(24322, R.drawable.lesion_eye_iris_abnormality), TuplesKt.to(24300, R.drawable.lesion_eye_cornea), TuplesKt.to(24310, R.drawable.lesion_eye_corneal_peripheral_lesion), TuplesKt.to(24307, R.drawable.lesion_eye_corneal_pigmented_lesion), TuplesKt.to(24305, R.drawable.lesion_eye_corneal_diffuse_white_infiltrate), TuplesKt.to(24304, R.drawable.lesion_eye_corneal_focal_white_infiltrate), TuplesKt.to(24302, R.drawable.lesion_eye_corneal_dendritic_ulcer), TuplesKt.to(24303, R.drawable.lesion_eye_corneal_small_punctate_white_spots), TuplesKt.to(24301, R.drawable.lesion_eye_corneal_ulcer), TuplesKt.to(24330, R.drawable.lesion_eye_cornea_hypopyon), TuplesKt.to(22443, R.drawable.lesion_eye_sclera), TuplesKt.to(24312, R.drawable.lesion_eye_sclera_conjunctival_injection), TuplesKt.to(23796, R.drawable.lesion_eye_sclera_conjunctival_hemorrhage), TuplesKt.to(24317, R.drawable.lesion_eye_sclera_conjunctiva_defect), TuplesKt.to(24342, R.drawable.lesion_eye_sclera_conjunctival_plaque), TuplesKt.to(22444, R.drawable.lesion_eye_sclera_conjunctiva_color_change), TuplesKt.to(24314, R.drawable.lesion_eye_sclera_conjunctiva_pigmented_macule), TuplesKt.to(24313, R.drawable.lesion_eye_sclera_conjunctiva_cyst), TuplesKt.to(24296, R.drawable.lesion_eye_sclera_conjunctiva_edema), TuplesKt.to(24283, R.drawable.lesion_eye_eyelidabnormalposition), TuplesKt.to(24285, R.drawable.lesion_eye_eyelid_ptosis), TuplesKt.to(24284, R.drawable.lesion_eye_eyelid_retraction), TuplesKt.to(24287, R.drawable.lesion_eye_eyelid_ectropion), TuplesKt.to(24286, R.drawable.lesion_eye_eyelid_entropion), TuplesKt.to(24526, R.drawable.lesion_eye_eyelid_motility_disorder), TuplesKt.to(24523, R.drawable.lesion_eye_orbit_eyelid), TuplesKt.to(24279, R.drawable.lesion_eye_orbit_proptosis), TuplesKt.to(24280, R.drawable.lesion_eye_orbit_enopthalmos), TuplesKt.to(24336, R.drawable.lesion_eye_eyelid_edema), TuplesKt.to(24524, R.drawable.lesion_eye_orbital_displacement), TuplesKt.to(24507, R.drawable.lesion_eye_posteriorsegment), TuplesKt.to(24528, R.drawable.lesion_eye_optic_disc_nerve_abnormality), TuplesKt.to(24595, R.drawable.lesion_eye_retinal_vascular_abnormality), TuplesKt.to(24527, R.drawable.lesion_eye_macula_abnormality), TuplesKt.to(24529, R.drawable.lesion_eye_vitreous_abnormality), TuplesKt.to(24341, R.drawable.lesion_eye_eyelidskin), TuplesKt.to(3075, R.drawable.lesion_eye_smooth_papule_plaque), TuplesKt.to(3129, R.drawable.lesion_eye_scaly_papule_plaque), TuplesKt.to(3262, R.drawable.lesion_eye_erythema_erythroderma), TuplesKt.to(3069, R.drawable.lesion_eye_purpura_petechiae), TuplesKt.to(3025, R.drawable.lesion_eye_flat_macular), TuplesKt.to(3127, R.drawable.lesion_eye_vesicular_pustular), TuplesKt.to(3001, R.drawable.lesion_eye_erosion_ulcer_atrophy));
  }

  /**
   * Private, so INSTANCE created in the static block is the only object of this class.
   */
  private EyeLesionImageMap() {

  }

  /**
   * Returns the shared static map itself, so every caller sees the same entries.
   */
  public final Map getDrawables() {
    return drawablesById;
  }
}
