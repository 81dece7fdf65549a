/*
 * Builds the object graph and exposes, through Provider fields, factories for many subcomponents
 * plus one member injector for BrazeCarouselFragment. Data flows from Builder to AppComponentImpl.
 * The builder insists on an AppModule, fills every other module with a default instance, and hands
 * all seven modules to the component. Each provider captures the component itself, so every
 * factory it returns is tied to that one graph. BrazeCarouselFragmentInjector reads an
 * AnalyticsTracker through the component and writes it into a fragment, so the component must be
 * fully set up before any injection runs.
 */
package app.di;

import analytics.AnalyticsTracker;
import braze.BrazeCarouselFragmentMembersInjector;
import com.zentato.android.braze.BrazeCarouselFragment;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dependency-injection component that wires the app's subcomponent factories.
 */
public abstract class DaggerAppComponent {

    /**
     * Collects module instances before a component exists. Only AppModule has a setter in this
     * class and build() supplies the rest, so the only required steps are appModule(...) and then
     * build().
     */
    public static final class Builder {
        /**
         * Required module; it stays null until appModule(...) is called, and build() will not
         * proceed while it is null.
         */
        private AppModule appModule;
        /**
         * Holds the RepositoryModule under this name. build() passes it as the second component
         * argument, so keep that slot in step if the field is renamed or moved.
         */
        private RepositoryModule injectorField;
        /**
         * Holds an MlModule despite its name; it goes to the component as the third argument,
         * right after the repository module.
         */
        private MlModule remoteModule;
        /**
         * These modules, like the two above, are filled inside build() when still null. Once
         * filled they stay set, so any later build() on the same Builder reuses them.
         */
        private ExecutorModule executorModule;
        private ImageModule imageModule;
        private DatabaseModule databaseModule;
        private ServiceModule serviceModule;

        /**
         * Private, so Builder instances can only be created by code inside DaggerAppComponent.
         */
        private Builder() {}

        /**
         * Stores the module and returns this so calls chain, as in builder.appModule(m).build().
         */
        public Builder appModule(AppModule appModule) {
            // Dagger's checkNotNull throws NullPointerException on null, so a null module fails
            // here at the setter rather than later in build(). A second call replaces the earlier
            // module.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Returns a new component on every call. Modules are checked or defaulted first, so the
         * component is never handed a null module.
         */
        public ServiceLocator build() {
            // Throws IllegalStateException naming AppModule when appModule(...) was never called.
            // Because this check runs first, no default modules are created in that case.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // Each default is written back into the builder field, not into a local. So calling
            // build() twice on one Builder gives two components that share the same
            // RepositoryModule, MlModule, ExecutorModule, ImageModule, DatabaseModule and
            // ServiceModule objects, and only the first call creates them.
            if (injectorField == null) {
                injectorField = new RepositoryModule();
            }
            // Same default-then-keep rule as the repository module. A no-arg constructor is the
            // only source of a value for these modules in this class.
            if (remoteModule == null) {
                remoteModule = new MlModule();
            }
            if (executorModule == null) {
                executorModule = new ExecutorModule();
            }
            if (imageModule == null) {
                imageModule = new ImageModule();
            }
            if (databaseModule == null) {
                databaseModule = new DatabaseModule();
            }
            if (serviceModule == null) {
                serviceModule = new ServiceModule();
            }
            // The order is positional: app, repository, ML, executor, image, database, service. It
            // must match the component constructor. Match arguments by type, since injectorField
            // holds the RepositoryModule and remoteModule holds the MlModule.
            return new AppComponentImpl(appModule, injectorField, remoteModule, executorModule, imageModule, databaseModule, serviceModule);
        }
    }

