/*
 * Wires application-wide services into fragments, one broadcast receiver and the Application
 * through a single shared component. AppComponentImpl holds one provider field per service and
 * exposes each through a static accessor. Small factory classes take a target, pass it to ic.e_2.b
 * and return a new injector or subcomponent bound to that same component. Each injector's
 * a(Object) casts its argument to the one type it handles and calls inject, which reads the needed
 * providers and hands each value to a static setter on the target. Providers are read only when
 * inject runs, not when an injector is built, so the component's provider fields must be assigned
 * before the first inject call.
 */
package app.di;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.zentato.android.Application;
import com.zentato.android.RecentlyViewedPageFragment;
import com.zentato.android.ReferralFragment;
import com.zentato.android.SavedItemsFragment;
import com.zentato.android.WhatCanISearchForFragment;
import com.zentato.android.about.AboutFragment;
import com.zentato.android.articles.ShareReceiver;
import com.zentato.android.auth.AuthenticationFragment;
import com.zentato.android.braze.BrazeCarouselFragment;
import com.zentato.android.dermexpert.AdditionalFindingsFragment;
import com.zentato.android.dermexpert.AdditionalFindingsSearchFragment;
import com.zentato.android.dermexpert.CameraFragment;
import com.zentato.android.dermexpert.SuggestedElronoFragment;
import com.zentato.android.differential.SearchChiefComplaintFragment;
import com.zentato.android.onboard.EnterFirstLastNameFragment;
import com.zentato.android.subscription.NewSubscriptionFragment;
import com.zentato.android.subscription.ui.CurrentSubscriptionFragment;
import com.zentato.android.subscription.ui.UpgradeFragment;
import java.util.concurrent.Executor;

/*
 * Dependency graph of the application: subcomponent factories and the injectors that hand
 * the graph's providers to fragments and receivers.
 */
public abstract class DaggerAppComponent {
  /**
   * Injector for AboutFragment, made once per fragment by AboutFragmentSubcomponentFactory.build.
   * It keeps only the component, so every value it sets comes from the shared provider fields.
   */
  private static final class AboutFragmentInjector implements AboutFragmentSubcomponent {
    private final AboutFragmentInjector aboutFragmentInjector = this;

    /**
     * The component whose provider fields every injection reads. Many injectors can hold the same
     * instance, so they all draw from the same providers.
     */
    private final AppComponentImpl appComponentImpl;

    private AboutFragmentInjector(AppComponentImpl appComponentImpl,
        AboutFragment aboutFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Fetches the view-model factory at call time, so a second inject call asks the provider
     * again. The cast means a provider that yields any other type throws ClassCastException before
     * the setter runs.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      com.zentato.android.about.AboutFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    /**
     * Untyped entry point. The cast makes any argument that is not an AboutFragment throw
     * ClassCastException, while null passes the cast and reaches inject unchanged.
     */
    @Override
    public void a(Object instance) {
      inject((AboutFragment) instance);
    }

    /**
     * The fragment returned by injectAboutFragment is discarded; callers rely only on the setter
     * having run.
     */
    public void inject(AboutFragment instance) {
      injectAboutFragment(instance);
    }
  }

  /**
   * Same shape as the About injector but produced by AuthenticationFragmentFactory.create. It sets
   * a single field, the view-model factory.
   */
  private static final class AuthenticationFragmentInjector implements AuthenticationFragmentMembersInjector {
    private final AuthenticationFragmentInjector authenticationFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private AuthenticationFragmentInjector(AppComponentImpl appComponentImpl,
        AuthenticationFragment authenticationFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private AuthenticationFragment injectAuthenticationFragment(AuthenticationFragment instance) {
      // This setter is named setFactory rather than setViewModelFactory, so a search for the usual
      // setter name across the setter classes will not find this fragment.
      login.AuthenticationFragmentSetters.setFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((AuthenticationFragment) instance);
    }

    public void inject(AuthenticationFragment instance) {
      injectAuthenticationFragment(instance);
    }
  }

  /**
   * Each create call yields a new EnterFirstLastNameSubcomponentImpl carrying both the shared
   * component and the fragment, rather than one of the injector classes defined here.
   */
  private static final class EnterFirstLastNameFragmentFactory implements EnterFirstLastNameSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private EnterFirstLastNameFragmentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Casts to EnterFirstLastNameFragment, so an argument of any other type throws
     * ClassCastException before ic.e_2.b is reached.
     */
    @Override
    public gc.b_2 a(Object instance) {
      return create((EnterFirstLastNameFragment) instance);
    }

