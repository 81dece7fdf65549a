/*
 * Builds, once at class initialization, a table from section ids to the image maps held by the
 * lesion and location singletons. Callers read it through the public static field, not through
 * INSTANCE.
 */
package app.elrono;

import java.util.Map;

import kotlin.collections.MapsKt;
import pairs.DisplayProductFactory;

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
                DisplayProductFactory.pair(24341, LesionDrawableMaps.INSTANCE.getLightLesionDrawables()),
                DisplayProductFactory.pair(3341, EyeLesionImageMap.INSTANCE.getDrawables()),
                DisplayProductFactory.pair(3183, DermLesionImageMap.INSTANCE.getDrawables()),
                DisplayProductFactory.pair(3138, NailLesionImages.INSTANCE.getNailLesionMap()),
                DisplayProductFactory.pair(3205, OralLesionImages.INSTANCE.getOralLesionMap()),
                DisplayProductFactory.pair(7829, PulmonaryLesionImages.INSTANCE.getPulmonaryLesionMap()),
                DisplayProductFactory.pair(1256, OralLocationImages.INSTANCE.getLocationImages()),
                DisplayProductFactory.pair(24139, PulmonaryLocationMaps.INSTANCE.getPulmonaryLocationDrawables())
        );
        sectionProviders = map;
    }

    private SectionRegistry() {
    }
}
