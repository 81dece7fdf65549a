/*
 * Builds per-screen injectors and fills the dependency fields of fragments and activities from one
 * shared AppComponentImpl. Each factory or builder holds that component, takes a screen instance
 * through its typed method or the Object-typed a, passes the instance to ic.e_2.b and returns a
 * new injector bound to the same component. Each injector, when a or inject is called with a
 * screen, reads each dependency from a static AppComponentImpl accessor, mostly unwrapping it with
 * get() and a cast, and hands it to a static setter for that screen type. No injector keeps the
 * screen it was built for, so the screen must be passed again at injection time.
 */
package app.di;

import com.zentato.android.FullTextSearchResultsFragment;
import com.zentato.android.MainFragment;
import com.zentato.android.SelectImageActivity;
import com.zentato.android.about.AboutFragment;
import com.zentato.android.articles.ArticleFragment;
import com.zentato.android.articles.ArticlesFragment;
import com.zentato.android.cme.CmeHomeFragment;
import com.zentato.android.cme.PrintCertificateFragment;
import com.zentato.android.dermexpert.ImageAnalysisFragment;
import com.zentato.android.dermexpert.NumberLesionsSelectionFragment;
import com.zentato.android.dermexpert.PatientInfoFragment;
import com.zentato.android.dermexpert.SelectLesionLeafFragment;
import com.zentato.android.dermexpert.SelectLesionRootFragment;
import com.zentato.android.dermexpert.ViewLesionExamplesFragment;
import com.zentato.android.dermexpert.body.BodyDistributionFragment;
import com.zentato.android.dermexpert.body.BodyLocationFragment;
import com.zentato.android.differential.DifferentialBuilderFragment;
import com.zentato.android.differential.DifferentialHomeFragment;
import com.zentato.android.quickstart.QuickStartDifferentialFragment;
import com.zentato.android.settings.SettingsFragment;
import com.zentato.android.subscription.ui.CurrentSubscriptionFragment;
import java.util.concurrent.Executor;

/**
 * Abstract and never instantiated within this file; it serves only as the enclosing scope for the
 * private static nested factories and injectors, which share state only through the
 * AppComponentImpl handed to each of them.
 */
public abstract class DaggerAppComponent {

    /**
     * Creates injectors for app.collection.ArticleCollectionFragment. Like every factory here it
     * is private with a private constructor, so only code inside DaggerAppComponent can make one.
     */
    private static final class ArticleCollectionSubcomponentFactory implements
            ArticleCollectionSubcomponent.Factory {

        /**
         * The only state the factory holds, so one factory can create any number of injectors that
         * all read their dependencies from the same component.
         */
        private final AppComponentImpl component;

        /**
         * The field is final, so the component chosen here is the one every injector from this
         * factory receives for the factory's whole life.
         */
        private ArticleCollectionSubcomponentFactory(
                AppComponentImpl component) {
            this.component = component;
        }

        /**
         * The fragment goes to ic.e_2.b before the injector is constructed. A fresh
         * ArticleCollectionInjector is returned on each call and nothing is cached, so two calls
         * with the same fragment give two separate injector objects.
         */
        public ArticleCollectionSubcomponent newSubcomponent(
                app.collection.ArticleCollectionFragment fragment) {
            ic.e_2.b(fragment);
            return new ArticleCollectionInjector(component, fragment);
        }

        /**
         * Object-typed entry point: it casts to ArticleCollectionFragment and delegates, so an
         * argument of any other runtime type fails with ClassCastException before ic.e_2.b is
         * reached.
         */
        @Override
        public gc.b_2 a(
                Object aFragment) {
            return newSubcomponent((app.collection.ArticleCollectionFragment) aFragment);
        }
    }

    /**
     * Same shape as the collection factory but for app.content.ArticleContentFragment. Its typed
     * method is called newSubcomponent, while sibling factories use build or createSubcomponent,
     * so callers that skip the Object path must use the name each factory defines.
     */
    private static final class ArticleSubcomponentFactory implements
            ArticleSubcomponent.Factory {

        private final AppComponentImpl component;

        private ArticleSubcomponentFactory(
                AppComponentImpl component) {
            this.component = component;
        }

        /**
         * Returns an ArticleInjector bound to this factory's component. The fragment reaches the
         * injector constructor only after ic.e_2.b has received it.
         */
        public ArticleSubcomponent newSubcomponent(
                app.content.ArticleContentFragment fragment) {
            ic.e_2.b(fragment);
            return new ArticleInjector(component, fragment);
        }

        /**
         * Routing through a means generic callers need no knowledge of ArticleContentFragment. For
         * example, an ArticleContentFragment passed as Object yields the same kind of injector
         * newSubcomponent would.
         */
        @Override
        public gc.b_2 a(
                Object aFragment) {
            return newSubcomponent((app.content.ArticleContentFragment) aFragment);
        }
    }