    public EnterFirstLastNameSubcomponent create(EnterFirstLastNameFragment fragment) {
      // ic.e_2.b sees the fragment first; if that call throws, no subcomponent is created.
      ic.e_2.b(fragment);
      return new EnterFirstLastNameSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Produces ComposeSubcomponentImpl instances keyed by a compose.ComposeArgs value instead of a
   * fragment.
   */
  private static final class ComposeSubcomponentBuilder implements ComposeSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private ComposeSubcomponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public gc.b_2 a(Object instance) {
      android.support.v4.media.session.b_2.a(instance);
      return create(null);
    }

    /**
     * The argument is handed to ic.e_2.b before ComposeSubcomponentImpl is built with it and the
     * shared component.
     */
    public ComposeSubcomponent create(compose.ComposeArgs argument) {
      ic.e_2.b(argument);
      return new ComposeSubcomponentImpl(appComponentImpl, argument);
    }
  }

  /**
   * Pairs with AboutFragmentInjector. Each build call returns a fresh injector, and all of them
   * share the one AppComponentImpl given to this factory.
   */
  private static final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private AboutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public gc.b_2 a(Object instance) {
      return build((AboutFragment) instance);
    }

    public AboutFragmentSubcomponent build(AboutFragment fragment) {
      // If ic.e_2.b throws for this fragment, build ends there and no injector is made.
      ic.e_2.b(fragment);
      return new AboutFragmentInjector(appComponentImpl, fragment);
    }
  }

  /**
   * Despite its name, this factory accepts app.elrono.KeyQuestionFragment. a(Object) casts to that
   * type, so passing any other fragment throws ClassCastException.
   */
  private static final class ImageFragmentSubcomponentFactory implements ImageFragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private ImageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public gc.b_2 a(Object instance) {
      return create((app.elrono.KeyQuestionFragment) instance);
    }