    /**
     * The live graph handed out as a ServiceLocator. It holds one Provider per subcomponent
     * factory, filled by initialize. The providers and the fragment injector reach it through the
     * static helpers requireComponent and providerOf, named on this class.
     */
    private static final class AppComponentImpl  implements ServiceLocator {
        /**
         * All provider fields are raw Provider, so code reading a field sees get() as returning
         * Object and must cast. The narrower return type exists only inside each anonymous class.
         * Every field stays null until initialize assigns it.
         */
        private Provider subcomponent01FactoryProvider;
        private Provider subcomponent02FactoryProvider;
        private Provider subcomponent03FactoryProvider;
        private Provider subcomponent04FactoryProvider;
        private Provider subcomponent05FactoryProvider;
        private Provider subcomponent06FactoryProvider;
        private Provider subcomponent07FactoryProvider;
        private Provider subcomponent08FactoryProvider;
        private Provider subcomponent09FactoryProvider;
        private Provider subcomponent10FactoryProvider;
        private Provider subcomponent11FactoryProvider;
        private Provider subcomponent12FactoryProvider;
        private Provider subcomponent13FactoryProvider;
        private Provider subcomponent14FactoryProvider;
        private Provider subcomponent15FactoryProvider;
        private Provider subcomponent16FactoryProvider;
        private Provider subcomponent17FactoryProvider;
        private Provider subcomponent18FactoryProvider;
        private Provider subcomponent19FactoryProvider;
        private Provider subcomponent20FactoryProvider;
        private Provider subcomponent21FactoryProvider;
        private Provider subcomponent22FactoryProvider;
        private Provider subcomponent23FactoryProvider;
        private Provider subcomponent24FactoryProvider;
        private Provider subcomponent25FactoryProvider;
        private Provider subcomponent26FactoryProvider;
        private Provider subcomponent27FactoryProvider;
        private Provider subcomponent28FactoryProvider;
        private Provider subcomponent29FactoryProvider;
        private Provider subcomponent30FactoryProvider;
        private Provider subcomponent31FactoryProvider;
        private Provider subcomponent32FactoryProvider;
        private Provider subcomponent33FactoryProvider;
        private Provider subcomponent34FactoryProvider;
        private Provider subcomponent35FactoryProvider;
        private Provider subcomponent36FactoryProvider;
        private Provider subcomponent37FactoryProvider;
        private Provider subcomponent38FactoryProvider;
        private Provider subcomponent39FactoryProvider;
        private Provider subcomponent40FactoryProvider;
        private Provider subcomponent41FactoryProvider;
        private Provider subcomponent42FactoryProvider;
        private Provider subcomponent43FactoryProvider;
        private Provider subcomponent44FactoryProvider;
        private Provider subcomponent45FactoryProvider;
        private Provider subcomponent46FactoryProvider;
        private Provider subcomponent47FactoryProvider;
        private Provider subcomponent48FactoryProvider;
        private Provider subcomponent49FactoryProvider;
        private Provider subcomponent50FactoryProvider;
        private Provider subcomponent51FactoryProvider;
        private Provider subcomponent52FactoryProvider;
        private Provider subcomponent53FactoryProvider;
        private Provider subcomponent54FactoryProvider;
        private Provider subcomponent55FactoryProvider;
        private Provider subcomponent56FactoryProvider;
        private Provider subcomponent57FactoryProvider;
        private Provider subcomponent58FactoryProvider;
        private Provider subcomponent59FactoryProvider;
        private Provider subcomponent60FactoryProvider;
        private Provider subcomponent61FactoryProvider;
        private Provider subcomponent62FactoryProvider;
        private Provider subcomponent63FactoryProvider;
        private Provider subcomponent64FactoryProvider;
        private Provider subcomponent65FactoryProvider;
        private Provider subcomponent66FactoryProvider;
        private Provider subcomponent67FactoryProvider;
        private Provider subcomponent68FactoryProvider;
        private Provider subcomponent69FactoryProvider;
        private Provider subcomponent70FactoryProvider;
        private Provider subcomponent71FactoryProvider;
        private Provider subcomponent72FactoryProvider;
        private Provider subcomponent73FactoryProvider;
        private Provider subcomponent74FactoryProvider;
        private Provider subcomponent75FactoryProvider;
        private Provider subcomponent76FactoryProvider;
        private Provider subcomponent77FactoryProvider;
        private Provider subcomponent78FactoryProvider;
        private Provider subcomponent79FactoryProvider;
        private Provider subcomponent80FactoryProvider;
        private Provider subcomponent81FactoryProvider;
        private Provider subcomponent82FactoryProvider;
        private Provider subcomponent83FactoryProvider;
        private Provider subcomponent84FactoryProvider;
        private Provider subcomponent85FactoryProvider;
        private Provider subcomponent86FactoryProvider;
        private Provider subcomponent87FactoryProvider;
        private Provider subcomponent88FactoryProvider;
        private Provider subcomponent89FactoryProvider;
        private Provider subcomponent90FactoryProvider;
        private Provider subcomponent91FactoryProvider;
        private Provider subcomponent92FactoryProvider;
        private Provider subcomponent93FactoryProvider;
        private Provider subcomponent94FactoryProvider;
        private Provider subcomponent95FactoryProvider;
        private Provider subcomponent96FactoryProvider;
        private Provider subcomponent97FactoryProvider;
        private Provider subcomponent98FactoryProvider;
        /**
         * Sits between the 98th and 99th numbered providers and is assigned in the same position
         * in initialize. It yields the factory for BrazeCarouselFragmentSubcomponent, the
         * interface that BrazeCarouselFragmentInjector below implements.
         */
        private Provider brazeCarouselFragmentSubcomponentFactoryProvider;
        private Provider subcomponent99FactoryProvider;
        private Provider provider;
        private final ImageModule imageModule;

