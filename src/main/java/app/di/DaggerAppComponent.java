/*
 * Wires the application's object graph. A Builder collects module objects and fills in default
 * instances for every module except AppModule. It then hands them to AppComponentImpl, which keeps
 * two of the modules and runs two initialize steps over its provider fields. AppComponentImpl
 * serves objects such as the ContentRepository and the EventRecorder by reading those fields with
 * get(). The builder and injector classes keep a reference to that same AppComponentImpl, so each
 * fragment injector draws from the one shared component instead of building its own graph.
 */
package app.di;

import android.content.ContentResolver;
import app.account.db.AccountDao;
import com.zentato.android.database.ZentaToDatabase;
import app.account.db.OfflineDataDao;
import app.account.db.OfflineEventStore;
import app.archive.ObjectSerializer;
import app.archive.Storage;
import app.cme.CmeViewModel;
import app.display.subscription.PurchaseRepository;
import app.display.subscription.SubscriptionRepository;
import app.inference.CameraAvailability;
import app.repository.UserInfoRepository;
import app.subscription.LifecycleAwareBillingClient;
import app.subscription.PurchaseRequestBuilder;
import app.ui.AppPreferences;
import app.ui.TaskDispatcher;
import app.ui2.AppStartViewModel;
import app.ui2.MainViewModel;
import com.zentato.android.user.domain.RefreshUserDataUseCase;
import data.offline.OfflineDataRepository;
import java.util.concurrent.ExecutorService;
import com.zentato.android.AccountFragment;
import com.zentato.android.AppStartFragment;
import com.zentato.android.cme.AccreditationFragment;
import com.zentato.android.remote.ZentaToApi;
import java.util.concurrent.Executor;
import app.ui.EventRecorder;
import app.elrono.FragmentDependencies;
import app.elrono.KeyQuestionFragment;
import analytics.AnalyticsTracker;
import com.zentato.android.braze.BrazeCarouselFragment;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zentato.android.Application;
import com.zentato.android.ApplicationMembersInjector;
import com.zentato.android.FullTextSearchResultsFragment;
import com.zentato.android.MainActivity;
import com.zentato.android.MainFragment;
import com.zentato.android.PasswordRequirementsDialogFragment;
import com.zentato.android.RecentlyViewedPageFragment;
import com.zentato.android.ReferralFragment;
import com.zentato.android.SavedItemsFragment;
import com.zentato.android.SearchDrugReactionsFragment;
import com.zentato.android.SearchFragment;
import com.zentato.android.UpdateAccountFragment;
import com.zentato.android.about.AboutFragment;
import com.zentato.android.about.ThirdPartyNoticesFragment;
import com.zentato.android.articles.ArticleFragment;
import com.zentato.android.articles.ArticlesFragment;
import com.zentato.android.articles.ShareReceiver;
import com.zentato.android.auth.AuthenticationActivity;
import com.zentato.android.auth.AuthenticationFragment;
import com.zentato.android.auth.AuthenticationService;
import com.zentato.android.auth.ResetPasswordDialogFragment;
import com.zentato.android.cme.CertificateListFragment;
import com.zentato.android.cme.CertificatePagerFragment;
import com.zentato.android.cme.CmeHomeFragment;
import com.zentato.android.cme.CompleteInquiryFragment;
import com.zentato.android.cme.CompletedInquiriesListFragment;
import com.zentato.android.cme.CompletedInquiriesPagerFragment;
import com.zentato.android.cme.MonthlyPotentialCreditsFragment;
import com.zentato.android.cme.PotentialInquiriesListFragment;
import com.zentato.android.cme.PrintCertificateFragment;
import com.zentato.android.dermexpert.AdditionalFindingsFragment;
import com.zentato.android.dermexpert.AdditionalFindingsSearchFragment;
import com.zentato.android.dermexpert.CameraFragment;
import com.zentato.android.dermexpert.DermExpertViewModel;
import com.zentato.android.dermexpert.ImageAnalysisFragment;
import com.zentato.android.dermexpert.NumberLesionsSelectionFragment;
import com.zentato.android.dermexpert.PatientInfoFragment;
import com.zentato.android.dermexpert.SelectLesionLeafFragment;
import com.zentato.android.dermexpert.SelectLesionRootFragment;
import com.zentato.android.dermexpert.SuggestedElronoFragment;
import com.zentato.android.dermexpert.ViewLesionExamplesFragment;
import com.zentato.android.dermexpert.body.BodyDistributionFragment;
import com.zentato.android.dermexpert.body.BodyLocationFragment;
import com.zentato.android.diagnosis.DiagnosisDetailsFragment;
import com.zentato.android.diagnosis.MedCitationFragment;
import com.zentato.android.differential.DifferentialBuilderFragment;
import com.zentato.android.differential.DifferentialHomeFragment;
import com.zentato.android.differential.DifferentialViewModel;
import com.zentato.android.differential.SearchChiefComplaintFragment;
import com.zentato.android.differential.TabbedDiagnosisResultsFragment;
import app.di.ImageModule;
import com.zentato.android.onboard.EnterEmailPasswordFragment;
import com.zentato.android.onboard.EnterFirstLastNameFragment;
import com.zentato.android.onboard.EnterInstitutionCountryFragment;
import com.zentato.android.onboard.EnterProfessionSpecialtyFragment;
import com.zentato.android.onboard.PageIndicatorFragment;
import com.zentato.android.quickstart.QuickStartDifferentialFragment;
import com.zentato.android.remote.offline.OfflineDataFragment;
import com.zentato.android.remote.worker.DownloadWorker;
import com.zentato.android.remote.worker.ExtractDataWorker;
import com.zentato.android.remote.worker.OfflineEventLogWorker;
import com.zentato.android.search.SelectDiagnosisFragment;
import com.zentato.android.settings.SettingsFragment;
import com.zentato.android.subscription.NewSubscriptionFragment;
import com.zentato.android.subscription.ui.CurrentSubscriptionFragment;
import com.zentato.android.subscription.ui.UpgradeFragment;
import com.zentato.android.onboard.CountryViewModel;
import app.article.ArticleViewModel;
import app.elrono.ElronoViewModel;
import java.util.Map;
import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import android.accounts.AccountManager;
import app.article.ArticleFragmentInjector;
import com.zentato.android.about.AboutFragmentInjector;
import app.ui.TaskDispatcher;
import dagger.android.AndroidInjector;
import app.ui2.AppStartFragmentInjector;
import app.ui2.ActivityQuickStartInjector;
import app.offline.OfflineDataManager;
import app.offline.OfflineEventLogScheduler;
import app.offline.OfflineStateSetters;
import app.offline.UiStateSetters;
import com.zentato.android.PreferenceDialogFragment;
import app.ui2.SearchDrugReactionsFragmentInjector;
import app.ui2.UpdateAccountFragmentInjector;
import app.databinding.EnterEmailPasswordFragmentInjector;
import app.databinding.EnterFirstLastNameFragmentInjector;
import app.databinding.EnterProfessionSpecialtyFragmentInjector;
import app.databinding.PageIndicatorFragmentInjector;
import workers.OfflineEventLogWorkerInjector;
import app.auth.ui.OnboardingDialogFragment;
import app.elrono.IconImageFragment;
import app.ui2.BookmarkDialogFragment;
import com.zentato.android.MainActivityMembersInjector;
import com.zentato.android.differential.TabbedDiagnosisResultsFragmentInjector;
import quiz.QuestionFragment;
import quiz.QuizHomeFragment;
import quiz.QuizPlayFragment;
import quiz.QuizQuestionListFragment;
import quiz.QuizSummaryFragment;
import com.zentato.android.auth.AuthenticationActivity_MembersInjector;
import com.zentato.android.cme.AccreditationFragment_MembersInjector;
import app.databinding.ProfessionFragment;
import app.databinding.SpecialtyFragment;
import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;


/**
 * Abstract and with no instance members, so its only use is the static builder() entry point.
 */
public abstract class DaggerAppComponent {
  /**
   * Each call returns a new Builder with every module unset, so module choices never carry over
   * between builders.
   */
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Root of the graph. It owns every provider field plus the two modules, and it is the object all
   * factories and injectors hold. Its static get methods let the nested classes read a component's
   * fields by passing that component in explicitly.
   */
    /**
     * The live graph handed out as a ServiceLocator. It holds one Provider per subcomponent
     * factory, filled by initialize. The providers and the fragment injector reach it through the
     * static helpers requireComponent and providerOf, named on this class.
     */
  /**
   * Owns every provider in the app graph and implements ServiceLocator, which is why
   * injectApplication can pass the component itself as the Application's locator. The provider
   * fields are not final and no method in this class other than initialize assigns them, so each
   * stays null until initialize has run.
   */

  /**
   * Holds every provider for the graph; the builders and injectors below only ever reach
   * dependencies through a reference to one instance of this class.
   */
  private static final class AppComponentImpl implements ServiceLocator {
    private final AppComponentImpl self = this;

    /**
     * Kept as a field because provideEventRecorder passes it to EventRecorderFactory.create each
     * time it is called.
     */
    private final AppModule appModuleRef;

    /**
     * Kept as a field because provideContentRepository passes it to
     * ContentRepositoryFactory.create on each call; the other modules are only handed to the
     * initialize steps.
     */
    private final ImageModule imageModule;

    /**
     * Each of these provider fields is read with get() and cast to the expected type where it is
     * used, so storing a value of the wrong type fails with a ClassCastException at that cast
     * rather than here.
     */
    private Provider provider1;

    private Provider provider2;

    private Provider provider3;

    private Provider provider4;

    private Provider provider5;

    private Provider provider6;

    private Provider provider7;

    private Provider provider8;

    private Provider provider9;

    private Provider provider10;

    private Provider provider11;

    private Provider provider12;

    private Provider provider13;

    private Provider provider14;

    private Provider provider15;

    private Provider provider16;

    private Provider provider17;

    private Provider provider18;

    private Provider provider19;

    private Provider provider20;

    private Provider provider21;

    private Provider provider22;

    private Provider provider23;

    private Provider provider24;

    private Provider provider25;

    private Provider provider26;

    private Provider provider27;

    private Provider provider28;

    private Provider provider29;

    private Provider provider30;

    private Provider provider31;

    private Provider provider32;

    private Provider provider33;

    private Provider provider34;

    private Provider provider35;

    private Provider provider36;

    private Provider provider37;

    private Provider provider38;

    private Provider provider39;

    private Provider provider40;

    private Provider provider41;

    private Provider provider42;

    private Provider provider43;

    private Provider provider44;

    private Provider provider45;

    private Provider provider46;

    private Provider provider47;

    private Provider provider48;

    private Provider provider49;

    private Provider provider50;

    private Provider provider51;

    private Provider provider52;

    private Provider provider53;

    private Provider provider54;

    private Provider provider55;

    private Provider provider56;

    private Provider provider57;

    private Provider provider58;

    private Provider provider59;

    private Provider provider60;

    private Provider provider61;

    private Provider provider62;

    private Provider provider63;

    private Provider provider64;

    private Provider provider65;

    private Provider provider66;

    private Provider provider67;

    private Provider provider68;

    private Provider provider69;

    private Provider provider70;

    private Provider provider71;

    private Provider provider72;

    private Provider provider73;

    private Provider provider74;

    private Provider provider75;

    private Provider provider76;

    private Provider provider77;

    private Provider provider78;

    private Provider provider79;

    private Provider provider80;

    private Provider provider81;

    private Provider provider82;

    private Provider provider83;

    private Provider provider84;

    private Provider provider85;

    private Provider provider86;

    private Provider provider87;

    private Provider provider88;

    private Provider provider89;

    private Provider provider90;

    private Provider provider91;

    private Provider provider92;

    private Provider provider93;

    private Provider provider94;

    private Provider provider95;

    private Provider provider96;

    private Provider provider97;

    private Provider provider98;

    private Provider provider99;

    private Provider provider100;

    private Provider provider101;

    private Provider provider102;

    private Provider provider103;

    private Provider provider104;

    private Provider provider105;

    private Provider provider106;

    private Provider provider107;

    private Provider provider108;

    private Provider provider109;

    private Provider provider110;

    private Provider provider111;

    private Provider provider112;

    private Provider provider113;

    private Provider provider114;

    /**
     * Read by provideEventRecorder and by CmeCourseInjector, so the EventRecorder and
     * KeyQuestionFragment receive whatever ZentaToApi this provider's get() gives back.
     */
    private Provider zentaToApiProvider;

    private Provider provider116;

    private Provider provider117;

    private Provider defaultDispatcherAliasProvider;

    private Provider provider119;

    private Provider provider120;

    private Provider provider121;

    private Provider provider122;

    private Provider provider123;

    private Provider provider124;

    private Provider provider125;

    private Provider provider126;

    private Provider provider127;

    private Provider provider128;

    private Provider provider129;

    private Provider provider130;

    private Provider provider131;

    private Provider provider132;

    private Provider provider133;

    private Provider provider134;

    private Provider provider135;

    private Provider provider136;

    private Provider provider137;

    private Provider provider138;

    private Provider provider139;

    private Provider provider140;

    private Provider provider141;

    private Provider provider142;

    private Provider provider143;

    private Provider provider144;

    private Provider provider145;

    private Provider provider146;

    private Provider provider147;

    private Provider provider148;

    private Provider provider149;

    private Provider provider150;

    private Provider provider151;

    private Provider provider152;

    private Provider provider153;

    private Provider provider154;

    private Provider provider155;

    private Provider provider156;

    private Provider provider157;

    private Provider provider158;

    private Provider provider159;

    private Provider provider160;

    private Provider provider161;

    private Provider provider162;

    private Provider provider163;

    private Provider provider164;

    private Provider provider165;

    private Provider provider166;

    private Provider contentResolverProvider;

    private Provider provider168;

    private Provider provider169;

    private Provider provider170;

    private Provider provider171;

    private Provider provider172;

    private Provider provider173;

    private Provider provider174;

    private Provider provider175;

    private Provider provider176;

    private Provider provider177;

    private Provider provider178;

    private Provider provider179;

    private Provider provider180;

    private Provider provider181;

    private Provider provider182;

    private Provider provider183;

    private Provider provider184;

    private Provider provider185;

    private Provider applicationScopeProvider;

    private Provider provider187;

    private Provider provider188;

    private Provider provider189;

    private Provider provider190;

    private Provider provider191;

    private Provider provider192;

    /**
     * AppModule is always present here, while the other six modules are either the caller's or
     * defaults created by Builder.build.
     */
    private AppComponentImpl(AppModule appModuleParam, RepositoryModule repositoryModuleParam, MlModule mlModuleParam, ExecutorModule executorModuleParam, ImageModule imageModuleParam, DatabaseModule databaseModuleParam, ServiceModule serviceModuleParam) {
      this.appModuleRef = appModuleParam;
      this.imageModule = imageModuleParam;
      // The two initialize steps run in this order after both module fields are assigned; the
      // provide methods below call get() on provider fields, so they are meant to be used only
      // once the constructor has returned.
      initialize(appModuleParam, repositoryModuleParam, mlModuleParam, executorModuleParam, imageModuleParam, databaseModuleParam, serviceModuleParam);
      initialize2(appModuleParam, repositoryModuleParam, mlModuleParam, executorModuleParam, imageModuleParam, databaseModuleParam, serviceModuleParam);
    }



    /**
     * Combines providerMap() with the result of ImmutableMap.of() through DispatchingAndroidInjector_Factory.newInstance; it keeps nothing, so
     * each call repeats that work.
     */
    private DispatchingAndroidInjector provideWorkerFactory() {
      return DispatchingAndroidInjector_Factory.newInstance(providerMap(), ImmutableMap.of());
    }

    /**
     * Returns an EventRecorder, built from appModuleRef plus the current values of the API,
     * application-scope and default-dispatcher providers.
     */
    private EventRecorder provideEventRecorder() {
      return EventRecorderFactory.create(appModuleRef, (ZentaToApi) zentaToApiProvider.get(), (CoroutineScope) applicationScopeProvider.get(), (CoroutineDispatcher) defaultDispatcherAliasProvider.get());
    }

    /**
     * Provider fields are read through get() at each injection. Each one must be assigned before
     * an injector reads it, because calling get() on a field that is still null throws
     * NullPointerException.
     */
    private Provider executorProvider;

    private Provider syncServiceProvider;

    /**
     * Built solely from viewModelMapProvider, so it must be assigned after that map. A view model
     * class absent from the map is not among its inputs.
     */
    /**
     * Used by most injectors. Its value is cast to ViewModelProvider.Factory at every use,
     * including both factory setters of SearchChiefComplaintFragment.
     */
    private Provider viewModelFactoryProvider;

    /**
     * Cast to analytics.AnalyticsTracker wherever it is read. Used by the share receiver and by
     * most fragment injectors.
     */
    private Provider analyticsTrackerProvider;

    private Provider localeProvider;

    private Provider cacheProvider;

    private Provider workManagerProvider;

    private Provider offlineRepositoryProvider;

    private Provider searchRepositoryProvider;

    private Provider contextHelperProvider;

    private Provider cmeRepositoryProvider;

    private Provider permissionHostProvider;

    private Provider analyticsProvider;

    private Provider notificationProvider;

    /**
     * Read by provideContextHelper and cast to Context there.
     */
    private Provider applicationContextProvider;

    /**
     * Its value is cast to app.subscription.LifecycleAwareBillingClient when
     * NewSubscriptionFragment is injected.
     */
    private Provider billingProvider;

    private Provider accountManagerProvider;

    private Provider keyedStreamDecryptorProvider;


    private Provider eventLoggerProvider;

    private Provider retryPolicyProvider;

    private Provider tokenProvider;

    private Provider clockProvider;

    private Provider inquiryProvider;

    private Provider clockSourceProvider;

    /**
     * Supplies the object cast to CmeService for the suggested-elrono, camera and new-subscription
     * fragments. It is a separate field from cmeRepositoryProvider.
     */
    private Provider cmeProvider;

    private Provider zoneIdProvider;

    private Provider brazeSdkProvider;

    private Provider localStorageProvider;

    private Provider objectSerializerProvider;

    private Provider downloadProvider;

    private Provider settingsStoreProvider;

    /**
     * Every injection site casts this provider's value to com.zentato.android.remote.ZentaToApi:
     * the camera, reset-password and new-subscription fragments.
     */
    private Provider dependencyProvider;

    private Provider imageLoaderProvider;

    private Provider cameraAvailabilityProvider;

    private Provider networkMonitorProvider;

    private Provider remoteClientProvider;

    private Provider analyticsClientProvider;

    private Provider textEncoderProvider;

    private Provider dataServiceProvider;

    private Provider workerProvider;

    private Provider offlineDataServiceProvider;

    private Provider searchHandlerProvider;

    private Provider remoteServiceProvider;

    /**
     * Cast to subscription.SubscriptionUrlBuilder by both upgrade fragments and by the
     * new-subscription fragment.
     */
    private Provider urlBuilderProvider;

    private Provider httpClientProvider;

    private Provider requestManagerProvider;

    /**
     * Self-reference used where the component itself is needed as a value, such as the service
     * locator set in injectApplication.
     */
    /**
     * Initialised to this, so getAppComponentImpl(c) returns c itself.
     */
    private final AppComponentImpl appComponentImpl = this;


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
    static Provider getUrlBuilderProvider(AppComponentImpl component) {
      return component.urlBuilderProvider;
    }

    static Provider getBrazeSdkProvider(AppComponentImpl component) {
      return component.brazeSdkProvider;
    }

    static Provider getCmeProvider(AppComponentImpl component) {
      return component.cmeProvider;
    }

    static Provider getDependencyProvider(AppComponentImpl component) {
      return component.dependencyProvider;
    }

    static Provider getExecutorProvider(AppComponentImpl component) {
      return component.executorProvider;
    }

    static Provider getSearchHandlerProvider(AppComponentImpl component) {
      return component.searchHandlerProvider;
    }

    static Provider getOfflineRepositoryProvider(AppComponentImpl component) {
      return component.offlineRepositoryProvider;
    }

    static Provider getCmeRepositoryProvider(AppComponentImpl component) {
      return component.cmeRepositoryProvider;
    }

    static Provider getDefaultDispatcherAliasProvider(AppComponentImpl component) {
      return component.defaultDispatcherAliasProvider;
    }

    static Provider getNotificationProvider(AppComponentImpl component) {
      return component.notificationProvider;
    }

    static Provider getTokenProvider(AppComponentImpl component) {
      return component.tokenProvider;
    }

    static Provider getAnalyticsProvider(AppComponentImpl component) {
      return component.analyticsProvider;
    }

    static Provider getSearchRepositoryProvider(AppComponentImpl component) {
      return component.searchRepositoryProvider;
    }

    static Provider getEventLoggerProvider(AppComponentImpl component) {
      return component.eventLoggerProvider;
    }

    static Provider getInquiryProvider(AppComponentImpl component) {
      return component.inquiryProvider;
    }

    static Provider getPermissionHostProvider(AppComponentImpl component) {
      return component.permissionHostProvider;
    }

    static Provider getBillingProvider(AppComponentImpl component) {
      return component.billingProvider;
    }

    static Provider getDownloadProvider(AppComponentImpl component) {
      return component.downloadProvider;
    }

    static Provider getAnalyticsTrackerProvider(AppComponentImpl component) {
      return component.analyticsTrackerProvider;
    }

    static Provider getWorkManagerProvider(AppComponentImpl component) {
      return component.workManagerProvider;
    }

    static Provider getLocaleProvider(AppComponentImpl component) {
      return component.localeProvider;
    }

    static Provider getSettingsStoreProvider(AppComponentImpl component) {
      return component.settingsStoreProvider;
    }

    static AppModule getAppModuleRef(AppComponentImpl component) {
      return component.appModuleRef;
    }

    /**
     * The most used accessor. Every call site shown invokes get() on the result at once and casts
     * it to ViewModelProvider.Factory.
     */
    static Provider getViewModelFactoryProvider(AppComponentImpl component) {
      return component.viewModelFactoryProvider;
    }


    /**
     * Typed entry point for the Application. Unlike the Object-typed inject methods of the injectors,
     * no cast happens here.
     */
    @Override
    public void inject(Application instance) {
      injectApplication(instance);
    }

    /**
     * Injects any other object of the graph (workers, loaders, managers) through the same
     * injector factories the Android targets use.
     */
    @Override
    public void inject(Object instance) {
      dispatchingAndroidInjector().inject(instance);
    }

    private DispatchingAndroidInjector dispatchingAndroidInjector() {
      return provideWorkerFactory();
    }

