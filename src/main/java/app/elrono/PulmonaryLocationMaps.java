/*
 * Keeps one fixed table from integer pulmonary location IDs to drawable resource IDs. It is built
 * once at class initialisation and reached through the single INSTANCE and its getter.
 */
package app.elrono;

import com.zentato.android.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Singleton holder - map of pulmonary location IDs to drawables
 */
public final class PulmonaryLocationMaps {

    public final static PulmonaryLocationMaps INSTANCE = new PulmonaryLocationMaps();

    /**
     * Holds nine entries with distinct keys; a get for any other ID returns null. The getter hands
     * out this same map object on every call.
     */
    private static final Map<Integer, Integer> pulmonaryLocationDrawables = MapsKt.mapOf(
        TuplesKt.to(24141, R.drawable.location_pulmonary_lobar),
        TuplesKt.to(24140, R.drawable.location_pulmonary_segmental),
        TuplesKt.to(24142, R.drawable.location_pulmonary_bilateral),
        TuplesKt.to(24153, R.drawable.location_pulmonary_apical),
        TuplesKt.to(24154, R.drawable.location_pulmonary_upper),
        TuplesKt.to(24155, R.drawable.location_pulmonary_lower),
        TuplesKt.to(24148, R.drawable.location_pulmonary_perihilar),
        TuplesKt.to(24144, R.drawable.location_pulmonary_non_sub_segmental),
        TuplesKt.to(24146, R.drawable.location_pulmonary_unilateral)
    );

    private PulmonaryLocationMaps() {
    }

    public Map<Integer, Integer> getPulmonaryLocationDrawables() {
        return pulmonaryLocationDrawables;
    }
}
