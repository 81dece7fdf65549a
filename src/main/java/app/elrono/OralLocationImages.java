/*
 * Keeps one static table that maps oral location ids to drawable resource ids. The table is built
 * once when the class initializes and is handed out through the singleton's getter.
 * SectionRegistry files this table under section id 1256.
 */
package app.elrono;

import com.zentato.android.R;

import java.util.Map;

import kotlin.collections.MapsKt;
import pairs.DisplayProductFactory;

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
                DisplayProductFactory.pair(23881, R.drawable.location_oral_tonsillarsoftpalate),
                DisplayProductFactory.pair(23880, R.drawable.location_oral_hardpalate),
                DisplayProductFactory.pair(23875, R.drawable.location_oral_lipmucosa),
                DisplayProductFactory.pair(23877, R.drawable.location_oral_buccal),
                DisplayProductFactory.pair(23876, R.drawable.location_oral_gingival),
                DisplayProductFactory.pair(23879, R.drawable.location_oral_ventraltongue),
                DisplayProductFactory.pair(23878, R.drawable.location_oral_dorsaltongue),
                DisplayProductFactory.pair(1209, R.drawable.location_oral_vermillion),
                DisplayProductFactory.pair(23515, R.drawable.location_oral_commissureoflips));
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