    private Map providerMap() {
      return createInjectorFactoryMapOfClassOfAndProviderOfFactoryOf();
    }
        /**
         * All provider fields are raw Provider, so code reading a field sees get() as returning
         * Object and must cast. The narrower return type exists only inside each anonymous class.
         * Every field stays null until initialize assigns it.
         */
        private Provider authenticationActivityInjectorFactoryProvider;
        private Provider authenticationFragmentInjectorFactoryProvider;
        private Provider mainActivityInjectorFactoryProvider;
        private Provider tabbedDiagnosisResultsFragmentInjectorFactoryProvider;
        private Provider mainFragmentInjectorFactoryProvider;
        private Provider fullTextSearchResultsFragmentInjectorFactoryProvider;
        private Provider quickStartDifferentialFragmentInjectorFactoryProvider;
        private Provider differentialHomeFragmentInjectorFactoryProvider;
        private Provider differentialBuilderFragmentInjectorFactoryProvider;
        private Provider cmeHomeFragmentInjectorFactoryProvider;
        private Provider imageAnalysisFragmentInjectorFactoryProvider;
        private Provider patientInfoFragmentInjectorFactoryProvider;
        private Provider settingsFragmentInjectorFactoryProvider;
        private Provider numberLesionsSelectionFragmentInjectorFactoryProvider;
        private Provider selectLesionRootFragmentInjectorFactoryProvider;
        private Provider selectLesionLeafFragmentInjectorFactoryProvider;
        private Provider viewLesionExamplesFragmentInjectorFactoryProvider;
        private Provider bodyLocationFragmentInjectorFactoryProvider;
        private Provider bodyDistributionFragmentInjectorFactoryProvider;
        private Provider printCertificateFragmentInjectorFactoryProvider;
        private Provider completedInquiriesListFragmentInjectorFactoryProvider;
        private Provider certificateListFragmentInjectorFactoryProvider;
        private Provider potentialInquiriesListFragmentInjectorFactoryProvider;
        private Provider certificatePagerFragmentInjectorFactoryProvider;
        private Provider completeInquiryFragmentInjectorFactoryProvider;
        private Provider completedInquiriesPagerFragmentInjectorFactoryProvider;
        private Provider aboutFragmentInjectorFactoryProvider;
        private Provider accreditationFragmentInjectorFactoryProvider;
        private Provider medCitationFragmentInjectorFactoryProvider;
        private Provider authenticationServiceInjectorFactoryProvider;
        private Provider offlineDataFragmentInjectorFactoryProvider;
        private Provider downloadWorkerInjectorFactoryProvider;
        private Provider searchFragmentInjectorFactoryProvider;
        private Provider selectDiagnosisFragmentInjectorFactoryProvider;
        private Provider extractDataWorkerInjectorFactoryProvider;
        private Provider thirdPartyNoticesFragmentInjectorFactoryProvider;
        private Provider offlineEventLogWorkerInjectorFactoryProvider;
        private Provider searchDrugReactionsFragmentInjectorFactoryProvider;
        private Provider diagnosisDetailsFragmentInjectorFactoryProvider;
        private Provider pageIndicatorFragmentInjectorFactoryProvider;
        private Provider enterEmailPasswordFragmentInjectorFactoryProvider;
        private Provider enterFirstLastNameFragmentInjectorFactoryProvider;
        private Provider enterInstitutionCountryFragmentInjectorFactoryProvider;
        private Provider enterProfessionSpecialtyFragmentInjectorFactoryProvider;
        private Provider appStartFragmentInjectorFactoryProvider;
        private Provider passwordRequirementsDialogFragmentInjectorFactoryProvider;
        private Provider articlesFragmentInjectorFactoryProvider;
        private Provider articleFragmentInjectorFactoryProvider;
        private Provider updateAccountFragmentInjectorFactoryProvider;
        private Provider accountFragmentInjectorFactoryProvider;
        private Provider newSubscriptionFragmentInjectorFactoryProvider;
        private Provider referralFragmentInjectorFactoryProvider;
        private Provider upgradeFragmentInjectorFactoryProvider;
        private Provider currentSubscriptionFragmentInjectorFactoryProvider;
        private Provider resetPasswordDialogFragmentInjectorFactoryProvider;
        private Provider cameraFragmentInjectorFactoryProvider;
        private Provider additionalFindingsFragmentInjectorFactoryProvider;
        private Provider additionalFindingsSearchFragmentInjectorFactoryProvider;
        private Provider suggestedElronoFragmentInjectorFactoryProvider;
        private Provider savedItemsFragmentInjectorFactoryProvider;
        private Provider recentlyViewedPageFragmentInjectorFactoryProvider;
        /**
         * Sits between the 98th and 99th numbered providers and is assigned in the same position
         * in initialize. It yields the factory for BrazeCarouselFragmentSubcomponent, the
         * interface that BrazeCarouselFragmentInjector below implements.
         */
        private Provider brazeCarouselFragmentInjectorFactoryProvider;
        private Provider searchChiefComplaintFragmentInjectorFactoryProvider;
        private Provider preferenceDialogFragmentInjectorFactoryProvider;
        private Provider offlineDataManagerInjectorFactoryProvider;
        private Provider offlineEventLogSchedulerInjectorFactoryProvider;
        private Provider diagnosis2DiagnosisFragmentInjectorFactoryProvider;
        private Provider patientHandoutPageFragmentInjectorFactoryProvider;
        private Provider zoomFragmentInjectorFactoryProvider;
        private Provider imageFilterFragmentInjectorFactoryProvider;
        private Provider emailDialogFragmentInjectorFactoryProvider;
        private Provider imageSelectDialogFragmentInjectorFactoryProvider;
        private Provider imagesFragmentInjectorFactoryProvider;
        private Provider upgradeFragment2InjectorFactoryProvider;
        private Provider onboardingDialogFragmentInjectorFactoryProvider;
        private Provider professionFragmentInjectorFactoryProvider;
        private Provider specialtyFragmentInjectorFactoryProvider;
        private Provider quizHomeFragmentInjectorFactoryProvider;
        private Provider quizPlayFragmentInjectorFactoryProvider;
        private Provider quizPlayFragment2InjectorFactoryProvider;
        private Provider quizQuestionListFragmentInjectorFactoryProvider;
        private Provider quizSummaryFragmentInjectorFactoryProvider;
        private Provider autocompleteFragmentInjectorFactoryProvider;
        private Provider patientInfoDialogFragmentInjectorFactoryProvider;
        private Provider differentialBuilderFragment2InjectorFactoryProvider;
        private Provider bookmarkDialogFragmentInjectorFactoryProvider;
        private Provider deleteOfflineDataConfirmationFragmentInjectorFactoryProvider;
        private Provider debugBillingFlowFragmentInjectorFactoryProvider;
        private Provider savedItemsFragment2InjectorFactoryProvider;
        private Provider diagnosisResultsTabPageFragmentInjectorFactoryProvider;
        private Provider questionFragmentInjectorFactoryProvider;
        private Provider iconImageFragmentInjectorFactoryProvider;
        private Provider keyQuestionFragmentInjectorFactoryProvider;
        private Provider overlayFragmentInjectorFactoryProvider;
        private Provider provider;

