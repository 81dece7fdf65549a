/*
 * Builds, once at class initialization, a table from section ids to the image maps held by the
 * lesion and location singletons. Callers read it through the public static field, not through
 * INSTANCE.
 */
package app.elrono;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class SectionRegistry {
    public static final SectionRegistry INSTANCE = new SectionRegistry();

    /**
     * Each value is whatever its provider's getter returned when this class was initialized, so
     * each provider class is initialized first. For example, 1256 holds OralLocationImages'
     * location table.
     */
    public static final Map sectionProviders;

    static {
        // Section id -> image map of that section
        Map map = MapsKt.mapOf(
                TuplesKt.to(24341, LesionDrawableMaps.INSTANCE.getLightLesionDrawables()),
                TuplesKt.to(3341, EyeLesionImageMap.INSTANCE.getDrawables()),
                TuplesKt.to(3183, DermLesionImageMap.INSTANCE.getDrawables()),
                TuplesKt.to(3138, NailLesionImages.INSTANCE.getNailLesionMap()),
                TuplesKt.to(3205, OralLesionImages.INSTANCE.getOralLesionMap()),
                TuplesKt.to(7829, PulmonaryLesionImages.INSTANCE.getPulmonaryLesionMap()),
                TuplesKt.to(1256, OralLocationImages.INSTANCE.getLocationImages()),
                TuplesKt.to(24139, PulmonaryLocationMaps.INSTANCE.getPulmonaryLocationDrawables())
        );
        sectionProviders = map;
    }

    private SectionRegistry() {
    }
}