    public ImageFragmentSubcomponent create(app.elrono.KeyQuestionFragment fragment) {
      ic.e_2.b(fragment);
      // Every call creates a new ImageFragmentSubcomponentImpl, so two KeyQuestionFragment
      // instances never share one.
      return new ImageFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Implements AuthenticationFragmentMembersInjector.Factory and returns
   * AuthenticationFragmentInjector instances. Each create call constructs a new one bound to the
   * same component.
   */
  private static final class AuthenticationFragmentFactory implements AuthenticationFragmentMembersInjector.Factory {
    private final AppComponentImpl appComponentImpl;

    private AuthenticationFragmentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public gc.b_2 a(Object instance) {
      return create((AuthenticationFragment) instance);
    }

    public AuthenticationFragmentMembersInjector create(AuthenticationFragment fragment) {
      ic.e_2.b(fragment);
      return new AuthenticationFragmentInjector(appComponentImpl, fragment);
    }
  }

  /**
   * Root of the graph. It owns every provider field plus the two modules, and it is the object all
   * factories and injectors hold. Its static get methods let the nested classes read a component's
   * fields by passing that component in explicitly.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Provider fields are read through get() at each injection. Each one must be assigned before
     * an injector reads it, because calling get() on a field that is still null throws
     * NullPointerException.
     */
    private oc.a_2 executorProvider;

    private oc.a_2 syncServiceProvider;

    /**
     * Used by most injectors. Its value is cast to ViewModelProvider.Factory at every use,
     * including both factory setters of SearchChiefComplaintFragment.
     */
    private oc.a_2 viewModelFactoryProvider;

    /**
     * Cast to analytics.AnalyticsTracker wherever it is read. Used by the share receiver and by
     * most fragment injectors.
     */
    private oc.a_2 analyticsTrackerProvider;

    private oc.a_2 localeProvider;

    private oc.a_2 cacheProvider;

    private oc.a_2 workManagerProvider;

    private oc.a_2 offlineRepositoryProvider;

    private oc.a_2 searchRepositoryProvider;

    private oc.a_2 contextHelperProvider;

    private oc.a_2 cmeRepositoryProvider;

    private oc.a_2 mediaProcessorProvider;

    private oc.a_2 analyticsProvider;

    private oc.a_2 notificationProvider;

    /**
     * Read by provideContextHelper and cast to Context there.
     */
    private oc.a_2 applicationContextProvider;

    /**
     * Its value is cast to app.subscription.LifecycleAwareBillingClient when
     * NewSubscriptionFragment is injected.
     */
    private oc.a_2 billingProvider;

    private oc.a_2 fileStoreProvider;

    private oc.a_2 accountManagerProvider;

    private oc.a_2 jsonSerializerProvider;

    private oc.a_2 syncManagerProvider;

    private oc.a_2 eventLoggerProvider;

    private oc.a_2 retryPolicyProvider;

    private oc.a_2 tokenProvider;

    private oc.a_2 clockProvider;

    private oc.a_2 inquiryProvider;

    private oc.a_2 clockSourceProvider;

    /**
     * Supplies the object cast to CmeService for the suggested-elrono, camera and new-subscription
     * fragments. It is a separate field from cmeRepositoryProvider.
     */
    private oc.a_2 cmeProvider;

    private oc.a_2 zoneIdProvider;

    private oc.a_2 brazeSdkProvider;

    private oc.a_2 localStorageProvider;

    private oc.a_2 objectSerializerProvider;

    private oc.a_2 downloadProvider;

    private oc.a_2 settingsStoreProvider;

    /**
     * Every injection site casts this provider's value to com.zentato.android.remote.RemoteApi:
     * the camera, reset-password and new-subscription fragments.
     */
    private oc.a_2 dependencyProvider;

    private oc.a_2 imageLoaderProvider;

    private oc.a_2 remoteConfigProvider;

    private oc.a_2 contentResolverProvider;

    private oc.a_2 connectivityProvider;

    private oc.a_2 cacheManagerProvider;

    private oc.a_2 remoteClientProvider;

    private oc.a_2 analyticsClientProvider;

    private oc.a_2 textEncoderProvider;

    private oc.a_2 dataServiceProvider;

    private oc.a_2 workerProvider;

    private oc.a_2 offlineDataServiceProvider;

    private oc.a_2 searchHandlerProvider;

    private oc.a_2 remoteServiceProvider;

    /**
     * Cast to subscription.SubscriptionUrlBuilder by both upgrade fragments and by the
     * new-subscription fragment.
     */
    private oc.a_2 urlBuilderProvider;

    private oc.a_2 httpClientProvider;

    /**
     * Initialised to this, so getAppComponentImpl(c) returns c itself.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Final module reference, exposed to nested classes only through getAppModuleRef.
     */
    private final AppModule appModuleRef;

    /**
     * Final module passed as the first argument to ContextHelpers.provide in provideContextHelper.
     */
    private final ImageModule imageModule;

    /**
     * Reads the application-context provider on every call and combines the result with
     * imageModule. A provider that yields something other than a Context fails at the cast before
     * ContextHelpers.provide runs.
     */
    private common.ContextHelper provideContextHelper() {
      return ContextHelpers.provide(imageModule, (Context) applicationContextProvider.get());
    }

    /**
     * Because the field is initialised to this, passing component A returns A.
     */
    static AppComponentImpl getAppComponentImpl(AppComponentImpl component) {
      return component.appComponentImpl;
    }

    /**
     * Accessors like this return the provider field itself, not its value, so the caller decides
     * when get() runs. A field that is still null at that point is returned as null.
     */
    static oc.a_2 getUrlBuilderProvider(AppComponentImpl component) {
      return component.urlBuilderProvider;
    }

    static oc.a_2 getBrazeSdkProvider(AppComponentImpl component) {
      return component.brazeSdkProvider;
    }

    static oc.a_2 getCmeProvider(AppComponentImpl component) {
      return component.cmeProvider;
    }

    static oc.a_2 getDependencyProvider(AppComponentImpl component) {
      return component.dependencyProvider;
    }

    static oc.a_2 getExecutorProvider(AppComponentImpl component) {
      return component.executorProvider;
    }

    static oc.a_2 getSearchHandlerProvider(AppComponentImpl component) {
      return component.searchHandlerProvider;
    }

    static oc.a_2 getOfflineRepositoryProvider(AppComponentImpl component) {
      return component.offlineRepositoryProvider;
    }

    static oc.a_2 getCmeRepositoryProvider(AppComponentImpl component) {
      return component.cmeRepositoryProvider;
    }

    static oc.a_2 getConnectivityProvider(AppComponentImpl component) {
      return component.connectivityProvider;
    }

    static oc.a_2 getNotificationProvider(AppComponentImpl component) {
      return component.notificationProvider;
    }

    static oc.a_2 getTokenProvider(AppComponentImpl component) {
      return component.tokenProvider;
    }

    static oc.a_2 getAnalyticsProvider(AppComponentImpl component) {
      return component.analyticsProvider;
    }

    static oc.a_2 getSearchRepositoryProvider(AppComponentImpl component) {
      return component.searchRepositoryProvider;
    }

    static oc.a_2 getEventLoggerProvider(AppComponentImpl component) {
      return component.eventLoggerProvider;
    }

    static oc.a_2 getInquiryProvider(AppComponentImpl component) {
      return component.inquiryProvider;
    }

    static oc.a_2 getMediaProcessorProvider(AppComponentImpl component) {
      return component.mediaProcessorProvider;
    }

    static oc.a_2 getBillingProvider(AppComponentImpl component) {
      return component.billingProvider;
    }

    static oc.a_2 getDownloadProvider(AppComponentImpl component) {
      return component.downloadProvider;
    }

    static oc.a_2 getAnalyticsTrackerProvider(AppComponentImpl component) {
      return component.analyticsTrackerProvider;
    }

    static oc.a_2 getWorkManagerProvider(AppComponentImpl component) {
      return component.workManagerProvider;
    }

    static oc.a_2 getLocaleProvider(AppComponentImpl component) {
      return component.localeProvider;
    }

    static AppModule getAppModuleRef(AppComponentImpl component) {
      return component.appModuleRef;
    }

    /**
     * The most used accessor. Every call site shown invokes get() on the result at once and casts
     * it to ViewModelProvider.Factory.
     */
    static oc.a_2 getViewModelFactoryProvider(AppComponentImpl component) {
      return component.viewModelFactoryProvider;
    }

    /**
     * Unlike the other accessors, this returns a built object by calling billingRepository() on
     * the component instead of returning a stored provider field.
     */
    static billing.BillingRepository getBillingRepository(AppComponentImpl component) {
      return component.billingRepository();
    }

    /**
     * Typed entry point for the Application. Unlike the Object-typed a methods of the injectors,
     * no cast happens here.
     */
    @Override
    public void a(Application instance) {
      injectApplication(instance);
    }
  }