        // Creates one provider per subcomponent factory, each bound to this component.
        private void initialize(AppModule appModule, RepositoryModule repositoryModule, MlModule mlModule, ExecutorModule executorModule, ImageModule imageModule, DatabaseModule databaseModule, ServiceModule serviceModule) {
            // Every provider follows one pattern: an anonymous class whose get() builds a new
            // factory around this component on each call. Nothing is cached, so two get() calls
            // return two distinct factory objects, and no state held by one factory is seen by the
            // other.
            authenticationActivityInjectorFactoryProvider = new Provider() {
                // Provider is used raw, so this get() overrides Object get() with a narrower
                // return type. Java allows this as a covariant override.
                @Override
                public AuthenticationActivitySubcomponent.Factory get() {
                    // AppComponentImpl.this is the enclosing component captured by the anonymous
                    // class, and it passes through requireComponent before reaching the factory.
                    // Each factory is therefore bound to the component that owns this provider,
                    // never to another component built from the same Builder.
                    return new AuthenticationActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            authenticationFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public AuthenticationFragmentSubcomponent.Factory get() {
                    return new AuthenticationFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            mainActivityInjectorFactoryProvider = new Provider() {
                @Override
                public MainActivitySubcomponent.Factory get() {
                    return new MainActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            tabbedDiagnosisResultsFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public TabbedDiagnosisResultsFragmentSubcomponent.Factory get() {
                    return new TabbedDiagnosisResultsFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            mainFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public MainFragmentSubcomponent.Factory get() {
                    return new MainFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            fullTextSearchResultsFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public FullTextSearchResultsFragmentSubcomponent.Factory get() {
                    return new FullTextSearchResultsFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            quickStartDifferentialFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public QuickStartFragmentSubcomponent.Factory get() {
                    return new QuickStartFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            differentialHomeFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public DifferentialHomeFragmentSubcomponent.Factory get() {
                    return new DifferentialHomeFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            differentialBuilderFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public DifferentialBuilderFragmentSubcomponent.Factory get() {
                    return new DifferentialBuilderFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            cmeHomeFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public CmeHomeFragmentSubcomponent.Factory get() {
                    return new CmeHomeFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            imageAnalysisFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public ImageAnalysisFragmentSubcomponent.Factory get() {
                    return new ImageAnalysisFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            patientInfoFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public PatientInfoFragmentSubcomponent.Factory get() {
                    return new PatientInfoFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            settingsFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public SettingsFragmentSubcomponent.Factory get() {
                    return new SettingsFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            numberLesionsSelectionFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public NumberLesionsSelectionFragmentSubcomponent.Factory get() {
                    return new NumberLesionsSelectionFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            selectLesionRootFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public SelectLesionRootFragmentSubcomponent.Factory get() {
                    return new SelectLesionRootFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            selectLesionLeafFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public SelectLesionLeafFragmentSubcomponent.Factory get() {
                    return new SelectLesionLeafFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            viewLesionExamplesFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public ViewLesionExamplesFragmentSubcomponent.Factory get() {
                    return new ViewLesionExamplesFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            bodyLocationFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public BodyLocationFragmentSubcomponent.Factory get() {
                    return new BodyLocationFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            bodyDistributionFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public BodyConditionsSubcomponent.Factory get() {
                    return new BodyConditionsSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            printCertificateFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public PrintCertificateSubcomponent.Factory get() {
                    return new PrintCertificateSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            completedInquiriesListFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public CompletedInquiriesListFragmentSubcomponent.Factory get() {
                    return new CompletedInquiriesListFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            certificateListFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public CertificateListFragmentSubcomponent.Factory get() {
                    return new CertificateListFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            monthlyPotentialCreditsFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public MonthlyPotentialCreditsFragmentSubcomponent.Factory get() {
                    return new MonthlyPotentialCreditsFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            potentialInquiriesListFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public PotentialInquiriesListFragmentSubcomponent.Factory get() {
                    return new PotentialInquiriesListFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            certificatePagerFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public CertificatePagerFragmentSubcomponent.Factory get() {
                    return new CertificatePagerFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            completeInquiryFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public CompleteInquiryFragmentSubcomponent.Factory get() {
                    return new CompleteInquiryFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            completedInquiriesPagerFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public CompletedInquiriesPagerFragmentSubcomponent.Factory get() {
                    return new CompletedInquiriesPagerFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            aboutFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public AboutFragmentSubcomponent.Factory get() {
                    return new AboutFragmentSubcomponentFactory5(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            accreditationFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public AccreditationFragmentSubcomponent.Factory get() {
                    return new AccreditationFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            medCitationFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public MedCitationFragmentSubcomponent.Factory get() {
                    return new MedCitationFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            authenticationServiceInjectorFactoryProvider = new Provider() {
                @Override
                public AuthenticationServiceSubcomponent.Factory get() {
                    return new AuthenticationServiceSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            offlineDataFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public OfflineDataFragmentSubcomponent.Factory get() {
                    return new OfflineDataFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            downloadWorkerInjectorFactoryProvider = new Provider() {
                @Override
                public DownloadWorkerSubcomponent.Factory get() {
                    return new DownloadWorkerSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            // GlideModule's model loaders (notifyApplication) get the data service, as the screens do
            imageLoaderProvider = new Provider() {
                @Override
                public AndroidInjector.Factory<Object> get() {
                    return loader -> instance -> {
                        ZentaToApi service = (ZentaToApi) zentaToApiProvider.get();
                        if (instance instanceof com.zentato.android.glide.ServiceImageLoader) ((com.zentato.android.glide.ServiceImageLoader) instance).setService(service);
                        else if (instance instanceof com.zentato.android.glide.ProxyImageLoader) ((com.zentato.android.glide.ProxyImageLoader) instance).setService(service);
                        else ((com.zentato.android.glide.RemoteImageLoader) instance).setService(service);
                    };
                }
            };
            searchFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public SearchFragmentSubcomponent.Factory get() {
                    return new SearchFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            selectDiagnosisFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public SelectDiagnosisFragmentSubcomponent.Factory get() {
                    return new SelectDiagnosisFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            extractDataWorkerInjectorFactoryProvider = new Provider() {
                @Override
                public ExtractDataWorkerSubcomponent.Factory get() {
                    return new ExtractDataWorkerSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            thirdPartyNoticesFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public ThirdPartyNoticesFragmentSubcomponent.Factory get() {
                    return new ThirdPartyNoticesFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            offlineEventLogWorkerInjectorFactoryProvider = new Provider() {
                @Override
                public OfflineEventLogWorkerSubcomponent.Factory get() {
                    return new OfflineEventLogWorkerSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            searchDrugReactionsFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public SearchDrugReactionsFragmentSubcomponent.Factory get() {
                    return new SearchDrugReactionsFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            diagnosisDetailsFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public DiagnosisDetailsFragmentSubcomponent.Factory get() {
                    return new DiagnosisDetailsFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            pageIndicatorFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public PageIndicatorFragmentSubcomponent.Factory get() {
                    return new PageIndicatorFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            enterEmailPasswordFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public EnterEmailPasswordFragmentSubcomponent.Factory get() {
                    return new EnterEmailPasswordFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            enterFirstLastNameFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public EnterFirstLastNameFragmentSubcomponent.Factory get() {
                    return new EnterFirstLastNameFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            enterInstitutionCountryFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public EnterInstitutionCountryFragmentSubcomponent.Factory get() {
                    return new EnterInstitutionCountryFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            enterProfessionSpecialtyFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public EnterProfessionSpecialtyFragmentSubcomponent.Factory get() {
                    return new EnterProfessionSpecialtyFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            appStartFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public AppStartFragmentSubcomponent.Factory get() {
                    return new AppStartFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            passwordRequirementsDialogFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public PasswordRequirementsDialogFragmentSubcomponent.Factory get() {
                    return new PasswordRequirementsDialogFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            articlesFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public ArticlesFragmentSubcomponent.Factory get() {
                    return new ArticlesFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            articleFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public ArticleFragmentSubcomponent.Factory get() {
                    return new ArticleFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            updateAccountFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public UpdateAccountFragmentSubcomponent.Factory get() {
                    return new UpdateAccountFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            accountFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public AccountFragmentSubcomponent.Factory get() {
                    return new AccountFragmentSubcomponentBuilder7(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            newSubscriptionFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public NewSubscriptionFragmentSubcomponent.Factory get() {
                    return new NewSubscriptionFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            referralFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public ReferralFragmentSubcomponent.Factory get() {
                    return new ReferralFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            upgradeFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public UpgradeFragmentSubcomponent.Factory get() {
                    return new UpgradeFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            currentSubscriptionFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public CurrentSubscriptionFragmentSubcomponent.Factory get() {
                    return new CurrentSubscriptionFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            resetPasswordDialogFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public ResetPasswordDialogFragmentSubcomponent.Factory get() {
                    return new ResetPasswordDialogFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            cameraFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public CameraFragmentSubcomponent.Factory get() {
                    return new CameraFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            additionalFindingsFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public AdditionalFindingsFragmentSubcomponent.Factory get() {
                    return new AdditionalFindingsSubcomponentBuilder(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            additionalFindingsSearchFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public AdditionalFindingsSearchFragmentSubcomponent.Factory get() {
                    return new AdditionalFindingsSearchFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            suggestedElronoFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public SuggestedElronoFragmentSubcomponent.Factory get() {
                    return new SuggestedElronoFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            savedItemsFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public SavedItemsFragmentSubcomponent.Factory get() {
                    return new SavedItemsFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            recentlyViewedPageFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public RecentlyViewedPageFragmentSubcomponent.Factory get() {
                    return new RecentlyViewedPageFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            // Built the same way as the numbered providers: a fresh factory per call, bound to
            // this component. It is the one subcomponent here whose implementation appears in this
            // file, as BrazeCarouselFragmentInjector.
            brazeCarouselFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public BrazeCarouselFragmentSubcomponent.Factory get() {
                    return new BrazeCarouselFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            // The last assignment in initialize. The fields are filled in one pass and no provider
            // is read in between, so the order of these blocks carries no dependency. Any field
            // read before initialize finishes is still null.
            searchChiefComplaintFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public SearchChiefComplaintFragmentSubcomponent.Factory get() {
                    return new SearchChiefComplaintFragmentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            preferenceDialogFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public PreferenceDialogFragmentSubcomponent.Factory get() {
                    return new PreferenceDialogFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            offlineDataManagerInjectorFactoryProvider = new Provider() {
                @Override
                public OfflineDataManagerSubcomponent.Factory get() {
                    return new OfflineDataManagerSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            diagnosis2DiagnosisFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public DiagnosisPageSubcomponent.Factory get() {
                    return new Diagnosis2DiagnosisFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            patientHandoutPageFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public PatientHandoutPageFragmentSubcomponent.Factory get() {
                    return new PatientHandoutPageFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            zoomFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public ZoomFragmentSubcomponent.Factory get() {
                    return new ZoomFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            imageFilterFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public ImageFilterFragmentSubcomponent.Factory get() {
                    return new ImageFilterFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            emailDialogFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public EmailDialogFragmentSubcomponent.Factory get() {
                    return new EmailDialogFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            imageSelectDialogFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public ImageSelectDialogFragmentSubcomponent.Factory get() {
                    return new ImageSelectDialogFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            imagesFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public ImageFragmentSubcomponent.Builder get() {
                    return new ImagesFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            upgradeFragment2InjectorFactoryProvider = new Provider() {
                @Override
                public UpgradeFragment2Subcomponent.Factory get() {
                    return new UpgradeFragment2SubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            onboardingDialogFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new OnboardingDialogFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            professionFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public ProfessionFragmentSubcomponent.Factory get() {
                    return new ProfessionFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            specialtyFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public SpecialtyFragmentSubcomponent.Factory get() {
                    return new SpecialtyFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            quizHomeFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public QuizHomeFragmentSubcomponent.Factory get() {
                    return new QuizHomeFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            quizPlayFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public QuizPlayFragmentSubcomponent.Factory get() {
                    return new QuizPlayFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            quizPlayFragment2InjectorFactoryProvider = new Provider() {
                @Override
                public QuizPlayFragment2Subcomponent.Factory get() {
                    return new QuizPlayFragment2SubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            quizQuestionListFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public QuizQuestionListFragmentSubcomponent.Factory get() {
                    return new QuizQuestionListFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            quizSummaryFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public QuizSummaryFragmentSubcomponent.Factory get() {
                    return new QuizSummaryFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            autocompleteFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public AutocompleteFragmentSubcomponent.Factory get() {
                    return new AutocompleteFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            patientInfoDialogFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new PatientInfoDialogFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            differentialBuilderFragment2InjectorFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new DifferentialBuilderFragment2SubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            bookmarkDialogFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public BookmarkDialogFragmentSubcomponent.Factory get() {
                    return new BookmarkDialogFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            deleteOfflineDataConfirmationFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public DeleteOfflineDataConfirmationFragmentSubcomponent.Factory get() {
                    return new DeleteOfflineDataConfirmationFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            debugBillingFlowFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public DebugBillingFlowFragmentSubcomponent.Factory get() {
                    return new DebugBillingFlowFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            savedItemsFragment2InjectorFactoryProvider = new Provider() {
                @Override
                public SavedItemsFragment2Subcomponent.Factory get() {
                    return new SavedItemsFragment2SubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            diagnosisResultsTabPageFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new DiagnosisResultsTabPageFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            questionFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public QuestionFragmentSubcomponent.Factory get() {
                    return new QuestionFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            iconImageFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public IconImageFragmentSubcomponent.Factory get() {
                    return new IconImageFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            keyQuestionFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new KeyQuestionFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            overlayFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public AndroidInjector.Factory get() {
                    return new OverlayFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            offlineEventLogSchedulerInjectorFactoryProvider = new Provider() {
                @Override
                public OfflineEventLogSchedulerSubcomponent.Factory get() {
                    return new OfflineEventLogSchedulerSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
        }

    // Assigns the module bindings, the view model map and the provider fields the injectors read.
    // Each line comes after every provider it takes, as in initialize.
    private void initialize2(final AppModule appModuleParam, final RepositoryModule repositoryModuleParam, final MlModule mlModuleParam, final ExecutorModule executorModuleParam, final ImageModule imageModuleParam, final DatabaseModule databaseModuleParam, final ServiceModule serviceModuleParam) {
      this.contextProvider = new Provider() {
        @Override
        public Context get() {
          return Preconditions.checkNotNull(appModuleParam.getContext());
        }
      };
      this.applicationContextProvider = contextProvider;
      this.contentResolverProvider = new Provider() {
        @Override
        public ContentResolver get() {
          return Preconditions.checkNotNull(appModuleParam.provideContentResolver());
        }
      };
      this.accountManagerProvider = DoubleCheck.provider(new Provider() {
        @Override
        public AccountManager get() {
          return Preconditions.checkNotNull(appModuleParam.provideAccountManager());
        }
      });
      this.settingsStoreProvider = DoubleCheck.provider(new Provider() {
        @Override
        public AppPreferences get() {
          return Preconditions.checkNotNull(appModuleParam.provideSettingsStore());
        }
      });
      this.analyticsTrackerProvider = DoubleCheck.provider(new Provider() {
        @Override
        public AnalyticsTracker get() {
          return Preconditions.checkNotNull(appModuleParam.provideAnalytics((Context) contextProvider.get()));
        }
      });
      this.objectSerializerProvider = DoubleCheck.provider(new Provider() {
        @Override
        public ObjectSerializer get() {
          return Preconditions.checkNotNull(appModuleParam.provideObjectSerializer());
        }
      });
      this.localStorageProvider = DoubleCheck.provider(new Provider() {
        @Override
        public Storage get() {
          return Preconditions.checkNotNull(appModuleParam.provideFileStore((Context) contextProvider.get(), (ObjectSerializer) objectSerializerProvider.get()));
        }
      });
      this.permissionHostProvider = new Provider() {
        @Override
        public app.permissions.PermissionHost get() {
          return Preconditions.checkNotNull(appModuleParam.providePermissionHost());
        }
      };
      this.workManagerProvider = new Provider() {
        @Override
        public androidx.work.WorkManager get() {
          return Preconditions.checkNotNull(repositoryModuleParam.provideWorkManager((Context) contextProvider.get()));
        }
      };
      this.httpClientProvider = DoubleCheck.provider(new Provider() {
        @Override
        public okhttp3.OkHttpClient get() {
          return Preconditions.checkNotNull(repositoryModuleParam.provideHttpClient());
        }
      });
      this.requestManagerProvider = new Provider() {
        @Override
        public com.bumptech.glide.RequestManager get() {
          return Preconditions.checkNotNull(imageModuleParam.provideRequestManager((Context) contextProvider.get()));
        }
      };
      this.keyedStreamDecryptorProvider = new Provider() {
        @Override
        public db.crypto.KeyedStreamDecryptor get() {
          return Preconditions.checkNotNull(appModuleParam.provideKeyedStreamDecryptor());
        }
      };
      this.networkMonitorProvider = DoubleCheck.provider(new Provider() {
        @Override
        public com.zentato.android.remote.NetworkMonitor get() {
          return Preconditions.checkNotNull(appModuleParam.provideNetworkMonitor((Context) contextProvider.get()));
        }
      });
      this.cameraAvailabilityProvider = new Provider() {
        @Override
        public CameraAvailability get() {
          return Preconditions.checkNotNull(appModuleParam.provideCameraAvailability());
        }
      };
      this.taskDispatcherProvider = DoubleCheck.provider(new Provider() {
        @Override
        public TaskDispatcher get() {
          return Preconditions.checkNotNull(appModuleParam.provideTaskDispatcher());
        }
      });
      this.executorProvider = new Provider() {
        @Override
        public Executor get() {
          return Preconditions.checkNotNull(executorModuleParam.provideThreadPoolExecutor());
        }
      };
      this.executorServiceProvider = DoubleCheck.provider(new Provider() {
        @Override
        public ExecutorService get() {
          return Preconditions.checkNotNull(executorModuleParam.provideSingleThreadExecutor());
        }
      });
      this.defaultDispatcherProvider = new Provider() {
        @Override
        public CoroutineDispatcher get() {
          return Preconditions.checkNotNull(executorModuleParam.provideDefaultDispatcher());
        }
      };
      this.mainDispatcherProvider = new Provider() {
        @Override
        public CoroutineDispatcher get() {
          return Preconditions.checkNotNull(executorModuleParam.provideMainDispatcher());
        }
      };
      this.defaultDispatcherAliasProvider = defaultDispatcherProvider;
      this.clockSourceProvider = new Provider() {
        @Override
        public com.google.firebase.installations.time.Clock get() {
          return Preconditions.checkNotNull(appModuleParam.provideClockSource());
        }
      };
      this.applicationScopeProvider = DoubleCheck.provider(new Provider() {
        @Override
        public CoroutineScope get() {
          return Preconditions.checkNotNull(executorModuleParam.provideApplicationScope());
        }
      });
      this.databaseProvider = DoubleCheck.provider(new Provider() {
        @Override
        public ZentaToDatabase get() {
          return Preconditions.checkNotNull(databaseModuleParam.provideDatabase((Context) contextProvider.get()));
        }
      });
      this.userDaoProvider = new Provider() {
        @Override
        public AccountDao get() {
          return Preconditions.checkNotNull(databaseModuleParam.provideAccountDao((ZentaToDatabase) databaseProvider.get()));
        }
      };
      this.contentDaoProvider = new Provider() {
        @Override
        public OfflineDataDao get() {
          return Preconditions.checkNotNull(databaseModuleParam.provideDataDao((ZentaToDatabase) databaseProvider.get()));
        }
      };
      this.historyDaoProvider = new Provider() {
        @Override
        public OfflineEventStore get() {
          return Preconditions.checkNotNull(databaseModuleParam.provideEventsDao((ZentaToDatabase) databaseProvider.get()));
        }
      };
      this.offlineRepositoryProvider = DoubleCheck.provider(new Provider() {
        @Override
        public OfflineDataRepository get() {
          return Preconditions.checkNotNull(repositoryModuleParam.provideOfflineDataService((OfflineDataDao) contentDaoProvider.get(), (AccountDao) userDaoProvider.get(), (OfflineEventStore) historyDaoProvider.get(), (Storage) localStorageProvider.get(), (AppPreferences) settingsStoreProvider.get()));
        }
      });
      this.analyticsProvider = DoubleCheck.provider(ClientFactory.create(repositoryModuleParam, contextProvider, offlineRepositoryProvider));
      this.remoteServiceProvider = DoubleCheck.provider(new Provider() {
        @Override
        public ZentaToApi get() {
          return Preconditions.checkNotNull(repositoryModuleParam.provideRemoteService((com.zentato.android.remote.Analytics) analyticsProvider.get(), (AccountManager) accountManagerProvider.get(), (ExecutorService) executorServiceProvider.get(), (AppPreferences) settingsStoreProvider.get()));
        }
      });
      // One data service for the graph, so the offline service the authenticator signs in is the one every screen reads.
      this.zentaToApiProvider = DoubleCheck.provider(ServiceFactory.create(repositoryModuleParam, contextProvider, settingsStoreProvider, remoteServiceProvider, offlineRepositoryProvider, analyticsProvider));
      this.remoteRepositoryProvider = zentaToApiProvider;
      this.dependencyProvider = zentaToApiProvider;
      this.cmeProvider = zentaToApiProvider;
      this.remoteClientProvider = analyticsProvider;
      this.purchaseRequestBuilderProvider = new Provider() {
        @Override
        public PurchaseRequestBuilder get() {
          return Preconditions.checkNotNull(appModuleParam.provideBillingClient((Context) contextProvider.get()));
        }
      };
      this.billingProvider = DoubleCheck.provider(new Provider() {
        @Override
        public LifecycleAwareBillingClient get() {
          return new LifecycleAwareBillingClient((PurchaseRequestBuilder) purchaseRequestBuilderProvider.get(), (com.zentato.android.remote.Analytics) analyticsProvider.get(), (CoroutineDispatcher) mainDispatcherProvider.get());
        }
      });
      this.subscriptionRepositoryProvider = DoubleCheck.provider(new Provider() {
        @Override
        public SubscriptionRepository get() {
          return Preconditions.checkNotNull(serviceModuleParam.provideSubscriptionRepository((ZentaToApi) zentaToApiProvider.get()));
        }
      });
      this.userInfoRepositoryProvider = DoubleCheck.provider(new Provider() {
        @Override
        public UserInfoRepository get() {
          return Preconditions.checkNotNull(serviceModuleParam.provideUserInfoRepository((ZentaToApi) zentaToApiProvider.get()));
        }
      });
      this.purchaseRepositoryProvider = DoubleCheck.provider(RepositoryFactory.create(serviceModuleParam, billingProvider, zentaToApiProvider));
      this.accountRepositoryProvider = DoubleCheck.provider(RemoteServiceFactory.create(serviceModuleParam, zentaToApiProvider, analyticsProvider));
      this.refreshUserDataUseCaseProvider = new Provider() {
        @Override
        public RefreshUserDataUseCase get() {
          return new RefreshUserDataUseCase((SubscriptionRepository) subscriptionRepositoryProvider.get(), (UserInfoRepository) userInfoRepositoryProvider.get(), (PurchaseRepository) purchaseRepositoryProvider.get(), (app.repository.AccountRepository) accountRepositoryProvider.get(), (LifecycleAwareBillingClient) billingProvider.get());
        }
      };
      this.appStartViewModelProvider = new Provider() {
        @Override
        public AppStartViewModel get() {
          return new AppStartViewModel((OfflineDataRepository) offlineRepositoryProvider.get(), (com.zentato.android.remote.Analytics) analyticsProvider.get(), (AccountManager) accountManagerProvider.get(), (AppPreferences) settingsStoreProvider.get(), (app.repository.AccountRepository) accountRepositoryProvider.get(), (UserInfoRepository) userInfoRepositoryProvider.get(), (CoroutineDispatcher) mainDispatcherProvider.get());
        }
      };
      this.mainViewModelProvider = new Provider() {
        @Override
        public MainViewModel get() {
          return new MainViewModel((SubscriptionRepository) subscriptionRepositoryProvider.get(), (UserInfoRepository) userInfoRepositoryProvider.get(), (app.repository.AccountRepository) accountRepositoryProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.cmeViewModelProvider = new Provider() {
        @Override
        public CmeViewModel get() {
          return new CmeViewModel((ZentaToApi) zentaToApiProvider.get(), (UserInfoRepository) userInfoRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (PurchaseRepository) purchaseRepositoryProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.elronoViewModelProvider = new Provider() {
        @Override
        public app.elrono.ElronoViewModel get() {
          return new app.elrono.ElronoViewModel((ZentaToApi) zentaToApiProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.quizViewModelProvider = new Provider() {
        @Override
        public quiz.QuizViewModel get() {
          return new quiz.QuizViewModel((ContentResolver) contentResolverProvider.get(), (ZentaToApi) zentaToApiProvider.get(), (com.google.firebase.installations.time.Clock) clockSourceProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get(), (Context) contextProvider.get());
        }
      };
      this.clockProvider = new Provider() {
        @Override
        public java.time.Clock get() {
          return Preconditions.checkNotNull(appModuleParam.provideClock());
        }
      };
      this.zoneIdProvider = ZoneIdFactory.create(appModuleParam);
      this.pagingSourceFactoryProvider = new Provider() {
        @Override
        public app.repository.PagingSourceFactory get() {
          return Preconditions.checkNotNull(serviceModuleParam.provideSearchRepository((ZentaToApi) zentaToApiProvider.get(), (com.zentato.android.remote.Analytics) analyticsProvider.get()));
        }
      };
      this.savedItemsRepositoryProvider = DoubleCheck.provider(new Provider() {
        @Override
        public app.repository.SavedItemsRepository get() {
          return Preconditions.checkNotNull(serviceModuleParam.provideAnalyticsRepository((ZentaToApi) zentaToApiProvider.get(), (com.zentato.android.remote.Analytics) analyticsProvider.get()));
        }
      });
      this.diagnosisCacheProvider = DoubleCheck.provider(ArticleRepositoryFactory.create(serviceModuleParam, zentaToApiProvider));
      this.signInViewModelProvider = new Provider() {
        @Override
        public app.auth.ui.SignInViewModel get() {
          return new app.auth.ui.SignInViewModel((AccountManager) accountManagerProvider.get(), (ZentaToApi) zentaToApiProvider.get(), (AppPreferences) settingsStoreProvider.get(), (com.zentato.android.remote.Analytics) analyticsProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.findingSyncViewModelProvider = new Provider() {
        @Override
        public app.elrono.FindingSyncViewModel get() {
          return new app.elrono.FindingSyncViewModel((ZentaToApi) zentaToApiProvider.get(), (Executor) executorProvider.get());
        }
      };
      this.onboardCountryViewModelProvider = new Provider() {
        @Override
        public com.zentato.android.onboard.CountryViewModel get() {
          return new com.zentato.android.onboard.CountryViewModel((Context) contextProvider.get());
        }
      };
      this.formViewModelProvider = new Provider() {
        @Override
        public app.databinding.FormViewModel get() {
          return new app.databinding.FormViewModel((Context) contextProvider.get());
        }
      };
      this.signupViewModelProvider = new Provider() {
        @Override
        public app.databinding.SignupViewModel get() {
          return new app.databinding.SignupViewModel((Context) contextProvider.get());
        }
      };
      this.passwordRequirementsViewModelProvider = new Provider() {
        @Override
        public app.ui2.PasswordRequirementsViewModel get() {
          return new app.ui2.PasswordRequirementsViewModel((ZentaToApi) zentaToApiProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.newBillingAndSubscriptionViewModelProvider = new Provider() {
        @Override
        public app.subscription.NewBillingAndSubscriptionViewModel get() {
          return new app.subscription.NewBillingAndSubscriptionViewModel((ZentaToApi) zentaToApiProvider.get(), (com.zentato.android.remote.Analytics) analyticsProvider.get(), (CoroutineDispatcher) mainDispatcherProvider.get());
        }
      };
      this.entitlementsViewModelProvider = new Provider() {
        @Override
        public app.ui2.EntitlementsViewModel get() {
          return new app.ui2.EntitlementsViewModel((SubscriptionRepository) subscriptionRepositoryProvider.get(), (UserInfoRepository) userInfoRepositoryProvider.get(), (CoroutineDispatcher) mainDispatcherProvider.get());
        }
      };
      this.enterEmailPasswordViewModelProvider = new Provider() {
        @Override
        public app.databinding.EnterEmailPasswordViewModel get() {
          return new app.databinding.EnterEmailPasswordViewModel((AccountManager) accountManagerProvider.get(), (AppPreferences) settingsStoreProvider.get(), (ZentaToApi) zentaToApiProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.elronoQuestionsViewModelProvider = new Provider() {
        @Override
        public app.inference.ElronoQuestionsViewModel get() {
          return new app.inference.ElronoQuestionsViewModel((Context) contextProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.differentialViewModelProvider = new Provider() {
        @Override
        public com.zentato.android.differential.DifferentialViewModel get() {
          return new com.zentato.android.differential.DifferentialViewModel((ZentaToApi) zentaToApiProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.dermExpertViewModelProvider = new Provider() {
        @Override
        public com.zentato.android.dermexpert.DermExpertViewModel get() {
          return new com.zentato.android.dermexpert.DermExpertViewModel((Context) contextProvider.get(), (ZentaToApi) zentaToApiProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.articleViewModelProvider = new Provider() {
        @Override
        public app.article.ArticleViewModel get() {
          return new app.article.ArticleViewModel((ZentaToApi) zentaToApiProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.additionalFindingsViewModelProvider = new Provider() {
        @Override
        public app.inference.AdditionalFindingsViewModel get() {
          return new app.inference.AdditionalFindingsViewModel((ZentaToApi) zentaToApiProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.additionalFindingsSearchViewModelProvider = new Provider() {
        @Override
        public app.inference.AdditionalFindingsSearchViewModel get() {
          return new app.inference.AdditionalFindingsSearchViewModel((ZentaToApi) zentaToApiProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.patientHandoutViewModelProvider = new Provider() {
        @Override
        public app.handout.PatientHandoutViewModel get() {
          return new app.handout.PatientHandoutViewModel((ZentaToApi) zentaToApiProvider.get(), (app.diagnosis.cache.DiagnosisCache) diagnosisCacheProvider.get(), (UserInfoRepository) userInfoRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (PurchaseRepository) purchaseRepositoryProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.elronoSearchViewModelProvider = new Provider() {
        @Override
        public app.elrono.SearchViewModel get() {
          return new app.elrono.SearchViewModel((ZentaToApi) zentaToApiProvider.get(), (com.zentato.android.remote.Analytics) analyticsProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.searchViewModelProvider = new Provider() {
        @Override
        public app.ui2.SearchViewModel get() {
          return new app.ui2.SearchViewModel((ZentaToApi) zentaToApiProvider.get(), (OfflineDataRepository) offlineRepositoryProvider.get(), (com.zentato.android.remote.Analytics) analyticsProvider.get(), (TaskDispatcher) taskDispatcherProvider.get(), (app.repository.PagingSourceFactory) pagingSourceFactoryProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get(), (ExecutorService) executorServiceProvider.get(), (java.time.Clock) clockProvider.get(), (java.time.ZoneId) zoneIdProvider.get());
        }
      };
      this.savedDiagnosisViewModelProvider = new Provider() {
        @Override
        public app.ui2.DiagnosisViewModel get() {
          return new app.ui2.DiagnosisViewModel((app.repository.SavedItemsRepository) savedItemsRepositoryProvider.get(), (app.diagnosis.cache.DiagnosisCache) diagnosisCacheProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.diagnosis2ViewModelProvider = new Provider() {
        @Override
        public app.diagnosis2.DiagnosisViewModel get() {
          return new app.diagnosis2.DiagnosisViewModel((app.diagnosis.cache.DiagnosisCache) diagnosisCacheProvider.get(), (app.repository.SavedItemsRepository) savedItemsRepositoryProvider.get(), (com.zentato.android.remote.Analytics) analyticsProvider.get(), (CoroutineDispatcher) mainDispatcherProvider.get());
        }
      };
      this.displaySubscriptionRepositoryProvider = DoubleCheck.provider(new Provider() {
        @Override
        public app.display.subscription.DisplaySubscriptionRepository get() {
          return Preconditions.checkNotNull(serviceModuleParam.provideBillingRestorer((Context) contextProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(), (PurchaseRepository) purchaseRepositoryProvider.get()));
        }
      });
      this.quickStartViewModelProvider = new Provider() {
        @Override
        public quickstart.QuickStartViewModel get() {
          return new quickstart.QuickStartViewModel();
        }
      };
      this.moduleSearchViewModelProvider = new Provider() {
        @Override
        public app.search.SearchViewModel get() {
          return new app.search.SearchViewModel((ZentaToApi) zentaToApiProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.diagnosisSearchViewModelProvider = new Provider() {
        @Override
        public app.recents.SearchViewModel get() {
          return new app.recents.SearchViewModel((ZentaToApi) zentaToApiProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.recentsViewModelProvider = new Provider() {
        @Override
        public app.recents.RecentsViewModel get() {
          return new app.recents.RecentsViewModel((app.repository.PagingSourceFactory) pagingSourceFactoryProvider.get(), (java.time.Clock) clockProvider.get(), (java.time.ZoneId) zoneIdProvider.get());
        }
      };
      this.searchFindingsViewModelProvider = new Provider() {
        @Override
        public app.ui2.SearchFindingsViewModel get() {
          return new app.ui2.SearchFindingsViewModel((ZentaToApi) zentaToApiProvider.get(), (OfflineDataRepository) offlineRepositoryProvider.get(), (com.zentato.android.remote.Analytics) analyticsProvider.get(), (TaskDispatcher) taskDispatcherProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get(), (ExecutorService) executorServiceProvider.get());
        }
      };
      this.accountViewModelProvider = new Provider() {
        @Override
        public app.ui2.AccountViewModel get() {
          return new app.ui2.AccountViewModel((app.repository.AccountRepository) accountRepositoryProvider.get(), (app.display.subscription.DisplaySubscriptionRepository) displaySubscriptionRepositoryProvider.get(), (UserInfoRepository) userInfoRepositoryProvider.get(), (CoroutineDispatcher) mainDispatcherProvider.get());
        }
      };
      this.articlesViewModelProvider = app.article.ArticlesViewModelFactory.create(zentaToApiProvider, defaultDispatcherProvider);
      this.cmeCertificateViewModelProvider = app.cme.CertificateViewModelProvider.create(zentaToApiProvider, defaultDispatcherProvider);
      this.updateAccountViewModelProvider = app.ui2.ContextProviderFactory.create(zentaToApiProvider, defaultDispatcherProvider, contextProvider);
      this.languageViewModelProvider = new Provider() {
        @Override
        public app.settings2.LanguageViewModel get() {
          return new app.settings2.LanguageViewModel((ZentaToApi) zentaToApiProvider.get(), (AppPreferences) settingsStoreProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      // Sets its LiveData inside withContext(dispatcher), so it takes the main dispatcher.
      this.librariesViewModelProvider = new Provider() {
        @Override
        public com.zentato.android.about.LibrariesViewModel get() {
          return new com.zentato.android.about.LibrariesViewModel((CoroutineDispatcher) mainDispatcherProvider.get());
        }
      };
      this.profileRecordProvider = new Provider() {
        @Override
        public info.ProfileRecord get() {
          return new info.ProfileRecord((ZentaToApi) zentaToApiProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        }
      };
      this.displayProductRepositoryProvider = DoubleCheck.provider(DatabaseFactory.create(serviceModuleParam, contextProvider, subscriptionRepositoryProvider, purchaseRepositoryProvider, userInfoRepositoryProvider));
      // Both collect in launch(dispatcher) and set LiveData there, so they take the main dispatcher.
      this.upgradeViewModelProvider = new Provider() {
        @Override
        public app.subscription2.UpgradeViewModel get() {
          return new app.subscription2.UpgradeViewModel((LifecycleAwareBillingClient) billingProvider.get(), (app.display.subscription.DisplayProductRepository) displayProductRepositoryProvider.get(), (UserInfoRepository) userInfoRepositoryProvider.get(), (CoroutineDispatcher) mainDispatcherProvider.get());
        }
      };
      this.subscriptionViewModelProvider = new Provider() {
        @Override
        public app.subscription2.SubscriptionViewModel get() {
          return new app.subscription2.SubscriptionViewModel((SubscriptionRepository) subscriptionRepositoryProvider.get(), (app.display.subscription.DisplaySubscriptionRepository) displaySubscriptionRepositoryProvider.get(), (app.display.subscription.DisplayProductRepository) displayProductRepositoryProvider.get(), (CoroutineDispatcher) mainDispatcherProvider.get());
        }
      };
      this.citationViewModelProvider = app.handout.PresenterFactory.create(zentaToApiProvider, defaultDispatcherProvider);
      this.countViewModelProvider = app.databinding.ProfessionRepository_Factory.create();
      this.imageManipulatorProvider = DoubleCheck.provider(new Provider() {
        @Override
        public classifier.ImageManipulator get() {
          return Preconditions.checkNotNull(mlModuleParam.provideImageManipulator((Context) contextProvider.get()));
        }
      });
      this.imageClassifierProvider = DoubleCheck.provider(new Provider() {
        @Override
        public classifier.ClassifierProvider get() {
          return Preconditions.checkNotNull(mlModuleParam.provideImageClassifier((Context) contextProvider.get()));
        }
      });
      this.inferenceViewModelProvider = app.inference.ElronoRunnerFactory.create(imageManipulatorProvider, imageClassifierProvider, defaultDispatcherProvider, clockSourceProvider, analyticsProvider);
      this.hierarchyViewModelProvider = app.inference.ContextServiceFactory.create(contextProvider, defaultDispatcherProvider);
      this.bodyLocationViewModelProvider = app.body.ModelProvider.getInstance();
      this.offlineDataViewModelProvider = app.offline.OfflineViewModelProvider.create(zentaToApiProvider, defaultDispatcherProvider, workManagerProvider, offlineRepositoryProvider, analyticsProvider);
      this.viewModelMapProvider = MapProviderFactory.builder(45)
          .put(AppStartViewModel.class, appStartViewModelProvider)
          .put(MainViewModel.class, mainViewModelProvider)
          .put(CmeViewModel.class, cmeViewModelProvider)
          .put(app.elrono.ElronoViewModel.class, elronoViewModelProvider)
          .put(quiz.QuizViewModel.class, quizViewModelProvider)
          .put(app.auth.ui.SignInViewModel.class, signInViewModelProvider)
          .put(app.elrono.FindingSyncViewModel.class, findingSyncViewModelProvider)
          .put(com.zentato.android.onboard.CountryViewModel.class, onboardCountryViewModelProvider)
          .put(app.databinding.FormViewModel.class, formViewModelProvider)
          .put(app.databinding.SignupViewModel.class, signupViewModelProvider)
          .put(app.ui2.PasswordRequirementsViewModel.class, passwordRequirementsViewModelProvider)
          .put(app.subscription.NewBillingAndSubscriptionViewModel.class, newBillingAndSubscriptionViewModelProvider)
          .put(app.ui2.EntitlementsViewModel.class, entitlementsViewModelProvider)
          .put(app.databinding.EnterEmailPasswordViewModel.class, enterEmailPasswordViewModelProvider)
          .put(app.inference.ElronoQuestionsViewModel.class, elronoQuestionsViewModelProvider)
          .put(com.zentato.android.differential.DifferentialViewModel.class, differentialViewModelProvider)
          .put(com.zentato.android.dermexpert.DermExpertViewModel.class, dermExpertViewModelProvider)
          .put(app.article.ArticleViewModel.class, articleViewModelProvider)
          .put(app.inference.AdditionalFindingsViewModel.class, additionalFindingsViewModelProvider)
          .put(app.inference.AdditionalFindingsSearchViewModel.class, additionalFindingsSearchViewModelProvider)
          .put(app.handout.PatientHandoutViewModel.class, patientHandoutViewModelProvider)
          .put(app.elrono.SearchViewModel.class, elronoSearchViewModelProvider)
          .put(app.ui2.SearchViewModel.class, searchViewModelProvider)
          .put(app.ui2.DiagnosisViewModel.class, savedDiagnosisViewModelProvider)
          .put(app.diagnosis2.DiagnosisViewModel.class, diagnosis2ViewModelProvider)
          .put(quickstart.QuickStartViewModel.class, quickStartViewModelProvider)
          .put(app.search.SearchViewModel.class, moduleSearchViewModelProvider)
          .put(app.recents.SearchViewModel.class, diagnosisSearchViewModelProvider)
          .put(app.recents.RecentsViewModel.class, recentsViewModelProvider)
          .put(app.ui2.SearchFindingsViewModel.class, searchFindingsViewModelProvider)
          .put(app.ui2.AccountViewModel.class, accountViewModelProvider)
          .put(app.article.ArticlesViewModel.class, articlesViewModelProvider)
          .put(app.cme.CmeCertificateViewModel.class, cmeCertificateViewModelProvider)
          .put(app.ui2.UpdateAccountViewModel.class, updateAccountViewModelProvider)
          .put(app.settings2.LanguageViewModel.class, languageViewModelProvider)
          .put(com.zentato.android.about.LibrariesViewModel.class, librariesViewModelProvider)
          .put(info.ProfileRecord.class, profileRecordProvider)
          .put(app.subscription2.UpgradeViewModel.class, upgradeViewModelProvider)
          .put(app.subscription2.SubscriptionViewModel.class, subscriptionViewModelProvider)
          .put(app.handout.CitationViewModel.class, citationViewModelProvider)
          .put(app.databinding.CountViewModel.class, countViewModelProvider)
          .put(app.inference.InferenceViewModel.class, inferenceViewModelProvider)
          .put(app.inference.HierarchyViewModel.class, hierarchyViewModelProvider)
          .put(app.body.BodyLocationViewModelImpl.class, bodyLocationViewModelProvider)
          .put(app.offline.OfflineDataViewModel.class, offlineDataViewModelProvider)
          .build();
      this.viewModelFactoryProvider = DoubleCheck.provider(MapWrapperFactory.create(viewModelMapProvider));
      this.shareReceiverInjectorFactoryProvider = new Provider() {
        @Override
        public ShareReceiverSubcomponent.Factory get() {
          return new ShareReceiverSubcomponentFactory3(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
        }
      };
    }

    private Provider executorServiceProvider;

    private Provider purchaseRequestBuilderProvider;

    private Provider userInfoRepositoryProvider;

    private Provider purchaseRepositoryProvider;

    private Provider refreshUserDataUseCaseProvider;

    private Provider appStartViewModelProvider;

    private Provider mainViewModelProvider;

    private Provider cmeViewModelProvider;

    private Provider quizViewModelProvider;

    private Provider pagingSourceFactoryProvider;

    private Provider savedItemsRepositoryProvider;

    private Provider diagnosisCacheProvider;

    private Provider signInViewModelProvider;

    private Provider findingSyncViewModelProvider;

    private Provider onboardCountryViewModelProvider;

    private Provider formViewModelProvider;

    private Provider signupViewModelProvider;

    private Provider passwordRequirementsViewModelProvider;

    private Provider newBillingAndSubscriptionViewModelProvider;

    private Provider entitlementsViewModelProvider;

    private Provider enterEmailPasswordViewModelProvider;

    private Provider elronoQuestionsViewModelProvider;




    private Provider additionalFindingsViewModelProvider;

    private Provider additionalFindingsSearchViewModelProvider;

    private Provider patientHandoutViewModelProvider;

    private Provider elronoSearchViewModelProvider;


    private Provider savedDiagnosisViewModelProvider;

    private Provider diagnosis2ViewModelProvider;
    private Provider displaySubscriptionRepositoryProvider;
    private Provider quickStartViewModelProvider;
    private Provider moduleSearchViewModelProvider;
    private Provider diagnosisSearchViewModelProvider;
    private Provider recentsViewModelProvider;
    private Provider searchFindingsViewModelProvider;
    private Provider accountViewModelProvider;
    private Provider articlesViewModelProvider;
    private Provider cmeCertificateViewModelProvider;
    private Provider updateAccountViewModelProvider;
    private Provider languageViewModelProvider;
    private Provider librariesViewModelProvider;
    private Provider profileRecordProvider;
    private Provider displayProductRepositoryProvider;
    private Provider upgradeViewModelProvider;
    private Provider subscriptionViewModelProvider;
    private Provider citationViewModelProvider;
    private Provider countViewModelProvider;
    private Provider imageManipulatorProvider;
    private Provider imageClassifierProvider;
    private Provider inferenceViewModelProvider;
    private Provider hierarchyViewModelProvider;
    private Provider bodyLocationViewModelProvider;
    private Provider offlineDataViewModelProvider;





    /**
     * Assigned near the end of initialize, once all 44 field-backed view model providers exist. It
     * is the only input to viewModelFactoryProvider.
     */
    private Provider viewModelMapProvider;


    private Provider taskDispatcherProvider;



    private Provider monthlyPotentialCreditsFragmentInjectorFactoryProvider;


    private Provider defaultDispatcherProvider;








    private Provider dermExpertViewModelProvider;





    private Provider mainDispatcherProvider;











    /**
     * Assigned first in initialize through an anonymous class, and listed last in the injector
     * factory map under ShareReceiver.class.
     */
    private Provider shareReceiverInjectorFactoryProvider;


    private Provider contextProvider;



    private Provider subscriptionRepositoryProvider;

    private Provider databaseProvider;


    private Provider contentDaoProvider;


    private Provider userDaoProvider;


    private Provider historyDaoProvider;







    private Provider articleViewModelProvider;


    private Provider accountRepositoryProvider;

    private Provider ioDispatcherProvider;


    private Provider searchViewModelProvider;

    /**
     * The most widely shared input. Seven repositories and 27 view model providers take it
     * directly. It is itself built from context, settings, the sync manager, the local data source
     * and the account manager.
     */
    private Provider remoteRepositoryProvider;







    private Provider elronoViewModelProvider;



    private Provider differentialViewModelProvider;
















    // Injector factories keyed by the Android class they inject.
    private Map createInjectorFactoryMapOfClassOfAndProviderOfFactoryOf() {
      // Pairs each activity, fragment, service, worker, receiver and image class with its injector
      // factory provider in a chain of 101 entries ending in build(). The ShareReceiver entry uses the
      // provider that initialize creates. An Android class needs an entry here to be paired with
      // its injector factory.
      return ImmutableMap.builderWithExpectedSize(130)
          .put(AuthenticationActivity.class, authenticationActivityInjectorFactoryProvider)
          .put(AuthenticationFragment.class, authenticationFragmentInjectorFactoryProvider)
          .put(MainActivity.class, mainActivityInjectorFactoryProvider)
          .put(TabbedDiagnosisResultsFragment.class, tabbedDiagnosisResultsFragmentInjectorFactoryProvider)
          .put(MainFragment.class, mainFragmentInjectorFactoryProvider)
          .put(FullTextSearchResultsFragment.class, fullTextSearchResultsFragmentInjectorFactoryProvider)
          .put(QuickStartDifferentialFragment.class, quickStartDifferentialFragmentInjectorFactoryProvider)
          .put(DifferentialHomeFragment.class, differentialHomeFragmentInjectorFactoryProvider)
          .put(DifferentialBuilderFragment.class, differentialBuilderFragmentInjectorFactoryProvider)
          .put(CmeHomeFragment.class, cmeHomeFragmentInjectorFactoryProvider)
          .put(ImageAnalysisFragment.class, imageAnalysisFragmentInjectorFactoryProvider)
          .put(PatientInfoFragment.class, patientInfoFragmentInjectorFactoryProvider)
          .put(SettingsFragment.class, settingsFragmentInjectorFactoryProvider)
          .put(NumberLesionsSelectionFragment.class, numberLesionsSelectionFragmentInjectorFactoryProvider)
          .put(SelectLesionRootFragment.class, selectLesionRootFragmentInjectorFactoryProvider)
          .put(SelectLesionLeafFragment.class, selectLesionLeafFragmentInjectorFactoryProvider)
          .put(ViewLesionExamplesFragment.class, viewLesionExamplesFragmentInjectorFactoryProvider)
          .put(BodyLocationFragment.class, bodyLocationFragmentInjectorFactoryProvider)
          .put(BodyDistributionFragment.class, bodyDistributionFragmentInjectorFactoryProvider)
          .put(PrintCertificateFragment.class, printCertificateFragmentInjectorFactoryProvider)
          .put(CompletedInquiriesListFragment.class, completedInquiriesListFragmentInjectorFactoryProvider)
          .put(CertificateListFragment.class, certificateListFragmentInjectorFactoryProvider)
          .put(MonthlyPotentialCreditsFragment.class, monthlyPotentialCreditsFragmentInjectorFactoryProvider)
          .put(PotentialInquiriesListFragment.class, potentialInquiriesListFragmentInjectorFactoryProvider)
          .put(CertificatePagerFragment.class, certificatePagerFragmentInjectorFactoryProvider)
          .put(CompleteInquiryFragment.class, completeInquiryFragmentInjectorFactoryProvider)
          .put(CompletedInquiriesPagerFragment.class, completedInquiriesPagerFragmentInjectorFactoryProvider)
          .put(AboutFragment.class, aboutFragmentInjectorFactoryProvider)
          .put(AccreditationFragment.class, accreditationFragmentInjectorFactoryProvider)
          .put(MedCitationFragment.class, medCitationFragmentInjectorFactoryProvider)
          .put(AuthenticationService.class, authenticationServiceInjectorFactoryProvider)
          .put(OfflineDataFragment.class, offlineDataFragmentInjectorFactoryProvider)
          .put(DownloadWorker.class, downloadWorkerInjectorFactoryProvider)
          .put(com.zentato.android.glide.ServiceImageLoader.class, imageLoaderProvider)
          .put(com.zentato.android.glide.ProxyImageLoader.class, imageLoaderProvider)
          .put(com.zentato.android.glide.RemoteImageLoader.class, imageLoaderProvider)
          .put(SearchFragment.class, searchFragmentInjectorFactoryProvider)
          .put(SelectDiagnosisFragment.class, selectDiagnosisFragmentInjectorFactoryProvider)
          .put(ExtractDataWorker.class, extractDataWorkerInjectorFactoryProvider)
          .put(ThirdPartyNoticesFragment.class, thirdPartyNoticesFragmentInjectorFactoryProvider)
          .put(OfflineEventLogWorker.class, offlineEventLogWorkerInjectorFactoryProvider)
          .put(SearchDrugReactionsFragment.class, searchDrugReactionsFragmentInjectorFactoryProvider)
          .put(DiagnosisDetailsFragment.class, diagnosisDetailsFragmentInjectorFactoryProvider)
          .put(PageIndicatorFragment.class, pageIndicatorFragmentInjectorFactoryProvider)
          .put(EnterEmailPasswordFragment.class, enterEmailPasswordFragmentInjectorFactoryProvider)
          .put(EnterFirstLastNameFragment.class, enterFirstLastNameFragmentInjectorFactoryProvider)
          .put(EnterInstitutionCountryFragment.class, enterInstitutionCountryFragmentInjectorFactoryProvider)
          .put(EnterProfessionSpecialtyFragment.class, enterProfessionSpecialtyFragmentInjectorFactoryProvider)
          .put(AppStartFragment.class, appStartFragmentInjectorFactoryProvider)
          .put(PasswordRequirementsDialogFragment.class, passwordRequirementsDialogFragmentInjectorFactoryProvider)
          .put(ArticlesFragment.class, articlesFragmentInjectorFactoryProvider)
          .put(ArticleFragment.class, articleFragmentInjectorFactoryProvider)
          .put(UpdateAccountFragment.class, updateAccountFragmentInjectorFactoryProvider)
          .put(AccountFragment.class, accountFragmentInjectorFactoryProvider)
          .put(NewSubscriptionFragment.class, newSubscriptionFragmentInjectorFactoryProvider)
          .put(ReferralFragment.class, referralFragmentInjectorFactoryProvider)
          .put(UpgradeFragment.class, upgradeFragmentInjectorFactoryProvider)
          .put(CurrentSubscriptionFragment.class, currentSubscriptionFragmentInjectorFactoryProvider)
          .put(ResetPasswordDialogFragment.class, resetPasswordDialogFragmentInjectorFactoryProvider)
          .put(CameraFragment.class, cameraFragmentInjectorFactoryProvider)
          .put(AdditionalFindingsFragment.class, additionalFindingsFragmentInjectorFactoryProvider)
          .put(AdditionalFindingsSearchFragment.class, additionalFindingsSearchFragmentInjectorFactoryProvider)
          .put(SuggestedElronoFragment.class, suggestedElronoFragmentInjectorFactoryProvider)
          .put(SavedItemsFragment.class, savedItemsFragmentInjectorFactoryProvider)
          .put(RecentlyViewedPageFragment.class, recentlyViewedPageFragmentInjectorFactoryProvider)
          .put(BrazeCarouselFragment.class, brazeCarouselFragmentInjectorFactoryProvider)
          .put(SearchChiefComplaintFragment.class, searchChiefComplaintFragmentInjectorFactoryProvider)
          .put(ShareReceiver.class, shareReceiverInjectorFactoryProvider)
          .put(PreferenceDialogFragment.class, preferenceDialogFragmentInjectorFactoryProvider)
          .put(OfflineDataManager.class, offlineDataManagerInjectorFactoryProvider)
          .put(OfflineEventLogScheduler.class, offlineEventLogSchedulerInjectorFactoryProvider)
          .put(quiz.QuestionFragment.class, questionFragmentInjectorFactoryProvider)
          .put(app.elrono.IconImageFragment.class, iconImageFragmentInjectorFactoryProvider)
          .put(app.elrono.KeyQuestionFragment.class, keyQuestionFragmentInjectorFactoryProvider)
          .put(app.elrono.OverlayFragment.class, overlayFragmentInjectorFactoryProvider)
          .put(app.diagnosis2.DiagnosisFragment.class, diagnosis2DiagnosisFragmentInjectorFactoryProvider)
          .put(app.handout.PatientHandoutPageFragment.class, patientHandoutPageFragmentInjectorFactoryProvider)
          .put(app.handout.ZoomFragment.class, zoomFragmentInjectorFactoryProvider)
          .put(app.handout.ImageFilterFragment.class, imageFilterFragmentInjectorFactoryProvider)
          .put(app.handout.EmailDialogFragment.class, emailDialogFragmentInjectorFactoryProvider)
          .put(app.handout.ImageSelectDialogFragment.class, imageSelectDialogFragmentInjectorFactoryProvider)
          .put(app.handout.ImagesFragment.class, imagesFragmentInjectorFactoryProvider)
          .put(app.subscription2.UpgradeFragment2.class, upgradeFragment2InjectorFactoryProvider)
          .put(app.auth.ui.OnboardingDialogFragment.class, onboardingDialogFragmentInjectorFactoryProvider)
          .put(app.databinding.ProfessionFragment.class, professionFragmentInjectorFactoryProvider)
          .put(app.databinding.SpecialtyFragment.class, specialtyFragmentInjectorFactoryProvider)
          .put(quiz.QuizHomeFragment.class, quizHomeFragmentInjectorFactoryProvider)
          .put(quiz.QuizPlayFragment.class, quizPlayFragmentInjectorFactoryProvider)
          .put(quiz.QuizPlayFragment2.class, quizPlayFragment2InjectorFactoryProvider)
          .put(quiz.QuizQuestionListFragment.class, quizQuestionListFragmentInjectorFactoryProvider)
          .put(quiz.QuizSummaryFragment.class, quizSummaryFragmentInjectorFactoryProvider)
          .put(app.elrono.AutocompleteFragment.class, autocompleteFragmentInjectorFactoryProvider)
          .put(app.elrono.PatientInfoDialogFragment.class, patientInfoDialogFragmentInjectorFactoryProvider)
          .put(app.elrono.DifferentialBuilderFragment2.class, differentialBuilderFragment2InjectorFactoryProvider)
          .put(app.ui2.BookmarkDialogFragment.class, bookmarkDialogFragmentInjectorFactoryProvider)
          .put(app.ui2.DeleteOfflineDataConfirmationFragment.class, deleteOfflineDataConfirmationFragmentInjectorFactoryProvider)
          .put(app.subscription.DebugBillingFlowFragment.class, debugBillingFlowFragmentInjectorFactoryProvider)
          .put(com.zentato.android.SavedItemsFragment2.class, savedItemsFragment2InjectorFactoryProvider)
          .put(com.zentato.android.differential.DiagnosisResultsTabPageFragment.class, diagnosisResultsTabPageFragmentInjectorFactoryProvider)
          .build();
    }

    /**
     * Fills the Application in three steps and returns the same instance: the android injector,
     * then this component as the ServiceLocator, then the remote repository.
     */
    private Application injectApplication(Application instance) {
      // The injector comes from dispatchingAndroidInjector() at call time.
      ApplicationMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      // Passes the component itself, which works because AppComponentImpl implements
      // ServiceLocator.
      ApplicationMembersInjector.injectServiceLocator(instance, appComponentImpl);
      ApplicationMembersInjector.injectAppComponent(instance, appComponentImpl);
      // Calls get on remoteRepositoryProvider at call time and casts the result. The field is null
      // until initialize runs, so calling this earlier throws NullPointerException.
      ApplicationMembersInjector.injectRemoteService(instance, (ZentaToApi) remoteRepositoryProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    /**
     * Has no default; it must be set through appModule before build is called.
     */
    private AppModule appModule;

    /**
     * Stays null until build fills in a default.
     */
    private RepositoryModule repositoryModule;

    /**
     * Stays null until build fills in a default.
     */
    private MlModule mlModule;

    private ExecutorModule executorModule;

    private ImageModule imageModule;

    private DatabaseModule databaseModule;

    private ServiceModule serviceModule;

    private Builder() {
    }

    /**
     * Builds an instance of {@code ServiceLocator}; modules that were not set get default instances.
     *
     */
    public ServiceLocator build() {
      // AppModule is checked before any default is created, because build makes no default for it.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (repositoryModule == null) {
        // Defaults are written back into the builder, so calling build twice with no setters gives
        // two components that share the same RepositoryModule, MlModule, ExecutorModule,
        // ImageModule, DatabaseModule and ServiceModule objects.
        this.repositoryModule = new RepositoryModule();
      }
      if (mlModule == null) {
        this.mlModule = new MlModule();
      }
      if (executorModule == null) {
        this.executorModule = new ExecutorModule();
      }
      if (imageModule == null) {
        this.imageModule = new ImageModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new AppComponentImpl(appModule, repositoryModule, mlModule, executorModule, imageModule, databaseModule, serviceModule);
    }

    /**
     * Sets the application module.
     *
     */
    public Builder appModule(AppModule appModuleParam) {
      // Stores whatever Preconditions.checkNotNull returns for the argument, and returns the builder so calls can be
      // chained before build.
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }
  }

/*
 * Builds the object graph and exposes, through Provider fields, factories for many subcomponents
 * plus one member injector for BrazeCarouselFragment. Data flows from Builder to AppComponentImpl.
 * The builder insists on an AppModule, fills every other module with a default instance, and hands
 * all seven modules to the component. Each provider captures the component itself, so every
 * factory it returns is tied to that one graph. BrazeCarouselFragmentInjector reads an
 * AnalyticsTracker through the component and writes it into a fragment, so the component must be
 * fully set up before any injection runs.
 */
/**
 * Dependency-injection component that wires the app's subcomponent factories.
 */

/*
 * Wires the application's object graph and hands its parts to Android components.
 * AppComponentImpl.initialize assigns every provider field in one pass. Each provider is built
 * from module parameters and from providers assigned before it. The view model providers are
 * collected into a map keyed by view model class, and that map is the only input to the view model
 * factory provider. A second map pairs each Android class with its injector factory provider, and
 * injectApplication fills the Application from the same component. The nested injector classes
 * fill fragment fields by calling static accessors on the shared AppComponentImpl each time they
 * inject.
 */
/**
 * Holds only nested types and declares no members of its own, so all state lives in
 * AppComponentImpl and in the injector and factory objects it creates.
 */

  /**
   * Creates the ShareReceiver injector. The factory keeps only the component, and each create call
   * returns a fresh ShareReceiverInjector bound to that component and the given receiver.
   */
  private static final class ShareReceiverSubcomponentFactory3 implements ShareReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShareReceiverSubcomponentFactory3(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Untyped entry point: it casts to ShareReceiver, which throws ClassCastException for other
     * objects. It returns create's result, a ShareReceiverSubcomponent, which the language
     * requires to be assignable to AndroidInjector.
     */
    @Override
    public AndroidInjector create(Object receiver) {
      return create((ShareReceiver) receiver);
    }

    /**
     * Every call constructs a new injector, so two calls with the same receiver yield two distinct
     * injector objects.
     */
    public ShareReceiverSubcomponent create(ShareReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      // The receiver is handed to the injector's constructor together with the component this
      // factory was built for.
      return new ShareReceiverInjector(appComponentImpl, receiver);
    }
  }

/*
 * Wires application-wide services into fragments, one broadcast receiver and the Application
 * through a single shared component. AppComponentImpl holds one provider field per service and
 * exposes each through a static accessor. Small factory classes take a target, pass it to Preconditions.checkNotNull
 * and return a new injector or subcomponent bound to that same component. Each injector's
 * inject(Object) casts its argument to the one type it handles and calls inject, which reads the needed
 * providers and hands each value to a static setter on the target. Providers are read only when
 * inject runs, not when an injector is built, so the component's provider fields must be assigned
 * before the first inject call.
 */
/*
 * Dependency graph of the application: subcomponent factories and the injectors that hand
 * the graph's providers to fragments and receivers.
 */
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
      com.zentato.android.about.AboutFragmentInjector.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    /**
     * Untyped entry point. The cast makes any argument that is not an AboutFragment throw
     * ClassCastException, while null passes the cast and reaches inject unchanged.
     */
    @Override
    public void inject(Object instance) {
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
      app.auth.ui.AuthenticationFragmentInjector.setFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((AuthenticationFragment) instance);
    }

    public void inject(AuthenticationFragment instance) {
      injectAuthenticationFragment(instance);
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
      app.article.ShareReceiverInjector.injectSegmentAnalytics(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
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
      com.zentato.android.differential.SearchChiefComplaintFragmentMembersInjector.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      com.zentato.android.differential.SearchChiefComplaintFragmentMembersInjector.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      com.zentato.android.differential.SearchChiefComplaintFragmentMembersInjector.setSharedViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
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
      instance.setAnalytics((analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((BrazeCarouselFragment) instance);
    }

    public void inject(BrazeCarouselFragment instance) {
      injectBrazeCarouselFragment(instance);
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
      app.ui2.RecentlyViewedPageFragmentInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      app.ui2.RecentlyViewedPageFragmentInjector.injectAnalytics(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((RecentlyViewedPageFragment) instance);
    }

    public void inject(RecentlyViewedPageFragment instance) {
      injectRecentlyViewedPageFragment(instance);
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
      com.zentato.android.SavedItemsFragmentMembersInjector.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      com.zentato.android.SavedItemsFragmentMembersInjector.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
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
      app.inference.SuggestedElronoFragmentInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      app.inference.SuggestedElronoFragmentInjector.injectRemoteAnalytics(instance, (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
      app.inference.SuggestedElronoFragmentInjector.injectSegmentAnalytics(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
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
      app.inference.AdditionalFindingsSearchFragmentInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      app.inference.AdditionalFindingsSearchFragmentInjector.injectSegmentAnalytics(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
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
      app.inference.AdditionalFindingsFragmentInjector.injectRepository(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      app.inference.AdditionalFindingsFragmentInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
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
      com.zentato.android.dermexpert.CameraFragmentMembersInjector.setPermissionsService(instance, (app.permissions.PermissionHost) AppComponentImpl.getPermissionHostProvider(appComponentImpl).get());
      com.zentato.android.dermexpert.CameraFragmentMembersInjector.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      com.zentato.android.dermexpert.CameraFragmentMembersInjector.setAnalytics(instance, (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
      com.zentato.android.dermexpert.CameraFragmentMembersInjector.setRemoteApi(instance, (com.zentato.android.remote.ZentaToApi) AppComponentImpl.getDependencyProvider(appComponentImpl).get());
      com.zentato.android.dermexpert.CameraFragmentMembersInjector.setExecutor(instance, (Executor) AppComponentImpl.getExecutorProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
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
      app.auth.ui.AuthenticatorRemoteInjector.setRemoteApi(instance, (com.zentato.android.remote.ZentaToApi) AppComponentImpl.getDependencyProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((com.zentato.android.auth.ResetPasswordDialogFragment) instance);
    }

    public void inject(com.zentato.android.auth.ResetPasswordDialogFragment instance) {
      injectResetPasswordDialogFragment(instance);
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
      com.zentato.android.subscription.ui.CurrentSubscriptionFragmentMembersInjector.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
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
      com.zentato.android.subscription.ui.UpgradeFragmentMembersInjector.setBillingClient(instance, (app.subscription.LifecycleAwareBillingClient) AppComponentImpl.getBillingProvider(appComponentImpl).get());
      com.zentato.android.subscription.ui.UpgradeFragmentMembersInjector.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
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
      com.zentato.android.ReferralFragmentMembersInjector.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      com.zentato.android.ReferralFragmentMembersInjector.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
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
      com.zentato.android.subscription.NewSubscriptionFragmentMembersInjector.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      com.zentato.android.subscription.NewSubscriptionFragmentMembersInjector.setBillingClient(instance, (app.subscription.LifecycleAwareBillingClient) AppComponentImpl.getBillingProvider(appComponentImpl).get());
      com.zentato.android.subscription.NewSubscriptionFragmentMembersInjector.setRemoteApi(instance, (com.zentato.android.remote.ZentaToApi) AppComponentImpl.getDependencyProvider(appComponentImpl).get());
      com.zentato.android.subscription.NewSubscriptionFragmentMembersInjector.setAnalytics(instance, (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(appComponentImpl).get());
      com.zentato.android.subscription.NewSubscriptionFragmentMembersInjector.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      com.zentato.android.subscription.NewSubscriptionFragmentMembersInjector.setPreferenceService(instance, (app.ui.AppPreferences) AppComponentImpl.getSettingsStoreProvider(appComponentImpl).get());
      return instance;
    }

    @Override
    public void inject(Object instance) {
      inject((NewSubscriptionFragment) instance);
    }

    public void inject(NewSubscriptionFragment instance) {
      injectNewSubscriptionFragment(instance);
    }
  }

/*
 * Supplies dependencies to the app's fragments, pages, activity, services, worker and background
 * task. Each target type has a small subcomponent that keeps a reference to the shared
 * AppComponentImpl. When the subcomponent injects, it pulls each needed object from that
 * component's static provider accessors and hands it to the target's static injector method, which
 * sets it on the target. For some types, a factory first takes the target, rejects null and builds
 * the subcomponent. The caller then calls inject(Object), which casts the argument and runs the
 * typed injection routine. The parent component is the only state the nested types share, and no
 * type here caches a dependency between calls.
 */
/**
 * The outer class is abstract and declares no instance state of its own. Every nested type is
 * static and reaches shared bindings only through the AppComponentImpl passed to its constructor.
 * Because of that, every target injected through subcomponents of one parent draws from the same
 * set of providers.
 */

  /**
   * Injects AboutFragment instances. It needs only the view-model factory, which it fetches from
   * the parent at injection time instead of holding it in a field.
   */
  private static final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
    private final AboutFragmentSubcomponentImpl self = this;

    /**
     * The parent whose static provider accessors supply every dependency. It is set once in the
     * constructor and shared with every sibling subcomponent built from the same parent.
     */
    private final AppComponentImpl componentImpl;

    /**
     * In this file, only AboutFragmentSubcomponentFactory.create calls this constructor, and it
     * has already rejected a null fragment.
     */
    private AboutFragmentSubcomponentImpl(AppComponentImpl componentImpl, AboutFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * get() is called on every injection, so each fragment receives whatever the provider yields
     * at that moment. The method returns the same fragment it was given.
     */
    private AboutFragment injectAboutFragment(AboutFragment fragment) {
      com.zentato.android.about.AboutFragmentInjector.setViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    /**
     * Meets the erased AndroidInjector contract. The cast throws ClassCastException for any other
     * type before anything is injected, while a null argument passes the cast and reaches the
     * typed overload.
     */
    @Override
    public void inject(Object instance) {
      inject((AboutFragment) instance);
    }

    /**
     * Typed entry point. Both overloads funnel into one private routine, so a new dependency only
     * needs adding in injectAboutFragment.
     */
    public void inject(AboutFragment fragment) {
      injectAboutFragment(fragment);
    }
  }

  /**
   * Injects CmeHomeFragment with a remote repository, the view-model factory and the event
   * tracker, all drawn from the shared parent.
   */
  private static final class CmeHomeFragmentSubcomponentImpl implements CmeHomeFragmentSubcomponent {
    private final CmeHomeFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private CmeHomeFragmentSubcomponentImpl(AppComponentImpl componentImpl, CmeHomeFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * Fields are set in this order: repository, factory, tracker. If a provider's get() throws
     * partway, the fields set before it stay set and the later ones keep their previous values, so
     * the fragment is left partly injected.
     */
    private CmeHomeFragment injectCmeHomeFragment(CmeHomeFragment fragment) {
      app.cme.CmeHomeFragmentBinder.injectNavigator(fragment, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(componentImpl).get());
      app.cme.CmeHomeFragmentBinder.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      app.cme.CmeHomeFragmentBinder.injectApiClient(fragment, (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      // A wrong type fails here with ClassCastException, before any provider is touched.
      inject((CmeHomeFragment) instance);
    }

    public void inject(CmeHomeFragment fragment) {
      injectCmeHomeFragment(fragment);
    }
  }

  /**
   * Builds a new ArticlesFragmentSubcomponentImpl on every create call. It holds only the parent,
   * so every subcomponent it yields shares that parent's providers.
   */
  private static final class ArticlesFragmentSubcomponentFactory
      implements ArticlesFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ArticlesFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    /**
     * The Object form narrows to ArticlesFragment and throws ClassCastException for anything else.
     * It returns the result as the general AndroidInjector type.
     */
    @Override
    public AndroidInjector create(Object instance) {
      return create((ArticlesFragment) instance);
    }

    public ArticlesFragmentSubcomponent create(ArticlesFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException on null, so no subcomponent is ever
      // built for a missing fragment.
      Preconditions.checkNotNull(fragment);
      return new ArticlesFragmentSubcomponentImpl(componentImpl, fragment);
    }
  }

  /**
   * Creates the AboutFragmentSubcomponentImpl defined above. Each call yields a separate
   * subcomponent, but all of them point at the same parent.
   */
  private static final class AboutFragmentSubcomponentFactory5
      implements AboutFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private AboutFragmentSubcomponentFactory5(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      // Any argument that is not an AboutFragment raises ClassCastException here.
      return create((AboutFragment) instance);
    }

    /**
     * Null is rejected before the private constructor runs, which is why that constructor never
     * sees a null fragment.
     */
    public AboutFragmentSubcomponent create(AboutFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AboutFragmentSubcomponentImpl(componentImpl, fragment);
    }
  }

  /**
   * Produces FullTextSearchResultsFragmentSubcomponentImpl objects for the search results screen,
   * again passing along only the parent component.
   */
  private static final class FullTextSearchResultsFragmentSubcomponentFactory
      implements FullTextSearchResultsFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private FullTextSearchResultsFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((FullTextSearchResultsFragment) instance);
    }

    /**
     * Fails with NullPointerException on null, then builds the subcomponent around the shared
     * parent.
     */
    public FullTextSearchResultsFragmentSubcomponent create(FullTextSearchResultsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FullTextSearchResultsFragmentInjector(componentImpl, fragment);
    }
  }

  /**
   * The one factory here whose target is an activity rather than a fragment or page. Casting, null
   * checking and construction otherwise work the same way.
   */
  private static final class AuthenticationActivitySubcomponentFactory
      implements AuthenticationActivitySubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private AuthenticationActivitySubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((AuthenticationActivity) instance);
    }

    /**
     * A null activity is rejected with NullPointerException, so every
     * AuthenticationActivitySubcomponentImpl built here has a real target.
     */
    public AuthenticationActivitySubcomponent create(AuthenticationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AuthenticationActivitySubcomponentImpl(componentImpl, activity);
    }
  }

  /**
   * Injects AccountFragment with the view-model factory and the session manager.
   */
  private static final class AccountFragmentSubcomponentImpl implements AccountFragmentSubcomponent {
    private final AccountFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private AccountFragmentSubcomponentImpl(AppComponentImpl componentImpl, AccountFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * The factory is set before the session manager, so if the session manager provider throws,
     * the fragment holds a factory but no session manager.
     */
    private AccountFragment injectAccountFragment(AccountFragment fragment) {
      com.zentato.android.AccountFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      com.zentato.android.AccountFragmentMembersInjector.injectPreferences(fragment, (AppPreferences) componentImpl.settingsStoreProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((AccountFragment) instance);
    }

    public void inject(AccountFragment fragment) {
      injectAccountFragment(fragment);
    }
  }

  /**
   * Injects UpdateAccountFragment with five dependencies: two view-model factory fields, the
   * session manager, the API service and the event tracker.
   */
  private static final class UpdateAccountFragmentSubcomponentImpl implements UpdateAccountFragmentSubcomponent {
    private final UpdateAccountFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private UpdateAccountFragmentSubcomponentImpl(AppComponentImpl componentImpl,
        UpdateAccountFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * Of the five calls, three draw from providers that most other targets in this file also use.
     */
    private UpdateAccountFragment injectUpdateAccountFragment(UpdateAccountFragment fragment) {
      UpdateAccountFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      UpdateAccountFragmentInjector.injectPreferences(fragment, (AppPreferences) componentImpl.settingsStoreProvider.get());
      // This second factory field is filled by a separate get() on the same
      // viewModelFactoryProvider. Whether it receives the same instance as the first field or a
      // new one is decided by that provider, not by this method.
      UpdateAccountFragmentInjector.injectAccountViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      // Uses the ordinary apiServiceProvider, unlike the worker further down, which draws from
      // backgroundApiServiceProvider.
      UpdateAccountFragmentInjector.injectService(fragment, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      UpdateAccountFragmentInjector.injectSegmentAnalytics(fragment, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((UpdateAccountFragment) instance);
    }

    public void inject(UpdateAccountFragment fragment) {
      injectUpdateAccountFragment(fragment);
    }
  }

  /**
   * Injects ArticleFragment with the view-model factory and then the event tracker.
   */
  private static final class ArticleFragmentSubcomponentImpl implements ArticleFragmentSubcomponent {
    private final ArticleFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private ArticleFragmentSubcomponentImpl(AppComponentImpl componentImpl, ArticleFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * Sets the factory first and the tracker second. If the tracker provider fails, the fragment
     * keeps its factory and no tracker.
     */
    private ArticleFragment injectArticleFragment(ArticleFragment fragment) {
      ArticleFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      ArticleFragmentInjector.injectSegmentAnalytics(fragment, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((ArticleFragment) instance);
    }

    public void inject(ArticleFragment fragment) {
      injectArticleFragment(fragment);
    }
  }

  /**
   * Injects the article list screen with the view-model factory only, while the single-article
   * screen also gets the event tracker.
   */
  private static final class ArticlesFragmentSubcomponentImpl implements ArticlesFragmentSubcomponent {
    private final ArticlesFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private ArticlesFragmentSubcomponentImpl(AppComponentImpl componentImpl, ArticlesFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * One provider call per injection, so injecting three ArticlesFragment instances makes three
     * get() calls on the factory provider.
     */
    private ArticlesFragment injectArticlesFragment(ArticlesFragment fragment) {
      app.article.ArticlesFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((ArticlesFragment) instance);
    }

    public void inject(ArticlesFragment fragment) {
      injectArticlesFragment(fragment);
    }
  }

  /**
   * Injects the password requirements dialog with the view-model factory alone.
   */
  private static final class PasswordRequirementsDialogFragmentSubcomponentImpl
      implements PasswordRequirementsDialogFragmentSubcomponent {
    private final PasswordRequirementsDialogFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private PasswordRequirementsDialogFragmentSubcomponentImpl(AppComponentImpl componentImpl,
        PasswordRequirementsDialogFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * The dialog fragment gets only the factory; no session or network dependency is injected
     * here.
     */
    private PasswordRequirementsDialogFragment injectPasswordRequirementsDialogFragment(
        PasswordRequirementsDialogFragment fragment) {
      app.ui2.PasswordRequirementsDialogInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((PasswordRequirementsDialogFragment) instance);
    }

    public void inject(PasswordRequirementsDialogFragment fragment) {
      injectPasswordRequirementsDialogFragment(fragment);
    }
  }

  /**
   * Injects AppStartFragment, the most heavily wired target in this file.
   */
  private static final class AppStartFragmentSubcomponentImpl implements AppStartFragmentSubcomponent {
    private final AppStartFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private AppStartFragmentSubcomponentImpl(AppComponentImpl componentImpl, AppStartFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * Makes eight provider calls per injection, in the order written: logger, API service, session
     * manager, account manager, view-model factory, repository, tracker, sync manager. Injecting
     * two fragments therefore makes sixteen get() calls. A throw at step k leaves steps one to k-1
     * applied.
     */
    private AppStartFragment injectAppStartFragment(AppStartFragment fragment) {
      AppStartFragmentInjector.injectDrugRepository(fragment, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(componentImpl).get());
      AppStartFragmentInjector.injectSearchService(fragment, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      AppStartFragmentInjector.injectSessionStore(fragment, (AppPreferences) componentImpl.settingsStoreProvider.get());
      // AccountManager here is the Android platform type, supplied through the parent's
      // accountManagerProvider.
      AppStartFragmentInjector.injectAccountManager(fragment, (AccountManager) componentImpl.accountManagerProvider.get());
      AppStartFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      AppStartFragmentInjector.injectAuthRepository(fragment, (OfflineDataRepository) AppComponentImpl.getOfflineRepositoryProvider(componentImpl).get());
      AppStartFragmentInjector.injectRemoteClient(fragment, (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      // The only target in this file that receives a SyncManager.
      AppStartFragmentInjector.injectAnalytics(fragment, (LifecycleAwareBillingClient) AppComponentImpl.getBillingProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((AppStartFragment) instance);
    }

    public void inject(AppStartFragment fragment) {
      injectAppStartFragment(fragment);
    }
  }

  /**
   * Injects the profession and specialty step of onboarding with the view-model factory only.
   */
  private static final class EnterProfessionSpecialtyFragmentSubcomponentImpl
      implements EnterProfessionSpecialtyFragmentSubcomponent {
    private final EnterProfessionSpecialtyFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private EnterProfessionSpecialtyFragmentSubcomponentImpl(AppComponentImpl componentImpl,
        EnterProfessionSpecialtyFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * Delegates to EnterProfessionSpecialtyFragmentInjector, which sets the value on the fragment.
     */
    private EnterProfessionSpecialtyFragment injectEnterProfessionSpecialtyFragment(
        EnterProfessionSpecialtyFragment fragment) {
      EnterProfessionSpecialtyFragmentInjector.injectViewModel(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((EnterProfessionSpecialtyFragment) instance);
    }

    public void inject(EnterProfessionSpecialtyFragment fragment) {
      injectEnterProfessionSpecialtyFragment(fragment);
    }
  }

  /**
   * Injects the institution and country step with the view-model factory only.
   */
  private static final class EnterInstitutionCountryFragmentSubcomponentImpl
      implements EnterInstitutionCountryFragmentSubcomponent {
    private final EnterInstitutionCountryFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private EnterInstitutionCountryFragmentSubcomponentImpl(AppComponentImpl componentImpl,
        EnterInstitutionCountryFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * Same single-dependency pattern as the other onboarding steps. A provider failure here leaves
     * the fragment without a factory.
     */
    private EnterInstitutionCountryFragment injectEnterInstitutionCountryFragment(
        EnterInstitutionCountryFragment fragment) {
      app.databinding.EnterInstitutionCountryInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((EnterInstitutionCountryFragment) instance);
    }

    public void inject(EnterInstitutionCountryFragment fragment) {
      injectEnterInstitutionCountryFragment(fragment);
    }
  }

  /**
   * Injects the first-name and last-name step with the view-model factory only.
   */
  private static final class EnterFirstLastNameFragmentSubcomponentImpl
      implements EnterFirstLastNameFragmentSubcomponent {
    private final EnterFirstLastNameFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private EnterFirstLastNameFragmentSubcomponentImpl(AppComponentImpl componentImpl,
        EnterFirstLastNameFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * One provider call. The fragment is returned unchanged apart from the injected field.
     */
    private EnterFirstLastNameFragment injectEnterFirstLastNameFragment(
        EnterFirstLastNameFragment fragment) {
      EnterFirstLastNameFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((EnterFirstLastNameFragment) instance);
    }

    public void inject(EnterFirstLastNameFragment fragment) {
      injectEnterFirstLastNameFragment(fragment);
    }
  }

  /**
   * Injects the email and password step. It is the only onboarding fragment that also receives the
   * AccountManager.
   */
  private static final class EnterEmailPasswordFragmentSubcomponentImpl
      implements EnterEmailPasswordFragmentSubcomponent {
    private final EnterEmailPasswordFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private EnterEmailPasswordFragmentSubcomponentImpl(AppComponentImpl componentImpl,
        EnterEmailPasswordFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private EnterEmailPasswordFragment injectEnterEmailPasswordFragment(
        EnterEmailPasswordFragment fragment) {
      // The account manager is set before the view-model factory, so if the account manager
      // provider throws, the factory is never assigned.
      EnterEmailPasswordFragmentInjector.injectAccountManager(fragment, (AccountManager) componentImpl.accountManagerProvider.get());
      EnterEmailPasswordFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((EnterEmailPasswordFragment) instance);
    }

    public void inject(EnterEmailPasswordFragment fragment) {
      injectEnterEmailPasswordFragment(fragment);
    }
  }

  /**
   * Injects PageIndicatorFragment with the view-model factory only.
   */
  private static final class PageIndicatorFragmentSubcomponentImpl
      implements PageIndicatorFragmentSubcomponent {
    private final PageIndicatorFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private PageIndicatorFragmentSubcomponentImpl(AppComponentImpl componentImpl,
        PageIndicatorFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * A single get() on the factory provider per injection.
     */
    private PageIndicatorFragment injectPageIndicatorFragment(PageIndicatorFragment fragment) {
      PageIndicatorFragmentInjector.injectViewModel(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((PageIndicatorFragment) instance);
    }

    public void inject(PageIndicatorFragment fragment) {
      injectPageIndicatorFragment(fragment);
    }
  }

  /**
   * Injects DiagnosisDetailsFragment with a remote repository, the API service, the event tracker
   * and the view-model factory.
   */
  private static final class DiagnosisDetailsFragmentSubcomponentImpl
      implements DiagnosisDetailsFragmentSubcomponent {
    private final DiagnosisDetailsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private DiagnosisDetailsFragmentSubcomponentImpl(AppComponentImpl componentImpl,
        DiagnosisDetailsFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * Four get() calls per injection, made in the order written. A failure at any step leaves the
     * later fields unset.
     */
    private DiagnosisDetailsFragment injectDiagnosisDetailsFragment(DiagnosisDetailsFragment fragment) {
      app.handout.DiagnosisDetailsFragment_MembersInjector.injectSegmentAnalytics(fragment, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(componentImpl).get());
      app.handout.DiagnosisDetailsFragment_MembersInjector.injectRemoteApi(fragment, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      app.handout.DiagnosisDetailsFragment_MembersInjector.injectAnalytics(fragment, (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      app.handout.DiagnosisDetailsFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((DiagnosisDetailsFragment) instance);
    }

    public void inject(DiagnosisDetailsFragment fragment) {
      injectDiagnosisDetailsFragment(fragment);
    }
  }

  /**
   * Injects SearchDrugReactionsFragment with the view-model factory and then the event tracker.
   */
  private static final class SearchDrugReactionsFragmentSubcomponentImpl
      implements SearchDrugReactionsFragmentSubcomponent {
    private final SearchDrugReactionsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private SearchDrugReactionsFragmentSubcomponentImpl(AppComponentImpl componentImpl,
        SearchDrugReactionsFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * The factory is assigned before the tracker, matching ArticleFragment's order.
     */
    private SearchDrugReactionsFragment injectSearchDrugReactionsFragment(
        SearchDrugReactionsFragment fragment) {
      SearchDrugReactionsFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      SearchDrugReactionsFragmentInjector.injectSegmentAnalytics(fragment, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((SearchDrugReactionsFragment) instance);
    }

    public void inject(SearchDrugReactionsFragment fragment) {
      injectSearchDrugReactionsFragment(fragment);
    }
  }

  /**
   * Injects OfflineEventLogWorker with the event logger, an API service and the remote repository.
   */
  private static final class OfflineEventLogWorkerSubcomponentImpl implements OfflineEventLogWorkerSubcomponent {
    private final OfflineEventLogWorkerSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private OfflineEventLogWorkerSubcomponentImpl(AppComponentImpl componentImpl,
        OfflineEventLogWorker worker) {
      this.componentImpl = componentImpl;
    }

    private OfflineEventLogWorker injectOfflineEventLogWorker(OfflineEventLogWorker worker) {
      OfflineEventLogWorkerInjector.injectAnalytics(worker, (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      // The field is typed ApiService but is filled from backgroundApiServiceProvider, unlike
      // every other target here, which uses apiServiceProvider.
      OfflineEventLogWorkerInjector.injectRemoteService(worker, (ZentaToApi) componentImpl.remoteServiceProvider.get());
      // The repository comes last, so a failure in either earlier provider leaves it unset.
      OfflineEventLogWorkerInjector.injectOfflineService(worker, (OfflineDataRepository) AppComponentImpl.getOfflineRepositoryProvider(componentImpl).get());
      return worker;
    }

    @Override
    public void inject(Object instance) {
      inject((OfflineEventLogWorker) instance);
    }

    public void inject(OfflineEventLogWorker worker) {
      injectOfflineEventLogWorker(worker);
    }
  }

  /**
   * Injects ThirdPartyNoticesFragment with the view-model factory only.
   */
  private static final class ThirdPartyNoticesFragmentSubcomponentImpl
      implements ThirdPartyNoticesFragmentSubcomponent {
    private final ThirdPartyNoticesFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private ThirdPartyNoticesFragmentSubcomponentImpl(AppComponentImpl componentImpl,
        ThirdPartyNoticesFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * One get() per injection, routed through ThirdPartyNoticesFragmentInjector.
     */
    private ThirdPartyNoticesFragment injectThirdPartyNoticesFragment(ThirdPartyNoticesFragment fragment) {
      com.zentato.android.about.ThirdPartyNoticesFragmentMembersInjector.injectVmFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      // Casting to any other type throws ClassCastException before the injection runs.
      inject((ThirdPartyNoticesFragment) instance);
    }

    public void inject(ThirdPartyNoticesFragment fragment) {
      injectThirdPartyNoticesFragment(fragment);
    }
  }

/*
 * Builds per-screen injectors and fills the dependency fields of fragments and activities from one
 * shared AppComponentImpl. Each factory or builder holds that component, takes a screen instance
 * through its typed method or the Object-typed create, passes the instance to Preconditions.checkNotNull and returns a
 * new injector bound to the same component. Each injector, when inject(Object) or the typed inject is called with a
 * screen, reads each dependency from a static AppComponentImpl accessor, mostly unwrapping it with
 * get() and a cast, and hands it to a static setter for that screen type. No injector keeps the
 * screen it was built for, so the screen must be passed again at injection time.
 */
/**
 * Abstract and never instantiated within this file; it serves only as the enclosing scope for the
 * private static nested factories and injectors, which share state only through the
 * AppComponentImpl handed to each of them.
 */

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
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(component).get());
            app.body.BodyDistributionFragmentInjector.injectSegmentAnalytics(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
            inject((BodyDistributionFragment) o);
        }

        public void inject(BodyDistributionFragment fragment) {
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
                    (com.zentato.android.remote.ZentaToApi) component.zentaToApiProvider.get());
            app.cme.PrintCertificateFragmentBinder.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
            inject((PrintCertificateFragment) o);
        }

        public void inject(PrintCertificateFragment fragment) {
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
            app.elrono.ViewModelFactoryInjector.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            app.elrono.RemoteStateSetters.setApi(fragment,
                    (com.zentato.android.remote.ZentaToApi) component.zentaToApiProvider.get());
            app.elrono.RemoteStateSetters.setRemoteAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(component).get());
            app.elrono.RemoteStateSetters.setAnalytics(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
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
            app.elrono.ViewModelFactoryInjector.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            app.elrono.RemoteStateSetters.setApi(fragment,
                    (com.zentato.android.remote.ZentaToApi) component.zentaToApiProvider.get());
            app.elrono.RemoteStateSetters.setRemoteAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(component).get());
            app.elrono.RemoteStateSetters.setAnalytics(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
            inject((DifferentialHomeFragment) o);
        }

        public void inject(DifferentialHomeFragment fragment) {
            injectFields(fragment);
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
            com.zentato.android.FullTextSearchResultsFragmentMembersInjector.injectRemoteService(fragment,
                    (com.zentato.android.remote.ZentaToApi) component.zentaToApiProvider.get());
            com.zentato.android.FullTextSearchResultsFragmentMembersInjector.injectTracker(fragment,
                    component.provideEventRecorder());
            return fragment;
        }

        @Override
        public void inject(Object o) {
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
         * Five values in order: view model factory, Analytics, Glide RequestManager, Executor,
         * SegmentAnalytics.
         */
        private ImageAnalysisFragment injectFields(ImageAnalysisFragment fragment) {
            app.inference.ImageAnalysisFragmentMembersInjector.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            app.inference.ImageAnalysisFragmentMembersInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(component).get());
            app.inference.ImageAnalysisFragmentMembersInjector.injectRequestManager(fragment,
                    (com.bumptech.glide.RequestManager) component.requestManagerProvider.get());
            app.inference.ImageAnalysisFragmentMembersInjector.injectExecutor(fragment,
                    (Executor) AppComponentImpl.getExecutorProvider(component).get());
            app.inference.ImageAnalysisFragmentMembersInjector.injectSegmentAnalytics(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
            inject((ImageAnalysisFragment) o);
        }

        public void inject(ImageAnalysisFragment fragment) {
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
            app.inference.NumberLesionsSelectionFragmentInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(component).get());
            app.inference.NumberLesionsSelectionFragmentInjector.injectViewModelFactory(
                    fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            app.inference.NumberLesionsSelectionFragmentInjector.injectSegmentAnalytics(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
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
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(component).get());
            app.quickstart.nav.QuickStartInjector.injectSegmentAnalytics(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            app.quickstart.nav.QuickStartInjector.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            app.quickstart.nav.QuickStartInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ZentaToApi) component.zentaToApiProvider.get());
            app.quickstart.nav.QuickStartInjector.injectCameraAvailability(fragment,
                    (app.inference.CameraAvailability) component.cameraAvailabilityProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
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
         * the other injectors cast to androidx.lifecycle.ViewModelProvider.Factory; the get() result must be a
         * ViewModelFactory or this throws ClassCastException.
         */
        private SettingsFragment injectFields(SettingsFragment fragment) {
            app.settings.SettingsFragmentMembersInjector.injectPreferences(fragment,
                    (app.ui.AppPreferences) component.settingsStoreProvider.get());
            app.settings.SettingsFragmentMembersInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ZentaToApi) component.zentaToApiProvider.get());
            app.settings.SettingsFragmentMembersInjector.injectViewModelFactory(fragment,
                    (ViewModelFactory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            app.settings.SettingsFragmentMembersInjector.injectSegmentAnalytics(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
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
                    (app.ui.AppPreferences) component.settingsStoreProvider.get());
            app.inference.PatientInfoFragmentInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(component).get());
            app.inference.PatientInfoFragmentInjector.injectSegmentAnalytics(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            app.inference.SelectLesionLeafFragmentInjector.injectViewModel(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            app.inference.SelectLesionRootFragmentInjector.injectViewModel(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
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
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
            inject((ViewLesionExamplesFragment) o);
        }

        public void inject(ViewLesionExamplesFragment fragment) {
            injectFields(fragment);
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
            app.ui2.MainFragmentInjector.injectPreferenceService(fragment,
                    (AppPreferences) component.settingsStoreProvider.get());
            app.ui2.MainFragmentInjector.injectRemoteClient(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(component).get());
            app.ui2.MainFragmentInjector.injectApi(fragment,
                    (com.zentato.android.remote.ZentaToApi) component.zentaToApiProvider.get());
            app.ui2.MainFragmentInjector.injectCameraAvailability(fragment,
                    (app.inference.CameraAvailability) component.cameraAvailabilityProvider.get());
            app.ui2.MainFragmentInjector.injectOfflineDataRepository(fragment,
                    (data.offline.OfflineDataRepository) AppComponentImpl.getOfflineRepositoryProvider(component).get());
            app.ui2.MainFragmentInjector.injectTaskDispatcher(fragment,
                    (TaskDispatcher) component.taskDispatcherProvider.get());
            app.ui2.MainFragmentInjector.injectSegmentAnalytics(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            app.ui2.MainFragmentInjector.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            return fragment;
        }

        /**
         * Casts to MainFragment and forwards, like the other injectors' Object entries.
         */
        @Override
        public void inject(Object o) {
            inject((MainFragment) o);
        }

        public void inject(MainFragment fragment) {
            injectFields(fragment);
        }
    }


/*
 * Builds per-screen injector objects for activities, fragments and one broadcast receiver, all
 * drawing their dependencies from a shared AppComponentImpl. Each factory class holds that
 * component and exposes an untyped create(Object). That method casts the argument to one concrete
 * screen type and hands it to a typed create, build or newSubcomponent method, which calls
 * Preconditions.checkNotNull on it and then constructs the matching injector. Each injector also has an untyped
 * inject(Object) that casts the argument and forwards it to a typed inject method, which fills fields
 * through static setters using values from the component's static provider accessors. The
 * component is the only shared state: get a factory, ask it for an injector, then pass the screen
 * to that injector.
 */
/**
 * Abstract holder for the nested factory and injector classes. All nested classes are private
 * static and have private constructors, so only code inside this outer class can create them. Each
 * one keeps the AppComponentImpl it was given.
 */

  /**
   * Despite the Builder name, this works in one step: build takes the AccountFragment and returns
   * an AccountFragmentInjector at once, with no setter calls before it.
   */
  private static final class AccountFragmentSubcomponentBuilder7 implements AccountFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  AccountFragmentSubcomponentBuilder7(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            /**
             * Casts to AccountFragment and defers to build, so both entry points share the same
             * Preconditions.checkNotNull call and construction.
             */
            @Override
        public AndroidInjector create( Object fragment ) {
      return build(( AccountFragment )fragment);
    }

    public AccountFragmentSubcomponent build(   AccountFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new AccountFragmentSubcomponentImpl(component, fragment);
    }
  }

  /**
   * Factory for AdditionalFindingsSearchFragmentInjector. Its typed method is named
   * newSubcomponent, so direct callers must use that name rather than create.
   */
  private static final class AdditionalFindingsSearchFragmentFactory implements AdditionalFindingsSearchFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  AdditionalFindingsSearchFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return newSubcomponent(( AdditionalFindingsSearchFragment )fragment);
    }

    /**
     * Calls Preconditions.checkNotNull first, then pairs the component with a fresh injector; nothing is cached
     * between calls.
     */
    public AdditionalFindingsSearchFragmentSubcomponent newSubcomponent(   AdditionalFindingsSearchFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new AdditionalFindingsSearchFragmentInjector7(component, fragment);
    }
  }

  /**
   * Gives an AdditionalFindingsSearchFragment both a view model factory and a data store, taken
   * from the shared component.
   */
  private static final class AdditionalFindingsSearchFragmentInjector7 implements AdditionalFindingsSearchFragmentSubcomponent {

    private final AdditionalFindingsSearchFragmentInjector7 self =
        this;

    private final AppComponentImpl component;

    private  AdditionalFindingsSearchFragmentInjector7(  AppComponentImpl appComponentImpl,   AdditionalFindingsSearchFragment additionalFindingsSearchFragment  ) {
      component = appComponentImpl;
    }

    /**
     * Sets two fields in order: the view model factory, then the data store. If the second
     * provider's get() throws, the first field stays set and the second is left as it was.
     */
    private   AdditionalFindingsSearchFragment injectFields(  AdditionalFindingsSearchFragment additionalFindingsSearchFragment  ) {
      app.inference.AdditionalFindingsSearchFragmentInjector.injectViewModelFactory(additionalFindingsSearchFragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
      app.inference.AdditionalFindingsSearchFragmentInjector.injectSegmentAnalytics(additionalFindingsSearchFragment, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
      return additionalFindingsSearchFragment;
    }

    /**
     * Throws ClassCastException for any argument that is not an AdditionalFindingsSearchFragment.
     */
    @Override
    public void inject( Object instance ) {
      inject(( AdditionalFindingsSearchFragment )instance);
    }

    public void inject(   AdditionalFindingsSearchFragment fragment  ) {
      injectFields(fragment);
    }
  }

  /**
   * Builder-named factory for AdditionalFindingsFragment, the type imported from the dermexpert
   * package. It returns an AdditionalFindingsFragmentInjector on each build call.
   */
  private static final class AdditionalFindingsSubcomponentBuilder implements AdditionalFindingsFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  AdditionalFindingsSubcomponentBuilder(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            /**
             * Untyped path: cast to AdditionalFindingsFragment, then build.
             */
            @Override
        public AndroidInjector create( Object fragment ) {
      return build(( AdditionalFindingsFragment )fragment);
    }

    /**
     * Same sequence as every factory here: Preconditions.checkNotNull on the fragment, then a new injector bound to
     * the component.
     */
    public AdditionalFindingsFragmentSubcomponent build(   AdditionalFindingsFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new AdditionalFindingsFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for ArticleFragment whose typed method is createSubcomponent. Note that
   * ArticleFragment and ArticlesFragment are separate types with separate factories.
   */
  private static final class ArticleFragmentSubcomponentFactory implements ArticleFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  ArticleFragmentSubcomponentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( ArticleFragment )fragment);
    }

    /**
     * Every call returns a new ArticleFragmentInjector that shares this factory's component.
     */
    public ArticleFragmentSubcomponent createSubcomponent(   ArticleFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new ArticleFragmentSubcomponentImpl(component, fragment);
    }
  }

  /**
   * Gives an ArticlesFragment its view model factory. The typed entry is named injectFragment and
   * the helper injectMembers, unlike the inject and injectFields used by most injectors here.
   */
  private static final class ArticlesFragmentInjector implements ArticlesFragmentSubcomponent {

    private final ArticlesFragmentInjector self =
        this;

    private final AppComponentImpl component;

    private  ArticlesFragmentInjector(  AppComponentImpl appComponentImpl,   ArticlesFragment articlesFragment  ) {
      component = appComponentImpl;
    }

    /**
     * One provider lookup and one setter call; the view model factory is fetched fresh each time
     * this runs.
     */
    private   ArticlesFragment injectMembers(  ArticlesFragment articlesFragment  ) {
      app.article.ArticlesFragmentInjector.injectViewModelFactory(articlesFragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
      return articlesFragment;
    }

    /**
     * Casts to ArticlesFragment (ClassCastException otherwise) and goes through injectFragment.
     */
    @Override
    public void inject( Object instance ) {
      injectFragment(( ArticlesFragment )instance);
    }

    public void injectFragment(   ArticlesFragment fragment  ) {
      injectMembers(fragment);
    }
  }

  /**
   * Sets the view model factory on an AuthenticationFragment, again through an app.auth.ui class
   * that shares this nested class's simple name.
   */
  private static final class AuthenticationFragmentInjector7 implements AuthenticationFragmentSubcomponent {

    private final AuthenticationFragmentInjector7 self =
        this;

    private final AppComponentImpl component;

    private  AuthenticationFragmentInjector7(  AppComponentImpl appComponentImpl,   AuthenticationFragment authenticationFragment  ) {
      component = appComponentImpl;
    }

    /**
     * Only the view model factory is supplied; it is fetched from the component on each call.
     */
    private   AuthenticationFragment injectFields(  AuthenticationFragment authenticationFragment  ) {
      app.auth.ui.AuthenticationFragmentInjector.setFactory(authenticationFragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
      return authenticationFragment;
    }

    /**
     * Untyped entry that casts to AuthenticationFragment before delegating.
     */
    @Override
    public void inject( Object instance ) {
      inject(( AuthenticationFragment )instance);
    }

    public void inject(   AuthenticationFragment fragment  ) {
      injectFields(fragment);
    }
  }

  /**
   * Gives a BodyLocationFragment three dependencies. The setters live in
   * app.body.BodyLocationFragmentInjector, which shares this class's simple name and is therefore
   * written in full.
   */
  private static final class BodyLocationFragmentInjector implements BodyLocationFragmentSubcomponent {

    private final BodyLocationFragmentInjector self =
        this;

    private final AppComponentImpl component;

    private  BodyLocationFragmentInjector(  AppComponentImpl appComponentImpl,   BodyLocationFragment bodyLocationFragment  ) {
      component = appComponentImpl;
    }

    /**
     * Order of setting is remote client, data store, then view model factory, with each provider's
     * get() called once. A failure partway leaves the earlier fields set.
     */
    private   BodyLocationFragment injectFields(  BodyLocationFragment bodyLocationFragment  ) {
      app.body.BodyLocationFragmentInjector.setRemoteClient(bodyLocationFragment, (com.zentato.android.remote.Analytics) component.remoteClientProvider.get());
      app.body.BodyLocationFragmentInjector.setSegmentAnalytics(bodyLocationFragment, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
      app.body.BodyLocationFragmentInjector.setViewModelFactory(bodyLocationFragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
      return bodyLocationFragment;
    }

    /**
     * Casts to BodyLocationFragment; any other type throws before the remote client lookup.
     */
    @Override
    public void inject( Object instance ) {
      inject(( BodyLocationFragment )instance);
    }

    public void inject(   BodyLocationFragment fragment  ) {
      injectFields(fragment);
    }
  }

  /**
   * Factory for BrazeCarouselFragment; its typed method is createSubcomponent.
   */
  private static final class BrazeCarouselFragmentFactory implements BrazeCarouselFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  BrazeCarouselFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( BrazeCarouselFragment )fragment);
    }

    /**
     * Builds a fresh BrazeCarouselFragmentInjector per call after Preconditions.checkNotNull has run on the
     * argument.
     */
    public BrazeCarouselFragmentSubcomponent createSubcomponent(   BrazeCarouselFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new BrazeCarouselFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for CameraFragment, following the same cast-then-create pattern.
   */
  private static final class CameraFragmentFactory implements CameraFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  CameraFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( CameraFragment )fragment);
    }

    /**
     * A new CameraFragmentInjector for every call; the factory itself never changes.
     */
    public CameraFragmentSubcomponent createSubcomponent(   CameraFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new CameraFragmentInjector(component, fragment);
    }
  }

  /**
   * Gives a CmeHomeFragment three values from the component, set through static methods on
   * CmeHomeFragmentBinder_Injections.
   */
  private static final class CmeHomeFragmentInjector implements CmeHomeFragmentSubcomponent {

    private final CmeHomeFragmentInjector self =
        this;

    private final AppComponentImpl component;

    private  CmeHomeFragmentInjector(  AppComponentImpl appComponentImpl,   CmeHomeFragment cmeHomeFragment  ) {
      component = appComponentImpl;
    }

    /**
     * Three setter calls in fixed order: API client from the remote client provider, view model
     * factory, then navigator from the data store provider. Each provider is queried once per
     * call.
     */
    private   CmeHomeFragment injectMembers(  CmeHomeFragment cmeHomeFragment  ) {
      app.cme.CmeHomeFragmentBinder.injectApiClient(cmeHomeFragment, (com.zentato.android.remote.Analytics) component.remoteClientProvider.get());
      app.cme.CmeHomeFragmentBinder.injectViewModelFactory(cmeHomeFragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
      app.cme.CmeHomeFragmentBinder.injectNavigator(cmeHomeFragment, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
      return cmeHomeFragment;
    }

    /**
     * Casts to CmeHomeFragment and goes through injectFragment, which is this injector's typed
     * entry name.
     */
    @Override
    public void inject( Object instance ) {
      injectFragment(( CmeHomeFragment )instance);
    }

    public void injectFragment(   CmeHomeFragment fragment  ) {
      injectMembers(fragment);
    }
  }

  /**
   * Factory for CurrentSubscriptionFragment, which is imported from the subscription.ui package.
   */
  private static final class CurrentSubscriptionFragmentFactory implements CurrentSubscriptionFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  CurrentSubscriptionFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( CurrentSubscriptionFragment )fragment);
    }

    /**
     * Preconditions.checkNotNull, then a CurrentSubscriptionFragmentInjector bound to the component.
     */
    public CurrentSubscriptionFragmentSubcomponent createSubcomponent(   CurrentSubscriptionFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new CurrentSubscriptionFragmentInjector(component, fragment);
    }
  }

  /**
   * Fills MainActivity with ten dependencies, the most of any injector here, all read from the
   * shared component.
   */
  private static final class MainActivityInjector implements MainActivitySubcomponent {

    private final MainActivityInjector self =
        this;

    private final AppComponentImpl component;

    private  MainActivityInjector(  AppComponentImpl appComponentImpl,   MainActivity mainActivity  ) {
      component = appComponentImpl;
    }

    /**
     * Ten setters run in the written order, and a provider that throws stops the rest.
     * dataStoreProvider is queried twice, for injectDataStore and injectSharedDataStore; whether
     * both calls return the same object depends on that provider.
     */
    private   MainActivity injectFields(  MainActivity mainActivity  ) {
      MainActivityMembersInjector.injectAnalytics(mainActivity, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
      MainActivityMembersInjector.injectSessionHolder(mainActivity, (LifecycleAwareBillingClient) AppComponentImpl.getBillingProvider(component).get());
      MainActivityMembersInjector.injectAppPreferences(mainActivity, (AppPreferences) component.settingsStoreProvider.get());
      MainActivityMembersInjector.injectAccountManager(mainActivity, (AccountManager) component.accountManagerProvider.get());
      MainActivityMembersInjector.injectRemoteService(mainActivity, (ZentaToApi) component.zentaToApiProvider.get());
      MainActivityMembersInjector.injectEventTracker(mainActivity, (com.zentato.android.remote.Analytics) component.remoteClientProvider.get());
      MainActivityMembersInjector.injectOfflineDataRepository(mainActivity, (OfflineDataRepository) AppComponentImpl.getOfflineRepositoryProvider(component).get());
      MainActivityMembersInjector.injectViewModelFactory(mainActivity, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
      MainActivityMembersInjector.injectAnalyticsTracker(mainActivity, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
      MainActivityMembersInjector.injectRefreshUserDataUseCase(mainActivity, (RefreshUserDataUseCase) component.refreshUserDataUseCaseProvider.get());
      return mainActivity;
    }

    /**
     * Throws ClassCastException when the argument is not a MainActivity, before any of the ten
     * lookups.
     */
    @Override
    public void inject( Object instance ) {
      inject(( MainActivity )instance);
    }

    /**
     * Typed entry that runs all ten setters through injectFields.
     */
    public void inject(   MainActivity activity  ) {
      injectFields(activity);
    }
  }

  /**
   * Factory for NewSubscriptionFragment; its typed method is createSubcomponent.
   */
  private static final class NewSubscriptionFragmentFactory implements NewSubscriptionFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  NewSubscriptionFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( NewSubscriptionFragment )fragment);
    }

    /**
     * Returns a new NewSubscriptionFragmentInjector after Preconditions.checkNotNull has run on the argument.
     */
    public NewSubscriptionFragmentSubcomponent createSubcomponent(   NewSubscriptionFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new NewSubscriptionFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for PasswordRequirementsDialogFragment, which builds a matching injector on each
   * newSubcomponent call.
   */
  private static final class PasswordRequirementsDialogFragmentFactory implements PasswordRequirementsDialogFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  PasswordRequirementsDialogFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return newSubcomponent(( PasswordRequirementsDialogFragment )fragment);
    }

    /**
     * Preconditions.checkNotNull first, then construction; the factory keeps nothing from earlier calls.
     */
    public PasswordRequirementsDialogFragmentSubcomponent newSubcomponent(   PasswordRequirementsDialogFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new PasswordRequirementsDialogFragmentSubcomponentImpl(component, fragment);
    }
  }

  /**
   * Factory for RecentlyViewedPageFragment; its typed method is newSubcomponent.
   */
  private static final class RecentlyViewedPageFragmentFactory implements RecentlyViewedPageFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  RecentlyViewedPageFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return newSubcomponent(( RecentlyViewedPageFragment )fragment);
    }

    /**
     * Preconditions.checkNotNull, then a new RecentlyViewedPageFragmentInjector.
     */
    public RecentlyViewedPageFragmentSubcomponent newSubcomponent(   RecentlyViewedPageFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new RecentlyViewedPageFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for ReferralFragment; its typed method is createSubcomponent.
   */
  private static final class ReferralFragmentFactory implements ReferralFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  ReferralFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( ReferralFragment )fragment);
    }

    /**
     * A fresh ReferralFragmentInjector for each call, sharing the component.
     */
    public ReferralFragmentSubcomponent createSubcomponent(   ReferralFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new ReferralFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for ResetPasswordDialogFragment from the auth package.
   */
  private static final class ResetPasswordDialogFragmentFactory implements ResetPasswordDialogFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  ResetPasswordDialogFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( ResetPasswordDialogFragment )fragment);
    }

    /**
     * Preconditions.checkNotNull on the dialog, then a ResetPasswordDialogFragmentInjector.
     */
    public ResetPasswordDialogFragmentSubcomponent createSubcomponent(   ResetPasswordDialogFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new ResetPasswordDialogFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for SavedItemsFragment.
   */
  private static final class SavedItemsFragmentFactory implements SavedItemsFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  SavedItemsFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( SavedItemsFragment )fragment);
    }

    /**
     * A new SavedItemsFragmentInjector per call, after Preconditions.checkNotNull.
     */
    public SavedItemsFragmentSubcomponent createSubcomponent(   SavedItemsFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new SavedItemsFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for SearchChiefComplaintFragment from the differential package.
   */
  private static final class SearchChiefComplaintFragmentFactory implements SearchChiefComplaintFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  SearchChiefComplaintFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( SearchChiefComplaintFragment )fragment);
    }

    /**
     * Preconditions.checkNotNull, then a SearchChiefComplaintFragmentInjector bound to the component.
     */
    public SearchChiefComplaintFragmentSubcomponent createSubcomponent(   SearchChiefComplaintFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new SearchChiefComplaintFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for SuggestedElronoFragment from the dermexpert package.
   */
  private static final class SuggestedElronoFragmentFactory implements SuggestedElronoFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  SuggestedElronoFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( SuggestedElronoFragment )fragment);
    }

    /**
     * Returns a new SuggestedElronoFragmentInjector after Preconditions.checkNotNull has run on the fragment.
     */
    public SuggestedElronoFragmentSubcomponent createSubcomponent(   SuggestedElronoFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new SuggestedElronoFragmentInjector(component, fragment);
    }
  }

  /**
   * Fills a TabbedDiagnosisResultsFragment through two setter classes:
   * app.elrono.ViewModelFactoryInjector and the imported TabbedDiagnosisResultsFragmentInjector,
   * whose name differs from this nested class.
   */
  private static final class TabbedDiagnosisResultsInjector implements TabbedDiagnosisResultsFragmentSubcomponent {

    private final TabbedDiagnosisResultsInjector self =
        this;

    private final AppComponentImpl component;

    private  TabbedDiagnosisResultsInjector(  AppComponentImpl appComponentImpl,   TabbedDiagnosisResultsFragment tabbedDiagnosisResultsFragment  ) {
      component = appComponentImpl;
    }

    /**
     * Five setter calls in order. viewModelFactoryProvider is queried twice, first for the
     * app.elrono setter and last for the fragment's own setter; whether both return the same
     * object depends on that provider. The other three values come from the remote service, remote
     * client and data store providers.
     */
    private   TabbedDiagnosisResultsFragment injectFields(  TabbedDiagnosisResultsFragment tabbedDiagnosisResultsFragment  ) {
      app.elrono.ViewModelFactoryInjector.injectViewModelFactory(tabbedDiagnosisResultsFragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
      TabbedDiagnosisResultsFragmentInjector.injectApi(tabbedDiagnosisResultsFragment, (ZentaToApi) component.remoteServiceProvider.get());
      TabbedDiagnosisResultsFragmentInjector.injectRemoteAnalytics(tabbedDiagnosisResultsFragment, (com.zentato.android.remote.Analytics) component.remoteClientProvider.get());
      TabbedDiagnosisResultsFragmentInjector.injectTracker(tabbedDiagnosisResultsFragment, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
      TabbedDiagnosisResultsFragmentInjector.injectViewModelFactory(tabbedDiagnosisResultsFragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
      return tabbedDiagnosisResultsFragment;
    }

    /**
     * Casts to TabbedDiagnosisResultsFragment; other types throw before any of the five lookups.
     */
    @Override
    public void inject( Object instance ) {
      inject(( TabbedDiagnosisResultsFragment )instance);
    }

    public void inject(   TabbedDiagnosisResultsFragment fragment  ) {
      injectFields(fragment);
    }
  }

  /**
   * Factory for UpdateAccountFragment; its typed method is createSubcomponent.
   */
  private static final class UpdateAccountFragmentFactory implements UpdateAccountFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  UpdateAccountFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( UpdateAccountFragment )fragment);
    }

    /**
     * Preconditions.checkNotNull, then a new UpdateAccountFragmentInjector.
     */
    public UpdateAccountFragmentSubcomponent createSubcomponent(   UpdateAccountFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new UpdateAccountFragmentSubcomponentImpl(component, fragment);
    }
  }

  /**
   * Factory for the subscription.ui UpgradeFragment.
   */
  private static final class UpgradeFragmentFactory implements UpgradeFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  UpgradeFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( UpgradeFragment )fragment);
    }

    /**
     * Preconditions.checkNotNull on the fragment, then a fresh UpgradeFragmentInjector.
     */
    public UpgradeFragmentSubcomponent createSubcomponent(   UpgradeFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new UpgradeFragmentInjector(component, fragment);
    }
  }

/*
 * Connects many app targets (fragments, dialogs, an activity, a service, workers, image loaders,
 * schedulers and holders) to one shared AppComponentImpl through Dagger subcomponents. Each
 * factory keeps that component. Its create method rejects a null target with
 * Preconditions.checkNotNull and then builds a new subcomponent impl around the same component.
 * Member-injecting impls such as ProfessionFragmentSubcomponentImpl finish the path.
 * inject(target) hands off to a private injectX method, which calls get() on a provider field of
 * the component and passes the result to the target's MembersInjector. The required order is
 * create(target) first, then inject(target). Every subcomponent reads from the component it was
 * built with, so all of them share that component's bindings.
 */
// Subcomponent factories and member-injecting subcomponents of the application's Dagger component.

  /**
   * Injects an AccreditationFragment. Unlike the other impls here, it draws from a different
   * provider field on the parent component than viewModelFactoryProvider. It is built by
   * AccreditationFragmentSubcomponentFactory further down.
   */
  private static final class AccreditationFragmentSubcomponentImpl implements AccreditationFragmentSubcomponent {
    private final AccreditationFragmentSubcomponentImpl accreditationFragmentSubcomponentImpl = this;

    private final AppComponentImpl componentImpl;

    /**
     * Keeps the component only and ignores the fragment instance. inject supplies the target.
     */
    private AccreditationFragmentSubcomponentImpl(AppComponentImpl componentImpl, AccreditationFragment instance) {
      this.componentImpl = componentImpl;
    }

    private AccreditationFragment injectAccreditationFragment(AccreditationFragment instance) {
      // The dependency comes from the component's API provider, not the view-model factory, so a
      // change to that provider's binding alters what every AccreditationFragment receives.
      AccreditationFragment_MembersInjector.injectZentaToApi(instance, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      return instance;
    }

    @Override
    public void inject(AccreditationFragment accreditationFragment) {
      injectAccreditationFragment(accreditationFragment);
    }
  }

  /**
   * Injects an AuthenticationActivity with the parent component's view-model factory. The activity
   * must already exist, because this impl only fills fields and never constructs the activity.
   */
  private static final class AuthenticationActivitySubcomponentImpl implements AuthenticationActivitySubcomponent {
    private final AuthenticationActivitySubcomponentImpl authenticationActivitySubcomponentImpl = this;

    private final AppComponentImpl componentImpl;

    private AuthenticationActivitySubcomponentImpl(AppComponentImpl componentImpl, AuthenticationActivity instance) {
      this.componentImpl = componentImpl;
    }

    private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
      // Uses AuthenticationActivity_MembersInjector, which is separate from the fragment
      // injectors, with the same viewModelFactoryProvider the fragment impls use.
      AuthenticationActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) componentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthenticationActivity authenticationActivity) {
      injectAuthenticationActivity(authenticationActivity);
    }
  }

  /**
   * Factory for AuthenticationFragment, which is a different type from AuthenticationActivity. The
   * two have separate subcomponents and are not interchangeable.
   */
  private static final class AuthenticationFragmentSubcomponentFactory implements AuthenticationFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private AuthenticationFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AuthenticationFragmentSubcomponent create(AuthenticationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AuthenticationFragmentInjector7(componentImpl, instance);
    }
  }

  /**
   * Builds AppStartFragment subcomponents. The factory holds no per-fragment state, so one factory
   * can serve any number of create calls.
   */
  private static final class AppStartFragmentSubcomponentFactory implements AppStartFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private AppStartFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AppStartFragmentSubcomponent create(AppStartFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AppStartFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Onboarding factory for EnterProfessionSpecialtyFragment. It uses the same check-then-build
   * steps as every factory in this class, with the shared component as the only stored state.
   */
  private static final class EnterProfessionSpecialtyFragmentSubcomponentFactory implements EnterProfessionSpecialtyFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private EnterProfessionSpecialtyFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public EnterProfessionSpecialtyFragmentSubcomponent create(EnterProfessionSpecialtyFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EnterProfessionSpecialtyFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Onboarding factory for EnterInstitutionCountryFragment. The component is final and set once in
   * the constructor, so every subcomponent it builds sees the same bindings.
   */
  private static final class EnterInstitutionCountryFragmentSubcomponentFactory implements EnterInstitutionCountryFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private EnterInstitutionCountryFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public EnterInstitutionCountryFragmentSubcomponent create(EnterInstitutionCountryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EnterInstitutionCountryFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Onboarding factory for EnterFirstLastNameFragment. create returns a fresh impl per call, bound
   * to the one component held here.
   */
  private static final class EnterFirstLastNameFragmentSubcomponentFactory implements EnterFirstLastNameFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private EnterFirstLastNameFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public EnterFirstLastNameFragmentSubcomponent create(EnterFirstLastNameFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EnterFirstLastNameFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Onboarding factory for EnterEmailPasswordFragment. A null target is refused by checkNotNull
   * and never reaches the impl constructor.
   */
  private static final class EnterEmailPasswordFragmentSubcomponentFactory implements EnterEmailPasswordFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private EnterEmailPasswordFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public EnterEmailPasswordFragmentSubcomponent create(EnterEmailPasswordFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EnterEmailPasswordFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Onboarding factory for PageIndicatorFragment. Like the other onboarding factories, it differs
   * from the rest only in the target type it accepts and builds for.
   */
  private static final class PageIndicatorFragmentSubcomponentFactory implements PageIndicatorFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private PageIndicatorFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public PageIndicatorFragmentSubcomponent create(PageIndicatorFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PageIndicatorFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds DiagnosisDetailsFragment subcomponents. Every fragment of this type gets its own impl,
   * while all of them share componentImpl.
   */
  private static final class DiagnosisDetailsFragmentSubcomponentFactory implements DiagnosisDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private DiagnosisDetailsFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public DiagnosisDetailsFragmentSubcomponent create(DiagnosisDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DiagnosisDetailsFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds SearchDrugReactionsFragment subcomponents. It keeps no reference to earlier fragments,
   * so repeated create calls do not interfere.
   */
  private static final class SearchDrugReactionsFragmentSubcomponentFactory implements SearchDrugReactionsFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private SearchDrugReactionsFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public SearchDrugReactionsFragmentSubcomponent create(SearchDrugReactionsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SearchDrugReactionsFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds subcomponents for OfflineEventLogWorker. The worker object must exist before create is
   * called, because this factory only wraps it.
   */
  private static final class OfflineEventLogWorkerSubcomponentFactory implements OfflineEventLogWorkerSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private OfflineEventLogWorkerSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public OfflineEventLogWorkerSubcomponent create(OfflineEventLogWorker instance) {
      Preconditions.checkNotNull(instance);
      return new OfflineEventLogWorkerSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds ThirdPartyNoticesFragment subcomponents. It is separate from
   * AboutFragmentSubcomponentFactory even though both fragments come from the same package.
   */
  private static final class ThirdPartyNoticesFragmentSubcomponentFactory implements ThirdPartyNoticesFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ThirdPartyNoticesFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ThirdPartyNoticesFragmentSubcomponent create(ThirdPartyNoticesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ThirdPartyNoticesFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds subcomponents for ExtractDataWorker. Like DownloadWorkerSubcomponentFactory, it takes
   * an already-constructed worker rather than creating one.
   */
  private static final class ExtractDataWorkerSubcomponentFactory implements ExtractDataWorkerSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ExtractDataWorkerSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ExtractDataWorkerSubcomponent create(ExtractDataWorker instance) {
      Preconditions.checkNotNull(instance);
      return new ExtractDataWorkerSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds SelectDiagnosisFragment subcomponents with a fresh impl per call over the shared
   * component.
   */
  private static final class SelectDiagnosisFragmentSubcomponentFactory implements SelectDiagnosisFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private SelectDiagnosisFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public SelectDiagnosisFragmentSubcomponent create(SelectDiagnosisFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectDiagnosisFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds SearchFragment subcomponents. It is distinct from
   * SearchDrugReactionsFragmentSubcomponentFactory, and each accepts only its own fragment type.
   */
  private static final class SearchFragmentSubcomponentFactory implements SearchFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private SearchFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public SearchFragmentSubcomponent create(SearchFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SearchFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds subcomponents for DownloadWorker. checkNotNull guarantees the impl constructor never
   * receives a null worker.
   */
  private static final class DownloadWorkerSubcomponentFactory implements DownloadWorkerSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private DownloadWorkerSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public DownloadWorkerSubcomponent create(DownloadWorker instance) {
      Preconditions.checkNotNull(instance);
      return new DownloadWorkerSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds OfflineDataFragment subcomponents. It is separate from
   * DeleteOfflineDataConfirmationFragmentSubcomponentFactory even though both fragments concern
   * offline data.
   */
  private static final class OfflineDataFragmentSubcomponentFactory implements OfflineDataFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private OfflineDataFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public OfflineDataFragmentSubcomponent create(OfflineDataFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OfflineDataFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds subcomponents for AuthenticationService, a non-fragment target that uses the same
   * create contract as the fragments.
   */
  private static final class AuthenticationServiceSubcomponentFactory implements AuthenticationServiceSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private AuthenticationServiceSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AuthenticationServiceSubcomponent create(AuthenticationService instance) {
      Preconditions.checkNotNull(instance);
      return new AuthenticationServiceSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds MedCitationFragment subcomponents. Every one it returns shares the single component
   * held in componentImpl.
   */
  private static final class MedCitationFragmentSubcomponentFactory implements MedCitationFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private MedCitationFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public MedCitationFragmentSubcomponent create(MedCitationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MedCitationFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds the AccreditationFragmentSubcomponentImpl defined above. That impl injects from the
   * component's API provider rather than the view-model factory.
   */
  private static final class AccreditationFragmentSubcomponentFactory implements AccreditationFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private AccreditationFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AccreditationFragmentSubcomponent create(AccreditationFragment instance) {
      // A null AccreditationFragment stops here, so the impl's later injectZentaToApi call only
      // ever targets a non-null fragment passed to inject.
      Preconditions.checkNotNull(instance);
      return new AccreditationFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds CompletedInquiriesPagerFragment subcomponents, one of the cme-package factories that
   * all share componentImpl.
   */
  private static final class CompletedInquiriesPagerFragmentSubcomponentFactory implements CompletedInquiriesPagerFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private CompletedInquiriesPagerFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public CompletedInquiriesPagerFragmentSubcomponent create(CompletedInquiriesPagerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CompletedInquiriesPagerFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds CompleteInquiryFragment subcomponents with the usual null check followed by a fresh
   * impl.
   */
  private static final class CompleteInquiryFragmentSubcomponentFactory implements CompleteInquiryFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private CompleteInquiryFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public CompleteInquiryFragmentSubcomponent create(CompleteInquiryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CompleteInquiryFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds CertificatePagerFragment subcomponents. It is separate from
   * CertificateListFragmentSubcomponentFactory, and each accepts only its own fragment type.
   */
  private static final class CertificatePagerFragmentSubcomponentFactory implements CertificatePagerFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private CertificatePagerFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public CertificatePagerFragmentSubcomponent create(CertificatePagerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CertificatePagerFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds PotentialInquiriesListFragment subcomponents bound to the shared component.
   */
  private static final class PotentialInquiriesListFragmentSubcomponentFactory implements PotentialInquiriesListFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private PotentialInquiriesListFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public PotentialInquiriesListFragmentSubcomponent create(PotentialInquiriesListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PotentialInquiriesListFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds MonthlyPotentialCreditsFragment subcomponents. A null fragment throws before anything
   * is built.
   */
  private static final class MonthlyPotentialCreditsFragmentSubcomponentFactory implements MonthlyPotentialCreditsFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private MonthlyPotentialCreditsFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public MonthlyPotentialCreditsFragmentSubcomponent create(MonthlyPotentialCreditsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MonthlyPotentialCreditsFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds CertificateListFragment subcomponents, the last cme-package factory. Like the rest, it
   * stores only the component and creates a new impl per call.
   */
  private static final class CertificateListFragmentSubcomponentFactory implements CertificateListFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private CertificateListFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public CertificateListFragmentSubcomponent create(CertificateListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CertificateListFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivityInjector(componentImpl, instance);
    }
  }

  private static final class TabbedDiagnosisResultsFragmentSubcomponentFactory implements TabbedDiagnosisResultsFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private TabbedDiagnosisResultsFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public TabbedDiagnosisResultsFragmentSubcomponent create(TabbedDiagnosisResultsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TabbedDiagnosisResultsInjector(componentImpl, instance);
    }
  }

  private static final class MainFragmentSubcomponentFactory implements MainFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private MainFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public MainFragmentSubcomponent create(MainFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MainFragmentInjector(componentImpl, instance);
    }
  }

  private static final class QuickStartFragmentSubcomponentFactory implements QuickStartFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private QuickStartFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public QuickStartFragmentSubcomponent create(QuickStartDifferentialFragment instance) {
      Preconditions.checkNotNull(instance);
      return new QuickStartDifferentialFragmentInjector(componentImpl, instance);
    }
  }

  private static final class DifferentialHomeFragmentSubcomponentFactory implements DifferentialHomeFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private DifferentialHomeFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public DifferentialHomeFragmentSubcomponent create(DifferentialHomeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DifferentialHomeFragmentInjector(componentImpl, instance);
    }
  }

  private static final class DifferentialBuilderFragmentSubcomponentFactory implements DifferentialBuilderFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private DifferentialBuilderFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public DifferentialBuilderFragmentSubcomponent create(DifferentialBuilderFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DifferentialBuilderFragmentInjector(componentImpl, instance);
    }
  }

  private static final class CmeHomeFragmentSubcomponentFactory implements CmeHomeFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private CmeHomeFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public CmeHomeFragmentSubcomponent create(CmeHomeFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CmeHomeFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  private static final class ImageAnalysisFragmentSubcomponentFactory implements ImageAnalysisFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ImageAnalysisFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ImageAnalysisFragmentSubcomponent create(ImageAnalysisFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ImageAnalysisFragmentInjector(componentImpl, instance);
    }
  }

  private static final class PatientInfoFragmentSubcomponentFactory implements PatientInfoFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private PatientInfoFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public PatientInfoFragmentSubcomponent create(PatientInfoFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PatientInfoFragmentInjector(componentImpl, instance);
    }
  }

  private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private SettingsFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public SettingsFragmentSubcomponent create(SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsFragmentInjector(componentImpl, instance);
    }
  }

  private static final class NumberLesionsSelectionFragmentSubcomponentFactory implements NumberLesionsSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private NumberLesionsSelectionFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public NumberLesionsSelectionFragmentSubcomponent create(NumberLesionsSelectionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NumberLesionsSelectionFragmentInjector(componentImpl, instance);
    }
  }

  private static final class SelectLesionRootFragmentSubcomponentFactory implements SelectLesionRootFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private SelectLesionRootFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public SelectLesionRootFragmentSubcomponent create(SelectLesionRootFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectLesionRootFragmentInjector(componentImpl, instance);
    }
  }

  private static final class SelectLesionLeafFragmentSubcomponentFactory implements SelectLesionLeafFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private SelectLesionLeafFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public SelectLesionLeafFragmentSubcomponent create(SelectLesionLeafFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectLesionLeafFragmentInjector(componentImpl, instance);
    }
  }

  private static final class ViewLesionExamplesFragmentSubcomponentFactory implements ViewLesionExamplesFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ViewLesionExamplesFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ViewLesionExamplesFragmentSubcomponent create(ViewLesionExamplesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ViewLesionExamplesFragmentInjector(componentImpl, instance);
    }
  }

  private static final class BodyLocationFragmentSubcomponentFactory implements BodyLocationFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private BodyLocationFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public BodyLocationFragmentSubcomponent create(BodyLocationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new BodyLocationFragmentInjector(componentImpl, instance);
    }
  }

  private static final class BodyConditionsSubcomponentFactory implements BodyConditionsSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private BodyConditionsSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public BodyConditionsSubcomponent create(BodyDistributionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new BodyDistributionFragmentInjector(componentImpl, instance);
    }
  }

  private static final class PrintCertificateSubcomponentFactory implements PrintCertificateSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private PrintCertificateSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public PrintCertificateSubcomponent create(PrintCertificateFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PrintCertificateFragmentInjector(componentImpl, instance);
    }
  }

  private static final class ExtractDataWorkerSubcomponentImpl implements ExtractDataWorkerSubcomponent {
    private final ExtractDataWorkerSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private ExtractDataWorkerSubcomponentImpl(AppComponentImpl componentImpl, ExtractDataWorker worker) {
      this.componentImpl = componentImpl;
    }

    private ExtractDataWorker injectExtractDataWorker(ExtractDataWorker worker) {
      workers.ExtractDataWorkerInjector.injectOfflineDataService(worker, (OfflineDataRepository) AppComponentImpl.getOfflineRepositoryProvider(componentImpl).get());
      workers.ExtractDataWorkerInjector.injectFileSystem(worker, (Storage) componentImpl.localStorageProvider.get());
      workers.ExtractDataWorkerInjector.injectEncryptionService(worker, (db.crypto.KeyedStreamDecryptor) componentImpl.keyedStreamDecryptorProvider.get());
      workers.ExtractDataWorkerInjector.injectObjectSerializer(worker, (ObjectSerializer) componentImpl.objectSerializerProvider.get());
      return worker;
    }

    @Override
    public void inject(Object instance) {
      inject((ExtractDataWorker) instance);
    }

    public void inject(ExtractDataWorker worker) {
      injectExtractDataWorker(worker);
    }
  }

  private static final class SelectDiagnosisFragmentSubcomponentImpl implements SelectDiagnosisFragmentSubcomponent {
    private final SelectDiagnosisFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private SelectDiagnosisFragmentSubcomponentImpl(AppComponentImpl componentImpl, SelectDiagnosisFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private SelectDiagnosisFragment injectSelectDiagnosisFragment(SelectDiagnosisFragment fragment) {
      com.zentato.android.search.SelectDiagnosisFragmentMembersInjector.injectAnalytics(fragment, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(componentImpl).get());
      com.zentato.android.search.SelectDiagnosisFragmentMembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((SelectDiagnosisFragment) instance);
    }

    public void inject(SelectDiagnosisFragment fragment) {
      injectSelectDiagnosisFragment(fragment);
    }
  }

  private static final class SearchFragmentSubcomponentImpl implements SearchFragmentSubcomponent {
    private final SearchFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private SearchFragmentSubcomponentImpl(AppComponentImpl componentImpl, SearchFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private SearchFragment injectSearchFragment(SearchFragment fragment) {
      com.zentato.android.SearchFragmentMembersInjector.injectFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      com.zentato.android.SearchFragmentMembersInjector.injectAnalytics(fragment, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(componentImpl).get());
      com.zentato.android.SearchFragmentMembersInjector.injectAccountViewModel(fragment, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((SearchFragment) instance);
    }

    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }
  }

  private static final class DownloadWorkerSubcomponentImpl implements DownloadWorkerSubcomponent {
    private final DownloadWorkerSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private DownloadWorkerSubcomponentImpl(AppComponentImpl componentImpl, DownloadWorker worker) {
      this.componentImpl = componentImpl;
    }

    private DownloadWorker injectDownloadWorker(DownloadWorker worker) {
      workers.DownloadWorkerInjector.injectHttpClient(worker, (okhttp3.OkHttpClient) componentImpl.httpClientProvider.get());
      workers.DownloadWorkerInjector.injectFileSystem(worker, (Storage) componentImpl.localStorageProvider.get());
      workers.DownloadWorkerInjector.injectWorkManager(worker, (androidx.work.WorkManager) AppComponentImpl.getWorkManagerProvider(componentImpl).get());
      return worker;
    }

    @Override
    public void inject(Object instance) {
      inject((DownloadWorker) instance);
    }

    public void inject(DownloadWorker worker) {
      injectDownloadWorker(worker);
    }
  }

  private static final class OfflineDataFragmentSubcomponentImpl implements OfflineDataFragmentSubcomponent {
    private final OfflineDataFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private OfflineDataFragmentSubcomponentImpl(AppComponentImpl componentImpl, OfflineDataFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private OfflineDataFragment injectOfflineDataFragment(OfflineDataFragment fragment) {
      app.offline.OfflineDataFragmentSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      app.offline.OfflineDataFragmentSetters.setFileSystem(fragment, (Storage) componentImpl.localStorageProvider.get());
      app.offline.OfflineDataFragmentSetters.setConnectivityService(fragment, (com.zentato.android.remote.NetworkMonitor) componentImpl.networkMonitorProvider.get());
      app.offline.OfflineDataFragmentSetters.setPermissionsService(fragment, (app.permissions.PermissionHost) AppComponentImpl.getPermissionHostProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((OfflineDataFragment) instance);
    }

    public void inject(OfflineDataFragment fragment) {
      injectOfflineDataFragment(fragment);
    }
  }

  private static final class AuthenticationServiceSubcomponentImpl implements AuthenticationServiceSubcomponent {
    private final AuthenticationServiceSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private AuthenticationServiceSubcomponentImpl(AppComponentImpl componentImpl, AuthenticationService service) {
      this.componentImpl = componentImpl;
    }

    private AuthenticationService injectAuthenticationService(AuthenticationService service) {
      app.auth.ui.AuthenticationServiceInjector.setRemoteApi(service, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      app.auth.ui.AuthenticationServiceInjector.setAccountManager(service, (AccountManager) componentImpl.accountManagerProvider.get());
      app.auth.ui.AuthenticationServiceInjector.setRemoteClient(service, (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      return service;
    }

    @Override
    public void inject(Object instance) {
      inject((AuthenticationService) instance);
    }

    public void inject(AuthenticationService service) {
      injectAuthenticationService(service);
    }
  }

  private static final class MedCitationFragmentSubcomponentImpl implements MedCitationFragmentSubcomponent {
    private final MedCitationFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private MedCitationFragmentSubcomponentImpl(AppComponentImpl componentImpl, MedCitationFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private MedCitationFragment injectMedCitationFragment(MedCitationFragment fragment) {
      app.handout.CitationInjector.setViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((MedCitationFragment) instance);
    }

    public void inject(MedCitationFragment fragment) {
      injectMedCitationFragment(fragment);
    }
  }

  private static final class CompletedInquiriesPagerFragmentSubcomponentImpl implements CompletedInquiriesPagerFragmentSubcomponent {
    private final CompletedInquiriesPagerFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private CompletedInquiriesPagerFragmentSubcomponentImpl(AppComponentImpl componentImpl, CompletedInquiriesPagerFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private CompletedInquiriesPagerFragment injectCompletedInquiriesPagerFragment(CompletedInquiriesPagerFragment fragment) {
      app.cme.CompletedInquiriesPagerFragmentBinder.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((CompletedInquiriesPagerFragment) instance);
    }

    public void inject(CompletedInquiriesPagerFragment fragment) {
      injectCompletedInquiriesPagerFragment(fragment);
    }
  }

  private static final class CompleteInquiryFragmentSubcomponentImpl implements CompleteInquiryFragmentSubcomponent {
    private final CompleteInquiryFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private CompleteInquiryFragmentSubcomponentImpl(AppComponentImpl componentImpl, CompleteInquiryFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private CompleteInquiryFragment injectCompleteInquiryFragment(CompleteInquiryFragment fragment) {
      app.cme.CompleteInquiryFragmentBinder.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((CompleteInquiryFragment) instance);
    }

    public void inject(CompleteInquiryFragment fragment) {
      injectCompleteInquiryFragment(fragment);
    }
  }

  private static final class CertificatePagerFragmentSubcomponentImpl implements CertificatePagerFragmentSubcomponent {
    private final CertificatePagerFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private CertificatePagerFragmentSubcomponentImpl(AppComponentImpl componentImpl, CertificatePagerFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private CertificatePagerFragment injectCertificatePagerFragment(CertificatePagerFragment fragment) {
      app.cme.CertificatePagerFragmentBinder.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((CertificatePagerFragment) instance);
    }

    public void inject(CertificatePagerFragment fragment) {
      injectCertificatePagerFragment(fragment);
    }
  }

  private static final class PotentialInquiriesListFragmentSubcomponentImpl implements PotentialInquiriesListFragmentSubcomponent {
    private final PotentialInquiriesListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private PotentialInquiriesListFragmentSubcomponentImpl(AppComponentImpl componentImpl, PotentialInquiriesListFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private PotentialInquiriesListFragment injectPotentialInquiriesListFragment(PotentialInquiriesListFragment fragment) {
      app.cme.PotentialInquiriesListFragmentBinder.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((PotentialInquiriesListFragment) instance);
    }

    public void inject(PotentialInquiriesListFragment fragment) {
      injectPotentialInquiriesListFragment(fragment);
    }
  }

  private static final class MonthlyPotentialCreditsFragmentSubcomponentImpl implements MonthlyPotentialCreditsFragmentSubcomponent {
    private final MonthlyPotentialCreditsFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private MonthlyPotentialCreditsFragmentSubcomponentImpl(AppComponentImpl componentImpl, MonthlyPotentialCreditsFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private MonthlyPotentialCreditsFragment injectMonthlyPotentialCreditsFragment(MonthlyPotentialCreditsFragment fragment) {
      app.cme.MonthlyPotentialCreditsFragmentBinder.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((MonthlyPotentialCreditsFragment) instance);
    }

    public void inject(MonthlyPotentialCreditsFragment fragment) {
      injectMonthlyPotentialCreditsFragment(fragment);
    }
  }

  private static final class CertificateListFragmentSubcomponentImpl implements CertificateListFragmentSubcomponent {
    private final CertificateListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private CertificateListFragmentSubcomponentImpl(AppComponentImpl componentImpl, CertificateListFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private CertificateListFragment injectCertificateListFragment(CertificateListFragment fragment) {
      app.cme.CertificateListFragmentBinder.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      app.cme.CertificateListFragmentBinder.injectNavigator(fragment, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((CertificateListFragment) instance);
    }

    public void inject(CertificateListFragment fragment) {
      injectCertificateListFragment(fragment);
    }
  }

  private static final class CompletedInquiriesListFragmentSubcomponentImpl implements CompletedInquiriesListFragmentSubcomponent {
    private final CompletedInquiriesListFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private CompletedInquiriesListFragmentSubcomponentImpl(AppComponentImpl componentImpl, CompletedInquiriesListFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private CompletedInquiriesListFragment injectCompletedInquiriesListFragment(CompletedInquiriesListFragment fragment) {
      app.cme.CompletedInquiriesListFragmentBinder.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      app.cme.CompletedInquiriesListFragmentBinder.injectApiClient(fragment, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      app.cme.CompletedInquiriesListFragmentBinder.injectExecutor(fragment, (Executor) AppComponentImpl.getExecutorProvider(componentImpl).get());
      app.cme.CompletedInquiriesListFragmentBinder.injectNavigator(fragment, (AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((CompletedInquiriesListFragment) instance);
    }

    public void inject(CompletedInquiriesListFragment fragment) {
      injectCompletedInquiriesListFragment(fragment);
    }
  }

  private static final class CompletedInquiriesListFragmentSubcomponentFactory implements CompletedInquiriesListFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private CompletedInquiriesListFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public CompletedInquiriesListFragmentSubcomponent create(CompletedInquiriesListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CompletedInquiriesListFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  private static final class PreferenceDialogFragmentSubcomponentFactory implements PreferenceDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private PreferenceDialogFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public PreferenceDialogFragmentSubcomponent create(PreferenceDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PreferenceDialogFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Injects PreferenceDialogFragment with the app preferences only.
   */
  private static final class PreferenceDialogFragmentSubcomponentImpl implements PreferenceDialogFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private PreferenceDialogFragmentSubcomponentImpl(AppComponentImpl componentImpl,
        PreferenceDialogFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private PreferenceDialogFragment injectPreferenceDialogFragment(PreferenceDialogFragment fragment) {
      ActivityQuickStartInjector.injectPreferences(fragment, (AppPreferences) componentImpl.settingsStoreProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((PreferenceDialogFragment) instance);
    }

    public void inject(PreferenceDialogFragment fragment) {
      injectPreferenceDialogFragment(fragment);
    }
  }

  private static final class OfflineDataManagerSubcomponentFactory implements OfflineDataManagerSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private OfflineDataManagerSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public OfflineDataManagerSubcomponent create(OfflineDataManager instance) {
      Preconditions.checkNotNull(instance);
      return new OfflineDataManagerSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Injects OfflineDataManager with the API service, the offline repository and the dispatcher
   * its garbage collection runs on.
   */
  private static final class OfflineDataManagerSubcomponentImpl implements OfflineDataManagerSubcomponent {
    private final AppComponentImpl componentImpl;

    private OfflineDataManagerSubcomponentImpl(AppComponentImpl componentImpl,
        OfflineDataManager manager) {
      this.componentImpl = componentImpl;
    }

    private OfflineDataManager injectOfflineDataManager(OfflineDataManager manager) {
      OfflineStateSetters.setRemoteSource(manager, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      OfflineStateSetters.setRepository(manager, (OfflineDataRepository) AppComponentImpl.getOfflineRepositoryProvider(componentImpl).get());
      OfflineStateSetters.setCoroutineDispatcher(manager, (CoroutineDispatcher) componentImpl.defaultDispatcherProvider.get());
      return manager;
    }

    @Override
    public void inject(Object instance) {
      inject((OfflineDataManager) instance);
    }

    public void inject(OfflineDataManager manager) {
      injectOfflineDataManager(manager);
    }
  }

  private static final class OfflineEventLogSchedulerSubcomponentFactory implements OfflineEventLogSchedulerSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private OfflineEventLogSchedulerSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public OfflineEventLogSchedulerSubcomponent create(OfflineEventLogScheduler instance) {
      Preconditions.checkNotNull(instance);
      return new OfflineEventLogSchedulerSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Injects OfflineEventLogScheduler with the offline repository and the WorkManager.
   */
  private static final class OfflineEventLogSchedulerSubcomponentImpl implements OfflineEventLogSchedulerSubcomponent {
    private final AppComponentImpl componentImpl;

    private OfflineEventLogSchedulerSubcomponentImpl(AppComponentImpl componentImpl,
        OfflineEventLogScheduler scheduler) {
      this.componentImpl = componentImpl;
    }

    private OfflineEventLogScheduler injectOfflineEventLogScheduler(OfflineEventLogScheduler scheduler) {
      UiStateSetters.setOfflineDataRepository(scheduler, (OfflineDataRepository) AppComponentImpl.getOfflineRepositoryProvider(componentImpl).get());
      UiStateSetters.setWorkManager(scheduler, (androidx.work.WorkManager) AppComponentImpl.getWorkManagerProvider(componentImpl).get());
      return scheduler;
    }

    @Override
    public void inject(Object instance) {
      inject((OfflineEventLogScheduler) instance);
    }

    public void inject(OfflineEventLogScheduler scheduler) {
      injectOfflineEventLogScheduler(scheduler);
    }
  }

  private static final class Diagnosis2DiagnosisFragmentSubcomponentFactory implements DiagnosisPageSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private Diagnosis2DiagnosisFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new Diagnosis2DiagnosisFragmentSubcomponentImpl(componentImpl, (app.diagnosis2.DiagnosisFragment) instance);
    }
  }

  /**
   * Injects DiagnosisFragment with the view-model factory, the API, both analytics and the event recorder.
   */
  private static final class Diagnosis2DiagnosisFragmentSubcomponentImpl implements DiagnosisPageSubcomponent {
    private final AppComponentImpl componentImpl;

    private Diagnosis2DiagnosisFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.diagnosis2.DiagnosisFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.diagnosis2.DiagnosisFragment injectDiagnosisFragment(app.diagnosis2.DiagnosisFragment fragment) {
      app.diagnosis2.ActivityInjector.setViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      app.diagnosis2.ActivityInjector.setService(fragment, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      app.diagnosis2.ActivityInjector.setRemoteClient(fragment, (com.zentato.android.remote.Analytics) componentImpl.analyticsProvider.get());
      app.diagnosis2.ActivityInjector.setSegmentAnalytics(fragment, (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
      app.diagnosis2.ActivityInjector.setImageEventReporter(fragment, componentImpl.provideEventRecorder());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.diagnosis2.DiagnosisFragment) instance);
    }

    public void inject(app.diagnosis2.DiagnosisFragment fragment) {
      injectDiagnosisFragment(fragment);
    }
  }

  private static final class PatientHandoutPageFragmentSubcomponentFactory implements PatientHandoutPageFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private PatientHandoutPageFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public PatientHandoutPageFragmentSubcomponent create(app.handout.PatientHandoutPageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PatientHandoutPageFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Injects PatientHandoutPageFragment with the view-model factory, the API, the executor, the offline repository and the tracker.
   */
  private static final class PatientHandoutPageFragmentSubcomponentImpl implements PatientHandoutPageFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private PatientHandoutPageFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.handout.PatientHandoutPageFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.handout.PatientHandoutPageFragment injectPatientHandoutPageFragment(app.handout.PatientHandoutPageFragment fragment) {
      app.handout.PatientHandoutPageFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      app.handout.PatientHandoutPageFragment_MembersInjector.injectApiService(fragment, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      app.handout.PatientHandoutPageFragment_MembersInjector.injectExecutor(fragment, (Executor) componentImpl.executorProvider.get());
      app.handout.PatientHandoutPageFragment_MembersInjector.injectOfflineDataRepository(fragment, (OfflineDataRepository) componentImpl.offlineRepositoryProvider.get());
      app.handout.PatientHandoutPageFragment_MembersInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.handout.PatientHandoutPageFragment) instance);
    }

    public void inject(app.handout.PatientHandoutPageFragment fragment) {
      injectPatientHandoutPageFragment(fragment);
    }
  }

  private static final class ZoomFragmentSubcomponentFactory implements ZoomFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ZoomFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ZoomFragmentSubcomponent create(app.handout.ZoomFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ZoomFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Injects ZoomFragment with the executor, the API and the tracker.
   */
  private static final class ZoomFragmentSubcomponentImpl implements ZoomFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private ZoomFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.handout.ZoomFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.handout.ZoomFragment injectZoomFragment(app.handout.ZoomFragment fragment) {
      app.handout.ZoomFragmentInjector.setExecutor(fragment, (Executor) componentImpl.executorProvider.get());
      app.handout.ZoomFragmentInjector.setRemoteService(fragment, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      app.handout.ZoomFragmentInjector.setAnalytics(fragment, (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.handout.ZoomFragment) instance);
    }

    public void inject(app.handout.ZoomFragment fragment) {
      injectZoomFragment(fragment);
    }
  }

  private static final class ImageFilterFragmentSubcomponentFactory implements ImageFilterFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ImageFilterFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new ImageFilterFragmentSubcomponentImpl(componentImpl, (app.handout.ImageFilterFragment) instance);
    }
  }

  /**
   * Injects ImageFilterFragment with the view-model factory and the tracker.
   */
  private static final class ImageFilterFragmentSubcomponentImpl implements ImageFilterFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private ImageFilterFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.handout.ImageFilterFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.handout.ImageFilterFragment injectImageFilterFragment(app.handout.ImageFilterFragment fragment) {
      app.handout.ViewModelFactoryInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      app.handout.ViewModelFactoryInjector.injectProvider(fragment, (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.handout.ImageFilterFragment) instance);
    }

    public void inject(app.handout.ImageFilterFragment fragment) {
      injectImageFilterFragment(fragment);
    }
  }

  private static final class EmailDialogFragmentSubcomponentFactory implements EmailDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private EmailDialogFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public EmailDialogFragmentSubcomponent create(app.handout.EmailDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EmailDialogFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Injects EmailDialogFragment with the view-model factory and the API.
   */
  private static final class EmailDialogFragmentSubcomponentImpl implements EmailDialogFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private EmailDialogFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.handout.EmailDialogFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.handout.EmailDialogFragment injectEmailDialogFragment(app.handout.EmailDialogFragment fragment) {
      fragment.setViewModelFactory((ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      fragment.setRemoteService((ZentaToApi) componentImpl.zentaToApiProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.handout.EmailDialogFragment) instance);
    }

    public void inject(app.handout.EmailDialogFragment fragment) {
      injectEmailDialogFragment(fragment);
    }
  }

  private static final class ImageSelectDialogFragmentSubcomponentFactory implements ImageSelectDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ImageSelectDialogFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ImageSelectDialogFragmentSubcomponent create(app.handout.ImageSelectDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ImageSelectDialogFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Injects ImageSelectDialogFragment with the API and the view-model factory.
   */
  private static final class ImageSelectDialogFragmentSubcomponentImpl implements ImageSelectDialogFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private ImageSelectDialogFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.handout.ImageSelectDialogFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.handout.ImageSelectDialogFragment injectImageSelectDialogFragment(app.handout.ImageSelectDialogFragment fragment) {
      app.handout.ServiceInjector.setRemoteService(fragment, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      app.handout.ServiceInjector.setViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.handout.ImageSelectDialogFragment) instance);
    }

    public void inject(app.handout.ImageSelectDialogFragment fragment) {
      injectImageSelectDialogFragment(fragment);
    }
  }

  private static final class ImagesFragmentSubcomponentFactory implements ImageFragmentSubcomponent.Builder {
    private final AppComponentImpl componentImpl;

    private ImagesFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new ImagesFragmentSubcomponentImpl(componentImpl, (app.handout.ImagesFragment) instance);
    }
  }

  /**
   * Injects ImagesFragment with the view-model factory, the API and the event recorder.
   */
  private static final class ImagesFragmentSubcomponentImpl implements ImageFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private ImagesFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.handout.ImagesFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.handout.ImagesFragment injectImagesFragment(app.handout.ImagesFragment fragment) {
      fragment.setViewModelFactory((ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      fragment.setService((ZentaToApi) componentImpl.zentaToApiProvider.get());
      fragment.setImageEventReporter(componentImpl.provideEventRecorder());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.handout.ImagesFragment) instance);
    }

    public void inject(app.handout.ImagesFragment fragment) {
      injectImagesFragment(fragment);
    }
  }

  private static final class UpgradeFragment2SubcomponentFactory implements UpgradeFragment2Subcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private UpgradeFragment2SubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new UpgradeFragment2SubcomponentImpl(componentImpl, (app.subscription2.UpgradeFragment2) instance);
    }
  }

  /**
   * Injects UpgradeFragment2 with the billing client and the view-model factory.
   */
  private static final class UpgradeFragment2SubcomponentImpl implements UpgradeFragment2Subcomponent {
    private final AppComponentImpl componentImpl;

    private UpgradeFragment2SubcomponentImpl(AppComponentImpl componentImpl, app.subscription2.UpgradeFragment2 fragment) {
      this.componentImpl = componentImpl;
    }

    private app.subscription2.UpgradeFragment2 injectUpgradeFragment2(app.subscription2.UpgradeFragment2 fragment) {
      fragment.setLifecycleAwareBillingClient((LifecycleAwareBillingClient) componentImpl.billingProvider.get());
      fragment.setViewModelFactory((ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.subscription2.UpgradeFragment2) instance);
    }

    public void inject(app.subscription2.UpgradeFragment2 fragment) {
      injectUpgradeFragment2(fragment);
    }
  }

  private static final class OnboardingDialogFragmentSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl componentImpl;

    private OnboardingDialogFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new OnboardingDialogFragmentSubcomponentImpl(componentImpl, (app.auth.ui.OnboardingDialogFragment) instance);
    }
  }

  /**
   * Injects OnboardingDialogFragment with the view-model factory only.
   */
  private static final class OnboardingDialogFragmentSubcomponentImpl implements OnboardingDialogFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private OnboardingDialogFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.auth.ui.OnboardingDialogFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.auth.ui.OnboardingDialogFragment injectOnboardingDialogFragment(app.auth.ui.OnboardingDialogFragment fragment) {
      app.auth.ui.FactoryFieldInjector.setFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.auth.ui.OnboardingDialogFragment) instance);
    }

    public void inject(app.auth.ui.OnboardingDialogFragment fragment) {
      injectOnboardingDialogFragment(fragment);
    }
  }

  private static final class ProfessionFragmentSubcomponentFactory implements ProfessionFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ProfessionFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ProfessionFragmentSubcomponent create(app.databinding.ProfessionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfessionFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Injects ProfessionFragment with the view-model factory only.
   */
  private static final class ProfessionFragmentSubcomponentImpl implements ProfessionFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private ProfessionFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.databinding.ProfessionFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.databinding.ProfessionFragment injectProfessionFragment(app.databinding.ProfessionFragment fragment) {
      app.databinding.EnterInstitutionFragmentInjector.injectViewModel(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(app.databinding.ProfessionFragment fragment) {
      injectProfessionFragment(fragment);
    }
  }

  private static final class SpecialtyFragmentSubcomponentFactory implements SpecialtyFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private SpecialtyFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public SpecialtyFragmentSubcomponent create(app.databinding.SpecialtyFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SpecialtyFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Injects SpecialtyFragment with the view-model factory only.
   */
  private static final class SpecialtyFragmentSubcomponentImpl implements SpecialtyFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private SpecialtyFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.databinding.SpecialtyFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.databinding.SpecialtyFragment injectSpecialtyFragment(app.databinding.SpecialtyFragment fragment) {
      app.databinding.InstitutionInjector.injectViewModel(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(app.databinding.SpecialtyFragment fragment) {
      injectSpecialtyFragment(fragment);
    }
  }

  private static final class QuizHomeFragmentSubcomponentFactory implements QuizHomeFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private QuizHomeFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new QuizHomeFragmentSubcomponentImpl(componentImpl, (quiz.QuizHomeFragment) instance);
    }
  }

  /**
   * Injects QuizHomeFragment with the view-model factory and the tracker.
   */
  private static final class QuizHomeFragmentSubcomponentImpl implements QuizHomeFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private QuizHomeFragmentSubcomponentImpl(AppComponentImpl componentImpl, quiz.QuizHomeFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private quiz.QuizHomeFragment injectQuizHomeFragment(quiz.QuizHomeFragment fragment) {
      quiz.QuizHomeFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      quiz.QuizHomeFragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((quiz.QuizHomeFragment) instance);
    }

    public void inject(quiz.QuizHomeFragment fragment) {
      injectQuizHomeFragment(fragment);
    }
  }

  private static final class QuizPlayFragmentSubcomponentFactory implements QuizPlayFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private QuizPlayFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new QuizPlayFragmentSubcomponentImpl(componentImpl, (quiz.QuizPlayFragment) instance);
    }
  }

  /**
   * Injects QuizPlayFragment with the view-model factory only.
   */
  private static final class QuizPlayFragmentSubcomponentImpl implements QuizPlayFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private QuizPlayFragmentSubcomponentImpl(AppComponentImpl componentImpl, quiz.QuizPlayFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private quiz.QuizPlayFragment injectQuizPlayFragment(quiz.QuizPlayFragment fragment) {
      quiz.QuizFieldInjector.injectFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((quiz.QuizPlayFragment) instance);
    }

    public void inject(quiz.QuizPlayFragment fragment) {
      injectQuizPlayFragment(fragment);
    }
  }

  private static final class QuizPlayFragment2SubcomponentFactory implements QuizPlayFragment2Subcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private QuizPlayFragment2SubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new QuizPlayFragment2SubcomponentImpl(componentImpl, (quiz.QuizPlayFragment2) instance);
    }
  }

  /**
   * Injects QuizPlayFragment2 with the tracker only.
   */
  private static final class QuizPlayFragment2SubcomponentImpl implements QuizPlayFragment2Subcomponent {
    private final AppComponentImpl componentImpl;

    private QuizPlayFragment2SubcomponentImpl(AppComponentImpl componentImpl, quiz.QuizPlayFragment2 fragment) {
      this.componentImpl = componentImpl;
    }

    private quiz.QuizPlayFragment2 injectQuizPlayFragment2(quiz.QuizPlayFragment2 fragment) {
      quiz.QuizPlayFragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((quiz.QuizPlayFragment2) instance);
    }

    public void inject(quiz.QuizPlayFragment2 fragment) {
      injectQuizPlayFragment2(fragment);
    }
  }

  private static final class QuizQuestionListFragmentSubcomponentFactory implements QuizQuestionListFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private QuizQuestionListFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new QuizQuestionListFragmentSubcomponentImpl(componentImpl, (quiz.QuizQuestionListFragment) instance);
    }
  }

  /**
   * Injects QuizQuestionListFragment with the view-model factory only.
   */
  private static final class QuizQuestionListFragmentSubcomponentImpl implements QuizQuestionListFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private QuizQuestionListFragmentSubcomponentImpl(AppComponentImpl componentImpl, quiz.QuizQuestionListFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private quiz.QuizQuestionListFragment injectQuizQuestionListFragment(quiz.QuizQuestionListFragment fragment) {
      quiz.QuestionListInjector.setViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((quiz.QuizQuestionListFragment) instance);
    }

    public void inject(quiz.QuizQuestionListFragment fragment) {
      injectQuizQuestionListFragment(fragment);
    }
  }

  private static final class QuizSummaryFragmentSubcomponentFactory implements QuizSummaryFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private QuizSummaryFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new QuizSummaryFragmentSubcomponentImpl(componentImpl, (quiz.QuizSummaryFragment) instance);
    }
  }

  /**
   * Injects QuizSummaryFragment with the tracker and the view-model factory.
   */
  private static final class QuizSummaryFragmentSubcomponentImpl implements QuizSummaryFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private QuizSummaryFragmentSubcomponentImpl(AppComponentImpl componentImpl, quiz.QuizSummaryFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private quiz.QuizSummaryFragment injectQuizSummaryFragment(quiz.QuizSummaryFragment fragment) {
      quiz.QuizSummaryFragmentInjector.injectAnalytics(fragment, (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
      quiz.QuizSummaryFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((quiz.QuizSummaryFragment) instance);
    }

    public void inject(quiz.QuizSummaryFragment fragment) {
      injectQuizSummaryFragment(fragment);
    }
  }

  private static final class AutocompleteFragmentSubcomponentFactory implements AutocompleteFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private AutocompleteFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AutocompleteFragmentSubcomponent create(app.elrono.AutocompleteFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AutocompleteFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Injects AutocompleteFragment with the task dispatcher, the API and the view-model factory.
   */
  private static final class AutocompleteFragmentSubcomponentImpl implements AutocompleteFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private AutocompleteFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.elrono.AutocompleteFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.elrono.AutocompleteFragment injectAutocompleteFragment(app.elrono.AutocompleteFragment fragment) {
      app.elrono.AutocompleteFragmentInjector.setUiExecutor(fragment, (TaskDispatcher) componentImpl.taskDispatcherProvider.get());
      app.elrono.AutocompleteFragmentInjector.setApi(fragment, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      app.elrono.AutocompleteFragmentInjector.setViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.elrono.AutocompleteFragment) instance);
    }

    public void inject(app.elrono.AutocompleteFragment fragment) {
      injectAutocompleteFragment(fragment);
    }
  }

  private static final class PatientInfoDialogFragmentSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl componentImpl;

    private PatientInfoDialogFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new PatientInfoDialogFragmentSubcomponentImpl(componentImpl, (app.elrono.PatientInfoDialogFragment) instance);
    }
  }

  /**
   * Injects PatientInfoDialogFragment with the preferences, the tracker and the view-model factory.
   */
  private static final class PatientInfoDialogFragmentSubcomponentImpl implements AndroidInjector {
    private final AppComponentImpl componentImpl;

    private PatientInfoDialogFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.elrono.PatientInfoDialogFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.elrono.PatientInfoDialogFragment injectPatientInfoDialogFragment(app.elrono.PatientInfoDialogFragment fragment) {
      app.elrono.PatientInfoDialogInjector.setPatientInfoRepository(fragment, (AppPreferences) componentImpl.settingsStoreProvider.get());
      app.elrono.PatientInfoDialogInjector.setAnalytics(fragment, (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
      app.elrono.PatientInfoDialogInjector.setViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.elrono.PatientInfoDialogFragment) instance);
    }

    public void inject(app.elrono.PatientInfoDialogFragment fragment) {
      injectPatientInfoDialogFragment(fragment);
    }
  }

  private static final class DifferentialBuilderFragment2SubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl componentImpl;

    private DifferentialBuilderFragment2SubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new DifferentialBuilderFragment2SubcomponentImpl(componentImpl, (app.elrono.DifferentialBuilderFragment2) instance);
    }
  }

  /**
   * Injects DifferentialBuilderFragment2 with the view-model factory only.
   */
  private static final class DifferentialBuilderFragment2SubcomponentImpl implements AndroidInjector {
    private final AppComponentImpl componentImpl;

    private DifferentialBuilderFragment2SubcomponentImpl(AppComponentImpl componentImpl, app.elrono.DifferentialBuilderFragment2 fragment) {
      this.componentImpl = componentImpl;
    }

    private app.elrono.DifferentialBuilderFragment2 injectDifferentialBuilderFragment2(app.elrono.DifferentialBuilderFragment2 fragment) {
      app.elrono.ViewModelFactoryInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.elrono.DifferentialBuilderFragment2) instance);
    }

    public void inject(app.elrono.DifferentialBuilderFragment2 fragment) {
      injectDifferentialBuilderFragment2(fragment);
    }
  }

  private static final class BookmarkDialogFragmentSubcomponentFactory implements BookmarkDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private BookmarkDialogFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new BookmarkDialogFragmentSubcomponentImpl(componentImpl, (app.ui2.BookmarkDialogFragment) instance);
    }
  }

  /**
   * Injects BookmarkDialogFragment with the tracker and the view-model factory.
   */
  private static final class BookmarkDialogFragmentSubcomponentImpl implements BookmarkDialogFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private BookmarkDialogFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.ui2.BookmarkDialogFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.ui2.BookmarkDialogFragment injectBookmarkDialogFragment(app.ui2.BookmarkDialogFragment fragment) {
      fragment.setSegmentAnalytics((AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
      fragment.setViewModelFactory((ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.ui2.BookmarkDialogFragment) instance);
    }

    public void inject(app.ui2.BookmarkDialogFragment fragment) {
      injectBookmarkDialogFragment(fragment);
    }
  }

  private static final class DeleteOfflineDataConfirmationFragmentSubcomponentFactory implements DeleteOfflineDataConfirmationFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private DeleteOfflineDataConfirmationFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public DeleteOfflineDataConfirmationFragmentSubcomponent create(app.ui2.DeleteOfflineDataConfirmationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DeleteOfflineDataConfirmationFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Injects DeleteOfflineDataConfirmationFragment with the view-model factory only.
   */
  private static final class DeleteOfflineDataConfirmationFragmentSubcomponentImpl implements DeleteOfflineDataConfirmationFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private DeleteOfflineDataConfirmationFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.ui2.DeleteOfflineDataConfirmationFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.ui2.DeleteOfflineDataConfirmationFragment injectDeleteOfflineDataConfirmationFragment(app.ui2.DeleteOfflineDataConfirmationFragment fragment) {
      fragment.setViewModelFactory((ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.ui2.DeleteOfflineDataConfirmationFragment) instance);
    }

    public void inject(app.ui2.DeleteOfflineDataConfirmationFragment fragment) {
      injectDeleteOfflineDataConfirmationFragment(fragment);
    }
  }

  private static final class DebugBillingFlowFragmentSubcomponentFactory implements DebugBillingFlowFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private DebugBillingFlowFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public DebugBillingFlowFragmentSubcomponent create(app.subscription.DebugBillingFlowFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DebugBillingFlowFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Injects DebugBillingFlowFragment with the purchase request builder only.
   */
  private static final class DebugBillingFlowFragmentSubcomponentImpl implements DebugBillingFlowFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private DebugBillingFlowFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.subscription.DebugBillingFlowFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.subscription.DebugBillingFlowFragment injectDebugBillingFlowFragment(app.subscription.DebugBillingFlowFragment fragment) {
      app.subscription.PurchaseBuilderInjector.injectBuilder(fragment, (PurchaseRequestBuilder) componentImpl.purchaseRequestBuilderProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.subscription.DebugBillingFlowFragment) instance);
    }

    public void inject(app.subscription.DebugBillingFlowFragment fragment) {
      injectDebugBillingFlowFragment(fragment);
    }
  }

  private static final class SavedItemsFragment2SubcomponentFactory implements SavedItemsFragment2Subcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private SavedItemsFragment2SubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new SavedItemsFragment2SubcomponentImpl(componentImpl, (com.zentato.android.SavedItemsFragment2) instance);
    }
  }

  /**
   * Injects SavedItemsFragment2 with the view-model factory and the tracker.
   */
  private static final class SavedItemsFragment2SubcomponentImpl implements SavedItemsFragment2Subcomponent {
    private final AppComponentImpl componentImpl;

    private SavedItemsFragment2SubcomponentImpl(AppComponentImpl componentImpl, com.zentato.android.SavedItemsFragment2 fragment) {
      this.componentImpl = componentImpl;
    }

    private com.zentato.android.SavedItemsFragment2 injectSavedItemsFragment2(com.zentato.android.SavedItemsFragment2 fragment) {
      fragment.setViewModelFactory((ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      fragment.setSegmentAnalytics((AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((com.zentato.android.SavedItemsFragment2) instance);
    }

    public void inject(com.zentato.android.SavedItemsFragment2 fragment) {
      injectSavedItemsFragment2(fragment);
    }
  }

  private static final class DiagnosisResultsTabPageFragmentSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl componentImpl;

    private DiagnosisResultsTabPageFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new DiagnosisResultsTabPageFragmentSubcomponentImpl(componentImpl, (com.zentato.android.differential.DiagnosisResultsTabPageFragment) instance);
    }
  }

  /**
   * Injects DiagnosisResultsTabPageFragment with the event recorder and the view-model factory.
   */
  private static final class DiagnosisResultsTabPageFragmentSubcomponentImpl implements AndroidInjector {
    private final AppComponentImpl componentImpl;

    private DiagnosisResultsTabPageFragmentSubcomponentImpl(AppComponentImpl componentImpl, com.zentato.android.differential.DiagnosisResultsTabPageFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private com.zentato.android.differential.DiagnosisResultsTabPageFragment injectDiagnosisResultsTabPageFragment(com.zentato.android.differential.DiagnosisResultsTabPageFragment fragment) {
      com.zentato.android.differential.DiagnosisResultsFieldInjector.injectMetricsLogger(fragment, componentImpl.provideEventRecorder());
      com.zentato.android.differential.DiagnosisResultsFieldInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((com.zentato.android.differential.DiagnosisResultsTabPageFragment) instance);
    }

    public void inject(com.zentato.android.differential.DiagnosisResultsTabPageFragment fragment) {
      injectDiagnosisResultsTabPageFragment(fragment);
    }
  }

  private static final class QuestionFragmentSubcomponentFactory implements QuestionFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private QuestionFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new QuestionFragmentSubcomponentImpl(componentImpl, (quiz.QuestionFragment) instance);
    }
  }

  /**
   * Injects QuestionFragment with the view-model factory only.
   */
  private static final class QuestionFragmentSubcomponentImpl implements QuestionFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private QuestionFragmentSubcomponentImpl(AppComponentImpl componentImpl, quiz.QuestionFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private quiz.QuestionFragment injectQuestionFragment(quiz.QuestionFragment fragment) {
      quiz.QuestionFragmentAccessor.setViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((quiz.QuestionFragment) instance);
    }

    public void inject(quiz.QuestionFragment fragment) {
      injectQuestionFragment(fragment);
    }
  }

  private static final class IconImageFragmentSubcomponentFactory implements IconImageFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private IconImageFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new IconImageFragmentSubcomponentImpl(componentImpl, (app.elrono.IconImageFragment) instance);
    }
  }

  /**
   * Injects IconImageFragment with the view-model factory and the tracker.
   */
  private static final class IconImageFragmentSubcomponentImpl implements IconImageFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private IconImageFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.elrono.IconImageFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.elrono.IconImageFragment injectIconImageFragment(app.elrono.IconImageFragment fragment) {
      app.elrono.ViewModelStateSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      app.elrono.ViewModelStateSetters.setRequestArgs(fragment, (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.elrono.IconImageFragment) instance);
    }

    public void inject(app.elrono.IconImageFragment fragment) {
      injectIconImageFragment(fragment);
    }
  }

  private static final class KeyQuestionFragmentSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl componentImpl;

    private KeyQuestionFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new KeyQuestionFragmentSubcomponentImpl(componentImpl, (app.elrono.KeyQuestionFragment) instance);
    }
  }

  /**
   * Injects KeyQuestionFragment with the API, the view-model factory and the executor.
   */
  private static final class KeyQuestionFragmentSubcomponentImpl implements KeyQuestionFragmentSubcomponent {
    private final AppComponentImpl componentImpl;

    private KeyQuestionFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.elrono.KeyQuestionFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.elrono.KeyQuestionFragment injectKeyQuestionFragment(app.elrono.KeyQuestionFragment fragment) {
      app.elrono.FragmentDependencies.setRepository(fragment, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      app.elrono.FragmentDependencies.setViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      app.elrono.FragmentDependencies.setExecutor(fragment, (Executor) componentImpl.executorProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.elrono.KeyQuestionFragment) instance);
    }

    public void inject(app.elrono.KeyQuestionFragment fragment) {
      injectKeyQuestionFragment(fragment);
    }
  }

  private static final class OverlayFragmentSubcomponentFactory implements AndroidInjector.Factory {
    private final AppComponentImpl componentImpl;

    private OverlayFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return new OverlayFragmentSubcomponentImpl(componentImpl, (app.elrono.OverlayFragment) instance);
    }
  }

  /**
   * Injects OverlayFragment with the API, the view-model factory and the executor.
   */
  private static final class OverlayFragmentSubcomponentImpl implements AndroidInjector {
    private final AppComponentImpl componentImpl;

    private OverlayFragmentSubcomponentImpl(AppComponentImpl componentImpl, app.elrono.OverlayFragment fragment) {
      this.componentImpl = componentImpl;
    }

    private app.elrono.OverlayFragment injectOverlayFragment(app.elrono.OverlayFragment fragment) {
      app.elrono.FragmentDependencies.setRepository(fragment, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      app.elrono.FragmentDependencies.setViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
      app.elrono.FragmentDependencies.setExecutor(fragment, (Executor) componentImpl.executorProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((app.elrono.OverlayFragment) instance);
    }

    public void inject(app.elrono.OverlayFragment fragment) {
      injectOverlayFragment(fragment);
    }
  }
}
