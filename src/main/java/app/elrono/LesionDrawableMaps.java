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
     * Entries are written as z_2.a(id, drawable) calls and passed to t0_2.k. Keys 3013 and 3117
     * each appear twice: 3013 maps to the same drawable both times, while 3117 maps first to
     * scaly_crust and later to crust. Which drawable a lookup of 3117 yields therefore depends on
     * how t0_2.k treats repeated keys. Keys are Integer and compared by value, so a lookup with a
     * Long or String holding the same number never matches.
     */
    private static final Map<Integer, Integer> lightLesionDrawables = MapsKt.k(
        TuplesKt.a(3075, R.drawable.lesion_derm_light_raisednonscaly),
        TuplesKt.a(3083, R.drawable.lesion_derm_light_raisednonscaly_papule),
        TuplesKt.a(3089, R.drawable.lesion_derm_light_raisednonscaly_plaque),
        TuplesKt.a(3077, R.drawable.lesion_derm_light_raisednonscaly_cyst),
        TuplesKt.a(3080, R.drawable.lesion_derm_light_raisednonscaly_nodule),
        TuplesKt.a(3129, R.drawable.lesion_derm_light_scaly),
        TuplesKt.a(3133, R.drawable.lesion_derm_light_scaly_papule),
        TuplesKt.a(3135, R.drawable.lesion_derm_light_scaly_plaque),
        TuplesKt.a(3117, R.drawable.lesion_derm_light_scaly_crust),
        TuplesKt.a(3118, R.drawable.lesion_derm_light_eschar),
        TuplesKt.a(3262, R.drawable.lesion_derm_light_blanch),
        TuplesKt.a(3269, R.drawable.lesion_derm_light_blanch_macule),
        TuplesKt.a(3270, R.drawable.lesion_derm_light_blanch_patch),
        TuplesKt.a(3026, R.drawable.lesion_derm_light_blanch_erythroderma),
        TuplesKt.a(3043, R.drawable.lesion_derm_light_blanch_telangiectasia),
        TuplesKt.a(3069, R.drawable.lesion_derm_light_purpura),
        TuplesKt.a(3073, R.drawable.lesion_derm_light_purpura_petechiae),
        TuplesKt.a(3072, R.drawable.lesion_derm_light_purpura_ecchymosis),
        TuplesKt.a(3074, R.drawable.lesion_derm_light_purpura_palpable),
        TuplesKt.a(3025, R.drawable.lesion_derm_light_flat),
        TuplesKt.a(3266, R.drawable.lesion_derm_light_flat_macule_hyper),
        TuplesKt.a(3267, R.drawable.lesion_derm_light_flat_patch_hyper),
        TuplesKt.a(3027, R.drawable.lesion_derm_light_flat_macule_hypo),
        TuplesKt.a(3268, R.drawable.lesion_derm_light_flat_patch_hypo),
        TuplesKt.a(3127, R.drawable.lesion_derm_light_fluid),
        TuplesKt.a(3058, R.drawable.lesion_derm_light_fluid_vesicle),
        TuplesKt.a(24517, R.drawable.lesion_derm_light_fluid_bullae),
        TuplesKt.a(3052, R.drawable.lesion_derm_light_fluid_pustule),
        TuplesKt.a(3044, R.drawable.lesion_derm_light_fluid_abscess),
        TuplesKt.a(3001, R.drawable.lesion_derm_light_ulcer),
        TuplesKt.a(3011, R.drawable.lesion_derm_light_ulcer_erosion),
        TuplesKt.a(3013, R.drawable.lesion_derm_light_ulcer_excoriation),
        TuplesKt.a(3020, R.drawable.lesion_derm_light_ulcer_skin),
        TuplesKt.a(3018, R.drawable.lesion_derm_light_ulcer_sinus),
        TuplesKt.a(3002, R.drawable.lesion_derm_light_ulcer_atrophy),
        TuplesKt.a(3078, R.drawable.lesion_derm_light_gangrene),
        TuplesKt.a(3017, R.drawable.lesion_derm_light_atrophic_scar),
        TuplesKt.a(3008, R.drawable.lesion_derm_light_desquamation),
        TuplesKt.a(3310, R.drawable.lesion_derm_light_hemorrhagic_papule),
        TuplesKt.a(3318, R.drawable.lesion_derm_light_multicolored_plaque),
        TuplesKt.a(3015, R.drawable.lesion_derm_light_pits),
        TuplesKt.a(3304, R.drawable.lesion_derm_light_plaque_with_ulcer),
        TuplesKt.a(3016, R.drawable.lesion_derm_light_poikilodermatous),
        TuplesKt.a(3019, R.drawable.lesion_derm_light_striae),
        TuplesKt.a(3097, R.drawable.lesion_derm_light_tumor),
        TuplesKt.a(26335, R.drawable.lesion_derm_light_morbilliform_rash),
        TuplesKt.a(3013, R.drawable.lesion_derm_light_ulcer_excoriation),
        TuplesKt.a(3040, R.drawable.lesion_derm_light_reticular),
        TuplesKt.a(56607, R.drawable.lesion_derm_light_sclerotic_lesion),
        TuplesKt.a(3116, R.drawable.lesion_derm_light_callus),
        TuplesKt.a(3071, R.drawable.lesion_derm_light_cayenne_pepper_like_purpura),
        TuplesKt.a(3117, R.drawable.lesion_derm_light_crust),
        TuplesKt.a(3102, R.drawable.lesion_derm_light_cutaneous_horn),
        TuplesKt.a(3265, R.drawable.lesion_derm_light_cyanosis),
        TuplesKt.a(3007, R.drawable.lesion_derm_light_deep_skin_fissures),
        TuplesKt.a(3125, R.drawable.lesion_derm_light_fine_scaly_papule),
        TuplesKt.a(3107, R.drawable.lesion_derm_light_fine_scaly_plaque),
        TuplesKt.a(3014, R.drawable.lesion_derm_light_fine_skin_fissures),
        TuplesKt.a(3050, R.drawable.lesion_derm_light_folliculitis),
        TuplesKt.a(20290, R.drawable.lesion_derm_light_friable_papule),
        TuplesKt.a(3051, R.drawable.lesion_derm_light_furuncle),
        TuplesKt.a(3119, R.drawable.lesion_derm_light_lichenified_plaque),
        TuplesKt.a(20223, R.drawable.lesion_derm_light_linear_burrow),
        TuplesKt.a(20255, R.drawable.lesion_derm_light_open_comedone),
        TuplesKt.a(3306, R.drawable.lesion_derm_light_pedunculated_papule),
        TuplesKt.a(22440, R.drawable.lesion_derm_light_pigmented_papule),
        TuplesKt.a(3317, R.drawable.lesion_derm_light_pigmented_plaque),
        TuplesKt.a(3254, R.drawable.lesion_derm_light_raised_scar),
        TuplesKt.a(3006, R.drawable.lesion_derm_light_cracks),
        TuplesKt.a(3055, R.drawable.lesion_derm_light_tense_bullae),
        TuplesKt.a(3060, R.drawable.lesion_derm_light_tense_vesicle),
        TuplesKt.a(3115, R.drawable.lesion_derm_light_thick_scaly_plaque),
        TuplesKt.a(3134, R.drawable.lesion_derm_light_thick_scaly_papule),
        TuplesKt.a(3309, R.drawable.lesion_derm_light_tiny_papule),
        TuplesKt.a(3064, R.drawable.lesion_derm_light_tiny_vesicle),
        TuplesKt.a(3065, R.drawable.lesion_derm_light_umbilicated_vesicle),
        TuplesKt.a(3088, R.drawable.lesion_derm_light_umbilicated_papule),
        TuplesKt.a(3311, R.drawable.lesion_derm_light_vascular_plaque),
        TuplesKt.a(3126, R.drawable.lesion_derm_light_verrucous_scaly_papule),
        TuplesKt.a(3124, R.drawable.lesion_derm_light_verrucous_scaly_plaque),
        TuplesKt.a(3098, R.drawable.lesion_derm_light_wheal),
        TuplesKt.a(3121, R.drawable.lesion_derm_light_white_scaly_plaque),
        TuplesKt.a(3103, R.drawable.lesion_derm_light_excoriated_skin_lesion)
    );

    /**
     * Uses the same ID scheme as the light table but lists only a subset. IDs such as 3116, 3265,
     * 3007, 3050, 3098 and 3121 appear only in the light table, so a get for them on this map
     * returns null and callers need a fallback. The same repeated keys 3013 and 3117 occur here,
     * with 3117 again mapped to both a scaly_crust and a crust drawable. When adding a lesion ID,
     * add it to both tables if it must resolve in either.
     */
    private static final Map<Integer, Integer> darkLesionDrawables = MapsKt.k(
        TuplesKt.a(3075, R.drawable.lesion_derm_dark_raisednonscaly),
        TuplesKt.a(3083, R.drawable.lesion_derm_dark_raisednonscaly_papule),
        TuplesKt.a(3089, R.drawable.lesion_derm_dark_raisednonscaly_plaque),
        TuplesKt.a(3077, R.drawable.lesion_derm_dark_raisednonscaly_cyst),
        TuplesKt.a(3080, R.drawable.lesion_derm_dark_raisednonscaly_nodule),
        TuplesKt.a(3129, R.drawable.lesion_derm_dark_scaly),
        TuplesKt.a(3133, R.drawable.lesion_derm_dark_scaly_papule),
        TuplesKt.a(3135, R.drawable.lesion_derm_dark_scaly_plaque),
        TuplesKt.a(3117, R.drawable.lesion_derm_dark_scaly_crust),
        TuplesKt.a(3118, R.drawable.lesion_derm_dark_eschar),
        TuplesKt.a(3262, R.drawable.lesion_derm_dark_blanch),
        TuplesKt.a(3269, R.drawable.lesion_derm_dark_blanch_macule),
        TuplesKt.a(3270, R.drawable.lesion_derm_dark_blanch_patch),
        TuplesKt.a(3026, R.drawable.lesion_derm_dark_blanch_erythroderma),
        TuplesKt.a(3043, R.drawable.lesion_derm_dark_blanch_telangiectasia),
        TuplesKt.a(3069, R.drawable.lesion_derm_dark_purpura),
        TuplesKt.a(3073, R.drawable.lesion_derm_dark_purpura_petechiae),
        TuplesKt.a(3072, R.drawable.lesion_derm_dark_purpura_ecchymosis),
        TuplesKt.a(3074, R.drawable.lesion_derm_dark_purpura_palpable),
        TuplesKt.a(3025, R.drawable.lesion_derm_dark_flat),
        TuplesKt.a(3266, R.drawable.lesion_derm_dark_flat_macule_hyper),
        TuplesKt.a(3267, R.drawable.lesion_derm_dark_flat_patch_hyper),
        TuplesKt.a(3027, R.drawable.lesion_derm_dark_flat_macule_hypo),
        TuplesKt.a(3268, R.drawable.lesion_derm_dark_flat_patch_hypo),
        TuplesKt.a(3127, R.drawable.lesion_derm_dark_fluid),
        TuplesKt.a(3058, R.drawable.lesion_derm_dark_fluid_vesicle),
        TuplesKt.a(24517, R.drawable.lesion_derm_dark_fluid_bullae),
        TuplesKt.a(3052, R.drawable.lesion_derm_dark_fluid_pustule),
        TuplesKt.a(3044, R.drawable.lesion_derm_dark_fluid_abscess),
        TuplesKt.a(3001, R.drawable.lesion_derm_dark_ulcer),
        TuplesKt.a(3011, R.drawable.lesion_derm_dark_ulcer_erosion),
        TuplesKt.a(3013, R.drawable.lesion_derm_dark_ulcer_excoriation),
        TuplesKt.a(3020, R.drawable.lesion_derm_dark_ulcer_skin),
        TuplesKt.a(3018, R.drawable.lesion_derm_dark_ulcer_sinus),
        TuplesKt.a(3002, R.drawable.lesion_derm_dark_ulcer_atrophy),
        TuplesKt.a(3078, R.drawable.lesion_derm_dark_gangrene),
        TuplesKt.a(3017, R.drawable.lesion_derm_dark_atrophic_scar),
        TuplesKt.a(3008, R.drawable.lesion_derm_dark_desquamation),
        TuplesKt.a(3310, R.drawable.lesion_derm_dark_hemorrhagic_papule),
        TuplesKt.a(3318, R.drawable.lesion_derm_dark_multicolored_plaque),
        TuplesKt.a(3015, R.drawable.lesion_derm_dark_pits),
        TuplesKt.a(3304, R.drawable.lesion_derm_dark_plaque_with_ulcer),
        TuplesKt.a(3016, R.drawable.lesion_derm_dark_poikilodermatous),
        TuplesKt.a(3019, R.drawable.lesion_derm_dark_striae),
        TuplesKt.a(3097, R.drawable.lesion_derm_dark_tumor),
        TuplesKt.a(26335, R.drawable.lesion_derm_dark_morbilliform_rash),
        TuplesKt.a(3013, R.drawable.lesion_derm_dark_ulcer_excoriation),
        TuplesKt.a(3040, R.drawable.lesion_derm_dark_reticular),
        TuplesKt.a(56607, R.drawable.lesion_derm_dark_sclerotic_lesion),
        TuplesKt.a(3071, R.drawable.lesion_derm_dark_cayenne_pepper_like_purpura),
        TuplesKt.a(3117, R.drawable.lesion_derm_dark_crust),
        TuplesKt.a(3102, R.drawable.lesion_derm_dark_cutaneous_horn),
        TuplesKt.a(3125, R.drawable.lesion_derm_dark_fine_scaly_papule),
        TuplesKt.a(3107, R.drawable.lesion_derm_dark_fine_scaly_plaque),
        TuplesKt.a(22440, R.drawable.lesion_derm_dark_pigmented_papule),
        TuplesKt.a(3317, R.drawable.lesion_derm_dark_pigmented_plaque),
        TuplesKt.a(3055, R.drawable.lesion_derm_dark_tense_bullae),
        TuplesKt.a(3060, R.drawable.lesion_derm_dark_tense_vesicle),
        TuplesKt.a(3103, R.drawable.lesion_derm_dark_excoriated_skin_lesion)
    );

    /**
     * Private, so INSTANCE stays the only instance; the class keeps no instance state, so there is
     * nothing to set here.
     */
    private LesionDrawableMaps() {
    }

    /**
     * Returns the same static map object on every call rather than a copy, so all callers share
     * it. Whether writes through it are allowed depends on the map that t0_2.k produced.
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