  /**
   * The one non-fragment target here. It sets only the analytics tracker on the share receiver.
   */
  private static final class ShareReceiverInjector implements ShareReceiverSubcomponent {
    private final ShareReceiverInjector shareReceiverInjector = this;

    private final AppComponentImpl appComponentImpl;

    private ShareReceiverInjector(AppComponentImpl appComponentImpl, ShareReceiver receiver) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A single provider read, so the receiver is either fully injected or, if get() or the cast
     * throws, left untouched.
     */
    private ShareReceiver injectShareReceiver(ShareReceiver instance) {
      articles.ShareReceiverSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((ShareReceiver) instance);
    }

    public void inject(ShareReceiver instance) {
      injectShareReceiver(instance);
    }
  }

  /**
   * Injector for the chief-complaint search fragment. It needs two view-model factories plus the
   * tracker.
   */
  private static final class SearchChiefComplaintFragmentInjector implements SearchChiefComplaintFragmentSubcomponent {
    private final SearchChiefComplaintFragmentInjector searchChiefComplaintFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private SearchChiefComplaintFragmentInjector(AppComponentImpl appComponentImpl,
        SearchChiefComplaintFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets three fields in order: view-model factory, analytics tracker, then shared view-model
     * factory. Both factory fields come from viewModelFactoryProvider through separate get()
     * calls, so whether they end up as the same object depends on that provider. If any read
     * throws, the later setters do not run.
     */
    private SearchChiefComplaintFragment injectSearchChiefComplaintFragment(SearchChiefComplaintFragment instance) {
      differential.SearchChiefComplaintFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      differential.SearchChiefComplaintFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      differential.SearchChiefComplaintFragmentSetters.setSharedViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((SearchChiefComplaintFragment) instance);
    }

    public void inject(SearchChiefComplaintFragment instance) {
      injectSearchChiefComplaintFragment(instance);
    }
  }

