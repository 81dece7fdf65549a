/*
 * Hands out one shared factory whose get builds a fresh CountViewModel on every call. The factory
 * itself carries no state.
 */
package app.databinding;

import javax.inject.Provider;

public final class ProfessionRepository_Factory implements Provider {

    public static ProfessionRepository_Factory create() {
        // The JVM initialises InstanceHolder on first access, so the single instance is created
        // lazily and without explicit locking.
        return InstanceHolder.getInstance();
    }

    public static CountViewModel provideRepository() {
        return new CountViewModel();
    }

    @Override
    public CountViewModel get() {
        // A new CountViewModel is made on each call, so callers never share one through this
        // factory.
        return provideRepository();
    }

    // Holds the single shared factory instance.
    private static abstract class InstanceHolder {
        private static final ProfessionRepository_Factory INSTANCE
                = new ProfessionRepository_Factory();

        static ProfessionRepository_Factory getInstance() {
            return INSTANCE;
        }
    }
}