        // Creates one provider per subcomponent factory, each bound to this component.
        private void initialize(AppModule appModule, RepositoryModule repositoryModule, MlModule mlModule, ExecutorModule executorModule, ImageModule imageModule, DatabaseModule databaseModule, ServiceModule serviceModule) {
            // Every provider follows one pattern: an anonymous class whose get() builds a new
            // factory around this component on each call. Nothing is cached, so two get() calls
            // return two distinct factory objects, and no state held by one factory is seen by the
            // other.
            subcomponent01FactoryProvider = new Provider() {
                // Provider is used raw, so this get() overrides Object get() with a narrower
                // return type. Java allows this as a covariant override.
                @Override
                public Subcomponent01.Factory get() {
                    // AppComponentImpl.this is the enclosing component captured by the anonymous
                    // class, and it passes through requireComponent before reaching the factory.
                    // Each factory is therefore bound to the component that owns this provider,
                    // never to another component built from the same Builder.
                    return new Subcomponent01Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent02FactoryProvider = new Provider() {
                @Override
                public Subcomponent02.Factory get() {
                    return new Subcomponent02Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent03FactoryProvider = new Provider() {
                @Override
                public Subcomponent03.Factory get() {
                    return new Subcomponent03Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent04FactoryProvider = new Provider() {
                @Override
                public Subcomponent04.Factory get() {
                    return new Subcomponent04Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent05FactoryProvider = new Provider() {
                @Override
                public Subcomponent05.Factory get() {
                    return new Subcomponent05Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent06FactoryProvider = new Provider() {
                @Override
                public Subcomponent06.Factory get() {
                    return new Subcomponent06Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent07FactoryProvider = new Provider() {
                @Override
                public Subcomponent07.Factory get() {
                    return new Subcomponent07Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent08FactoryProvider = new Provider() {
                @Override
                public Subcomponent08.Factory get() {
                    return new Subcomponent08Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent09FactoryProvider = new Provider() {
                @Override
                public Subcomponent09.Factory get() {
                    return new Subcomponent09Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent10FactoryProvider = new Provider() {
                @Override
                public Subcomponent10.Factory get() {
                    return new Subcomponent10Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent11FactoryProvider = new Provider() {
                @Override
                public Subcomponent11.Factory get() {
                    return new Subcomponent11Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent12FactoryProvider = new Provider() {
                @Override
                public Subcomponent12.Factory get() {
                    return new Subcomponent12Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent13FactoryProvider = new Provider() {
                @Override
                public Subcomponent13.Factory get() {
                    return new Subcomponent13Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent14FactoryProvider = new Provider() {
                @Override
                public Subcomponent14.Factory get() {
                    return new Subcomponent14Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent15FactoryProvider = new Provider() {
                @Override
                public Subcomponent15.Factory get() {
                    return new Subcomponent15Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent16FactoryProvider = new Provider() {
                @Override
                public Subcomponent16.Factory get() {
                    return new Subcomponent16Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent17FactoryProvider = new Provider() {
                @Override
                public Subcomponent17.Factory get() {
                    return new Subcomponent17Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent18FactoryProvider = new Provider() {
                @Override
                public Subcomponent18.Factory get() {
                    return new Subcomponent18Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent19FactoryProvider = new Provider() {
                @Override
                public Subcomponent19.Factory get() {
                    return new Subcomponent19Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent20FactoryProvider = new Provider() {
                @Override
                public Subcomponent20.Factory get() {
                    return new Subcomponent20Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent21FactoryProvider = new Provider() {
                @Override
                public Subcomponent21.Factory get() {
                    return new Subcomponent21Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent22FactoryProvider = new Provider() {
                @Override
                public Subcomponent22.Factory get() {
                    return new Subcomponent22Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent23FactoryProvider = new Provider() {
                @Override
                public Subcomponent23.Factory get() {
                    return new Subcomponent23Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent24FactoryProvider = new Provider() {
                @Override
                public Subcomponent24.Factory get() {
                    return new Subcomponent24Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent25FactoryProvider = new Provider() {
                @Override
                public Subcomponent25.Factory get() {
                    return new Subcomponent25Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent26FactoryProvider = new Provider() {
                @Override
                public Subcomponent26.Factory get() {
                    return new Subcomponent26Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent27FactoryProvider = new Provider() {
                @Override
                public Subcomponent27.Factory get() {
                    return new Subcomponent27Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent28FactoryProvider = new Provider() {
                @Override
                public Subcomponent28.Factory get() {
                    return new Subcomponent28Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent29FactoryProvider = new Provider() {
                @Override
                public Subcomponent29.Factory get() {
                    return new Subcomponent29Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent30FactoryProvider = new Provider() {
                @Override
                public Subcomponent30.Factory get() {
                    return new Subcomponent30Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent31FactoryProvider = new Provider() {
                @Override
                public Subcomponent31.Factory get() {
                    return new Subcomponent31Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent32FactoryProvider = new Provider() {
                @Override
                public Subcomponent32.Factory get() {
                    return new Subcomponent32Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent33FactoryProvider = new Provider() {
                @Override
                public Subcomponent33.Factory get() {
                    return new Subcomponent33Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent34FactoryProvider = new Provider() {
                @Override
                public Subcomponent34.Factory get() {
                    return new Subcomponent34Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent35FactoryProvider = new Provider() {
                @Override
                public Subcomponent35.Factory get() {
                    return new Subcomponent35Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent36FactoryProvider = new Provider() {
                @Override
                public Subcomponent36.Factory get() {
                    return new Subcomponent36Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent37FactoryProvider = new Provider() {
                @Override
                public Subcomponent37.Factory get() {
                    return new Subcomponent37Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent38FactoryProvider = new Provider() {
                @Override
                public Subcomponent38.Factory get() {
                    return new Subcomponent38Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent39FactoryProvider = new Provider() {
                @Override
                public Subcomponent39.Factory get() {
                    return new Subcomponent39Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent40FactoryProvider = new Provider() {
                @Override
                public Subcomponent40.Factory get() {
                    return new Subcomponent40Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent41FactoryProvider = new Provider() {
                @Override
                public Subcomponent41.Factory get() {
                    return new Subcomponent41Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent42FactoryProvider = new Provider() {
                @Override
                public Subcomponent42.Factory get() {
                    return new Subcomponent42Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent43FactoryProvider = new Provider() {
                @Override
                public Subcomponent43.Factory get() {
                    return new Subcomponent43Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent44FactoryProvider = new Provider() {
                @Override
                public Subcomponent44.Factory get() {
                    return new Subcomponent44Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent45FactoryProvider = new Provider() {
                @Override
                public Subcomponent45.Factory get() {
                    return new Subcomponent45Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent46FactoryProvider = new Provider() {
                @Override
                public Subcomponent46.Factory get() {
                    return new Subcomponent46Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent47FactoryProvider = new Provider() {
                @Override
                public Subcomponent47.Factory get() {
                    return new Subcomponent47Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent48FactoryProvider = new Provider() {
                @Override
                public Subcomponent48.Factory get() {
                    return new Subcomponent48Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent49FactoryProvider = new Provider() {
                @Override
                public Subcomponent49.Factory get() {
                    return new Subcomponent49Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent50FactoryProvider = new Provider() {
                @Override
                public Subcomponent50.Factory get() {
                    return new Subcomponent50Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent51FactoryProvider = new Provider() {
                @Override
                public Subcomponent51.Factory get() {
                    return new Subcomponent51Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent52FactoryProvider = new Provider() {
                @Override
                public Subcomponent52.Factory get() {
                    return new Subcomponent52Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent53FactoryProvider = new Provider() {
                @Override
                public Subcomponent53.Factory get() {
                    return new Subcomponent53Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent54FactoryProvider = new Provider() {
                @Override
                public Subcomponent54.Factory get() {
                    return new Subcomponent54Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent55FactoryProvider = new Provider() {
                @Override
                public Subcomponent55.Factory get() {
                    return new Subcomponent55Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent56FactoryProvider = new Provider() {
                @Override
                public Subcomponent56.Factory get() {
                    return new Subcomponent56Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent57FactoryProvider = new Provider() {
                @Override
                public Subcomponent57.Factory get() {
                    return new Subcomponent57Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent58FactoryProvider = new Provider() {
                @Override
                public Subcomponent58.Factory get() {
                    // Spelled with the DaggerAppComponent prefix, which names a type nested in
                    // this outer class. Apart from that spelling it behaves like the other
                    // providers: a new factory per get(), bound to the enclosing component.
                    return new DaggerAppComponent.Subcomponent58Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent59FactoryProvider = new Provider() {
                @Override
                public Subcomponent59.Factory get() {
                    return new Subcomponent59Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent60FactoryProvider = new Provider() {
                @Override
                public Subcomponent60.Factory get() {
                    return new Subcomponent60Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent61FactoryProvider = new Provider() {
                @Override
                public Subcomponent61.Factory get() {
                    return new Subcomponent61Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent62FactoryProvider = new Provider() {
                @Override
                public Subcomponent62.Factory get() {
                    return new Subcomponent62Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent63FactoryProvider = new Provider() {
                @Override
                public Subcomponent63.Factory get() {
                    return new Subcomponent63Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent64FactoryProvider = new Provider() {
                @Override
                public Subcomponent64.Factory get() {
                    return new Subcomponent64Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent65FactoryProvider = new Provider() {
                @Override
                public Subcomponent65.Factory get() {
                    return new Subcomponent65Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent66FactoryProvider = new Provider() {
                @Override
                public Subcomponent66.Factory get() {
                    return new Subcomponent66Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent67FactoryProvider = new Provider() {
                @Override
                public Subcomponent67.Factory get() {
                    return new Subcomponent67Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent68FactoryProvider = new Provider() {
                @Override
                public Subcomponent68.Factory get() {
                    return new Subcomponent68Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent69FactoryProvider = new Provider() {
                @Override
                public Subcomponent69.Factory get() {
                    return new Subcomponent69Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent70FactoryProvider = new Provider() {
                @Override
                public Subcomponent70.Factory get() {
                    return new Subcomponent70Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent71FactoryProvider = new Provider() {
                @Override
                public Subcomponent71.Factory get() {
                    return new Subcomponent71Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent72FactoryProvider = new Provider() {
                @Override
                public Subcomponent72.Factory get() {
                    return new Subcomponent72Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent73FactoryProvider = new Provider() {
                @Override
                public Subcomponent73.Factory get() {
                    return new Subcomponent73Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent74FactoryProvider = new Provider() {
                @Override
                public Subcomponent74.Factory get() {
                    return new Subcomponent74Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent75FactoryProvider = new Provider() {
                @Override
                public Subcomponent75.Factory get() {
                    return new Subcomponent75Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent76FactoryProvider = new Provider() {
                @Override
                public Subcomponent76.Factory get() {
                    return new Subcomponent76Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent77FactoryProvider = new Provider() {
                @Override
                public Subcomponent77.Factory get() {
                    return new Subcomponent77Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent78FactoryProvider = new Provider() {
                @Override
                public Subcomponent78.Factory get() {
                    return new Subcomponent78Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent79FactoryProvider = new Provider() {
                @Override
                public Subcomponent79.Factory get() {
                    return new Subcomponent79Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent80FactoryProvider = new Provider() {
                @Override
                public Subcomponent80.Factory get() {
                    return new Subcomponent80Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent81FactoryProvider = new Provider() {
                @Override
                public Subcomponent81.Factory get() {
                    return new Subcomponent81Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent82FactoryProvider = new Provider() {
                @Override
                public Subcomponent82.Factory get() {
                    return new Subcomponent82Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent83FactoryProvider = new Provider() {
                @Override
                public Subcomponent83.Factory get() {
                    return new Subcomponent83Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent84FactoryProvider = new Provider() {
                @Override
                public Subcomponent84.Factory get() {
                    return new Subcomponent84Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent85FactoryProvider = new Provider() {
                @Override
                public Subcomponent85.Factory get() {
                    return new Subcomponent85Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent86FactoryProvider = new Provider() {
                @Override
                public Subcomponent86.Factory get() {
                    return new Subcomponent86Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent87FactoryProvider = new Provider() {
                @Override
                public Subcomponent87.Factory get() {
                    return new Subcomponent87Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent88FactoryProvider = new Provider() {
                @Override
                public Subcomponent88.Factory get() {
                    return new Subcomponent88Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent89FactoryProvider = new Provider() {
                @Override
                public Subcomponent89.Factory get() {
                    return new Subcomponent89Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent90FactoryProvider = new Provider() {
                @Override
                public Subcomponent90.Factory get() {
                    return new Subcomponent90Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent91FactoryProvider = new Provider() {
                @Override
                public Subcomponent91.Factory get() {
                    return new Subcomponent91Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent92FactoryProvider = new Provider() {
                @Override
                public Subcomponent92.Factory get() {
                    return new Subcomponent92Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent93FactoryProvider = new Provider() {
                @Override
                public Subcomponent93.Factory get() {
                    return new Subcomponent93Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent94FactoryProvider = new Provider() {
                @Override
                public Subcomponent94.Factory get() {
                    return new Subcomponent94Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent95FactoryProvider = new Provider() {
                @Override
                public Subcomponent95.Factory get() {
                    return new Subcomponent95Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent96FactoryProvider = new Provider() {
                @Override
                public Subcomponent96.Factory get() {
                    return new Subcomponent96Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent97FactoryProvider = new Provider() {
                @Override
                public Subcomponent97.Factory get() {
                    return new Subcomponent97Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            subcomponent98FactoryProvider = new Provider() {
                @Override
                public Subcomponent98.Factory get() {
                    return new Subcomponent98Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            // Built the same way as the numbered providers: a fresh factory per call, bound to
            // this component. It is the one subcomponent here whose implementation appears in this
            // file, as BrazeCarouselFragmentInjector.
            brazeCarouselFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public BrazeCarouselFragmentSubcomponent.Factory get() {
                    return new BrazeCarouselFragmentSubcomponentFactory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
            // The last assignment in initialize. The fields are filled in one pass and no provider
            // is read in between, so the order of these blocks carries no dependency. Any field
            // read before initialize finishes is still null.
            subcomponent99FactoryProvider = new Provider() {
                @Override
                public Subcomponent99.Factory get() {
                    return new Subcomponent99Factory(AppComponentImpl.requireComponent(AppComponentImpl.this));
                }
            };
        }
    }

    /**
     * Member injector for BrazeCarouselFragment. It keeps only the component, and each injection
     * pulls an AnalyticsTracker through that component and sets it on the fragment. The fragment
     * given to the constructor is not stored, so one injector can serve any fragment instance
     * passed to inject.
     */
    private static final class BrazeCarouselFragmentInjector  implements BrazeCarouselFragmentSubcomponent {
        private final BrazeCarouselFragmentInjector self = this;
        /**
         * The graph that supplies the tracker. It is fixed at construction, so every fragment
         * injected through this object gets its tracker by way of the same component.
         */
        private final DaggerAppComponent.AppComponentImpl component;

        /**
         * Private, so only code inside DaggerAppComponent can create it. The fragment argument is
         * dropped; injection always acts on the instance passed to inject or injectMembers.
         */
        private BrazeCarouselFragmentInjector(DaggerAppComponent.AppComponentImpl component, BrazeCarouselFragment ignored) {
            this.component = component;
        }

        /**
         * Typed entry point. It discards the return value of injectFields because the fragment is
         * changed in place.
         */
        public void inject(BrazeCarouselFragment instance) {
            injectFields(instance);
        }

        /**
         * Fetches the tracker and hands the fragment and tracker to
         * BrazeCarouselFragmentMembersInjector, which performs the field write. It returns the
         * same instance it received, never a copy.
         */
        private BrazeCarouselFragment injectFields(BrazeCarouselFragment instance) {
            // providerOf(component).get() is called again on every injection, so whether two
            // fragments share one tracker depends on that provider, not on this class. The cast
            // throws ClassCastException if the provider yields something that is not an
            // AnalyticsTracker.
            BrazeCarouselFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) DaggerAppComponent.AppComponentImpl.providerOf(component).get());
            return instance;
        }

        /**
         * Untyped entry point required by the implemented interface. The cast throws
         * ClassCastException for any object that is not a BrazeCarouselFragment, while null passes
         * the cast and is forwarded unchanged.
         */
        @Override
        public void injectMembers(Object instance) {
            // Delegates to inject so the typed and untyped paths share one routine. A change to
            // injectFields covers both paths.
            inject((BrazeCarouselFragment) instance);
        }
    }
}