    /**
     * Factory for AboutFragment. Its output, AboutFragmentInjector, sets one value, so this is the
     * path to extend if AboutFragment gains dependencies.
     */
    private static final class AboutFragmentSubcomponentFactory implements
            AboutFragmentSubcomponent.Factory {

        private final AppComponentImpl component;

        private AboutFragmentSubcomponentFactory(
                AppComponentImpl component) {
            this.component = component;
        }

        /**
         * Each call builds a new AboutFragmentInjector around the shared component; the fragment
         * goes to ic.e_2.b first, in the same order as every other factory here.
         */
        public AboutFragmentSubcomponent build(AboutFragment fragment) {
            ic.e_2.b(fragment);
            return new AboutFragmentInjector(component, fragment);
        }

        /**
         * Casting failures surface here as ClassCastException, before any injector exists, so no
         * partial state is left behind.
         */
        @Override
        public gc.b_2 a(
                Object aFragment) {
            return build((AboutFragment) aFragment);
        }
    }

    /**
     * Serves com.zentato.android.articles.ArticleFragment, a separate type from the
     * app.content.ArticleContentFragment handled by ArticleSubcomponentFactory; keep the two paths
     * apart when adding article screens.
     */
    private static final class ArticleFragmentSubcomponentFactory implements
            ArticleFragmentSubcomponent.Factory {

        private final AppComponentImpl component;

        private ArticleFragmentSubcomponentFactory(
                AppComponentImpl component) {
            this.component = component;
        }

        /**
         * Returns an ArticleFragmentInjector; as with the other factories the component is passed
         * first and the fragment second to the injector constructor.
         */
        public ArticleFragmentSubcomponent createSubcomponent(
                ArticleFragment fragment) {
            ic.e_2.b(fragment);
            return new ArticleFragmentInjector(component, fragment);
        }

        @Override
        public gc.b_2 a(
                Object aFragment) {
            return createSubcomponent((ArticleFragment) aFragment);
        }
    }

    /**
     * Typed as a Builder rather than a Factory, yet it behaves like the factories: a single build
     * call with the fragment returns a ready injector, with no separate setter steps before it.
     */
    private static final class ArticlesFragmentSubcomponentBuilder implements
            ArticlesFragmentSubcomponent.Builder {

        private final AppComponentImpl component;

        private ArticlesFragmentSubcomponentBuilder(
                AppComponentImpl component) {
            this.component = component;
        }

        /**
         * Calling build twice gives two independent ArticlesFragmentInjector objects over the same
         * component.
         */
        public ArticlesFragmentSubcomponent build(ArticlesFragment fragment) {
            ic.e_2.b(fragment);
            return new ArticlesFragmentInjector(component, fragment);
        }

        /**
         * Same cast-and-delegate entry as the factories, so a generic caller can treat this
         * builder exactly like them.
         */
        @Override
        public gc.b_2 a(
                Object aFragment) {
            return build((ArticlesFragment) aFragment);
        }
    }

