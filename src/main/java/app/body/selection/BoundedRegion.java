/*
 * A view of a body scene that is laid out at its own bounds (see SceneLayoutManager).
 */
package app.body.selection;

import android.graphics.RectF;

public interface BoundedRegion {
    RectF getBounds();
}
