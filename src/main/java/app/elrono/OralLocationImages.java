/*
 * Keeps one static table that maps oral location ids to drawable resource ids. The table is built
 * once when the class initializes and is handed out through the singleton's getter.
 * SectionRegistry files this table under section id 1256.
 */
package app.elrono;

import com.zentato.android.R;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class OralLocationImages {
    public static final OralLocationImages INSTANCE = new OralLocationImages();

    /**
     * For an id that is not listed, Map.get returns null. Raw Map type, so callers cast what they
     * read.
     */
    private static final Map locationImages;

    static {
        // Oral location id -> drawable
        Map map = MapsKt.mapOf(
                TuplesKt.to(23881, R.drawable.location_oral_tonsillarsoftpalate),
                TuplesKt.to(23880, R.drawable.location_oral_hardpalate),
                TuplesKt.to(23875, R.drawable.location_oral_lipmucosa),
                TuplesKt.to(23877, R.drawable.location_oral_buccal),
                TuplesKt.to(23876, R.drawable.location_oral_gingival),
                TuplesKt.to(23879, R.drawable.location_oral_ventraltongue),
                TuplesKt.to(23878, R.drawable.location_oral_dorsaltongue),
                TuplesKt.to(1209, R.drawable.location_oral_vermillion),
                TuplesKt.to(23515, R.drawable.location_oral_commissureoflips));
        locationImages = map;
    }

    private OralLocationImages() {
    }

    /**
     * Returns the same map instance on every call, never a new one.
     */
    public final Map getLocationImages() {
        return locationImages;
    }
}
