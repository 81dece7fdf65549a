/*
 * Lazily built singleton that forwards events, listener registrations and user properties to a
 * u5.a_2 connector. getInstance creates it once, passing a Bundle that may carry the
 * data-collection flag. Every other method runs its arguments through c_2 checks before touching
 * the connector. Listeners are kept in a concurrent map keyed by origin name, one per name.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.t2_2;
import com.google.firebase.analytics.connector.internal.c_2;

import f5.f_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import y7.d_2;

/** Analytics bridge backed by the measurement SDK. */
public class AnalyticsBridgeImpl implements AnalyticsBridge {

    private static volatile AnalyticsBridge instance;
    private final u5.a_2 connector;
    /**
     * Maps an origin name to the wrapper object built in registerListener; a name present here
     * blocks a second registration.
     */
    final Map<String, Object> listeners;

    private AnalyticsBridgeImpl(u5.a_2 analyticsConnector) {
        f_2.k(analyticsConnector);
        connector = analyticsConnector;
        listeners = new ConcurrentHashMap<>();
    }

    public static AnalyticsBridge getInstance(
        y6.f_2 registry,
        Context context,
        d_2 subscriber) {
        f_2.k(registry);
        f_2.k(context);
        f_2.k(subscriber);
        f_2.k(context.getApplicationContext());
        // Double-checked locking: the volatile field lets the unsynchronized check see a fully
        // built instance, and the second check inside the lock stops two threads from both
        // building one.
        if (instance == null) {
            synchronized (AnalyticsBridgeImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    // The flag is added only when registry.u() is true, and its value comes from
                    // registry.t(); otherwise the bundle stays empty.
                    if (registry.u()) {
                        subscriber.c(
                            y6.b_2.class,
                            Runnable::run,
                            event -> {
                                throw null;
                            });
                        bundle.putBoolean("dataCollectionDefaultEnabled", registry.t());
                    }
                    instance = new AnalyticsBridgeImpl(t2_2.f(context, null, null, null, bundle).x());
                }
            }
        }
        return instance;
    }

    private final boolean hasListener(String name) {
        return !name.isEmpty() && listeners.containsKey(name) && listeners.get(name) != null;
    }

    @Override
    public Map<String, Object> getUserProperties(boolean b) {
        return connector.a(null,null,b);
    }

    @Override
    public void logEvent(String s, String s1, Bundle bundle) {
        // A null bundle becomes an empty one so the checks below always receive a bundle. If any
        // check returns false, the event is dropped without notice.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if( !c_2.g(s)) {
            return;
        }
        if( !c_2.c(s1, bundle)) {
            return;
        }
        if( !c_2.e(s,s1,bundle)) {
            return;
        }
        c_2.b(s, s1, bundle);
        connector.b(s, s1, bundle);
    }

    @Override
    public Registration registerListener(String name, EventListener listener) {
        f_2.k(listener);
        if (!c_2.g(name)) {
            return null;
        }
        if (hasListener(name)) {
            return null;
        }

        u5.a_2 connectorL = connector;
        Object listenerL = null;
        // Only "fiam" and "clx" get a wrapper; any other name that passes the checks still returns
        // null and stores nothing.
        if ("fiam".equals(name)) {
            listenerL = new com.google.firebase.analytics.connector.internal.b_2(connectorL, listener);
        } else if ("clx".equals(name)) {
            listenerL = new com.google.firebase.analytics.connector.internal.d_2(connectorL, listener);
        }

        if (listenerL == null) {
            return null;
        }
        listeners.put(name, listenerL);

        // The returned handle carries no state and is not linked to the map entry.
        return new Registration() {};
    }

    @Override
    public void setUserProperty(String s, String s1, Object o2) {
        if( !c_2.g(s) || !c_2.d(s, s1)) {
            return;
        }
        connector.d(s,s1,o2);
   }
}
