/*
 * Keeps two fixed lookup tables from integer lesion image IDs to drawable resource IDs, one of
 * light drawables and one of dark drawables, built once when the class is initialised and reached
 * through the single INSTANCE. A caller picks a table with one of the two getters and looks up an
 * ID in it. The tables share most keys, but the dark table covers fewer IDs, so the same ID can
 * resolve in one table and be absent from the other. Nothing in this class writes to either table
 * after initialisation.
 */
package app.elrono;

import com.zentato.android.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Singleton holder - maps of lesion image IDs to drawables
 */
public final class LesionDrawableMaps {

    /**
     * Static fields initialise in textual order, so INSTANCE is built before either map exists.
     * This causes no harm because the constructor is empty and the getters read the static fields
     * only when called. A constructor that read the maps would see null.
     */
    public final static LesionDrawableMaps INSTANCE = new LesionDrawableMaps();

    /**
     * Entries are written as TuplesKt.to(id, drawable) calls and passed to MapsKt.mapOf. Keys 3013 and 3117
     * each appear twice: 3013 maps to the same drawable both times, while 3117 maps first to
     * scaly_crust and later to crust. Which drawable a lookup of 3117 yields therefore depends on
     * how MapsKt.mapOf treats repeated keys. Keys are Integer and compared by value, so a lookup with a
     * Long or String holding the same number never matches.
     */
    private static final Map<Integer, Integer> lightLesionDrawables = MapsKt.mapOf(
        TuplesKt.to(3075, R.drawable.lesion_derm_light_raisednonscaly),
        TuplesKt.to(3083, R.drawable.lesion_derm_light_raisednonscaly_papule),
        TuplesKt.to(3089, R.drawable.lesion_derm_light_raisednonscaly_plaque),
        TuplesKt.to(3077, R.drawable.lesion_derm_light_raisednonscaly_cyst),
        TuplesKt.to(3080, R.drawable.lesion_derm_light_raisednonscaly_nodule),
        TuplesKt.to(3129, R.drawable.lesion_derm_light_scaly),
        TuplesKt.to(3133, R.drawable.lesion_derm_light_scaly_papule),
        TuplesKt.to(3135, R.drawable.lesion_derm_light_scaly_plaque),
        TuplesKt.to(3117, R.drawable.lesion_derm_light_scaly_crust),
        TuplesKt.to(3118, R.drawable.lesion_derm_light_eschar),
        TuplesKt.to(3262, R.drawable.lesion_derm_light_blanch),
        TuplesKt.to(3269, R.drawable.lesion_derm_light_blanch_macule),
        TuplesKt.to(3270, R.drawable.lesion_derm_light_blanch_patch),
        TuplesKt.to(3026, R.drawable.lesion_derm_light_blanch_erythroderma),
        TuplesKt.to(3043, R.drawable.lesion_derm_light_blanch_telangiectasia),
        TuplesKt.to(3069, R.drawable.lesion_derm_light_purpura),
        TuplesKt.to(3073, R.drawable.lesion_derm_light_purpura_petechiae),
        TuplesKt.to(3072, R.drawable.lesion_derm_light_purpura_ecchymosis),
        TuplesKt.to(3074, R.drawable.lesion_derm_light_purpura_palpable),
        TuplesKt.to(3025, R.drawable.lesion_derm_light_flat),
        TuplesKt.to(3266, R.drawable.lesion_derm_light_flat_macule_hyper),
        TuplesKt.to(3267, R.drawable.lesion_derm_light_flat_patch_hyper),
        TuplesKt.to(3027, R.drawable.lesion_derm_light_flat_macule_hypo),
        TuplesKt.to(3268, R.drawable.lesion_derm_light_flat_patch_hypo),
        TuplesKt.to(3127, R.drawable.lesion_derm_light_fluid),
        TuplesKt.to(3058, R.drawable.lesion_derm_light_fluid_vesicle),
        TuplesKt.to(24517, R.drawable.lesion_derm_light_fluid_bullae),
        TuplesKt.to(3052, R.drawable.lesion_derm_light_fluid_pustule),
        TuplesKt.to(3044, R.drawable.lesion_derm_light_fluid_abscess),
        TuplesKt.to(3001, R.drawable.lesion_derm_light_ulcer),
        TuplesKt.to(3011, R.drawable.lesion_derm_light_ulcer_erosion),
        TuplesKt.to(3013, R.drawable.lesion_derm_light_ulcer_excoriation),
        TuplesKt.to(3020, R.drawable.lesion_derm_light_ulcer_skin),
        TuplesKt.to(3018, R.drawable.lesion_derm_light_ulcer_sinus),
        TuplesKt.to(3002, R.drawable.lesion_derm_light_ulcer_atrophy),
        TuplesKt.to(3078, R.drawable.lesion_derm_light_gangrene),
        TuplesKt.to(3017, R.drawable.lesion_derm_light_atrophic_scar),
        TuplesKt.to(3008, R.drawable.lesion_derm_light_desquamation),
        TuplesKt.to(3310, R.drawable.lesion_derm_light_hemorrhagic_papule),
        TuplesKt.to(3318, R.drawable.lesion_derm_light_multicolored_plaque),
        TuplesKt.to(3015, R.drawable.lesion_derm_light_pits),
        TuplesKt.to(3304, R.drawable.lesion_derm_light_plaque_with_ulcer),
        TuplesKt.to(3016, R.drawable.lesion_derm_light_poikilodermatous),
        TuplesKt.to(3019, R.drawable.lesion_derm_light_striae),
        TuplesKt.to(3097, R.drawable.lesion_derm_light_tumor),
        TuplesKt.to(26335, R.drawable.lesion_derm_light_morbilliform_rash),
        TuplesKt.to(3013, R.drawable.lesion_derm_light_ulcer_excoriation),
        TuplesKt.to(3040, R.drawable.lesion_derm_light_reticular),
        TuplesKt.to(56607, R.drawable.lesion_derm_light_sclerotic_lesion),
        TuplesKt.to(3116, R.drawable.lesion_derm_light_callus),
        TuplesKt.to(3071, R.drawable.lesion_derm_light_cayenne_pepper_like_purpura),
        TuplesKt.to(3117, R.drawable.lesion_derm_light_crust),
        TuplesKt.to(3102, R.drawable.lesion_derm_light_cutaneous_horn),
        TuplesKt.to(3265, R.drawable.lesion_derm_light_cyanosis),
        TuplesKt.to(3007, R.drawable.lesion_derm_light_deep_skin_fissures),
        TuplesKt.to(3125, R.drawable.lesion_derm_light_fine_scaly_papule),
        TuplesKt.to(3107, R.drawable.lesion_derm_light_fine_scaly_plaque),
        TuplesKt.to(3014, R.drawable.lesion_derm_light_fine_skin_fissures),
        TuplesKt.to(3050, R.drawable.lesion_derm_light_folliculitis),
        TuplesKt.to(20290, R.drawable.lesion_derm_light_friable_papule),
        TuplesKt.to(3051, R.drawable.lesion_derm_light_furuncle),
        TuplesKt.to(3119, R.drawable.lesion_derm_light_lichenified_plaque),
        TuplesKt.to(20223, R.drawable.lesion_derm_light_linear_burrow),
        TuplesKt.to(20255, R.drawable.lesion_derm_light_open_comedone),
        TuplesKt.to(3306, R.drawable.lesion_derm_light_pedunculated_papule),
        TuplesKt.to(22440, R.drawable.lesion_derm_light_pigmented_papule),
        TuplesKt.to(3317, R.drawable.lesion_derm_light_pigmented_plaque),
        TuplesKt.to(3254, R.drawable.lesion_derm_light_raised_scar),
        TuplesKt.to(3006, R.drawable.lesion_derm_light_cracks),
        TuplesKt.to(3055, R.drawable.lesion_derm_light_tense_bullae),
        TuplesKt.to(3060, R.drawable.lesion_derm_light_tense_vesicle),
        TuplesKt.to(3115, R.drawable.lesion_derm_light_thick_scaly_plaque),
        TuplesKt.to(3134, R.drawable.lesion_derm_light_thick_scaly_papule),
        TuplesKt.to(3309, R.drawable.lesion_derm_light_tiny_papule),
        TuplesKt.to(3064, R.drawable.lesion_derm_light_tiny_vesicle),
        TuplesKt.to(3065, R.drawable.lesion_derm_light_umbilicated_vesicle),
        TuplesKt.to(3088, R.drawable.lesion_derm_light_umbilicated_papule),
        TuplesKt.to(3311, R.drawable.lesion_derm_light_vascular_plaque),
        TuplesKt.to(3126, R.drawable.lesion_derm_light_verrucous_scaly_papule),
        TuplesKt.to(3124, R.drawable.lesion_derm_light_verrucous_scaly_plaque),
        TuplesKt.to(3098, R.drawable.lesion_derm_light_wheal),
        TuplesKt.to(3121, R.drawable.lesion_derm_light_white_scaly_plaque),
        TuplesKt.to(3103, R.drawable.lesion_derm_light_excoriated_skin_lesion)
    );

