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
import tuples.Pairs;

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
    drawablesById = MapsKt.mapOf(Pairs.of(23679, R.drawable.lesion_eye_conjunctiva), Pairs.of(24294, R.drawable.lesion_eye_conjunctival_papillae), Pairs.of(24277, R.drawable.lesion_eye_conjunctival_nodule), Pairs.of(24335, R.drawable.lesion_eye_conjunctival_symblepharon), Pairs.of(23680, R.drawable.lesion_eye_conjunctival_palpebral_injection), Pairs.of(24299, R.drawable.lesion_eye_conjunctival_pigmentation), Pairs.of(24288, R.drawable.lesion_eye_eyelash), Pairs.of(24292, R.drawable.lesion_eye_eyelash_madarosis), Pairs.of(24290, R.drawable.lesion_eye_eyelash_color_change), Pairs.of(24289, R.drawable.lesion_eye_eyelash_trichiasis), Pairs.of(24318, R.drawable.lesion_eye_lenspupiliris), Pairs.of(24319, R.drawable.lesion_eye_pupil_miosis), Pairs.of(24320, R.drawable.lesion_eye_pupil_mydriasis), Pairs.of(24321, R.drawable.lesion_eye_pupil_shape_abnormal), Pairs.of(24332, R.drawable.lesion_eye_lens_abnormality), Pairs.of(24322, R.drawable.lesion_eye_iris_abnormality), Pairs.of(24300, R.drawable.lesion_eye_cornea), Pairs.of(24310, R.drawable.lesion_eye_corneal_peripheral_lesion), Pairs.of(24307, R.drawable.lesion_eye_corneal_pigmented_lesion), Pairs.of(24305, R.drawable.lesion_eye_corneal_diffuse_white_infiltrate), Pairs.of(24304, R.drawable.lesion_eye_corneal_focal_white_infiltrate), Pairs.of(24302, R.drawable.lesion_eye_corneal_dendritic_ulcer), Pairs.of(24303, R.drawable.lesion_eye_corneal_small_punctate_white_spots), Pairs.of(24301, R.drawable.lesion_eye_corneal_ulcer), Pairs.of(24330, R.drawable.lesion_eye_cornea_hypopyon), Pairs.of(22443, R.drawable.lesion_eye_sclera), Pairs.of(24312, R.drawable.lesion_eye_sclera_conjunctival_injection), Pairs.of(23796, R.drawable.lesion_eye_sclera_conjunctival_hemorrhage), Pairs.of(24317, R.drawable.lesion_eye_sclera_conjunctiva_defect), Pairs.of(24342, R.drawable.lesion_eye_sclera_conjunctival_plaque), Pairs.of(22444, R.drawable.lesion_eye_sclera_conjunctiva_color_change), Pairs.of(24314, R.drawable.lesion_eye_sclera_conjunctiva_pigmented_macule), Pairs.of(24313, R.drawable.lesion_eye_sclera_conjunctiva_cyst), Pairs.of(24296, R.drawable.lesion_eye_sclera_conjunctiva_edema), Pairs.of(24283, R.drawable.lesion_eye_eyelidabnormalposition), Pairs.of(24285, R.drawable.lesion_eye_eyelid_ptosis), Pairs.of(24284, R.drawable.lesion_eye_eyelid_retraction), Pairs.of(24287, R.drawable.lesion_eye_eyelid_ectropion), Pairs.of(24286, R.drawable.lesion_eye_eyelid_entropion), Pairs.of(24526, R.drawable.lesion_eye_eyelid_motility_disorder), Pairs.of(24523, R.drawable.lesion_eye_orbit_eyelid), Pairs.of(24279, R.drawable.lesion_eye_orbit_proptosis), Pairs.of(24280, R.drawable.lesion_eye_orbit_enopthalmos), Pairs.of(24336, R.drawable.lesion_eye_eyelid_edema), Pairs.of(24524, R.drawable.lesion_eye_orbital_displacement), Pairs.of(24507, R.drawable.lesion_eye_posteriorsegment), Pairs.of(24528, R.drawable.lesion_eye_optic_disc_nerve_abnormality), Pairs.of(24595, R.drawable.lesion_eye_retinal_vascular_abnormality), Pairs.of(24527, R.drawable.lesion_eye_macula_abnormality), Pairs.of(24529, R.drawable.lesion_eye_vitreous_abnormality), Pairs.of(24341, R.drawable.lesion_eye_eyelidskin), Pairs.of(3075, R.drawable.lesion_eye_smooth_papule_plaque), Pairs.of(3129, R.drawable.lesion_eye_scaly_papule_plaque), Pairs.of(3262, R.drawable.lesion_eye_erythema_erythroderma), Pairs.of(3069, R.drawable.lesion_eye_purpura_petechiae), Pairs.of(3025, R.drawable.lesion_eye_flat_macular), Pairs.of(3127, R.drawable.lesion_eye_vesicular_pustular), Pairs.of(3001, R.drawable.lesion_eye_erosion_ulcer_atrophy));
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