    /**
     * Fills an AboutFragment with its single dependency, the view model factory, taken through
     * app.di.AboutFragmentMembersInjector.
     */
    private static final class AboutFragmentInjector implements
            AboutFragmentSubcomponent {

        private final AboutFragmentInjector self = this;

        private final AppComponentImpl component;

        private AboutFragmentInjector(AppComponentImpl component,
                AboutFragment fragment) {
            this.component = component;
        }

        /**
         * The view model factory is fetched from AppComponentImpl.getViewModelFactory at injection
         * time, not at construction, so each inject call performs its own get(). The cast to
         * androidx.lifecycle.r0_2.b_2 throws ClassCastException if get() yields another type.
         */
        private AboutFragment injectFields(AboutFragment fragment) {
            app.di.AboutFragmentMembersInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            return fragment;
        }

        /**
         * Object-typed entry for generic callers; it casts and forwards, so calling a with an
         * AboutFragment is the same as calling inject with it.
         */
        @Override
        public void a(Object o) {
            inject((AboutFragment) o);
        }

        /**
         * The fragment returned by injectFields is discarded here; injection works only by the
         * setters' side effects on the fragment passed in.
         */
        public void inject(AboutFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Sets Analytics and SegmentAnalytics on a BodyDistributionFragment through
     * app.body.BodyDistributionFragmentInjector; unlike BodyLocationFragmentInjector it sets no
     * view model factory.
     */
    private static final class BodyDistributionFragmentInjector implements
            BodyConditionsSubcomponent {

        private final BodyDistributionFragmentInjector self = this;

        private final AppComponentImpl component;

        private BodyDistributionFragmentInjector(AppComponentImpl component,
                BodyDistributionFragment fragment) {
            this.component = component;
        }

        /**
         * Analytics is set before SegmentAnalytics. If the second get() or cast throws, the first
         * field stays set, since nothing here rolls back earlier steps.
         */
        private BodyDistributionFragment injectFields(BodyDistributionFragment fragment) {
            app.body.BodyDistributionFragmentInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.body.BodyDistributionFragmentInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((BodyDistributionFragment) o);
        }

        public void inject(BodyDistributionFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injector for BodyLocationFragment, built over the same component as the distribution
     * injector so both body screens read the same accessors.
     */
    private static final class BodyLocationFragmentInjector implements
            BodyLocationsSubcomponent {

        private final BodyLocationFragmentInjector self = this;

        private final AppComponentImpl component;

        private BodyLocationFragmentInjector(AppComponentImpl component,
                BodyLocationFragment fragment) {
            this.component = component;
        }

        /**
         * Same Analytics and SegmentAnalytics steps as the distribution injector plus the view
         * model factory, all through app.body.BodyLocationFragmentInjector; each new value needs a
         * matching setter on that class.
         */
        private BodyLocationFragment injectFields(BodyLocationFragment fragment) {
            app.body.BodyLocationFragmentInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.body.BodyLocationFragmentInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            app.body.BodyLocationFragmentInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            return fragment;
        }

        /**
         * Casts then forwards; a BodyDistributionFragment passed here would not reach
         * BodyDistributionFragmentInjector, since dispatch depends on which injector the caller
         * holds.
         */
        @Override
        public void a(Object o) {
            inject((BodyLocationFragment) o);
        }

        public void inject(BodyLocationFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Handles app.content.CmeCertificateFragment, not the PrintCertificateFragment from
     * com.zentato.android.cme, which has its own injector below with a different set of values
     * (ApiClient instead of Preferences and SegmentAnalytics).
     */
    private static final class CmeCertificateInjector implements
            CmeCertificateFragmentSubcomponent {

        private final CmeCertificateInjector self = this;

        private final AppComponentImpl component;

        private CmeCertificateInjector(AppComponentImpl component,
                app.content.CmeCertificateFragment fragment) {
            this.component = component;
        }

        /**
         * Preferences, SegmentAnalytics and the view model factory are each read through get() and
         * cast in that order; a failing accessor or cast stops the sequence and leaves any earlier
         * fields already set on the fragment.
         */
        private app.content.CmeCertificateFragment injectFields(app.content.CmeCertificateFragment fragment) {
            app.content.CmeCertificateFragmentInjector.injectPreferences(fragment,
                    (app.data.Preferences) AppComponentImpl.getPreferences(component).get());
            app.content.CmeCertificateFragmentInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            app.content.CmeCertificateFragmentInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((app.content.CmeCertificateFragment) o);
        }

        public void inject(app.content.CmeCertificateFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Shares app.content.CmeFragmentInjector with CmeSessionInjector, so course and session
     * fragments receive the same three values; a change to that setter class affects both.
     */
    private static final class CmeCourseInjector implements
            CmeCourseFragmentSubcomponent {

        private final CmeCourseInjector self = this;

        private final AppComponentImpl component;

        private CmeCourseInjector(AppComponentImpl component,
                app.content.CmeCourseFragment fragment) {
            this.component = component;
        }

        /**
         * The Executor is cast from the accessor's get() result to java.util.concurrent.Executor,
         * the reason for that import; ApiClient and the view model factory follow the same
         * get-and-cast pattern.
         */
        private app.content.CmeCourseFragment injectFields(app.content.CmeCourseFragment fragment) {
            app.content.CmeFragmentInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            app.content.CmeFragmentInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.content.CmeFragmentInjector.injectExecutor(fragment,
                    (Executor) AppComponentImpl.getExecutor(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((app.content.CmeCourseFragment) o);
        }

        public void inject(app.content.CmeCourseFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injector for CmeHomeFragment, whose setters live on app.cme.CmeHomeFragmentBinder rather
     * than the app.content classes used by the course and session injectors.
     */
    private static final class CmeHomeFragmentInjector implements
            CmeHomeFragmentSubcomponent {

        private final CmeHomeFragmentInjector self = this;

        private final AppComponentImpl component;

        private CmeHomeFragmentInjector(AppComponentImpl component,
                CmeHomeFragment fragment) {
            this.component = component;
        }

        /**
         * Order is Analytics, view model factory, SegmentAnalytics. Every call reaches the
         * component again, so injecting the same fragment twice overwrites its fields with
         * whatever the accessors return the second time.
         */
        private CmeHomeFragment injectFields(CmeHomeFragment fragment) {
            app.cme.CmeHomeFragmentBinder.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.cme.CmeHomeFragmentBinder.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            app.cme.CmeHomeFragmentBinder.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((CmeHomeFragment) o);
        }

        public void inject(CmeHomeFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injector for com.zentato.android.cme.PrintCertificateFragment; see CmeCertificateInjector
     * for the certificate screen in app.content.
     */
    private static final class PrintCertificateFragmentInjector implements
            PrintCertificateSubcomponent {

        private final PrintCertificateFragmentInjector self = this;

        private final AppComponentImpl component;

        private PrintCertificateFragmentInjector(AppComponentImpl component,
                PrintCertificateFragment fragment) {
            this.component = component;
        }

        /**
         * Sets only the ApiClient and the view model factory, both through
         * app.cme.PrintCertificateFragmentBinder, the same package as CmeHomeFragmentBinder.
         */
        private PrintCertificateFragment injectFields(PrintCertificateFragment fragment) {
            app.cme.PrintCertificateFragmentBinder.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.cme.PrintCertificateFragmentBinder.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((PrintCertificateFragment) o);
        }

        public void inject(PrintCertificateFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Matches CmeCourseInjector step for step apart from the fragment type; keep the two in sync
     * when CmeFragmentInjector gains or loses a setter.
     */
    private static final class CmeSessionInjector implements
            CmeSessionFragmentSubcomponent {

        private final CmeSessionInjector self = this;

        private final AppComponentImpl component;

        private CmeSessionInjector(AppComponentImpl component,
                app.content.CmeSessionFragment fragment) {
            this.component = component;
        }

        /**
         * View model factory, ApiClient, then Executor, each through its own get() and cast, in
         * the same order as the course injector.
         */
        private app.content.CmeSessionFragment injectFields(app.content.CmeSessionFragment fragment) {
            app.content.CmeFragmentInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            app.content.CmeFragmentInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.content.CmeFragmentInjector.injectExecutor(fragment,
                    (Executor) AppComponentImpl.getExecutor(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((app.content.CmeSessionFragment) o);
        }

        public void inject(app.content.CmeSessionFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injector for CurrentSubscriptionFragment, with one value to set.
     */
    private static final class CurrentSubscriptionFragmentInjector implements
            CurrentSubscriptionFragmentSubcomponent {

        private final CurrentSubscriptionFragmentInjector self = this;

        private final AppComponentImpl component;

        private CurrentSubscriptionFragmentInjector(AppComponentImpl component,
                CurrentSubscriptionFragment fragment) {
            this.component = component;
        }

        /**
         * The view model factory is set through app.di.CurrentSubscriptionFragmentMembersInjector,
         * which is in this same package.
         */
        private CurrentSubscriptionFragment injectFields(
                CurrentSubscriptionFragment fragment) {
            app.di.CurrentSubscriptionFragmentMembersInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((CurrentSubscriptionFragment) o);
        }

        public void inject(CurrentSubscriptionFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Splits its work across two setter classes: app.content.BaseFragmentInjector sets the view
     * model factory, and app.di.DifferentialFragmentInjector sets ApiClient, Analytics and
     * SegmentAnalytics.
     */
    private static final class DifferentialBuilderFragmentInjector implements
            DifferentialBuilderFragmentSubcomponent {

        private final DifferentialBuilderFragmentInjector self = this;

        private final AppComponentImpl component;

        private DifferentialBuilderFragmentInjector(AppComponentImpl component,
                DifferentialBuilderFragment fragment) {
            this.component = component;
        }

        /**
         * The base setter runs first. DifferentialHomeFragmentInjector performs the exact same
         * four steps, so a change to either setter class reaches both differential screens.
         */
        private DifferentialBuilderFragment injectFields(
                DifferentialBuilderFragment fragment) {
            app.content.BaseFragmentInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            app.di.DifferentialFragmentInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.di.DifferentialFragmentInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.di.DifferentialFragmentInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((DifferentialBuilderFragment) o);
        }

        public void inject(DifferentialBuilderFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injector for DifferentialHomeFragment, sharing both setter classes with the builder-fragment
     * injector above.
     */
    private static final class DifferentialHomeFragmentInjector implements
            DifferentialHomeFragmentSubcomponent {

        private final DifferentialHomeFragmentInjector self = this;

        private final AppComponentImpl component;

        private DifferentialHomeFragmentInjector(AppComponentImpl component,
                DifferentialHomeFragment fragment) {
            this.component = component;
        }

        /**
         * Four values, in the order view model factory, ApiClient, Analytics, SegmentAnalytics,
         * each pulled from the component and cast before it is set.
         */
        private DifferentialHomeFragment injectFields(DifferentialHomeFragment fragment) {
            app.content.BaseFragmentInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            app.di.DifferentialFragmentInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.di.DifferentialFragmentInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.di.DifferentialFragmentInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((DifferentialHomeFragment) o);
        }

        public void inject(DifferentialHomeFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injects an activity rather than a fragment, and shares no setter class with
     * DifferentialBuilderFragmentInjector despite the similar name.
     */
    private static final class DifferentialBuilderActivityInjector implements
            DifferentialBuilderActivitySubcomponent {

        private final DifferentialBuilderActivityInjector self = this;

        private final AppComponentImpl component;

        private DifferentialBuilderActivityInjector(AppComponentImpl component,
                com.zentato.android.differential.DifferentialBuilderActivity activity) {
            this.component = component;
        }

        /**
         * The event recorder comes straight from AppComponentImpl.getEventRecorder with no get()
         * or cast, while the view model factory goes through get(); when adding a value, follow
         * the pattern of the accessor it comes from.
         */
        private com.zentato.android.differential.DifferentialBuilderActivity injectFields(
                com.zentato.android.differential.DifferentialBuilderActivity activity) {
            com.zentato.android.differential.DifferentialBuilderActivityMembersInjector.injectViewModelFactory(activity,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            com.zentato.android.differential.DifferentialBuilderActivityMembersInjector.injectEventRecorder(activity,
                    AppComponentImpl.getEventRecorder(component));
            return activity;
        }

        /**
         * Casts to DifferentialBuilderActivity; a fragment passed here fails with
         * ClassCastException.
         */
        @Override
        public void a(Object o) {
            inject((com.zentato.android.differential.DifferentialBuilderActivity) o);
        }

        public void inject(com.zentato.android.differential.DifferentialBuilderActivity activity) {
            injectFields(activity);
        }
    }

    /**
     * Injector for FullTextSearchResultsFragment, with setters on
     * com.zentato.android.FullTextSearchResultsFragmentMembersInjector.
     */
    private static final class FullTextSearchResultsFragmentInjector implements
            FullTextSearchResultsFragmentSubcomponent {

        private final FullTextSearchResultsFragmentInjector self = this;

        private final AppComponentImpl component;

        private FullTextSearchResultsFragmentInjector(
                AppComponentImpl component, FullTextSearchResultsFragment fragment) {
            this.component = component;
        }

        /**
         * ApiClient is unwrapped with get() and cast, while the event recorder is passed as the
         * accessor returns it; this is the only injector here that takes the event recorder
         * without also setting a view model factory.
         */
        private FullTextSearchResultsFragment injectFields(
                FullTextSearchResultsFragment fragment) {
            com.zentato.android.FullTextSearchResultsFragmentMembersInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            com.zentato.android.FullTextSearchResultsFragmentMembersInjector.injectEventRecorder(fragment,
                    AppComponentImpl.getEventRecorder(component));
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((FullTextSearchResultsFragment) o);
        }

        public void inject(FullTextSearchResultsFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injector for ImageAnalysisFragment, with setters on
     * app.inference.ImageAnalysisFragmentMembersInjector.
     */
    private static final class ImageAnalysisFragmentInjector implements
            ImageAnalysisFragmentSubcomponent {

        private final ImageAnalysisFragmentInjector self = this;

        private final AppComponentImpl component;

        private ImageAnalysisFragmentInjector(AppComponentImpl component,
                ImageAnalysisFragment fragment) {
            this.component = component;
        }

        /**
         * Five values in order: view model factory, Analytics, sync store, Executor,
         * SegmentAnalytics. The sync store is taken directly from getSyncStore without get(), and
         * no other injector here uses that accessor.
         */
        private ImageAnalysisFragment injectFields(ImageAnalysisFragment fragment) {
            app.inference.ImageAnalysisFragmentMembersInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            app.inference.ImageAnalysisFragmentMembersInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.inference.ImageAnalysisFragmentMembersInjector.injectSyncStore(fragment,
                    AppComponentImpl.getSyncStore(component));
            app.inference.ImageAnalysisFragmentMembersInjector.injectExecutor(fragment,
                    (Executor) AppComponentImpl.getExecutor(component).get());
            app.inference.ImageAnalysisFragmentMembersInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((ImageAnalysisFragment) o);
        }

        public void inject(ImageAnalysisFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Handles app.diagnosis2.DiagnosisFragment, with every setter on
     * app.diagnosis2.ActivityInjector; find the injector for a screen by the types it casts to.
     */
    private static final class ImageAnalysisViewInjector implements
            ImageAnalysisViewSubcomponent {

        private final ImageAnalysisViewInjector self = this;

        private final AppComponentImpl component;

        private ImageAnalysisViewInjector(AppComponentImpl component,
                app.diagnosis2.DiagnosisFragment fragment) {
            this.component = component;
        }

        /**
         * Five values: view model factory, ApiClient, Analytics, SegmentAnalytics and the event
         * recorder, the last passed without get() like in the other event-recorder injectors.
         */
        private app.diagnosis2.DiagnosisFragment injectFields(
                app.diagnosis2.DiagnosisFragment fragment) {
            app.diagnosis2.ActivityInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            app.diagnosis2.ActivityInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.diagnosis2.ActivityInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.diagnosis2.ActivityInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            app.diagnosis2.ActivityInjector.injectEventRecorder(fragment,
                    AppComponentImpl.getEventRecorder(component));
            return fragment;
        }

        /**
         * The cast target is app.diagnosis2.DiagnosisFragment, so passing any other type fails
         * before injectFields runs.
         */
        @Override
        public void a(Object o) {
            inject((app.diagnosis2.DiagnosisFragment) o);
        }

        public void inject(app.diagnosis2.DiagnosisFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injector for NumberLesionsSelectionFragment, using setters on
     * app.inference.NumberLesionsSelectionFragmentInjector.
     */
    private static final class NumberLesionsSelectionFragmentInjector implements
            NumberLesionsSelectionFragmentSubcomponent {

        private final NumberLesionsSelectionFragmentInjector self = this;

        private final AppComponentImpl component;

        private NumberLesionsSelectionFragmentInjector(
                AppComponentImpl component, NumberLesionsSelectionFragment fragment) {
            this.component = component;
        }

        /**
         * Three values are read from the component in turn, each through get() and the cast shown,
         * so each setter receives exactly the type in its cast.
         */
        private NumberLesionsSelectionFragment injectFields(
                NumberLesionsSelectionFragment fragment) {
            app.inference.NumberLesionsSelectionFragmentInjector.injectApiService(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.inference.NumberLesionsSelectionFragmentInjector.injectViewModelFactory(
                    fragment, (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            app.inference.NumberLesionsSelectionFragmentInjector.injectRepository(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((NumberLesionsSelectionFragment) o);
        }

        public void inject(NumberLesionsSelectionFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Serves QuickStartDifferentialFragment while implementing QuickStartFragmentSubcomponent; its
     * setters are on app.quickstart.nav.QuickStartInjector.
     */
    private static final class QuickStartDifferentialFragmentInjector implements
            QuickStartFragmentSubcomponent {

        private final QuickStartDifferentialFragmentInjector self = this;

        private final AppComponentImpl component;

        private QuickStartDifferentialFragmentInjector(
                AppComponentImpl component, QuickStartDifferentialFragment fragment) {
            this.component = component;
        }

        /**
         * Five values. CameraAvailability is read here and in MainFragmentInjector only, both from
         * the same getCameraAvailability accessor, so a change to that accessor reaches both
         * screens.
         */
        private QuickStartDifferentialFragment injectFields(
                QuickStartDifferentialFragment fragment) {
            app.quickstart.nav.QuickStartInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.quickstart.nav.QuickStartInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            app.quickstart.nav.QuickStartInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            app.quickstart.nav.QuickStartInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.quickstart.nav.QuickStartInjector.injectCameraAvailability(fragment,
                    (app.inference.CameraAvailability) AppComponentImpl.getCameraAvailability(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((QuickStartDifferentialFragment) o);
        }

        public void inject(QuickStartDifferentialFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injector for SettingsFragment, with four values set through
     * app.settings.SettingsFragmentMembersInjector.
     */
    private static final class SettingsFragmentInjector implements
            SettingsFragmentSubcomponent {

        private final SettingsFragmentInjector self = this;

        private final AppComponentImpl component;

        private SettingsFragmentInjector(AppComponentImpl component,
                SettingsFragment fragment) {
            this.component = component;
        }

        /**
         * The view model factory cast here is to ViewModelFactory, resolved in this package, while
         * the other injectors cast to androidx.lifecycle.r0_2.b_2; the get() result must be a
         * ViewModelFactory or this throws ClassCastException.
         */
        private SettingsFragment injectFields(SettingsFragment fragment) {
            app.settings.SettingsFragmentMembersInjector.injectPreferences(fragment,
                    (app.data.Preferences) AppComponentImpl.getPreferences(component).get());
            app.settings.SettingsFragmentMembersInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.settings.SettingsFragmentMembersInjector.injectViewModelFactory(fragment,
                    (ViewModelFactory) AppComponentImpl.getViewModelFactory(component).get());
            app.settings.SettingsFragmentMembersInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((SettingsFragment) o);
        }

        public void inject(SettingsFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injector for PatientInfoFragment, using app.inference.PatientInfoFragmentInjector.
     */
    private static final class PatientInfoFragmentInjector implements
            PatientInfoFragmentSubcomponent {

        private final PatientInfoFragmentInjector self = this;

        private final AppComponentImpl component;

        private PatientInfoFragmentInjector(AppComponentImpl component,
                PatientInfoFragment fragment) {
            this.component = component;
        }

        /**
         * Sets Preferences, Analytics and SegmentAnalytics but no view model factory; among the
         * app.inference screens only ViewLesionExamplesFragment also goes without one.
         */
        private PatientInfoFragment injectFields(PatientInfoFragment fragment) {
            app.inference.PatientInfoFragmentInjector.injectPreferences(fragment,
                    (app.data.Preferences) AppComponentImpl.getPreferences(component).get());
            app.inference.PatientInfoFragmentInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.inference.PatientInfoFragmentInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((PatientInfoFragment) o);
        }

        public void inject(PatientInfoFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injector for SelectLesionLeafFragment, with a separate setter class from the root screen.
     */
    private static final class SelectLesionLeafFragmentInjector implements
            SelectLesionLeafFragmentSubcomponent {

        private final SelectLesionLeafFragmentInjector self = this;

        private final AppComponentImpl component;

        private SelectLesionLeafFragmentInjector(AppComponentImpl component,
                SelectLesionLeafFragment fragment) {
            this.component = component;
        }

        /**
         * Leaf and root injectors perform the same two steps through separate app.inference setter
         * classes, so a change to one class does not reach the other screen.
         */
        private SelectLesionLeafFragment injectFields(SelectLesionLeafFragment fragment) {
            app.inference.SelectLesionLeafFragmentInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            app.inference.SelectLesionLeafFragmentInjector.injectViewModel(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((SelectLesionLeafFragment) o);
        }

        public void inject(SelectLesionLeafFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injector for SelectLesionRootFragment, mirroring the leaf injector above.
     */
    private static final class SelectLesionRootFragmentInjector implements
            SelectLesionRootFragmentSubcomponent {

        private final SelectLesionRootFragmentInjector self = this;

        private final AppComponentImpl component;

        private SelectLesionRootFragmentInjector(AppComponentImpl component,
                SelectLesionRootFragment fragment) {
            this.component = component;
        }

        /**
         * View model factory first, then the SegmentAnalytics value, both read fresh from the
         * component on each call.
         */
        private SelectLesionRootFragment injectFields(SelectLesionRootFragment fragment) {
            app.inference.SelectLesionRootFragmentInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            app.inference.SelectLesionRootFragmentInjector.injectViewModel(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((SelectLesionRootFragment) o);
        }

        public void inject(SelectLesionRootFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injector for ViewLesionExamplesFragment, with a single value to set.
     */
    private static final class ViewLesionExamplesFragmentInjector implements
            ViewLesionExamplesFragmentSubcomponent {

        private final ViewLesionExamplesFragmentInjector self = this;

        private final AppComponentImpl component;

        private ViewLesionExamplesFragmentInjector(AppComponentImpl component,
                ViewLesionExamplesFragment fragment) {
            this.component = component;
        }

        /**
         * Only SegmentAnalytics is set; this path gives the fragment no view model factory.
         */
        private ViewLesionExamplesFragment injectFields(
                ViewLesionExamplesFragment fragment) {
            app.inference.ViewLesionExamplesFragmentInjector.injectViewModel(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            return fragment;
        }

        @Override
        public void a(Object o) {
            inject((ViewLesionExamplesFragment) o);
        }

        public void inject(ViewLesionExamplesFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * The second activity injector, for com.zentato.android.SelectImageActivity, with its setter
     * on app.ui2.SelectImageActivityInjector.
     */
    private static final class SelectImageActivityInjector implements
            SelectImageActivitySubcomponent {

        private final SelectImageActivityInjector self = this;

        private final AppComponentImpl component;

        private SelectImageActivityInjector(AppComponentImpl component,
                SelectImageActivity activity) {
            this.component = component;
        }

        /**
         * Its one value, the repository, is passed straight from AppComponentImpl.getRepository
         * without get() or a cast.
         */
        private SelectImageActivity injectFields(SelectImageActivity activity) {
            app.ui2.SelectImageActivityInjector.injectRepository(activity,
                    AppComponentImpl.getRepository(component));
            return activity;
        }

        @Override
        public void a(Object o) {
            inject((SelectImageActivity) o);
        }

        public void inject(SelectImageActivity activity) {
            injectFields(activity);
        }
    }

    /**
     * The widest injector: eight values, including the only uses of the view model factory map and
     * of OfflineDataRepository.
     */
    private static final class MainFragmentInjector implements
            MainFragmentSubcomponent {

        private final MainFragmentInjector self = this;

        private final AppComponentImpl component;

        private MainFragmentInjector(AppComponentImpl component,
                MainFragment fragment) {
            this.component = component;
        }

        /**
         * The factory map goes through ViewModelFactoryMaps.fromMap on every inject call and is
         * set first; the single view model factory is still set last, so the fragment receives
         * both forms. For example, two inject calls run fromMap twice and each time pass its
         * result to the setter.
         */
        private MainFragment injectFields(MainFragment fragment) {
            app.ui2.MainFragmentInjector.injectFactoryMap(fragment,
                    ViewModelFactoryMaps.fromMap(AppComponentImpl.getViewModelFactoryMap(component)));
            app.ui2.MainFragmentInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.ui2.MainFragmentInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.ui2.MainFragmentInjector.injectCameraAvailability(fragment,
                    (app.inference.CameraAvailability) AppComponentImpl.getCameraAvailability(component).get());
            app.ui2.MainFragmentInjector.injectOfflineDataRepository(fragment,
                    (data.offline.OfflineDataRepository) AppComponentImpl.getOfflineDataRepository(component).get());
            app.ui2.MainFragmentInjector.injectPreferences(fragment,
                    (app.data.Preferences) AppComponentImpl.getPreferences(component).get());
            app.ui2.MainFragmentInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            app.ui2.MainFragmentInjector.injectViewModelFactory(fragment,
                    (androidx.lifecycle.r0_2.b_2) AppComponentImpl.getViewModelFactory(component).get());
            return fragment;
        }

        /**
         * Casts to MainFragment and forwards, like the other injectors' Object entries.
         */
        @Override
        public void a(Object o) {
            inject((MainFragment) o);
        }

        public void inject(MainFragment fragment) {
            injectFields(fragment);
        }
    }

}