  /**
   * Sets only the analytics tracker; this fragment is given no view-model factory.
   */
  private static final class BrazeCarouselFragmentInjector implements BrazeCarouselFragmentSubcomponent {
    private final BrazeCarouselFragmentInjector brazeCarouselFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private BrazeCarouselFragmentInjector(AppComponentImpl appComponentImpl,
        BrazeCarouselFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private BrazeCarouselFragment injectBrazeCarouselFragment(BrazeCarouselFragment instance) {
      braze.BrazeCarouselFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((BrazeCarouselFragment) instance);
    }

    public void inject(BrazeCarouselFragment instance) {
      injectBrazeCarouselFragment(instance);
    }
  }

  /**
   * Lets this fragment type be routed through a(Object) like the others, even though nothing is
   * set on it.
   */
  private static final class WhatCanISearchForFragmentInjector implements WhatCanISearchForFragmentSubcomponent {
    private final WhatCanISearchForFragmentInjector whatCanISearchForFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private WhatCanISearchForFragmentInjector(AppComponentImpl appComponentImpl,
        WhatCanISearchForFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The cast still runs, so an argument of the wrong type fails here even though inject does
     * nothing.
     */
    @Override
    public void a(Object instance) {
      inject((WhatCanISearchForFragment) instance);
    }

    // The fragment has no injected members.
    public void inject(WhatCanISearchForFragment instance) {}
  }

  /**
   * Sets the view-model factory and then the analytics tracker on
   * com.zentato.android.ContentFragment through fragments.ContentFragmentSetters.
   */
  private static final class ContentFragmentInjector implements ContentFragmentSubcomponent {
    private final ContentFragmentInjector contentFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private ContentFragmentInjector(AppComponentImpl appComponentImpl,
        com.zentato.android.ContentFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private com.zentato.android.ContentFragment injectContentFragment(com.zentato.android.ContentFragment instance) {
      fragments.ContentFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      fragments.ContentFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((com.zentato.android.ContentFragment) instance);
    }

    public void inject(com.zentato.android.ContentFragment instance) {
      injectContentFragment(instance);
    }
  }

  /**
   * Same two values in the same order as the content injector: factory first, tracker second.
   */
  private static final class RecentlyViewedPageFragmentInjector implements RecentlyViewedPageFragmentSubcomponent {
    private final RecentlyViewedPageFragmentInjector recentlyViewedPageFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private RecentlyViewedPageFragmentInjector(AppComponentImpl appComponentImpl,
        RecentlyViewedPageFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private RecentlyViewedPageFragment injectRecentlyViewedPageFragment(RecentlyViewedPageFragment instance) {
      fragments.RecentlyViewedPageFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      fragments.RecentlyViewedPageFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((RecentlyViewedPageFragment) instance);
    }

    public void inject(RecentlyViewedPageFragment instance) {
      injectRecentlyViewedPageFragment(instance);
    }
  }

  /**
   * Handles app.ui2.BookmarkDialogFragment, while its setters live in
   * fragments.BookmarkDialogFragmentSetters. The cast in a(Object) uses the app.ui2 type.
   */
  private static final class BookmarkDialogFragmentInjector implements BookmarkDialogFragmentSubcomponent {
    private final BookmarkDialogFragmentInjector bookmarkDialogFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private BookmarkDialogFragmentInjector(AppComponentImpl appComponentImpl,
        app.ui2.BookmarkDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private app.ui2.BookmarkDialogFragment injectBookmarkDialogFragment(app.ui2.BookmarkDialogFragment instance) {
      fragments.BookmarkDialogFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      fragments.BookmarkDialogFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((app.ui2.BookmarkDialogFragment) instance);
    }

    public void inject(app.ui2.BookmarkDialogFragment instance) {
      injectBookmarkDialogFragment(instance);
    }
  }

  /**
   * Injects the saved-items fragment with a view-model factory and an analytics tracker, in that
   * order.
   */
  private static final class SavedItemsFragmentInjector implements SavedItemsFragmentSubcomponent {
    private final SavedItemsFragmentInjector savedItemsFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private SavedItemsFragmentInjector(AppComponentImpl appComponentImpl,
        SavedItemsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private SavedItemsFragment injectSavedItemsFragment(SavedItemsFragment instance) {
      fragments.SavedItemsFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      fragments.SavedItemsFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((SavedItemsFragment) instance);
    }

    public void inject(SavedItemsFragment instance) {
      injectSavedItemsFragment(instance);
    }
  }