    /**
     * Uses the same ID scheme as the light table but lists only a subset. IDs such as 3116, 3265,
     * 3007, 3050, 3098 and 3121 appear only in the light table, so a get for them on this map
     * returns null and callers need a fallback. The same repeated keys 3013 and 3117 occur here,
     * with 3117 again mapped to both a scaly_crust and a crust drawable. When adding a lesion ID,
     * add it to both tables if it must resolve in either.
     */
    private static final Map<Integer, Integer> darkLesionDrawables = MapsKt.mapOf(
        TuplesKt.to(3075, R.drawable.lesion_derm_dark_raisednonscaly),
        TuplesKt.to(3083, R.drawable.lesion_derm_dark_raisednonscaly_papule),
        TuplesKt.to(3089, R.drawable.lesion_derm_dark_raisednonscaly_plaque),
        TuplesKt.to(3077, R.drawable.lesion_derm_dark_raisednonscaly_cyst),
        TuplesKt.to(3080, R.drawable.lesion_derm_dark_raisednonscaly_nodule),
        TuplesKt.to(3129, R.drawable.lesion_derm_dark_scaly),
        TuplesKt.to(3133, R.drawable.lesion_derm_dark_scaly_papule),
        TuplesKt.to(3135, R.drawable.lesion_derm_dark_scaly_plaque),
        TuplesKt.to(3117, R.drawable.lesion_derm_dark_scaly_crust),
        TuplesKt.to(3118, R.drawable.lesion_derm_dark_eschar),
        TuplesKt.to(3262, R.drawable.lesion_derm_dark_blanch),
        TuplesKt.to(3269, R.drawable.lesion_derm_dark_blanch_macule),
        TuplesKt.to(3270, R.drawable.lesion_derm_dark_blanch_patch),
        TuplesKt.to(3026, R.drawable.lesion_derm_dark_blanch_erythroderma),
        TuplesKt.to(3043, R.drawable.lesion_derm_dark_blanch_telangiectasia),
        TuplesKt.to(3069, R.drawable.lesion_derm_dark_purpura),
        TuplesKt.to(3073, R.drawable.lesion_derm_dark_purpura_petechiae),
        TuplesKt.to(3072, R.drawable.lesion_derm_dark_purpura_ecchymosis),
        TuplesKt.to(3074, R.drawable.lesion_derm_dark_purpura_palpable),
        TuplesKt.to(3025, R.drawable.lesion_derm_dark_flat),
        TuplesKt.to(3266, R.drawable.lesion_derm_dark_flat_macule_hyper),
        TuplesKt.to(3267, R.drawable.lesion_derm_dark_flat_patch_hyper),
        TuplesKt.to(3027, R.drawable.lesion_derm_dark_flat_macule_hypo),
        TuplesKt.to(3268, R.drawable.lesion_derm_dark_flat_patch_hypo),
        TuplesKt.to(3127, R.drawable.lesion_derm_dark_fluid),
        TuplesKt.to(3058, R.drawable.lesion_derm_dark_fluid_vesicle),
        TuplesKt.to(24517, R.drawable.lesion_derm_dark_fluid_bullae),
        TuplesKt.to(3052, R.drawable.lesion_derm_dark_fluid_pustule),
        TuplesKt.to(3044, R.drawable.lesion_derm_dark_fluid_abscess),
        TuplesKt.to(3001, R.drawable.lesion_derm_dark_ulcer),
        TuplesKt.to(3011, R.drawable.lesion_derm_dark_ulcer_erosion),
        TuplesKt.to(3013, R.drawable.lesion_derm_dark_ulcer_excoriation),
        TuplesKt.to(3020, R.drawable.lesion_derm_dark_ulcer_skin),
        TuplesKt.to(3018, R.drawable.lesion_derm_dark_ulcer_sinus),
        TuplesKt.to(3002, R.drawable.lesion_derm_dark_ulcer_atrophy),
        TuplesKt.to(3078, R.drawable.lesion_derm_dark_gangrene),
        TuplesKt.to(3017, R.drawable.lesion_derm_dark_atrophic_scar),
        TuplesKt.to(3008, R.drawable.lesion_derm_dark_desquamation),
        TuplesKt.to(3310, R.drawable.lesion_derm_dark_hemorrhagic_papule),
        TuplesKt.to(3318, R.drawable.lesion_derm_dark_multicolored_plaque),
        TuplesKt.to(3015, R.drawable.lesion_derm_dark_pits),
        TuplesKt.to(3304, R.drawable.lesion_derm_dark_plaque_with_ulcer),
        TuplesKt.to(3016, R.drawable.lesion_derm_dark_poikilodermatous),
        TuplesKt.to(3019, R.drawable.lesion_derm_dark_striae),
        TuplesKt.to(3097, R.drawable.lesion_derm_dark_tumor),
        TuplesKt.to(26335, R.drawable.lesion_derm_dark_morbilliform_rash),
        TuplesKt.to(3013, R.drawable.lesion_derm_dark_ulcer_excoriation),
        TuplesKt.to(3040, R.drawable.lesion_derm_dark_reticular),
        TuplesKt.to(56607, R.drawable.lesion_derm_dark_sclerotic_lesion),
        TuplesKt.to(3071, R.drawable.lesion_derm_dark_cayenne_pepper_like_purpura),
        TuplesKt.to(3117, R.drawable.lesion_derm_dark_crust),
        TuplesKt.to(3102, R.drawable.lesion_derm_dark_cutaneous_horn),
        TuplesKt.to(3125, R.drawable.lesion_derm_dark_fine_scaly_papule),
        TuplesKt.to(3107, R.drawable.lesion_derm_dark_fine_scaly_plaque),
        TuplesKt.to(22440, R.drawable.lesion_derm_dark_pigmented_papule),
        TuplesKt.to(3317, R.drawable.lesion_derm_dark_pigmented_plaque),
        TuplesKt.to(3055, R.drawable.lesion_derm_dark_tense_bullae),
        TuplesKt.to(3060, R.drawable.lesion_derm_dark_tense_vesicle),
        TuplesKt.to(3103, R.drawable.lesion_derm_dark_excoriated_skin_lesion)
    );

    /**
     * Private, so INSTANCE stays the only instance; the class keeps no instance state, so there is
     * nothing to set here.
     */
    private LesionDrawableMaps() {
    }

    /**
     * Returns the same static map object on every call rather than a copy, so all callers share
     * it. Whether writes through it are allowed depends on the map that MapsKt.mapOf produced.
     */
    public Map<Integer, Integer> getLightLesionDrawables() {
        return lightLesionDrawables;
    }

    /**
     * Shares its map the same way as the light getter. Lookups here must expect null for IDs the
     * dark table omits even when the light table has them; for example, 3098 resolves only in the
     * light table.
     */
    public Map<Integer, Integer> getDarkLesionDrawables() {
        return darkLesionDrawables;
    }
}
