/*
 * Supplies view ids; every call is passed straight to the platform's View.generateViewId.
 */
package carousel;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ViewIds {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    public static int generateId() {
        return View.generateViewId();
    }
}