  /**
   * Injector for the suggested-elrono fragment. It is the only dermexpert injector that supplies a
   * CmeService without a camera.
   */
  private static final class SuggestedElronoFragmentInjector implements SuggestedElronoFragmentSubcomponent {
    private final SuggestedElronoFragmentInjector suggestedElronoFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private SuggestedElronoFragmentInjector(AppComponentImpl appComponentImpl,
        SuggestedElronoFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets three values in a fixed order: factory, then CmeService from cmeProvider, then tracker.
     * For example, a ClassCastException on the CmeService cast leaves the factory set but the
     * tracker unset.
     */
    private SuggestedElronoFragment injectSuggestedElronoFragment(SuggestedElronoFragment instance) {
      dermexpert.SuggestedElronoFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      dermexpert.SuggestedElronoFragmentSetters.setCmeService(instance, (com.zentato.android.remote.CmeService) AppComponentImpl.getCmeProvider(appComponentImpl).get());
      dermexpert.SuggestedElronoFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((SuggestedElronoFragment) instance);
    }

    public void inject(SuggestedElronoFragment instance) {
      injectSuggestedElronoFragment(instance);
    }
  }

  /**
   * Factory first, tracker second, both taken from the shared providers.
   */
  private static final class AdditionalFindingsSearchFragmentInjector implements AdditionalFindingsSearchFragmentSubcomponent {
    private final AdditionalFindingsSearchFragmentInjector additionalFindingsSearchFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private AdditionalFindingsSearchFragmentInjector(AppComponentImpl appComponentImpl,
        AdditionalFindingsSearchFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private AdditionalFindingsSearchFragment injectAdditionalFindingsSearchFragment(AdditionalFindingsSearchFragment instance) {
      dermexpert.AdditionalFindingsSearchFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      dermexpert.AdditionalFindingsSearchFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((AdditionalFindingsSearchFragment) instance);
    }

    public void inject(AdditionalFindingsSearchFragment instance) {
      injectAdditionalFindingsSearchFragment(instance);
    }
  }

  /**
   * Sets the tracker before the factory, the reverse of the search variant. The order matters only
   * when a get() or cast throws, which leaves the second field unset.
   */
  private static final class AdditionalFindingsFragmentInjector implements AdditionalFindingsFragmentSubcomponent {
    private final AdditionalFindingsFragmentInjector additionalFindingsFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private AdditionalFindingsFragmentInjector(AppComponentImpl appComponentImpl,
        AdditionalFindingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private AdditionalFindingsFragment injectAdditionalFindingsFragment(AdditionalFindingsFragment instance) {
      dermexpert.AdditionalFindingsFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      dermexpert.AdditionalFindingsFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((AdditionalFindingsFragment) instance);
    }

    public void inject(AdditionalFindingsFragment instance) {
      injectAdditionalFindingsFragment(instance);
    }
  }

  /**
   * The widest fragment injection here: media processor, analytics tracker, CmeService, a
   * RemoteApi from dependencyProvider and an Executor.
   */
  private static final class CameraFragmentInjector implements CameraFragmentSubcomponent {
    private final CameraFragmentInjector cameraFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private CameraFragmentInjector(AppComponentImpl appComponentImpl, CameraFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Five provider reads run in sequence. A failure at any one leaves the earlier setters applied
     * and skips the later ones; for example, a bad executor provider leaves the first four fields
     * set and the executor unset.
     */
    private CameraFragment injectCameraFragment(CameraFragment instance) {
      dermexpert.CameraFragmentSetters.setMediaProcessor(instance, (media.MediaProcessor) AppComponentImpl.getMediaProcessorProvider(appComponentImpl).get());
      dermexpert.CameraFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      dermexpert.CameraFragmentSetters.setCmeService(instance, (com.zentato.android.remote.CmeService) AppComponentImpl.getCmeProvider(appComponentImpl).get());
      dermexpert.CameraFragmentSetters.setRemoteApi(instance, (com.zentato.android.remote.RemoteApi) AppComponentImpl.getDependencyProvider(appComponentImpl).get());
      dermexpert.CameraFragmentSetters.setExecutor(instance, (Executor) AppComponentImpl.getExecutorProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((CameraFragment) instance);
    }

    public void inject(CameraFragment instance) {
      injectCameraFragment(instance);
    }
  }

  /**
   * Sets only a RemoteApi, read from dependencyProvider, on
   * com.zentato.android.auth.ResetPasswordDialogFragment.
   */
  private static final class ResetPasswordDialogFragmentInjector implements ResetPasswordDialogFragmentSubcomponent {
    private final ResetPasswordDialogFragmentInjector resetPasswordDialogFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private ResetPasswordDialogFragmentInjector(AppComponentImpl appComponentImpl,
        com.zentato.android.auth.ResetPasswordDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private com.zentato.android.auth.ResetPasswordDialogFragment injectResetPasswordDialogFragment(com.zentato.android.auth.ResetPasswordDialogFragment instance) {
      login.ResetPasswordDialogFragmentSetters.setRemoteApi(instance, (com.zentato.android.remote.RemoteApi) AppComponentImpl.getDependencyProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((com.zentato.android.auth.ResetPasswordDialogFragment) instance);
    }

    public void inject(com.zentato.android.auth.ResetPasswordDialogFragment instance) {
      injectResetPasswordDialogFragment(instance);
    }
  }

  /**
   * Sets the same two values as UpgradeFragmentInjector, URL builder then factory, but for
   * app.subscription2.UpgradeFragment2, using subscriptionui.UpgradeFragment2Setters.
   */
  private static final class UpgradeFragment2Injector implements UpgradeFragment2Subcomponent {
    private final UpgradeFragment2Injector upgradeFragment2Injector = this;

    private final AppComponentImpl appComponentImpl;

    private UpgradeFragment2Injector(AppComponentImpl appComponentImpl,
        app.subscription2.UpgradeFragment2 fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private app.subscription2.UpgradeFragment2 injectUpgradeFragment2(app.subscription2.UpgradeFragment2 instance) {
      subscriptionui.UpgradeFragment2Setters.setUrlBuilder(instance, (subscription.SubscriptionUrlBuilder) AppComponentImpl.getUrlBuilderProvider(appComponentImpl).get());
      subscriptionui.UpgradeFragment2Setters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((app.subscription2.UpgradeFragment2) instance);
    }

    public void inject(app.subscription2.UpgradeFragment2 instance) {
      injectUpgradeFragment2(instance);
    }
  }

  /**
   * Sets only the view-model factory, so this fragment gets no tracker or URL builder.
   */
  private static final class CurrentSubscriptionFragmentInjector implements CurrentSubscriptionFragmentSubcomponent {
    private final CurrentSubscriptionFragmentInjector currentSubscriptionFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private CurrentSubscriptionFragmentInjector(AppComponentImpl appComponentImpl,
        CurrentSubscriptionFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private CurrentSubscriptionFragment injectCurrentSubscriptionFragment(CurrentSubscriptionFragment instance) {
      subscriptionui.CurrentSubscriptionFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((CurrentSubscriptionFragment) instance);
    }

    public void inject(CurrentSubscriptionFragment instance) {
      injectCurrentSubscriptionFragment(instance);
    }
  }

  /**
   * URL builder first, then factory. Both come from the shared component, so every UpgradeFragment
   * draws on the same providers.
   */
  private static final class UpgradeFragmentInjector implements UpgradeFragmentSubcomponent {
    private final UpgradeFragmentInjector upgradeFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private UpgradeFragmentInjector(AppComponentImpl appComponentImpl, UpgradeFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private UpgradeFragment injectUpgradeFragment(UpgradeFragment instance) {
      subscriptionui.UpgradeFragmentSetters.setUrlBuilder(instance, (subscription.SubscriptionUrlBuilder) AppComponentImpl.getUrlBuilderProvider(appComponentImpl).get());
      subscriptionui.UpgradeFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((UpgradeFragment) instance);
    }

    public void inject(UpgradeFragment instance) {
      injectUpgradeFragment(instance);
    }
  }

  /**
   * Injects the referral fragment with a view-model factory and an analytics tracker.
   */
  private static final class ReferralFragmentInjector implements ReferralFragmentSubcomponent {
    private final ReferralFragmentInjector referralFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private ReferralFragmentInjector(AppComponentImpl appComponentImpl, ReferralFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private ReferralFragment injectReferralFragment(ReferralFragment instance) {
      fragments.ReferralFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      fragments.ReferralFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((ReferralFragment) instance);
    }

    public void inject(ReferralFragment instance) {
      injectReferralFragment(instance);
    }
  }

  /**
   * Injector for the new-subscription fragment, which draws on more providers than any other
   * fragment here.
   */
  private static final class NewSubscriptionFragmentInjector implements NewSubscriptionFragmentSubcomponent {
    private final NewSubscriptionFragmentInjector newSubscriptionFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private NewSubscriptionFragmentInjector(AppComponentImpl appComponentImpl,
        NewSubscriptionFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Six setters run in order: factory, billing client, RemoteApi, CmeService, tracker, URL
     * builder. Each reads its provider at this moment, so a failure partway, say at the CmeService
     * cast, leaves the first three set and the last three unset.
     */
    private NewSubscriptionFragment injectNewSubscriptionFragment(NewSubscriptionFragment instance) {
      subscription.NewSubscriptionFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      subscription.NewSubscriptionFragmentSetters.setBillingClient(instance, (app.subscription.LifecycleAwareBillingClient) AppComponentImpl.getBillingProvider(appComponentImpl).get());
      subscription.NewSubscriptionFragmentSetters.setRemoteApi(instance, (com.zentato.android.remote.RemoteApi) AppComponentImpl.getDependencyProvider(appComponentImpl).get());
      subscription.NewSubscriptionFragmentSetters.setCmeService(instance, (com.zentato.android.remote.CmeService) AppComponentImpl.getCmeProvider(appComponentImpl).get());
      subscription.NewSubscriptionFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      subscription.NewSubscriptionFragmentSetters.setUrlBuilder(instance, (subscription.SubscriptionUrlBuilder) AppComponentImpl.getUrlBuilderProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((NewSubscriptionFragment) instance);
    }

    public void inject(NewSubscriptionFragment instance) {
      injectNewSubscriptionFragment(instance);
    }
  }

  /**
   * Each quiz injector sets only a view-model factory, read from the same shared provider.
   */
  private static final class QuestionFragmentInjector implements QuestionFragmentSubcomponent {
    private final QuestionFragmentInjector questionFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private QuestionFragmentInjector(AppComponentImpl appComponentImpl, quiz.QuestionFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private quiz.QuestionFragment injectQuestionFragment(quiz.QuestionFragment instance) {
      quiz.QuestionFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((quiz.QuestionFragment) instance);
    }

    public void inject(quiz.QuestionFragment instance) {
      injectQuestionFragment(instance);
    }
  }

  /**
   * Casts to quiz.QuizPlayFragment in a(Object), so quiz fragments of other types cannot pass
   * through this injector.
   */
  private static final class QuizPlayFragmentInjector implements QuizPlayFragmentSubcomponent {
    private final QuizPlayFragmentInjector quizPlayFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private QuizPlayFragmentInjector(AppComponentImpl appComponentImpl, quiz.QuizPlayFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private quiz.QuizPlayFragment injectQuizPlayFragment(quiz.QuizPlayFragment instance) {
      quiz.QuizPlayFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((quiz.QuizPlayFragment) instance);
    }

    public void inject(quiz.QuizPlayFragment instance) {
      injectQuizPlayFragment(instance);
    }
  }

  /**
   * Like the other two quiz injectors: one factory read, one setter.
   */
  private static final class QuizQuestionListFragmentInjector implements QuizQuestionListFragmentSubcomponent {
    private final QuizQuestionListFragmentInjector quizQuestionListFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private QuizQuestionListFragmentInjector(AppComponentImpl appComponentImpl,
        quiz.QuizQuestionListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private quiz.QuizQuestionListFragment injectQuizQuestionListFragment(quiz.QuizQuestionListFragment instance) {
      quiz.QuizQuestionListFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((quiz.QuizQuestionListFragment) instance);
    }

    public void inject(quiz.QuizQuestionListFragment instance) {
      injectQuizQuestionListFragment(instance);
    }
  }

  /**
   * Handles app.elrono.IconImageFragment, using setters from
   * differential.IconImageFragmentSetters: factory first, tracker second.
   */
  private static final class IconImageFragmentInjector implements IconImageFragmentSubcomponent {
    private final IconImageFragmentInjector iconImageFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    private IconImageFragmentInjector(AppComponentImpl appComponentImpl,
        app.elrono.IconImageFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private app.elrono.IconImageFragment injectIconImageFragment(app.elrono.IconImageFragment instance) {
      differential.IconImageFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      differential.IconImageFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void a(Object instance) {
      inject((app.elrono.IconImageFragment) instance);
    }

    public void inject(app.elrono.IconImageFragment instance) {
      injectIconImageFragment(instance);
    }
  }
}
