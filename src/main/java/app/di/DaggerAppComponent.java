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
import com.zentato.android.AccountFragment;
import com.zentato.android.AppStartFragment;
import com.zentato.android.cme.AccreditationFragment;
import com.zentato.android.remote.ZentaToApi;
import compose.ComposeModule;
import data.ContentRepository;
import java.util.concurrent.Executor;
import app.ui.EventRecorder;
import util.ContextHelper;
import app.elrono.FragmentDependencies;
import app.elrono.KeyQuestionFragment;
import analytics.AnalyticsTracker;
import braze.BrazeCarouselFragmentMembersInjector;
import com.zentato.android.braze.BrazeCarouselFragment;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import account.BillingFragment;
import account.InvoiceFragment;
import account.MembershipFragment;
import account.MembershipViewModel;
import account.MembershipViewModelFactory;
import account.PlanDetailFragment;
import account.PlanFragment;
import account.ReceiptFragment;
import analysis.AnalysisResultFragment;
import analysis.AnalysisViewModel;
import analysis.AnalysisViewModelFactory;
import analysis.CameraViewModel;
import analysis.CameraViewModelFactory;
import analysis.ImageAnalyzerFactory;
import com.zentato.android.Application;
import com.zentato.android.ApplicationMembersInjector;
import com.zentato.android.DiagnosisActionsFragment;
import com.zentato.android.FullTextSearchResultsFragment;
import com.zentato.android.MainActivity;
import com.zentato.android.MainFragment;
import com.zentato.android.PasswordRequirementsDialogFragment;
import com.zentato.android.RecentSearchesFragment;
import com.zentato.android.RecentlyViewedPageFragment;
import com.zentato.android.ReferralFragment;
import com.zentato.android.SavedItemsFragment;
import com.zentato.android.SearchDrugReactionsFragment;
import com.zentato.android.SearchFragment;
import com.zentato.android.SelectImageActivity;
import com.zentato.android.UpdateAccountFragment;
import com.zentato.android.WhatCanISearchForFragment;
import com.zentato.android.about.AboutFragment;
import com.zentato.android.about.AboutViewModel;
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
import com.zentato.android.differential.DifferentialSummaryFragment;
import com.zentato.android.differential.DifferentialViewModel;
import com.zentato.android.differential.SearchChiefComplaintFragment;
import com.zentato.android.differential.TabbedDiagnosisResultsFragment;
import com.zentato.android.glide.ImageLoader;
import app.di.ImageModule;
import com.zentato.android.glide.ImageRequestListener;
import com.zentato.android.onboard.EnterEmailPasswordFragment;
import com.zentato.android.onboard.EnterFirstLastNameFragment;
import com.zentato.android.onboard.EnterInstitutionCountryFragment;
import com.zentato.android.onboard.EnterProfessionSpecialtyFragment;
import com.zentato.android.onboard.OnboardViewModel;
import com.zentato.android.onboard.PageIndicatorFragment;
import com.zentato.android.quickstart.QuickStartDifferentialFragment;
import com.zentato.android.remote.RemoteRepository;
import com.zentato.android.remote.offline.OfflineDataFragment;
import com.zentato.android.remote.worker.DownloadWorker;
import com.zentato.android.remote.worker.ExtractDataWorker;
import com.zentato.android.remote.worker.OfflineEventLogWorker;
import com.zentato.android.search.SelectDiagnosisFragment;
import com.zentato.android.settings.SettingsFragment;
import com.zentato.android.subscription.NewSubscriptionFragment;
import com.zentato.android.subscription.ui.CurrentSubscriptionFragment;
import com.zentato.android.subscription.ui.UpgradeFragment;
import differentials.BuilderViewModel;
import differentials.BuilderViewModelFactory;
import differentials.ComplaintViewModel;
import differentials.ComplaintViewModelFactory;
import differentials.DifferentialViewModelFactory;
import differentials.FindingDetailFragment;
import differentials.FindingListFragment;
import differentials.FindingPickerFragment;
import differentials.ResultsFilterFragment;
import differentials.ResultsOptionsFragment;
import differentials.ResultsViewModel;
import differentials.ResultsViewModelFactory;
import education.CertificateDetailFragment;
import education.CreditDetailFragment;
import education.CreditHistoryFragment;
import education.CreditSummaryFragment;
import education.CreditsViewModel;
import education.CreditsViewModelFactory;
import education.InquiryDetailFragment;
import education.InquiryListFragment;
import education.InquiryViewModel;
import education.InquiryViewModelFactory;
import findings.AdditionalFindingsFragmentInjection;
import findings.AdditionalFindingsSearchFragmentInjection;
import findings.BodyViewModel;
import findings.BodyViewModelFactory;
import app.inference.DermExpertViewModelFactory;
import findings.FindingsSearchViewModel;
import findings.FindingsSearchViewModelFactory;
import app.elrono.FindingsViewModel;
import findings.FindingsViewModelFactory;
import findings.LesionViewModel;
import findings.LesionViewModelFactory;
import findings.PatientViewModel;
import findings.PatientViewModelFactory;
import home.HomeViewModel;
import home.HomeViewModelFactory;
import home.NewsViewModel;
import home.NewsViewModelFactory;
import info.AboutViewModelFactory;
import info.InfoViewModel;
import info.InfoViewModelFactory;
import intro.IntroViewModel;
import intro.IntroViewModelFactory;
import library.LibraryViewModel;
import library.LibraryViewModelFactory;
import library.TopicViewModel;
import library.TopicViewModelFactory;
import login.LoginFragment;
import login.LoginViewModel;
import login.LoginViewModelFactory;
import offline.OfflineSettingsFragment;
import offline.OfflineStatusFragment;
import offline.OfflineViewModel;
import offline.OfflineViewModelFactory;
import com.zentato.android.onboard.CountryViewModel;
import onboarding.CountryViewModelFactory;
import onboarding.OnboardViewModelFactory;
import onboarding.ProfessionViewModel;
import onboarding.ProfessionViewModelFactory;
import onboarding.RegistrationFragment;
import onboarding.RegistrationViewModel;
import onboarding.RegistrationViewModelFactory;
import onboarding.WelcomeFragment;
import onboarding.WelcomeViewModel;
import onboarding.WelcomeViewModelFactory;
import preferences.SettingsViewModel;
import preferences.SettingsViewModelFactory;
import profile.ProfileFragment;
import profile.ProfileViewModel;
import profile.ProfileViewModelFactory;
import purchases.CheckoutViewModel;
import purchases.CheckoutViewModelFactory;
import purchases.StoreViewModel;
import purchases.StoreViewModelFactory;
import receivers.LinkReceiver;
import saved.SavedViewModel;
import saved.SavedViewModelFactory;
import app.ui2.AccountViewModel;
import screens.AccountViewModelFactory;
import app.article.ArticleViewModel;
import app.article.ArticleViewModelFactory;
import screens.DiagnosisImagesFragment;
import screens.DiagnosisViewModel;
import screens.DiagnosisViewModelFactory;
import screens.DrugReactionViewModel;
import screens.DrugReactionViewModelFactory;
import screens.PurchaseViewModel;
import screens.PurchaseViewModelFactory;
import screens.RecentViewModel;
import screens.RecentViewModelFactory;
import screens.ReferralViewModel;
import screens.ReferralViewModelFactory;
import screens.SearchResultsFragment;
import screens.SearchViewModel;
import screens.SearchViewModelFactory;
import app.subscription2.UpgradeViewModel;
import screens.UpgradeViewModelFactory;
import support.FragmentSupport;
import sync.DataRefresherFactory;
import viewer.ImageViewerViewModel;
import viewer.ImageViewerViewModelFactory;
import elrono.SuggestionViewModel;
import elrono.SuggestionViewModelFactory;
import elrono.ElronoDetailFragment;
import app.elrono.ElronoViewModel;
import elrono.ElronoViewModelFactory;
import java.util.Map;
import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import android.accounts.AccountManager;
import about.ThirdPartyNoticesFragmentInjector;
import articles.ArticleFragmentInjector;
import articles.ArticlesFragmentInjector;
import background.BackgroundTask;
import background.BackgroundTaskInjector;
import app.di.CmeHomeFragmentInjector;
import com.zentato.android.SessionFragment;
import com.zentato.android.about.AboutFragmentInjector;
import com.zentato.android.remote.ApiService;
import concurrency.TaskDispatcher;
import dagger.android.AndroidInjector;
import diagnosis.DiagnosisDetailsFragmentInjector;
import diagnosis.DiagnosisListPage;
import diagnosis.DiagnosisListPageInjector;
import diagnosis.DiagnosisPage;
import diagnosis.DiagnosisSearchPage;
import diagnosis.DiagnosisSearchPageInjector;
import logging.EventLogger;
import app.di.AccountFragmentInjector;
import main.AppStartFragmentInjector;
import main.PasswordRequirementsDialogFragmentInjector;
import app.ui2.SearchDrugReactionsFragmentInjector;
import main.SessionFragmentInjector;
import main.UpdateAccountFragmentInjector;
import app.databinding.EnterEmailPasswordFragmentInjector;
import app.databinding.EnterFirstLastNameFragmentInjector;
import onboard.EnterInstitutionCountryFragmentInjector;
import app.databinding.EnterProfessionSpecialtyFragmentInjector;
import onboard.OnboardIntroFragment;
import onboard.OnboardIntroFragmentInjector;
import onboard.OnboardStepFragment;
import onboard.OnboardStepFragmentInjector;
import app.databinding.PageIndicatorFragmentInjector;
import pages.DetailPage;
import pages.DetailPageInjector;
import pages.InfoPage;
import pages.InfoPageInjector;
import pages.ListPage;
import pages.ListPageInjector;
import scheduling.WorkScheduler;
import services.LoggingService;
import services.LoggingServiceInjector;
import services.UploadService;
import services.UploadServiceInjector;
import session.SessionManager;
import sync.SyncManager;
import sync.SyncRepository;
import sync.SyncService;
import sync.SyncServiceInjector;
import tracking.EventTracker;
import worker.OfflineEventLogWorkerInjector;
import app.auth.ui.OnboardingDialogFragment;
import app.elrono.IconImageFragment;
import articles.ArticlesFragment_MembersInjector;
import app.ui2.BookmarkDialogFragment;
import cme.CmeHomeFragmentBinder_Injections;
import com.zentato.android.MainActivityMembersInjector;
import com.zentato.android.SavedItemsFragment2;
import com.zentato.android.about.AboutFragment_MembersInjector;
import com.zentato.android.differential.TabbedDiagnosisResultsFragmentInjector;
import findings.AdditionalFindingsSearchFragment_MembersInjector;
import app.handout.ImageFilterFragment;
import quiz.QuestionFragment;
import quiz.QuizHomeFragment;
import quiz.QuizPlayFragment;
import quiz.QuizPlayFragment2;
import quiz.QuizQuestionListFragment;
import quiz.QuizSummaryFragment;
import auth.AuthenticationActivity_MembersInjector;
import cme.AccreditationFragment_MembersInjector;
import com.zentato.android.PreferenceDialogFragment;
import com.zentato.android.glide.ProxyImageLoader;
import com.zentato.android.glide.RemoteImageLoader;
import com.zentato.android.glide.ServiceImageLoader;
import app.ui2.DeleteOfflineDataConfirmationFragment;
import app.handout.EmailDialogFragment;
import handout.HandoutFragment;
import app.handout.ImageSelectDialogFragment;
import app.handout.PatientHandoutPageFragment;
import app.handout.ZoomFragment;
import app.offline.OfflineDataManager;
import app.offline.OfflineEventLogScheduler;
import app.databinding.ProfessionFragment;
import profile.ProfessionFragment_MembersInjector;
import app.databinding.SpecialtyFragment;
import profile.SpecialtyFragment_MembersInjector;
import session.SessionHolder;
import app.subscription.DebugBillingFlowFragment;
import app.elrono.AutocompleteFragment;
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
     * Kept as a field because provideSyncService passes it to EventRecorderFactory.create each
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
     * Read by provideSyncService and by CmeCourseInjector, so the EventRecorder and
     * KeyQuestionFragment receive whatever ZentaToApi this provider's get() gives back.
     */
    private Provider zentaToApiProvider;

    private Provider provider116;

    private Provider provider117;

    private Provider connectivityProvider;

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

    private Provider fileStoreProvider;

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
    private AppComponentImpl(AppModule appModuleParam, RepositoryModule repositoryModuleParam, MlModule remoteModuleParam, ExecutorModule executorModuleParam, ImageModule imageModuleParam, DatabaseModule databaseModuleParam, ServiceModule serviceModuleParam) {
      this.appModuleRef = appModuleParam;
      this.imageModule = imageModuleParam;
      // The two initialize steps run in this order after both module fields are assigned; the
      // provide methods below call get() on provider fields, so they are meant to be used only
      // once the constructor has returned.
      initialize(appModuleParam, repositoryModuleParam, remoteModuleParam, executorModuleParam, imageModuleParam, databaseModuleParam, serviceModuleParam);
      initialize2(appModuleParam, repositoryModuleParam, remoteModuleParam, executorModuleParam, imageModuleParam, databaseModuleParam, serviceModuleParam);
    }

    /**
     * Static accessor that takes the component as an argument, letting code outside this class
     * reach the private provideContentRepository.
     */
    static ContentRepository getRepository(AppComponentImpl component) {
      return component.provideContentRepository();
    }

    /**
     * Same pattern as getRepository, forwarding to provideContextHelper on the given component.
     */
    static ContextHelper getSyncStore(AppComponentImpl component) {
      return component.provideContextHelper();
    }

    /**
     * Combines providerMap() with the result of v6.o_2.i() through gc.d_2.a; it keeps nothing, so
     * each call repeats that work.
     */
    private DispatchingAndroidInjector provideWorkerFactory() {
      return DispatchingAndroidInjector_Factory.newInstance(providerMap(), ImmutableMap.of());
    }

    /**
     * Despite its name, it returns an EventRecorder, built from appModuleRef plus the current
     * values of the API, file-store and connectivity providers.
     */
    private EventRecorder provideSyncService() {
      return EventRecorderFactory.create(appModuleRef, (ZentaToApi) zentaToApiProvider.get(), (CoroutineScope) fileStoreProvider.get(), (CoroutineDispatcher) connectivityProvider.get());
    }

    /**
     * Builds the repository from the stored imageModule and the ContentResolver taken from
     * contentResolverProvider.
     */
    private ContentRepository provideContentRepository() {
      return ContentRepositoryFactory.create(imageModule, (ContentResolver) contentResolverProvider.get());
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

    private Provider mediaProcessorProvider;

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

    private Provider jsonSerializerProvider;

    private Provider syncManagerProvider;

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
     * Every injection site casts this provider's value to com.zentato.android.remote.RemoteApi:
     * the camera, reset-password and new-subscription fragments.
     */
    private Provider dependencyProvider;

    private Provider imageLoaderProvider;

    private Provider remoteConfigProvider;

    private Provider cacheManagerProvider;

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

    /**
     * Self-reference used where the component itself is needed as a value, such as the service
     * locator set in injectApplication.
     */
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

    static Provider getConnectivityProvider(AppComponentImpl component) {
      return component.connectivityProvider;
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

    static Provider getMediaProcessorProvider(AppComponentImpl component) {
      return component.mediaProcessorProvider;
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
    /**
     * Fields are declared in no particular order. The order that matters is their assignment order
     * inside initialize, where each provider is created after every provider it takes as input.
     */
    private Provider homeViewModelProvider;

    private Provider builderViewModelProvider;

    private Provider computationDispatcherProvider;

    private Provider checkoutViewModelProvider;

    private Provider complaintViewModelProvider;

    /**
     * Assigned near the end of initialize, once all 44 field-backed view model providers exist. It
     * is the only input to viewModelFactoryProvider.
     */
    private Provider viewModelMapProvider;

    private Provider infoViewModelProvider;

    private Provider preferencesProvider;

    private Provider creditsViewModelProvider;

    private Provider dataRefresherProvider;

    private Provider monthlyPotentialCreditsFragmentInjectorFactoryProvider;

    private Provider inquiryViewModelProvider;

    private Provider defaultDispatcherProvider;

    private Provider downloadManagerProvider;

    private Provider jsonProvider;

    private Provider offlineViewModelProvider;

    private Provider unconfinedDispatcherProvider;

    private Provider aboutViewModelProvider;

    private Provider fileCacheProvider;

    private Provider settingsViewModelProvider;

    private Provider dermExpertViewModelProvider;

    private Provider apiEndpointProvider;

    private Provider savedViewModelProvider;

    private Provider notificationsProvider;

    private Provider imageViewerViewModelProvider;

    private Provider mainDispatcherProvider;

    private Provider registrationViewModelProvider;

    private Provider professionViewModelProvider;

    private Provider onboardViewModelProvider;

    private Provider countryViewModelProvider;

    private Provider loginViewModelProvider;

    private Provider articleRepositoryProvider;

    private Provider diagnosisViewModelProvider;

    private Provider analysisViewModelProvider;

    private Provider drugReactionViewModelProvider;

    private Provider libraryViewModelProvider;

    /**
     * Assigned first in initialize through an anonymous class, and listed last in the injector
     * factory map under ShareReceiver.class.
     */
    private Provider shareReceiverInjectorFactoryProvider;

    private Provider topicViewModelProvider;

    private Provider contextProvider;

    private Provider storeClientProvider;

    private Provider settingsProvider;

    private Provider subscriptionRepositoryProvider;

    private Provider databaseProvider;

    private Provider storeListenerProvider;

    private Provider contentDaoProvider;

    private Provider storeConfigProvider;

    private Provider userDaoProvider;

    private Provider purchaseViewModelProvider;

    private Provider historyDaoProvider;

    private Provider upgradeViewModelProvider;

    private Provider networkConfigProvider;

    private Provider referralViewModelProvider;

    private Provider apiClientProvider;

    private Provider elronoRepositoryProvider;

    private Provider localDataSourceProvider;

    private Provider articleViewModelProvider;

    private Provider resultsViewModelProvider;

    private Provider accountRepositoryProvider;

    private Provider ioDispatcherProvider;

    private Provider profileViewModelProvider;

    private Provider searchViewModelProvider;

    /**
     * The most widely shared input. Seven repositories and 27 view model providers take it
     * directly. It is itself built from context, settings, the sync manager, the local data source
     * and the account manager.
     */
    private Provider remoteRepositoryProvider;

    private Provider schedulerProvider;

    private Provider imageStoreProvider;

    private Provider membershipViewModelProvider;

    private Provider cameraViewModelProvider;

    /**
     * The dispatcher most view model providers take. Complaint uses the computation dispatcher,
     * and Registration and Body use the main dispatcher. Profession, Onboard, Country and Checkout
     * take no dispatcher, and Purchase and Upgrade take ioDispatcherProvider as well.
     */
    private Provider dispatcherProvider;

    private Provider suggestionRepositoryProvider;

    private Provider elronoViewModelProvider;

    private Provider findingsViewModelProvider;

    private Provider suggestionViewModelProvider;

    private Provider differentialViewModelProvider;

    private Provider recentViewModelProvider;

    private Provider findingsSearchViewModelProvider;

    private Provider lesionViewModelProvider;

    private Provider diagnosisRepositoryProvider;

    private Provider bodyViewModelProvider;

    private Provider patientViewModelProvider;

    private Provider assetReaderProvider;

    private Provider accountViewModelProvider;

    private Provider imageAnalyzerProvider;

    private Provider newsViewModelProvider;

    private Provider lesionRepositoryProvider;

    private Provider storeViewModelProvider;

    private final AppModule appModule;

    private final AppContext appContext;

    /**
     * Assigns every provider in a single pass. Each create call receives a field's current value,
     * so the line order is a hard rule. For example, databaseProvider must come before the three
     * DAO providers, and those before localDataSourceProvider. That must precede
     * accountManagerProvider, then syncManagerProvider, then remoteRepositoryProvider. Moving a
     * line above any of its inputs would pass null into that factory.
     */
    private void initialize(AppModule appModuleParam, RemoteModule remoteModuleParam,
        StorageModule storageModuleParam, DispatcherModule dispatcherModuleParam, AppContext appContextParam,
        DatabaseModule databaseModuleParam, RepositoryModule repositoryModuleParam) {
      // Anonymous provider whose get builds a new ShareReceiverSubcomponentFactory on every call,
      // each bound to this component through componentOf. It reads no other provider, so it can
      // come first.
      this.shareReceiverInjectorFactoryProvider = new Provider() {
        @Override
        public ShareReceiverSubcomponent.Factory get() {
          // AppComponentImpl.this names the enclosing component from inside the anonymous class,
          // where a plain this would mean the anonymous provider itself.
          return new ShareReceiverSubcomponentFactory3(AppComponentImpl.componentOf(AppComponentImpl.this));
        }
      };
      // Context and settings come straight from AppModule with no other inputs. contextProvider
      // alone feeds the database, API client, stores, asset reader, download manager and many view
      // models, so it has to lead the chain.
      this.contextProvider = DoubleCheck.provider(AppModuleContextFactory.create(appModuleParam));
      this.settingsProvider = DoubleCheck.provider(AppModuleSettingsFactory.create(appModuleParam));
      // The database needs only the context. The content, user and history DAOs below are each
      // derived from this single database provider.
      this.databaseProvider = DoubleCheck.provider(DatabaseModuleDatabaseFactory.create(databaseModuleParam, contextProvider));
      // The three DAO providers are read only by localDataSourceProvider, which is why they sit
      // directly before it.
      this.contentDaoProvider = DoubleCheck.provider(DatabaseModuleContentDaoFactory.create(databaseModuleParam, databaseProvider));
      this.userDaoProvider = DoubleCheck.provider(DatabaseModuleUserDaoFactory.create(databaseModuleParam, databaseProvider));
      this.historyDaoProvider = DoubleCheck.provider(DatabaseModuleHistoryDaoFactory.create(databaseModuleParam, databaseProvider));
      this.networkConfigProvider = DoubleCheck.provider(AppModuleNetworkConfigFactory.create(appModuleParam));
      // The API client combines the context with the network config assigned on the line before.
      this.apiClientProvider = DoubleCheck.provider(AppModuleApiClientFactory.create(appModuleParam, contextProvider,
          networkConfigProvider));
      // Joins storage and network by taking all three DAOs plus the API client and settings, so
      // every one of those must already be assigned here.
      this.localDataSourceProvider = DoubleCheck.provider(RemoteModuleLocalDataSourceFactory.create(remoteModuleParam,
          contentDaoProvider, userDaoProvider, historyDaoProvider, apiClientProvider, settingsProvider));
      // The account manager builds on the context and the local data source. Fifteen later
      // providers take it, among them sync, the remote repository, the image analyzer and the
      // purchase view model.
      this.accountManagerProvider = DoubleCheck.provider(RemoteModuleAccountManagerFactory.create(remoteModuleParam,
          contextProvider, localDataSourceProvider));
      this.connectivityProvider = DoubleCheck.provider(AppModuleConnectivityFactory.create(appModuleParam));
      // The IO dispatcher's first user is the sync manager on the next line. The purchase and
      // upgrade view models take it too.
      this.ioDispatcherProvider = DoubleCheck.provider(DispatcherModuleIoDispatcherFactory.create(dispatcherModuleParam));
      // The sync manager needs the account manager, connectivity, the IO dispatcher and settings,
      // all assigned just above, and it feeds only the remote repository.
      this.syncManagerProvider = DoubleCheck.provider(RemoteModuleSyncManagerFactory.create(remoteModuleParam,
          accountManagerProvider, connectivityProvider, ioDispatcherProvider, settingsProvider));
      // Sits at the top of the data chain: context and settings, then the sync manager, local data
      // source and account manager, all assigned above in dependency order.
      this.remoteRepositoryProvider = DoubleCheck.provider(RemoteModuleRemoteRepositoryFactory.create(remoteModuleParam,
          contextProvider, settingsProvider, syncManagerProvider, localDataSourceProvider, accountManagerProvider));
      // The image and file stores need only the context, and findingsViewModelProvider is their
      // only reader in this method.
      this.imageStoreProvider = DoubleCheck.provider(StorageModuleImageStoreFactory.create(storageModuleParam, contextProvider));
      this.fileStoreProvider = DoubleCheck.provider(StorageModuleFileStoreFactory.create(storageModuleParam, contextProvider));
      // dispatcherProvider and clockProvider have no inputs beyond their modules. The clock is
      // later shared with membershipViewModelProvider.
      this.dispatcherProvider = DoubleCheck.provider(DispatcherModuleDispatcherFactory.create(dispatcherModuleParam));
      this.clockProvider = DoubleCheck.provider(AppModuleClockFactory.create(appModuleParam));
      // View model providers like this one are assigned straight from their factory's create.
      // Repositories, DAOs, dispatchers and most module-level providers are first passed through
      // ic.c_2.a.
      this.findingsViewModelProvider = FindingsViewModelFactory.create(imageStoreProvider, fileStoreProvider,
          dispatcherProvider, clockProvider, accountManagerProvider);
      // The differential view model reads only the remote repository and the default dispatcher.
      this.differentialViewModelProvider = DifferentialViewModelFactory.create(remoteRepositoryProvider,
          dispatcherProvider);
      // The findings search view model takes the context instead of any repository.
      this.findingsSearchViewModelProvider = FindingsSearchViewModelFactory.create(contextProvider,
          dispatcherProvider);
      // The diagnosis and search repositories take only the remote repository. Each is read by
      // about ten later providers, including the home, search, recent and suggestion paths and the
      // data refresher.
      this.diagnosisRepositoryProvider = DoubleCheck.provider(RepositoryModuleDiagnosisRepositoryFactory.create(
          repositoryModuleParam, remoteRepositoryProvider));
      this.searchRepositoryProvider = DoubleCheck.provider(RepositoryModuleSearchRepositoryFactory.create(repositoryModuleParam,
          remoteRepositoryProvider));
      this.assetReaderProvider = DoubleCheck.provider(AppModuleAssetReaderFactory.create(appModuleParam, contextProvider));
      // Depends on the asset reader from the line before and on the account manager. It must
      // precede lesionRepositoryProvider, suggestionViewModelProvider and dataRefresherProvider,
      // the three providers that take it.
      this.imageAnalyzerProvider = DoubleCheck.provider(ImageAnalyzerFactory.create(assetReaderProvider, accountManagerProvider,
          dispatcherProvider));
      // Combines the image analyzer with remote data. It is the last input homeViewModelProvider
      // needs, so home is built right after it.
      this.lesionRepositoryProvider = DoubleCheck.provider(RepositoryModuleLesionRepositoryFactory.create(repositoryModuleParam,
          imageAnalyzerProvider, remoteRepositoryProvider));
      // Home draws on four data sources (remote, diagnosis, search and lesion), the broadest set
      // of repositories after credits.
      this.homeViewModelProvider = HomeViewModelFactory.create(remoteRepositoryProvider, diagnosisRepositoryProvider,
          searchRepositoryProvider, lesionRepositoryProvider, dispatcherProvider);
      // Created just before its only user, complaintViewModelProvider.
      this.computationDispatcherProvider = DoubleCheck.provider(DispatcherModuleComputationDispatcherFactory.create(
          dispatcherModuleParam));
      this.complaintViewModelProvider = ComplaintViewModelFactory.create(remoteRepositoryProvider,
          computationDispatcherProvider);
      this.infoViewModelProvider = InfoViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider);
      // The CME repository wraps the remote repository and is read by the credits, profile and
      // account view models.
      this.cmeRepositoryProvider = DoubleCheck.provider(RepositoryModuleCmeRepositoryFactory.create(repositoryModuleParam,
          remoteRepositoryProvider));
      // Credits takes the CME repository alongside the remote, diagnosis, search and lesion
      // repositories, so all five must exist by this line.
      this.creditsViewModelProvider = CreditsViewModelFactory.create(remoteRepositoryProvider, cmeRepositoryProvider,
          diagnosisRepositoryProvider, searchRepositoryProvider, lesionRepositoryProvider, dispatcherProvider);
      this.inquiryViewModelProvider = InquiryViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider);
      // The download manager needs only the context and is read only by offlineViewModelProvider.
      this.downloadManagerProvider = DoubleCheck.provider(RemoteModuleDownloadManagerFactory.create(remoteModuleParam,
          contextProvider));
      // Offline combines remote data with the download manager, the local data source and the
      // account manager.
      this.offlineViewModelProvider = OfflineViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider,
          downloadManagerProvider, localDataSourceProvider, accountManagerProvider);
      // The about view model takes only the dispatcher.
      this.aboutViewModelProvider = AboutViewModelFactory.create(dispatcherProvider);
      this.settingsViewModelProvider = SettingsViewModelFactory.create(remoteRepositoryProvider, settingsProvider,
          dispatcherProvider);
      // The DermExpert view model takes the context, remote repository and dispatcher.
      this.dermExpertViewModelProvider = DermExpertViewModelFactory.create(contextProvider, remoteRepositoryProvider,
          dispatcherProvider);
      this.savedViewModelProvider = SavedViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider);
      // The image viewer reads the diagnosis repository rather than the remote repository.
      this.imageViewerViewModelProvider = ImageViewerViewModelFactory.create(diagnosisRepositoryProvider,
          contextProvider, dispatcherProvider);
      // The main dispatcher is read only by registrationViewModelProvider and
      // bodyViewModelProvider.
      this.mainDispatcherProvider = DoubleCheck.provider(DispatcherModuleMainDispatcherFactory.create(dispatcherModuleParam));
      // Registration takes connectivity and settings along with the remote repository, and runs on
      // the main dispatcher.
      this.registrationViewModelProvider = RegistrationViewModelFactory.create(connectivityProvider, settingsProvider,
          remoteRepositoryProvider, mainDispatcherProvider);
      // Profession, onboard and country view models depend only on the context.
      this.professionViewModelProvider = ProfessionViewModelFactory.create(contextProvider);
      this.onboardViewModelProvider = OnboardViewModelFactory.create(contextProvider);
      this.countryViewModelProvider = CountryViewModelFactory.create(contextProvider);
      // Login needs connectivity, remote data, settings, the account manager and the dispatcher.
      this.loginViewModelProvider = LoginViewModelFactory.create(connectivityProvider, remoteRepositoryProvider,
          settingsProvider, accountManagerProvider, dispatcherProvider);
      // The article repository needs the remote repository and the account manager. It is read by
      // the diagnosis, article and recent view models and by the data refresher.
      this.articleRepositoryProvider = DoubleCheck.provider(RepositoryModuleArticleRepositoryFactory.create(
          repositoryModuleParam, remoteRepositoryProvider, accountManagerProvider));
      // One of the few view models that skip remoteRepositoryProvider. It reads the local data
      // source, account manager, connectivity, settings and the article and diagnosis repositories
      // instead.
      this.diagnosisViewModelProvider = DiagnosisViewModelFactory.create(localDataSourceProvider,
          accountManagerProvider, connectivityProvider, settingsProvider, articleRepositoryProvider,
          diagnosisRepositoryProvider, dispatcherProvider);
      this.analysisViewModelProvider = AnalysisViewModelFactory.create(remoteRepositoryProvider, contextProvider,
          dispatcherProvider);
      this.drugReactionViewModelProvider = DrugReactionViewModelFactory.create(remoteRepositoryProvider,
          dispatcherProvider);
      this.libraryViewModelProvider = LibraryViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider);
      this.topicViewModelProvider = TopicViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider);
      // The store client, listener and config are assigned straight from AppModule factories
      // without ic.c_2.a, unlike the other module-level providers. Only the purchase, upgrade and
      // checkout view models consume them.
      this.storeClientProvider = AppModuleStoreClientFactory.create(appModuleParam);
      // The subscription repository is read by the purchase and checkout view models.
      this.subscriptionRepositoryProvider = DoubleCheck.provider(RepositoryModuleSubscriptionRepositoryFactory.create(
          repositoryModuleParam, remoteRepositoryProvider, accountManagerProvider));
      this.storeListenerProvider = AppModuleStoreListenerFactory.create(appModuleParam);
      this.storeConfigProvider = AppModuleStoreConfigFactory.create(appModuleParam);
      // Purchase takes the widest set of inputs of any view model here, including both
      // dispatcherProvider and ioDispatcherProvider. Everything from the remote repository to the
      // store config must already exist.
      this.purchaseViewModelProvider = PurchaseViewModelFactory.create(remoteRepositoryProvider,
          localDataSourceProvider, accountManagerProvider, storeClientProvider, subscriptionRepositoryProvider,
          dispatcherProvider, ioDispatcherProvider, storeListenerProvider,
          (AppModuleStoreConfigFactory) storeConfigProvider);
      // Upgrade takes the same inputs as purchase except the subscription repository, store
      // listener and store config.
      this.upgradeViewModelProvider = UpgradeViewModelFactory.create(remoteRepositoryProvider,
          localDataSourceProvider, accountManagerProvider, storeClientProvider, dispatcherProvider,
          ioDispatcherProvider);
      this.referralViewModelProvider = ReferralViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider,
          contextProvider);
      // Must follow the search and lesion repositories and precede articleViewModelProvider and
      // elronoViewModelProvider, which both take it.
      this.elronoRepositoryProvider = DoubleCheck.provider(RepositoryModuleElronoRepositoryFactory.create(repositoryModuleParam,
          contextProvider, searchRepositoryProvider, lesionRepositoryProvider));
      // The article view model joins the article, elrono and diagnosis repositories.
      this.articleViewModelProvider = ArticleViewModelFactory.create(articleRepositoryProvider,
          elronoRepositoryProvider, diagnosisRepositoryProvider, dispatcherProvider);
      this.resultsViewModelProvider = ResultsViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider);
      // The account repository feeds the profile and account view models.
      this.accountRepositoryProvider = DoubleCheck.provider(RepositoryModuleAccountRepositoryFactory.create(
          repositoryModuleParam, remoteRepositoryProvider, accountManagerProvider));
      this.profileViewModelProvider = ProfileViewModelFactory.create(cmeRepositoryProvider, accountRepositoryProvider,
          accountManagerProvider, dispatcherProvider);
      // Search reads the search and diagnosis repositories, not the remote repository.
      this.searchViewModelProvider = SearchViewModelFactory.create(searchRepositoryProvider,
          diagnosisRepositoryProvider, dispatcherProvider);
      // Created just before its only user, membershipViewModelProvider.
      this.schedulerProvider = DoubleCheck.provider(AppModuleSchedulerFactory.create(appModuleParam));
      // Membership also reads clockProvider, the clock first created for the findings view model.
      this.membershipViewModelProvider = MembershipViewModelFactory.create(schedulerProvider,
          remoteRepositoryProvider, clockProvider, dispatcherProvider, contextProvider);
      this.cameraViewModelProvider = CameraViewModelFactory.create(remoteRepositoryProvider, accountManagerProvider,
          dispatcherProvider);
      // Joins the search, lesion and diagnosis repositories with the context. The elrono and
      // suggestion view models both read it, so it comes before them.
      this.suggestionRepositoryProvider = DoubleCheck.provider(RepositoryModuleSuggestionRepositoryFactory.create(
          repositoryModuleParam, contextProvider, searchRepositoryProvider, lesionRepositoryProvider,
          diagnosisRepositoryProvider));
      this.elronoViewModelProvider = ElronoViewModelFactory.create(searchRepositoryProvider, elronoRepositoryProvider,
          suggestionRepositoryProvider, dispatcherProvider);
      // Suggestion is the only view model provider that takes the image analyzer directly.
      this.suggestionViewModelProvider = SuggestionViewModelFactory.create(imageAnalyzerProvider,
          suggestionRepositoryProvider, diagnosisRepositoryProvider, dispatcherProvider);
      // Recent reads the search, diagnosis and article repositories.
      this.recentViewModelProvider = RecentViewModelFactory.create(searchRepositoryProvider,
          diagnosisRepositoryProvider, articleRepositoryProvider, dispatcherProvider);
      this.lesionViewModelProvider = LesionViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider);
      // Body is one of the two view models on the main dispatcher.
      this.bodyViewModelProvider = BodyViewModelFactory.create(remoteRepositoryProvider, mainDispatcherProvider);
      this.patientViewModelProvider = PatientViewModelFactory.create(contextProvider, dispatcherProvider);
      // The account view model reads the account and CME repositories, not the remote repository.
      this.accountViewModelProvider = AccountViewModelFactory.create(accountRepositoryProvider, cmeRepositoryProvider,
          dispatcherProvider);
      this.newsViewModelProvider = NewsViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider);
      this.storeViewModelProvider = StoreViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider);
      this.builderViewModelProvider = BuilderViewModelFactory.create(remoteRepositoryProvider, accountManagerProvider,
          dispatcherProvider);
      // Checkout is the last view model provider. It reads the subscription repository and the
      // store listener and config rather than the remote repository. After this line every
      // provider that the map below names has been assigned.
      this.checkoutViewModelProvider = CheckoutViewModelFactory.create(subscriptionRepositoryProvider,
          storeListenerProvider, storeConfigProvider);
      // View model providers keyed by view model class, backing the shared view model factory.
      this.viewModelMapProvider = MapProviderFactory.builder(46)
          .put(FindingsViewModel.class, findingsViewModelProvider)
          .put(DifferentialViewModel.class, differentialViewModelProvider)
          .put(FindingsSearchViewModel.class, findingsSearchViewModelProvider)
          .put(HomeViewModel.class, homeViewModelProvider)
          .put(ComplaintViewModel.class, complaintViewModelProvider)
          .put(InfoViewModel.class, infoViewModelProvider)
          .put(CreditsViewModel.class, creditsViewModelProvider)
          .put(InquiryViewModel.class, inquiryViewModelProvider)
          .put(OfflineViewModel.class, offlineViewModelProvider)
          .put(AboutViewModel.class, aboutViewModelProvider)
          .put(SettingsViewModel.class, settingsViewModelProvider)
          .put(DermExpertViewModel.class, dermExpertViewModelProvider)
          .put(SavedViewModel.class, savedViewModelProvider)
          .put(ImageViewerViewModel.class, imageViewerViewModelProvider)
          .put(WelcomeViewModel.class, WelcomeViewModelFactory.create())
          .put(RegistrationViewModel.class, registrationViewModelProvider)
          .put(ProfessionViewModel.class, professionViewModelProvider)
          .put(OnboardViewModel.class, onboardViewModelProvider)
          .put(CountryViewModel.class, countryViewModelProvider)
          .put(LoginViewModel.class, loginViewModelProvider)
          .put(DiagnosisViewModel.class, diagnosisViewModelProvider)
          .put(AnalysisViewModel.class, analysisViewModelProvider)
          .put(DrugReactionViewModel.class, drugReactionViewModelProvider)
          .put(LibraryViewModel.class, libraryViewModelProvider)
          .put(TopicViewModel.class, topicViewModelProvider)
          .put(PurchaseViewModel.class, purchaseViewModelProvider)
          .put(UpgradeViewModel.class, upgradeViewModelProvider)
          .put(ReferralViewModel.class, referralViewModelProvider)
          .put(ArticleViewModel.class, articleViewModelProvider)
          .put(ResultsViewModel.class, resultsViewModelProvider)
          .put(ProfileViewModel.class, profileViewModelProvider)
          .put(SearchViewModel.class, searchViewModelProvider)
          .put(MembershipViewModel.class, membershipViewModelProvider)
          .put(CameraViewModel.class, cameraViewModelProvider)
          .put(ElronoViewModel.class, elronoViewModelProvider)
          .put(SuggestionViewModel.class, suggestionViewModelProvider)
          .put(RecentViewModel.class, recentViewModelProvider)
          .put(IntroViewModel.class, IntroViewModelFactory.create())
          .put(LesionViewModel.class, lesionViewModelProvider)
          .put(BodyViewModel.class, bodyViewModelProvider)
          .put(PatientViewModel.class, patientViewModelProvider)
          .put(AccountViewModel.class, accountViewModelProvider)
          .put(NewsViewModel.class, newsViewModelProvider)
          .put(StoreViewModel.class, storeViewModelProvider)
          .put(BuilderViewModel.class, builderViewModelProvider)
          .put(CheckoutViewModel.class, checkoutViewModelProvider)
          .build();
      // Built from the finished map. WelcomeViewModel and IntroViewModel reach it through inline
      // create() calls in the map and have no provider field of their own.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(viewModelMapProvider));
      // The providers from here to the end are not inputs to any provider created earlier in this
      // method, which is why they can follow the map.
      this.preferencesProvider = DoubleCheck.provider(AppModulePreferencesFactory.create(appModuleParam, contextProvider));
      // The data refresher draws on the search, diagnosis, lesion and article repositories and the
      // image analyzer, all assigned above.
      this.dataRefresherProvider = DoubleCheck.provider(DataRefresherFactory.create(searchRepositoryProvider,
          diagnosisRepositoryProvider, lesionRepositoryProvider, articleRepositoryProvider, imageAnalyzerProvider));
      // The default, unconfined, JSON, file cache, locale, API endpoint and notifications
      // providers take only their module and, for the file cache, the context.
      this.defaultDispatcherProvider = DoubleCheck.provider(DispatcherModuleDefaultDispatcherFactory.create(dispatcherModuleParam));
      this.jsonProvider = DoubleCheck.provider(AppModuleJsonFactory.create(appModuleParam));
      this.unconfinedDispatcherProvider = DoubleCheck.provider(DispatcherModuleUnconfinedDispatcherFactory.create(
          dispatcherModuleParam));
      this.fileCacheProvider = DoubleCheck.provider(AppModuleFileCacheFactory.create(appModuleParam, contextProvider));
      this.localeProvider = DoubleCheck.provider(AppModuleLocaleFactory.create(appModuleParam));
      this.apiEndpointProvider = DoubleCheck.provider(RemoteModuleApiEndpointFactory.create(remoteModuleParam));
      this.notificationsProvider = DoubleCheck.provider(AppModuleNotificationsFactory.create(appModuleParam));
    }

    // Injector factories keyed by the Android class they inject.
    private Map createInjectorFactoryMapOfClassOfAndProviderOfFactoryOf() {
      // Pairs each activity, fragment, service, worker, receiver and image class with its injector
      // factory provider in a chain of 101 entries ending in a(). The ShareReceiver entry uses the
      // provider that initialize creates. An Android class needs an entry here to be paired with
      // its injector factory.
      return ImmutableMap.builderWithExpectedSize(101)
          .put(AuthenticationActivity.class, authenticationActivityInjectorFactoryProvider)
          .put(AuthenticationFragment.class, authenticationFragmentInjectorFactoryProvider)
          .put(LoginFragment.class, loginFragmentInjectorFactoryProvider)
          .put(MainActivity.class, mainActivityInjectorFactoryProvider)
          .put(TabbedDiagnosisResultsFragment.class, tabbedDiagnosisResultsFragmentInjectorFactoryProvider)
          .put(DifferentialSummaryFragment.class, differentialSummaryFragmentInjectorFactoryProvider)
          .put(MainFragment.class, mainFragmentInjectorFactoryProvider)
          .put(FullTextSearchResultsFragment.class, fullTextSearchResultsFragmentInjectorFactoryProvider)
          .put(QuickStartDifferentialFragment.class, quickStartDifferentialFragmentInjectorFactoryProvider)
          .put(DifferentialHomeFragment.class, differentialHomeFragmentInjectorFactoryProvider)
          .put(DifferentialBuilderFragment.class, differentialBuilderFragmentInjectorFactoryProvider)
          .put(CmeHomeFragment.class, cmeHomeFragmentInjectorFactoryProvider)
          .put(ProfileFragment.class, profileFragmentInjectorFactoryProvider)
          .put(ImageAnalysisFragment.class, imageAnalysisFragmentInjectorFactoryProvider)
          .put(PatientInfoFragment.class, patientInfoFragmentInjectorFactoryProvider)
          .put(SelectImageActivity.class, selectImageActivityInjectorFactoryProvider)
          .put(FindingPickerFragment.class, findingPickerFragmentInjectorFactoryProvider)
          .put(SettingsFragment.class, settingsFragmentInjectorFactoryProvider)
          .put(NumberLesionsSelectionFragment.class, numberLesionsSelectionFragmentInjectorFactoryProvider)
          .put(SelectLesionRootFragment.class, selectLesionRootFragmentInjectorFactoryProvider)
          .put(SelectLesionLeafFragment.class, selectLesionLeafFragmentInjectorFactoryProvider)
          .put(ViewLesionExamplesFragment.class, viewLesionExamplesFragmentInjectorFactoryProvider)
          .put(FindingListFragment.class, findingListFragmentInjectorFactoryProvider)
          .put(FindingDetailFragment.class, findingDetailFragmentInjectorFactoryProvider)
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
          .put(CreditDetailFragment.class, creditDetailFragmentInjectorFactoryProvider)
          .put(InquiryDetailFragment.class, inquiryDetailFragmentInjectorFactoryProvider)
          .put(MedCitationFragment.class, medCitationFragmentInjectorFactoryProvider)
          .put(ResultsOptionsFragment.class, resultsOptionsFragmentInjectorFactoryProvider)
          .put(CreditSummaryFragment.class, creditSummaryFragmentInjectorFactoryProvider)
          .put(InquiryListFragment.class, inquiryListFragmentInjectorFactoryProvider)
          .put(AuthenticationService.class, authenticationServiceInjectorFactoryProvider)
          .put(OfflineDataFragment.class, offlineDataFragmentInjectorFactoryProvider)
          .put(DownloadWorker.class, downloadWorkerInjectorFactoryProvider)
          .put(DiagnosisImagesFragment.class, diagnosisImagesFragmentInjectorFactoryProvider)
          .put(SearchFragment.class, searchFragmentInjectorFactoryProvider)
          .put(SelectDiagnosisFragment.class, selectDiagnosisFragmentInjectorFactoryProvider)
          .put(ExtractDataWorker.class, extractDataWorkerInjectorFactoryProvider)
          .put(ImageModule.class, imageModuleInjectorFactoryProvider)
          .put(ImageRequestListener.class, imageRequestListenerInjectorFactoryProvider)
          .put(ImageLoader.class, imageLoaderInjectorFactoryProvider)
          .put(ThirdPartyNoticesFragment.class, thirdPartyNoticesFragmentInjectorFactoryProvider)
          .put(OfflineStatusFragment.class, offlineStatusFragmentInjectorFactoryProvider)
          .put(LinkReceiver.class, linkReceiverInjectorFactoryProvider)
          .put(OfflineEventLogWorker.class, offlineEventLogWorkerInjectorFactoryProvider)
          .put(OfflineSettingsFragment.class, offlineSettingsFragmentInjectorFactoryProvider)
          .put(CertificateDetailFragment.class, certificateDetailFragmentInjectorFactoryProvider)
          .put(SearchDrugReactionsFragment.class, searchDrugReactionsFragmentInjectorFactoryProvider)
          .put(DiagnosisDetailsFragment.class, diagnosisDetailsFragmentInjectorFactoryProvider)
          .put(DiagnosisActionsFragment.class, diagnosisActionsFragmentInjectorFactoryProvider)
          .put(AnalysisResultFragment.class, analysisResultFragmentInjectorFactoryProvider)
          .put(PageIndicatorFragment.class, pageIndicatorFragmentInjectorFactoryProvider)
          .put(EnterEmailPasswordFragment.class, enterEmailPasswordFragmentInjectorFactoryProvider)
          .put(EnterFirstLastNameFragment.class, enterFirstLastNameFragmentInjectorFactoryProvider)
          .put(EnterInstitutionCountryFragment.class, enterInstitutionCountryFragmentInjectorFactoryProvider)
          .put(EnterProfessionSpecialtyFragment.class, enterProfessionSpecialtyFragmentInjectorFactoryProvider)
          .put(WelcomeFragment.class, welcomeFragmentInjectorFactoryProvider)
          .put(RegistrationFragment.class, registrationFragmentInjectorFactoryProvider)
          .put(AppStartFragment.class, appStartFragmentInjectorFactoryProvider)
          .put(PasswordRequirementsDialogFragment.class, passwordRequirementsDialogFragmentInjectorFactoryProvider)
          .put(ArticlesFragment.class, articlesFragmentInjectorFactoryProvider)
          .put(ArticleFragment.class, articleFragmentInjectorFactoryProvider)
          .put(UpdateAccountFragment.class, updateAccountFragmentInjectorFactoryProvider)
          .put(AccountFragment.class, accountFragmentInjectorFactoryProvider)
          .put(CreditHistoryFragment.class, creditHistoryFragmentInjectorFactoryProvider)
          .put(MembershipFragment.class, membershipFragmentInjectorFactoryProvider)
          .put(PlanFragment.class, planFragmentInjectorFactoryProvider)
          .put(PlanDetailFragment.class, planDetailFragmentInjectorFactoryProvider)
          .put(ResultsFilterFragment.class, resultsFilterFragmentInjectorFactoryProvider)
          .put(BillingFragment.class, billingFragmentInjectorFactoryProvider)
          .put(InvoiceFragment.class, invoiceFragmentInjectorFactoryProvider)
          .put(ReceiptFragment.class, receiptFragmentInjectorFactoryProvider)
          .put(NewSubscriptionFragment.class, newSubscriptionFragmentInjectorFactoryProvider)
          .put(ReferralFragment.class, referralFragmentInjectorFactoryProvider)
          .put(UpgradeFragment.class, upgradeFragmentInjectorFactoryProvider)
          .put(CurrentSubscriptionFragment.class, currentSubscriptionFragmentInjectorFactoryProvider)
          .put(ElronoDetailFragment.class, elronoDetailFragmentInjectorFactoryProvider)
          .put(ResetPasswordDialogFragment.class, resetPasswordDialogFragmentInjectorFactoryProvider)
          .put(CameraFragment.class, cameraFragmentInjectorFactoryProvider)
          .put(AdditionalFindingsFragment.class, additionalFindingsFragmentInjectorFactoryProvider)
          .put(AdditionalFindingsSearchFragment.class, additionalFindingsSearchFragmentInjectorFactoryProvider)
          .put(SuggestedElronoFragment.class, suggestedElronoFragmentInjectorFactoryProvider)
          .put(SavedItemsFragment.class, savedItemsFragmentInjectorFactoryProvider)
          .put(SearchResultsFragment.class, searchResultsFragmentInjectorFactoryProvider)
          .put(RecentlyViewedPageFragment.class, recentlyViewedPageFragmentInjectorFactoryProvider)
          .put(RecentSearchesFragment.class, recentSearchesFragmentInjectorFactoryProvider)
          .put(WhatCanISearchForFragment.class, whatCanISearchForFragmentInjectorFactoryProvider)
          .put(BrazeCarouselFragment.class, brazeCarouselFragmentInjectorFactoryProvider)
          .put(SearchChiefComplaintFragment.class, searchChiefComplaintFragmentInjectorFactoryProvider)
          .put(ShareReceiver.class, shareReceiverInjectorFactoryProvider)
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
      ApplicationMembersInjector.injectPrimaryService(instance, appComponentImpl);
      ApplicationMembersInjector.injectSecondaryService(instance, appComponentImpl);
      // Calls get on remoteRepositoryProvider at call time and casts the result. The field is null
      // until initialize runs, so calling this earlier throws NullPointerException.
      ApplicationMembersInjector.injectRemoteService(instance, (ZentaToApi) remoteRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Keeps only the parent component, so every AccountFragmentInjector it makes shares that
   * component's providers.
   */
  private static final class AccountFragmentSubcomponentBuilder implements AccountFragmentSubcomponent.Builder {
    private final AppComponentImpl componentImpl;

    private AccountFragmentSubcomponentBuilder(AppComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    /**
     * The fragment is passed to ic.e_2.b first, then bound, together with the component, into a
     * new injector.
     */
    public AccountFragmentSubcomponent build(AccountFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountFragmentInjector(componentImpl, fragment);
    }

    @Override
    public AndroidInjector create(Object param) {
      // Casts the untyped argument, so passing anything other than an AccountFragment throws a
      // ClassCastException before build runs.
      return build((AccountFragment) param);
    }
  }

  /**
   * Works the same way as the account builder, but for AccreditationFragment.
   */
  private static final class AccreditationFragmentFactory implements AccreditationFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private AccreditationFragmentFactory(AppComponentImpl componentParam) {
      this.component = componentParam;
    }

    public AccreditationFragmentSubcomponent createSubcomponent(AccreditationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccreditationFragmentInjector(component, fragment);
    }

    @Override
    public AndroidInjector create(Object param) {
      // A non-AccreditationFragment argument fails at this cast.
      return createSubcomponent((AccreditationFragment) param);
    }
  }

  /**
   * Works the same way as the account builder, but for AppStartFragment.
   */
  private static final class AppStartFragmentSubcomponentBuilder implements AppStartFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    private AppStartFragmentSubcomponentBuilder(AppComponentImpl componentParam) {
      this.component = componentParam;
    }

    public AppStartFragmentSubcomponent build(AppStartFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AppStartFragmentInjector(component, fragment);
    }

    @Override
    public AndroidInjector create(Object param) {
      // A non-AppStartFragment argument fails at this cast.
      return build((AppStartFragment) param);
    }
  }

  private static final class ComposeSubcomponentBuilder implements ComposeSubcomponent.Builder {
    private final AppComponentImpl component;

    private ComposeSubcomponentBuilder(AppComponentImpl componentParam) {
      this.component = componentParam;
    }

    @Override
    public AndroidInjector create(Object param) {
      Preconditions.checkNotNull(param);
      return newSubcomponent(null);
    }

    /**
     * Passes the module to ic.e_2.b, then returns a MediaSessionInjector bound to the parent
     * component and that module.
     */
    public ComposeSubcomponent newSubcomponent(ComposeModule cacheModuleParam) {
      Preconditions.checkNotNull(cacheModuleParam);
      return new MediaSessionInjector(component, cacheModuleParam);
    }
  }

  /**
   * Injects a KeyQuestionFragment using providers from the parent component; the fragment handed
   * to the constructor is not stored, so injection always works on the instance passed to
   * injectMembers.
   */
  private static final class CmeCourseInjector implements KeyQuestionFragmentSubcomponent {
    private final AppComponentImpl appComponent;

    private final CmeCourseInjector self = this;

    private CmeCourseInjector(AppComponentImpl appComponentParam, KeyQuestionFragment instanceParam) {
      this.appComponent = appComponentParam;
    }

    /**
     * Each dependency is fetched from the component's provider at the moment of injection, so a
     * fragment injected twice gets whatever get() returns on each call; the instance is returned
     * so callers can chain.
     */
    private KeyQuestionFragment injectFields(KeyQuestionFragment instance) {
      FragmentDependencies.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryOf(appComponent).get());
      FragmentDependencies.setRepository(instance, (ZentaToApi) AppComponentImpl.zentaToApiOf(appComponent).get());
      FragmentDependencies.setExecutor(instance, (Executor) AppComponentImpl.executorOf(appComponent).get());
      return instance;
    }

    public void injectMembers(KeyQuestionFragment instance) {
      injectFields(instance);
    }

    @Override
    public void inject(Object instance) {
      // Casts the untyped argument, so anything other than a KeyQuestionFragment throws a
      // ClassCastException here.
      injectMembers((KeyQuestionFragment) instance);
    }
  }

  public static final class Builder {
    /**
     * Has no default; it must be set through appModule before build is called.
     */
    private AppModule appModule;

    /**
     * Holds the RepositoryModule despite its name; stays null until build fills in a default.
     */
    private RepositoryModule injectorField;

    /**
     * Holds the MlModule that is passed on in the remote-module position.
     */
    private MlModule remoteModule;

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
      if (injectorField == null) {
        // Defaults are written back into the builder, so calling build twice with no setters gives
        // two components that share the same RepositoryModule, MlModule, ExecutorModule,
        // ImageModule, DatabaseModule and ServiceModule objects.
        this.injectorField = new RepositoryModule();
      }
      if (remoteModule == null) {
        this.remoteModule = new MlModule();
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
      return new AppComponentImpl(appModule, injectorField, remoteModule, executorModule, imageModule, databaseModule, serviceModule);
    }

    /**
     * Sets the application module.
     *
     */
    public Builder appModule(AppModule appModuleParam) {
      // Stores whatever ic.e_2.b returns for the argument, and returns the builder so calls can be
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

    /**
     * Collects module instances before a component exists. Only AppModule has a setter in this
     * class and build() supplies the rest, so the only required steps are appModule(...) and then
     * build().
     */
    public static final class Builder2 {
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
        private Builder2() {}

        /**
         * Stores the module and returns this so calls chain, as in builder.appModule(m).build().
         */
        public Builder2 appModule(AppModule appModule) {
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
     * Member injector for BrazeCarouselFragment. It keeps only the component, and each injection
     * pulls an AnalyticsTracker through that component and sets it on the fragment. The fragment
     * given to the constructor is not stored, so one injector can serve any fragment instance
     * passed to inject.
     */
    private static final class BrazeCarouselFragmentInjector2  implements BrazeCarouselFragmentSubcomponent {
        private final BrazeCarouselFragmentInjector2 self = this;
        /**
         * The graph that supplies the tracker. It is fixed at construction, so every fragment
         * injected through this object gets its tracker by way of the same component.
         */
        private final DaggerAppComponent.AppComponentImpl component;

        /**
         * Private, so only code inside DaggerAppComponent can create it. The fragment argument is
         * dropped; injection always acts on the instance passed to inject or injectMembers.
         */
        private BrazeCarouselFragmentInjector2(DaggerAppComponent.AppComponentImpl component, BrazeCarouselFragment ignored) {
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
   * Fills an AdditionalFindingsSearchFragment's view model factory and FragmentSupport fields from
   * the owning component. Each inject call calls get() on the accessors again, so one injector
   * object can fill any number of fragment instances and keeps no per-fragment state.
   */
  private static final class AdditionalFindingsSearchFragmentInjector3 implements
      AdditionalFindingsSearchFragmentSubcomponent {
    private final AdditionalFindingsSearchFragmentInjector3 additionalFindingsSearchFragmentInjector = this;

    /**
     * The component that every dependency is read from, fixed for the injector's lifetime.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Only the component is kept here; the fragment to fill arrives later through a or inject.
     */
    private AdditionalFindingsSearchFragmentInjector3(AppComponentImpl appComponentImpl,
        AdditionalFindingsSearchFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets the view model factory first and FragmentSupport second, then returns the same instance
     * it was given. Both values are fetched at call time through the component's static accessors.
     */
    private AdditionalFindingsSearchFragment injectAdditionalFindingsSearchFragment(
        AdditionalFindingsSearchFragment instance) {
      // The cast to androidx.lifecycle.r0_2.b_2 throws ClassCastException if the accessor's
      // provider yields any other type, and it does so before FragmentSupport is set.
      AdditionalFindingsSearchFragmentInjection.injectViewModelFactory(instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryOf(appComponentImpl).get());
      // The cast to FragmentSupport fails the same way if the value is of another type, leaving
      // the view model factory already set on the fragment.
      AdditionalFindingsSearchFragmentInjection.injectFragmentSupport(instance,
          (FragmentSupport) AppComponentImpl.fragmentSupportOf(appComponentImpl).get());
      return instance;
    }

    /**
     * Untyped entry point: the cast means any object that is not an
     * AdditionalFindingsSearchFragment throws ClassCastException before any field is touched.
     */
    @Override
    public void inject(Object instance) {
      inject((AdditionalFindingsSearchFragment) instance);
    }

    /**
     * Typed entry point; it delegates to the private method and discards the instance that method
     * returns.
     */
    public void inject(AdditionalFindingsSearchFragment instance) {
      injectAdditionalFindingsSearchFragment(instance);
    }
  }

  /**
   * Does the same job for AdditionalFindingsFragment, reading the same two values from the same
   * component through the same static accessors.
   */
  private static final class AdditionalFindingsFragmentInjector3 implements
      AdditionalFindingsFragmentSubcomponent {
    private final AdditionalFindingsFragmentInjector3 additionalFindingsFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Like the search injector, it stores only the component and takes the fragment to fill later.
     */
    private AdditionalFindingsFragmentInjector3(AppComponentImpl appComponentImpl,
        AdditionalFindingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * This method sets FragmentSupport before the view model factory, the reverse of the search
     * injector. A failing cast on the second step leaves the first value already set.
     */
    private AdditionalFindingsFragment injectAdditionalFindingsFragment(
        AdditionalFindingsFragment instance) {
      AdditionalFindingsFragmentInjection.injectFragmentSupport(instance,
          (FragmentSupport) AppComponentImpl.fragmentSupportOf(appComponentImpl).get());
      AdditionalFindingsFragmentInjection.injectViewModelFactory(instance,
          (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryOf(appComponentImpl).get());
      return instance;
    }

    /**
     * Casts the untyped argument, so anything other than an AdditionalFindingsFragment fails with
     * ClassCastException before injection starts.
     */
    @Override
    public void inject(Object instance) {
      inject((AdditionalFindingsFragment) instance);
    }

    /**
     * Typed entry point, delegating to the private method and ignoring its return value.
     */
    public void inject(AdditionalFindingsFragment instance) {
      injectAdditionalFindingsFragment(instance);
    }
  }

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
     * requires to be assignable to gc.b_2.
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
 * exposes each through a static accessor. Small factory classes take a target, pass it to ic.e_2.b
 * and return a new injector or subcomponent bound to that same component. Each injector's
 * a(Object) casts its argument to the one type it handles and calls inject, which reads the needed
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
      com.zentato.android.about.AboutFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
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
      login.AuthenticationFragmentSetters.setFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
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
    public AndroidInjector create(Object instance) {
      return create((EnterFirstLastNameFragment) instance);
    }

    public EnterFirstLastNameSubcomponent create(EnterFirstLastNameFragment fragment) {
      // ic.e_2.b sees the fragment first; if that call throws, no subcomponent is created.
      Preconditions.checkNotNull(fragment);
      return new EnterFirstLastNameSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Produces ComposeSubcomponentImpl instances keyed by a compose.ComposeArgs value instead of a
   * fragment.
   */
  private static final class ComposeSubcomponentBuilder4 implements ComposeSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private ComposeSubcomponentBuilder4(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      Preconditions.checkNotNull(instance);
      return create(null);
    }

    /**
     * The argument is handed to ic.e_2.b before ComposeSubcomponentImpl is built with it and the
     * shared component.
     */
    public ComposeSubcomponent create(compose.ComposeArgs argument) {
      Preconditions.checkNotNull(argument);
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
    public AndroidInjector create(Object instance) {
      return build((AboutFragment) instance);
    }

    public AboutFragmentSubcomponent build(AboutFragment fragment) {
      // If ic.e_2.b throws for this fragment, build ends there and no injector is made.
      Preconditions.checkNotNull(fragment);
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
    public AndroidInjector create(Object instance) {
      return create((app.elrono.KeyQuestionFragment) instance);
    }

    public ImageFragmentSubcomponent create(app.elrono.KeyQuestionFragment fragment) {
      Preconditions.checkNotNull(fragment);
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
    public AndroidInjector create(Object instance) {
      return create((AuthenticationFragment) instance);
    }

    public AuthenticationFragmentMembersInjector create(AuthenticationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticationFragmentInjector(appComponentImpl, fragment);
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
      differential.SearchChiefComplaintFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      differential.SearchChiefComplaintFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      differential.SearchChiefComplaintFragmentSetters.setSharedViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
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
      braze.BrazeCarouselFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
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
    public void inject(Object instance) {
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
    public void inject(Object instance) {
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
    public void inject(Object instance) {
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
    public void inject(Object instance) {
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
      dermexpert.SuggestedElronoFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      dermexpert.SuggestedElronoFragmentSetters.setCmeService(instance, (com.zentato.android.remote.CmeService) AppComponentImpl.getCmeProvider(appComponentImpl).get());
      dermexpert.SuggestedElronoFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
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
      dermexpert.AdditionalFindingsSearchFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      dermexpert.AdditionalFindingsSearchFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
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
      dermexpert.AdditionalFindingsFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      dermexpert.AdditionalFindingsFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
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
      dermexpert.CameraFragmentSetters.setMediaProcessor(instance, (media.MediaProcessor) AppComponentImpl.getMediaProcessorProvider(appComponentImpl).get());
      dermexpert.CameraFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      dermexpert.CameraFragmentSetters.setCmeService(instance, (com.zentato.android.remote.CmeService) AppComponentImpl.getCmeProvider(appComponentImpl).get());
      dermexpert.CameraFragmentSetters.setRemoteApi(instance, (com.zentato.android.remote.RemoteApi) AppComponentImpl.getDependencyProvider(appComponentImpl).get());
      dermexpert.CameraFragmentSetters.setExecutor(instance, (Executor) AppComponentImpl.getExecutorProvider(appComponentImpl).get());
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
      login.ResetPasswordDialogFragmentSetters.setRemoteApi(instance, (com.zentato.android.remote.RemoteApi) AppComponentImpl.getDependencyProvider(appComponentImpl).get());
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
    public void inject(Object instance) {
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
      subscriptionui.UpgradeFragmentSetters.setUrlBuilder(instance, (subscription.SubscriptionUrlBuilder) AppComponentImpl.getUrlBuilderProvider(appComponentImpl).get());
      subscriptionui.UpgradeFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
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
      fragments.ReferralFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      fragments.ReferralFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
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
      subscription.NewSubscriptionFragmentSetters.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
      subscription.NewSubscriptionFragmentSetters.setBillingClient(instance, (app.subscription.LifecycleAwareBillingClient) AppComponentImpl.getBillingProvider(appComponentImpl).get());
      subscription.NewSubscriptionFragmentSetters.setRemoteApi(instance, (com.zentato.android.remote.RemoteApi) AppComponentImpl.getDependencyProvider(appComponentImpl).get());
      subscription.NewSubscriptionFragmentSetters.setCmeService(instance, (com.zentato.android.remote.CmeService) AppComponentImpl.getCmeProvider(appComponentImpl).get());
      subscription.NewSubscriptionFragmentSetters.setAnalyticsTracker(instance, (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(appComponentImpl).get());
      subscription.NewSubscriptionFragmentSetters.setUrlBuilder(instance, (subscription.SubscriptionUrlBuilder) AppComponentImpl.getUrlBuilderProvider(appComponentImpl).get());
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
    public void inject(Object instance) {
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
    public void inject(Object instance) {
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
    public void inject(Object instance) {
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
    public void inject(Object instance) {
      inject((app.elrono.IconImageFragment) instance);
    }

    public void inject(app.elrono.IconImageFragment instance) {
      injectIconImageFragment(instance);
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
      AboutFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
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
      CmeHomeFragmentInjector.injectRemoteRepository(fragment, (RemoteRepository) AppComponentImpl.remoteRepositoryProvider(componentImpl).get());
      CmeHomeFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
      CmeHomeFragmentInjector.injectEventTracker(fragment, (EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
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
   * Produces DiagnosisPageSubcomponentImpl objects bound to the shared parent, following the same
   * cast-then-check pattern as the fragment factories.
   */
  private static final class DiagnosisPageSubcomponentFactory
      implements DiagnosisPageSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private DiagnosisPageSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AndroidInjector create(Object instance) {
      return create((DiagnosisPage) instance);
    }

    /**
     * A null page stops at the check with NullPointerException, before the subcomponent is
     * constructed.
     */
    public DiagnosisPageSubcomponent create(DiagnosisPage page) {
      Preconditions.checkNotNull(page);
      return new DiagnosisPageSubcomponentImpl(componentImpl, page);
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
      return new FullTextSearchResultsFragmentSubcomponentImpl(componentImpl, fragment);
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
   * Injects InfoPage with the event tracker alone. Unlike ListPage and DetailPage, it gets no
   * view-model factory.
   */
  private static final class InfoPageSubcomponentImpl implements InfoPageSubcomponent {
    private final InfoPageSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private InfoPageSubcomponentImpl(AppComponentImpl componentImpl, InfoPage page) {
      this.componentImpl = componentImpl;
    }

    /**
     * One get() call per injection. The page receives the tracker through InfoPageInjector rather
     * than by direct field access.
     */
    private InfoPage injectInfoPage(InfoPage page) {
      InfoPageInjector.injectEventTracker(page, (EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
      return page;
    }

    @Override
    public void inject(Object instance) {
      inject((InfoPage) instance);
    }

    public void inject(InfoPage page) {
      injectInfoPage(page);
    }
  }

  /**
   * Injects ListPage with the event tracker and the view-model factory.
   */
  private static final class ListPageSubcomponentImpl implements ListPageSubcomponent {
    private final ListPageSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private ListPageSubcomponentImpl(AppComponentImpl componentImpl, ListPage page) {
      this.componentImpl = componentImpl;
    }

    /**
     * The tracker is set before the factory. If the tracker provider throws, the factory is never
     * set.
     */
    private ListPage injectListPage(ListPage page) {
      ListPageInjector.injectEventTracker(page, (EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
      ListPageInjector.injectViewModelFactory(page, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
      return page;
    }

    @Override
    public void inject(Object instance) {
      inject((ListPage) instance);
    }

    public void inject(ListPage page) {
      injectListPage(page);
    }
  }

  /**
   * Gives DetailPage the same pair of dependencies as ListPage, in the same order.
   */
  private static final class DetailPageSubcomponentImpl implements DetailPageSubcomponent {
    private final DetailPageSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private DetailPageSubcomponentImpl(AppComponentImpl componentImpl, DetailPage page) {
      this.componentImpl = componentImpl;
    }

    /**
     * Two provider calls per injection: tracker first, then view-model factory. Each page instance
     * gets whatever the providers return at that moment.
     */
    private DetailPage injectDetailPage(DetailPage page) {
      DetailPageInjector.injectEventTracker(page, (EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
      DetailPageInjector.injectViewModelFactory(page, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
      return page;
    }

    @Override
    public void inject(Object instance) {
      inject((DetailPage) instance);
    }

    public void inject(DetailPage page) {
      injectDetailPage(page);
    }
  }

  /**
   * Injects DiagnosisListPage with the event tracker and the view-model factory, matching the
   * generic list page.
   */
  private static final class DiagnosisListPageSubcomponentImpl implements DiagnosisListPageSubcomponent {
    private final DiagnosisListPageSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private DiagnosisListPageSubcomponentImpl(AppComponentImpl componentImpl, DiagnosisListPage page) {
      this.componentImpl = componentImpl;
    }

    /**
     * Tracker first, factory second. A failure in the first get() leaves both fields as they were.
     */
    private DiagnosisListPage injectDiagnosisListPage(DiagnosisListPage page) {
      DiagnosisListPageInjector.injectEventTracker(page, (EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
      DiagnosisListPageInjector.injectViewModelFactory(page, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
      return page;
    }

    @Override
    public void inject(Object instance) {
      inject((DiagnosisListPage) instance);
    }

    public void inject(DiagnosisListPage page) {
      injectDiagnosisListPage(page);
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
      AccountFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
      AccountFragmentInjector.injectSessionManager(fragment, (SessionManager) AppComponentImpl.sessionManagerProvider(componentImpl).get());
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
      UpdateAccountFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
      UpdateAccountFragmentInjector.injectSessionManager(fragment, (SessionManager) AppComponentImpl.sessionManagerProvider(componentImpl).get());
      // This second factory field is filled by a separate get() on the same
      // viewModelFactoryProvider. Whether it receives the same instance as the first field or a
      // new one is decided by that provider, not by this method.
      UpdateAccountFragmentInjector.injectAccountViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
      // Uses the ordinary apiServiceProvider, unlike the worker further down, which draws from
      // backgroundApiServiceProvider.
      UpdateAccountFragmentInjector.injectApiService(fragment, (ApiService) AppComponentImpl.apiServiceProvider(componentImpl).get());
      UpdateAccountFragmentInjector.injectEventTracker(fragment, (EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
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
      ArticleFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
      ArticleFragmentInjector.injectEventTracker(fragment, (EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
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
      ArticlesFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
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
      PasswordRequirementsDialogFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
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
      AppStartFragmentInjector.injectEventLogger(fragment, (EventLogger) AppComponentImpl.eventLoggerProvider(componentImpl).get());
      AppStartFragmentInjector.injectApiService(fragment, (ApiService) AppComponentImpl.apiServiceProvider(componentImpl).get());
      AppStartFragmentInjector.injectSessionManager(fragment, (SessionManager) AppComponentImpl.sessionManagerProvider(componentImpl).get());
      // AccountManager here is the Android platform type, supplied through the parent's
      // accountManagerProvider.
      AppStartFragmentInjector.injectAccountManager(fragment, (AccountManager) AppComponentImpl.accountManagerProvider(componentImpl).get());
      AppStartFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
      AppStartFragmentInjector.injectRemoteRepository(fragment, (RemoteRepository) AppComponentImpl.remoteRepositoryProvider(componentImpl).get());
      AppStartFragmentInjector.injectEventTracker(fragment, (EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
      // The only target in this file that receives a SyncManager.
      AppStartFragmentInjector.injectSyncManager(fragment, (SyncManager) AppComponentImpl.syncManagerProvider(componentImpl).get());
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
   * Injects OnboardStepFragment with the view-model factory only.
   */
  private static final class OnboardStepFragmentSubcomponentImpl implements OnboardStepFragmentSubcomponent {
    private final OnboardStepFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private OnboardStepFragmentSubcomponentImpl(AppComponentImpl componentImpl, OnboardStepFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * Each onboarding fragment gets its factory through its own injector class, even though the
     * value comes from the same provider.
     */
    private OnboardStepFragment injectOnboardStepFragment(OnboardStepFragment fragment) {
      OnboardStepFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((OnboardStepFragment) instance);
    }

    public void inject(OnboardStepFragment fragment) {
      injectOnboardStepFragment(fragment);
    }
  }

  /**
   * Injects OnboardIntroFragment with the view-model factory alone, like the step fragment above.
   */
  private static final class OnboardIntroFragmentSubcomponentImpl implements OnboardIntroFragmentSubcomponent {
    private final OnboardIntroFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private OnboardIntroFragmentSubcomponentImpl(AppComponentImpl componentImpl, OnboardIntroFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * One get() on the factory provider per injection.
     */
    private OnboardIntroFragment injectOnboardIntroFragment(OnboardIntroFragment fragment) {
      OnboardIntroFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((OnboardIntroFragment) instance);
    }

    public void inject(OnboardIntroFragment fragment) {
      injectOnboardIntroFragment(fragment);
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
      EnterProfessionSpecialtyFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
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
      EnterInstitutionCountryFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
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
      EnterFirstLastNameFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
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
      EnterEmailPasswordFragmentInjector.injectAccountManager(fragment, (AccountManager) AppComponentImpl.accountManagerProvider(componentImpl).get());
      EnterEmailPasswordFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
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
      PageIndicatorFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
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
   * Injects SyncService with a SyncRepository. No view-model factory is involved because the
   * target is a service, not a screen.
   */
  private static final class SyncServiceSubcomponentImpl implements SyncServiceSubcomponent {
    private final SyncServiceSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private SyncServiceSubcomponentImpl(AppComponentImpl componentImpl, SyncService service) {
      this.componentImpl = componentImpl;
    }

    /**
     * The only use of syncRepositoryProvider in this file.
     */
    private SyncService injectSyncService(SyncService service) {
      SyncServiceInjector.injectSyncRepository(service, (SyncRepository) AppComponentImpl.syncRepositoryProvider(componentImpl).get());
      return service;
    }

    @Override
    public void inject(Object instance) {
      inject((SyncService) instance);
    }

    public void inject(SyncService service) {
      injectSyncService(service);
    }
  }

  /**
   * Injects SessionFragment with the session manager alone.
   */
  private static final class SessionFragmentSubcomponentImpl implements SessionFragmentSubcomponent {
    private final SessionFragmentSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private SessionFragmentSubcomponentImpl(AppComponentImpl componentImpl, SessionFragment fragment) {
      this.componentImpl = componentImpl;
    }

    /**
     * One provider call. The fragment gets no view-model factory here.
     */
    private SessionFragment injectSessionFragment(SessionFragment fragment) {
      SessionFragmentInjector.injectSessionManager(fragment, (SessionManager) AppComponentImpl.sessionManagerProvider(componentImpl).get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      inject((SessionFragment) instance);
    }

    public void inject(SessionFragment fragment) {
      injectSessionFragment(fragment);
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
      DiagnosisDetailsFragmentInjector.injectRemoteRepository(fragment, (RemoteRepository) AppComponentImpl.remoteRepositoryProvider(componentImpl).get());
      DiagnosisDetailsFragmentInjector.injectApiService(fragment, (ApiService) AppComponentImpl.apiServiceProvider(componentImpl).get());
      DiagnosisDetailsFragmentInjector.injectEventTracker(fragment, (EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
      DiagnosisDetailsFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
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
      SearchDrugReactionsFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
      SearchDrugReactionsFragmentInjector.injectEventTracker(fragment, (EventTracker) AppComponentImpl.eventTrackerProvider(componentImpl).get());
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
   * Injects DiagnosisSearchPage with the API service and the view-model factory.
   */
  private static final class DiagnosisSearchPageSubcomponentImpl implements DiagnosisSearchPageSubcomponent {
    private final DiagnosisSearchPageSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private DiagnosisSearchPageSubcomponentImpl(AppComponentImpl componentImpl, DiagnosisSearchPage page) {
      this.componentImpl = componentImpl;
    }

    /**
     * The API service comes first. If its provider throws, the page gets no view-model factory.
     */
    private DiagnosisSearchPage injectDiagnosisSearchPage(DiagnosisSearchPage page) {
      DiagnosisSearchPageInjector.injectApiService(page, (ApiService) AppComponentImpl.apiServiceProvider(componentImpl).get());
      DiagnosisSearchPageInjector.injectViewModelFactory(page, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
      return page;
    }

    @Override
    public void inject(Object instance) {
      inject((DiagnosisSearchPage) instance);
    }

    public void inject(DiagnosisSearchPage page) {
      injectDiagnosisSearchPage(page);
    }
  }

  /**
   * Injects LoggingService with the event logger and a WorkScheduler.
   */
  private static final class LoggingServiceSubcomponentImpl implements LoggingServiceSubcomponent {
    private final LoggingServiceSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private LoggingServiceSubcomponentImpl(AppComponentImpl componentImpl, LoggingService service) {
      this.componentImpl = componentImpl;
    }

    /**
     * The only use of workSchedulerProvider in this file. The logger is set before the scheduler.
     */
    private LoggingService injectLoggingService(LoggingService service) {
      LoggingServiceInjector.injectEventLogger(service, (EventLogger) AppComponentImpl.eventLoggerProvider(componentImpl).get());
      LoggingServiceInjector.injectWorkScheduler(service, (WorkScheduler) AppComponentImpl.workSchedulerProvider(componentImpl).get());
      return service;
    }

    @Override
    public void inject(Object instance) {
      inject((LoggingService) instance);
    }

    public void inject(LoggingService service) {
      injectLoggingService(service);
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
      OfflineEventLogWorkerInjector.injectEventLogger(worker, (EventLogger) AppComponentImpl.eventLoggerProvider(componentImpl).get());
      // The field is typed ApiService but is filled from backgroundApiServiceProvider, unlike
      // every other target here, which uses apiServiceProvider.
      OfflineEventLogWorkerInjector.injectApiService(worker, (ApiService) AppComponentImpl.backgroundApiServiceProvider(componentImpl).get());
      // The repository comes last, so a failure in either earlier provider leaves it unset.
      OfflineEventLogWorkerInjector.injectRemoteRepository(worker, (RemoteRepository) AppComponentImpl.remoteRepositoryProvider(componentImpl).get());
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
   * Injects BackgroundTask with the API service and an Executor.
   */
  private static final class BackgroundTaskSubcomponentImpl implements BackgroundTaskSubcomponent {
    private final BackgroundTaskSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private BackgroundTaskSubcomponentImpl(AppComponentImpl componentImpl, BackgroundTask task) {
      this.componentImpl = componentImpl;
    }

    /**
     * The only use of executorProvider in this file. The API service is set first and the executor
     * second.
     */
    private BackgroundTask injectBackgroundTask(BackgroundTask task) {
      BackgroundTaskInjector.injectApiService(task, (ApiService) AppComponentImpl.apiServiceProvider(componentImpl).get());
      BackgroundTaskInjector.injectExecutor(task, (Executor) AppComponentImpl.executorProvider(componentImpl).get());
      return task;
    }

    @Override
    public void inject(Object instance) {
      // The instance only goes through the check; injection itself is handed null.
      Preconditions.checkNotNull(instance);
      inject((BackgroundTask) null);
    }

    public void inject(BackgroundTask task) {
      injectBackgroundTask(task);
    }
  }

  /**
   * Injects UploadService with the API service, the event logger and a TaskDispatcher.
   */
  private static final class UploadServiceSubcomponentImpl implements UploadServiceSubcomponent {
    private final UploadServiceSubcomponentImpl self = this;

    private final AppComponentImpl componentImpl;

    private UploadServiceSubcomponentImpl(AppComponentImpl componentImpl, UploadService service) {
      this.componentImpl = componentImpl;
    }

    /**
     * Three provider calls, in the order written. This is the only place taskDispatcherProvider is
     * used.
     */
    private UploadService injectUploadService(UploadService service) {
      UploadServiceInjector.injectApiService(service, (ApiService) AppComponentImpl.apiServiceProvider(componentImpl).get());
      UploadServiceInjector.injectEventLogger(service, (EventLogger) AppComponentImpl.eventLoggerProvider(componentImpl).get());
      UploadServiceInjector.injectTaskDispatcher(service, (TaskDispatcher) AppComponentImpl.taskDispatcherProvider(componentImpl).get());
      return service;
    }

    @Override
    public void inject(Object instance) {
      inject((UploadService) instance);
    }

    public void inject(UploadService service) {
      injectUploadService(service);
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
      ThirdPartyNoticesFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.viewModelFactoryProvider(componentImpl).get());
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
 * through its typed method or the Object-typed a, passes the instance to ic.e_2.b and returns a
 * new injector bound to the same component. Each injector, when a or inject is called with a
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
            Preconditions.checkNotNull(fragment);
            return new ArticleCollectionInjector(component, fragment);
        }

        /**
         * Object-typed entry point: it casts to ArticleCollectionFragment and delegates, so an
         * argument of any other runtime type fails with ClassCastException before ic.e_2.b is
         * reached.
         */
        @Override
        public AndroidInjector create(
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
            Preconditions.checkNotNull(fragment);
            return new ArticleInjector(component, fragment);
        }

        /**
         * Routing through a means generic callers need no knowledge of ArticleContentFragment. For
         * example, an ArticleContentFragment passed as Object yields the same kind of injector
         * newSubcomponent would.
         */
        @Override
        public AndroidInjector create(
                Object aFragment) {
            return newSubcomponent((app.content.ArticleContentFragment) aFragment);
        }
    }

    /**
     * Factory for AboutFragment. Its output, AboutFragmentInjector, sets one value, so this is the
     * path to extend if AboutFragment gains dependencies.
     */
    private static final class AboutFragmentSubcomponentFactory6 implements
            AboutFragmentSubcomponent.Factory {

        private final AppComponentImpl component;

        private AboutFragmentSubcomponentFactory6(
                AppComponentImpl component) {
            this.component = component;
        }

        /**
         * Each call builds a new AboutFragmentInjector around the shared component; the fragment
         * goes to ic.e_2.b first, in the same order as every other factory here.
         */
        public AboutFragmentSubcomponent build(AboutFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AboutFragmentInjector6(component, fragment);
        }

        /**
         * Casting failures surface here as ClassCastException, before any injector exists, so no
         * partial state is left behind.
         */
        @Override
        public AndroidInjector create(
                Object aFragment) {
            return build((AboutFragment) aFragment);
        }
    }

    /**
     * Serves com.zentato.android.articles.ArticleFragment, a separate type from the
     * app.content.ArticleContentFragment handled by ArticleSubcomponentFactory; keep the two paths
     * apart when adding article screens.
     */
    private static final class ArticleFragmentSubcomponentFactory6 implements
            ArticleFragmentSubcomponent.Factory {

        private final AppComponentImpl component;

        private ArticleFragmentSubcomponentFactory6(
                AppComponentImpl component) {
            this.component = component;
        }

        /**
         * Returns an ArticleFragmentInjector; as with the other factories the component is passed
         * first and the fragment second to the injector constructor.
         */
        public ArticleFragmentSubcomponent createSubcomponent(
                ArticleFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ArticleFragmentInjector(component, fragment);
        }

        @Override
        public AndroidInjector create(
                Object aFragment) {
            return createSubcomponent((ArticleFragment) aFragment);
        }
    }

    /**
     * Typed as a Builder rather than a Factory, yet it behaves like the factories: a single build
     * call with the fragment returns a ready injector, with no separate setter steps before it.
     */
    private static final class ArticlesFragmentSubcomponentBuilder6 implements
            ArticlesFragmentSubcomponent.Builder {

        private final AppComponentImpl component;

        private ArticlesFragmentSubcomponentBuilder6(
                AppComponentImpl component) {
            this.component = component;
        }

        /**
         * Calling build twice gives two independent ArticlesFragmentInjector objects over the same
         * component.
         */
        public ArticlesFragmentSubcomponent build(ArticlesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ArticlesFragmentInjector(component, fragment);
        }

        /**
         * Same cast-and-delegate entry as the factories, so a generic caller can treat this
         * builder exactly like them.
         */
        @Override
        public AndroidInjector create(
                Object aFragment) {
            return build((ArticlesFragment) aFragment);
        }
    }

    /**
     * Fills an AboutFragment with its single dependency, the view model factory, taken through
     * app.di.AboutFragmentMembersInjector.
     */
    private static final class AboutFragmentInjector6 implements
            AboutFragmentSubcomponent {

        private final AboutFragmentInjector6 self = this;

        private final AppComponentImpl component;

        private AboutFragmentInjector6(AppComponentImpl component,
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            return fragment;
        }

        /**
         * Object-typed entry for generic callers; it casts and forwards, so calling a with an
         * AboutFragment is the same as calling inject with it.
         */
        @Override
        public void inject(Object o) {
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
        public void inject(Object o) {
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
    private static final class BodyLocationFragmentInjector6 implements
            BodyLocationsSubcomponent {

        private final BodyLocationFragmentInjector6 self = this;

        private final AppComponentImpl component;

        private BodyLocationFragmentInjector6(AppComponentImpl component,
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            return fragment;
        }

        /**
         * Casts then forwards; a BodyDistributionFragment passed here would not reach
         * BodyDistributionFragmentInjector, since dispatch depends on which injector the caller
         * holds.
         */
        @Override
        public void inject(Object o) {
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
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
    private static final class CmeCourseInjector6 implements
            CmeCourseFragmentSubcomponent {

        private final CmeCourseInjector6 self = this;

        private final AppComponentImpl component;

        private CmeCourseInjector6(AppComponentImpl component,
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            app.content.CmeFragmentInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.content.CmeFragmentInjector.injectExecutor(fragment,
                    (Executor) AppComponentImpl.getExecutor(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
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
    private static final class CmeHomeFragmentInjector6 implements
            CmeHomeFragmentSubcomponent {

        private final CmeHomeFragmentInjector6 self = this;

        private final AppComponentImpl component;

        private CmeHomeFragmentInjector6(AppComponentImpl component,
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            app.cme.CmeHomeFragmentBinder.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            app.content.CmeFragmentInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.content.CmeFragmentInjector.injectExecutor(fragment,
                    (Executor) AppComponentImpl.getExecutor(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
            inject((app.content.CmeSessionFragment) o);
        }

        public void inject(app.content.CmeSessionFragment fragment) {
            injectFields(fragment);
        }
    }

    /**
     * Injector for CurrentSubscriptionFragment, with one value to set.
     */
    private static final class CurrentSubscriptionFragmentInjector6 implements
            CurrentSubscriptionFragmentSubcomponent {

        private final CurrentSubscriptionFragmentInjector6 self = this;

        private final AppComponentImpl component;

        private CurrentSubscriptionFragmentInjector6(AppComponentImpl component,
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            return fragment;
        }

        @Override
        public void inject(Object o) {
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            app.di.DifferentialFragmentInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.di.DifferentialFragmentInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.di.DifferentialFragmentInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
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
            app.content.BaseFragmentInjector.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            app.di.DifferentialFragmentInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.di.DifferentialFragmentInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.di.DifferentialFragmentInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            com.zentato.android.differential.DifferentialBuilderActivityMembersInjector.injectEventRecorder(activity,
                    AppComponentImpl.getEventRecorder(component));
            return activity;
        }

        /**
         * Casts to DifferentialBuilderActivity; a fragment passed here fails with
         * ClassCastException.
         */
        @Override
        public void inject(Object o) {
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
         * Five values in order: view model factory, Analytics, sync store, Executor,
         * SegmentAnalytics. The sync store is taken directly from getSyncStore without get(), and
         * no other injector here uses that accessor.
         */
        private ImageAnalysisFragment injectFields(ImageAnalysisFragment fragment) {
            app.inference.ImageAnalysisFragmentMembersInjector.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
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
        public void inject(Object o) {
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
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
        public void inject(Object o) {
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
                    fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            app.inference.NumberLesionsSelectionFragmentInjector.injectRepository(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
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
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.quickstart.nav.QuickStartInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
            app.quickstart.nav.QuickStartInjector.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            app.quickstart.nav.QuickStartInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ApiClient) AppComponentImpl.getApiClient(component).get());
            app.quickstart.nav.QuickStartInjector.injectCameraAvailability(fragment,
                    (app.inference.CameraAvailability) AppComponentImpl.getCameraAvailability(component).get());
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
                    (app.data.Preferences) AppComponentImpl.getPreferences(component).get());
            app.inference.PatientInfoFragmentInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalytics(component).get());
            app.inference.PatientInfoFragmentInjector.injectSegmentAnalytics(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            app.inference.SelectLesionLeafFragmentInjector.injectViewModel(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
            app.inference.SelectLesionRootFragmentInjector.injectViewModel(fragment,
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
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
                    (app.tracking.SegmentAnalytics) AppComponentImpl.getSegmentAnalytics(component).get());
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
        public void inject(Object o) {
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactory(component).get());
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
 * component and exposes an untyped a(Object). That method casts the argument to one concrete
 * screen type and hands it to a typed create, build or newSubcomponent method, which calls
 * ic.e_2.b on it and then constructs the matching injector. Each injector also has an untyped
 * a(Object) that casts the argument and forwards it to a typed inject method, which fills fields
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
   * Gives an AboutFragment its view model factory. No provider is read at construction; values are
   * fetched only when a or inject runs, so each call gets whatever the provider returns at that
   * moment.
   */
  private static final class AboutFragmentInjector7 implements AboutFragmentSubcomponent {

    private final AboutFragmentInjector7 self =
        this;

    /**
     * The component shared with the factory that built this injector. It is assigned once and
     * never reassigned, and every provider lookup goes through it.
     */
    private final AppComponentImpl component;

    private  AboutFragmentInjector7(  AppComponentImpl appComponentImpl,   AboutFragment aboutFragment  ) {
      component = appComponentImpl;
    }

    /**
     * Calls the view model factory provider's get() once per call and hands the result to the
     * static setter. It returns the same fragment it received, but inject ignores that return
     * value.
     */
    private   AboutFragment injectFields(  AboutFragment aboutFragment  ) {
      AboutFragment_MembersInjector.setViewModelFactory(aboutFragment, AppComponentImpl.viewModelFactoryProvider(component).get());
      return aboutFragment;
    }

    /**
     * Untyped entry point: any argument that is not an AboutFragment throws ClassCastException
     * here, before any field is set.
     */
    @Override
    public void inject( Object instance ) {
      inject(( AboutFragment )instance);
    }

    /**
     * Typed entry point, reached either directly or through a; it has no result of its own.
     */
    public void inject(   AboutFragment fragment  ) {
      injectFields(fragment);
    }
  }

  /**
   * Creates a new AboutFragmentInjector on every create call. It keeps no per-fragment state, so
   * one instance can serve any number of fragments.
   */
  private static final class AboutFragmentSubcomponentFactory7 implements AboutFragmentSubcomponent.Factory {

    /**
     * The component handed to every injector this factory creates.
     */
    private final AppComponentImpl component;

        private  AboutFragmentSubcomponentFactory7(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            /**
             * Untyped variant of create. The cast throws ClassCastException for other types, and
             * the returned injector is typed here only as gc.b_2.
             */
            @Override
        public AndroidInjector create( Object fragment ) {
      return create(( AboutFragment )fragment);
    }

    /**
     * ic.e_2.b runs on the fragment before the injector is built, so it runs on both the typed and
     * untyped paths.
     */
    public AboutFragmentSubcomponent create(   AboutFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new AboutFragmentInjector7(component, fragment);
    }
  }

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
             * ic.e_2.b call and construction.
             */
            @Override
        public AndroidInjector create( Object fragment ) {
      return build(( AccountFragment )fragment);
    }

    public AccountFragmentSubcomponent build(   AccountFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new AccountFragmentInjector(component, fragment);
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
     * Calls ic.e_2.b first, then pairs the component with a fresh injector; nothing is cached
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
      AdditionalFindingsSearchFragment_MembersInjector.injectViewModelFactory(additionalFindingsSearchFragment, AppComponentImpl.viewModelFactoryProvider(component).get());
      AdditionalFindingsSearchFragment_MembersInjector.injectDataStore(additionalFindingsSearchFragment, AppComponentImpl.dataStoreProvider(component).get());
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
     * Same sequence as every factory here: ic.e_2.b on the fragment, then a new injector bound to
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
      return new ArticleFragmentInjector(component, fragment);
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
      ArticlesFragment_MembersInjector.injectViewModelFactory(articlesFragment, AppComponentImpl.viewModelFactoryProvider(component).get());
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
   * Builder-named factory that returns an ArticlesFragmentInjector for each ArticlesFragment
   * passed to build.
   */
  private static final class ArticlesFragmentSubcomponentBuilder implements ArticlesFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  ArticlesFragmentSubcomponentBuilder(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return build(( ArticlesFragment )fragment);
    }

    /**
     * ic.e_2.b runs before construction, as in the other factories.
     */
    public ArticlesFragmentSubcomponent build(   ArticlesFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new ArticlesFragmentInjector(component, fragment);
    }
  }

  /**
   * Sets the view model factory on an AuthenticationActivity. The setter class in app.auth.ui has
   * the same simple name as this nested class, so it is written with its full package name to keep
   * the two apart.
   */
  private static final class AuthenticationActivityInjector implements AuthenticationActivitySubcomponent {

    private final AuthenticationActivityInjector self =
        this;

    private final AppComponentImpl component;

    private  AuthenticationActivityInjector(  AppComponentImpl appComponentImpl,   AuthenticationActivity authenticationActivity  ) {
      component = appComponentImpl;
    }

    /**
     * The fully qualified call targets the app.auth.ui class, not this nested one; shortening it
     * to the simple name would resolve to the nested class, which has no setFactory.
     */
    private   AuthenticationActivity injectFields(  AuthenticationActivity authenticationActivity  ) {
      app.auth.ui.AuthenticationActivityInjector.setFactory(authenticationActivity, AppComponentImpl.viewModelFactoryProvider(component).get());
      return authenticationActivity;
    }

    /**
     * Throws ClassCastException when the argument is not an AuthenticationActivity.
     */
    @Override
    public void inject( Object instance ) {
      inject(( AuthenticationActivity )instance);
    }

    public void inject(   AuthenticationActivity activity  ) {
      injectFields(activity);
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
      app.auth.ui.AuthenticationFragmentInjector.setFactory(authenticationFragment, AppComponentImpl.viewModelFactoryProvider(component).get());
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
      app.body.BodyLocationFragmentInjector.setRemoteClient(bodyLocationFragment, AppComponentImpl.remoteClientProvider(component).get());
      app.body.BodyLocationFragmentInjector.setDataStore(bodyLocationFragment, AppComponentImpl.dataStoreProvider(component).get());
      app.body.BodyLocationFragmentInjector.setViewModelFactory(bodyLocationFragment, AppComponentImpl.viewModelFactoryProvider(component).get());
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
   * Factory for BookmarkDialogFragment that builds a BookmarkDialogFragmentInjector on each
   * newSubcomponent call.
   */
  private static final class BookmarkDialogFragmentFactory implements BookmarkDialogFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  BookmarkDialogFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return newSubcomponent(( BookmarkDialogFragment )fragment);
    }

    /**
     * ic.e_2.b on the dialog fragment, then a new injector sharing the component.
     */
    public BookmarkDialogFragmentSubcomponent newSubcomponent(   BookmarkDialogFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new BookmarkDialogFragmentInjector(component, fragment);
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
     * Builds a fresh BrazeCarouselFragmentInjector per call after ic.e_2.b has run on the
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
      CmeHomeFragmentBinder_Injections.injectApiClient(cmeHomeFragment, AppComponentImpl.remoteClientProvider(component).get());
      CmeHomeFragmentBinder_Injections.injectViewModelFactory(cmeHomeFragment, AppComponentImpl.viewModelFactoryProvider(component).get());
      CmeHomeFragmentBinder_Injections.injectNavigator(cmeHomeFragment, AppComponentImpl.dataStoreProvider(component).get());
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
     * ic.e_2.b, then a CurrentSubscriptionFragmentInjector bound to the component.
     */
    public CurrentSubscriptionFragmentSubcomponent createSubcomponent(   CurrentSubscriptionFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new CurrentSubscriptionFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for ImageFilterFragment from app.handout; its typed method is newSubcomponent.
   */
  private static final class ImageFilterFragmentFactory implements ImageFilterFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  ImageFilterFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return newSubcomponent(( ImageFilterFragment )fragment);
    }

    /**
     * Creates a new ImageFilterFragmentInjector each call.
     */
    public ImageFilterFragmentSubcomponent newSubcomponent(   ImageFilterFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new ImageFilterFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for IconImageFragment from app.elrono, using the same two-step pattern.
   */
  private static final class IconImageFragmentFactory implements IconImageFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  IconImageFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return newSubcomponent(( IconImageFragment )fragment);
    }

    /**
     * ic.e_2.b on the fragment, then a fresh IconImageFragmentInjector.
     */
    public IconImageFragmentSubcomponent newSubcomponent(   IconImageFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new IconImageFragmentInjector(component, fragment);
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
      MainActivityMembersInjector.injectDataStore(mainActivity, AppComponentImpl.dataStoreProvider(component).get());
      MainActivityMembersInjector.injectSessionManager(mainActivity, AppComponentImpl.sessionManagerProvider(component).get());
      MainActivityMembersInjector.injectAppPreferences(mainActivity, AppComponentImpl.appPreferencesProvider(component).get());
      MainActivityMembersInjector.injectAccountManager(mainActivity, AppComponentImpl.accountManagerProvider(component).get());
      MainActivityMembersInjector.injectRemoteService(mainActivity, AppComponentImpl.remoteServiceProvider(component).get());
      MainActivityMembersInjector.injectRemoteClient(mainActivity, AppComponentImpl.remoteClientProvider(component).get());
      MainActivityMembersInjector.injectMessagingManager(mainActivity, AppComponentImpl.messagingManagerProvider(component).get());
      MainActivityMembersInjector.injectViewModelFactory(mainActivity, AppComponentImpl.viewModelFactoryProvider(component).get());
      MainActivityMembersInjector.injectSharedDataStore(mainActivity, AppComponentImpl.dataStoreProvider(component).get());
      MainActivityMembersInjector.injectRefreshUserDataUseCase(mainActivity, AppComponentImpl.refreshUserDataUseCaseProvider(component).get());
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
     * Returns a new NewSubscriptionFragmentInjector after ic.e_2.b has run on the argument.
     */
    public NewSubscriptionFragmentSubcomponent createSubcomponent(   NewSubscriptionFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new NewSubscriptionFragmentInjector(component, fragment);
    }
  }

  /**
   * Sets the view model factory on an OnboardingDialogFragment, using the static setFactory on
   * app.auth.ui.FactoryFieldInjector.
   */
  private static final class OnboardingInjector implements OnboardingDialogFragmentSubcomponent {

    private final OnboardingInjector self =
        this;

    private final AppComponentImpl component;

    private  OnboardingInjector(  AppComponentImpl appComponentImpl,   OnboardingDialogFragment onboardingDialogFragment  ) {
      component = appComponentImpl;
    }

    /**
     * One provider read and one setter; the dialog is returned but inject does not use it.
     */
    private   OnboardingDialogFragment injectFields(  OnboardingDialogFragment onboardingDialogFragment  ) {
      app.auth.ui.FactoryFieldInjector.setFactory(onboardingDialogFragment, AppComponentImpl.viewModelFactoryProvider(component).get());
      return onboardingDialogFragment;
    }

    /**
     * Casts to OnboardingDialogFragment; other types throw ClassCastException.
     */
    @Override
    public void inject( Object instance ) {
      inject(( OnboardingDialogFragment )instance);
    }

    public void inject(   OnboardingDialogFragment dialog  ) {
      injectFields(dialog);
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
     * ic.e_2.b first, then construction; the factory keeps nothing from earlier calls.
     */
    public PasswordRequirementsDialogFragmentSubcomponent newSubcomponent(   PasswordRequirementsDialogFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new PasswordRequirementsDialogFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for the quiz package's QuestionFragment.
   */
  private static final class QuestionFragmentFactory implements QuestionFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  QuestionFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return newSubcomponent(( QuestionFragment )fragment);
    }

    /**
     * Each call yields a separate QuestionFragmentInjector that shares the component.
     */
    public QuestionFragmentSubcomponent newSubcomponent(   QuestionFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new QuestionFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for QuizHomeFragment, with the same cast-then-create structure.
   */
  private static final class QuizHomeFragmentFactory implements QuizHomeFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  QuizHomeFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return newSubcomponent(( QuizHomeFragment )fragment);
    }

    /**
     * ic.e_2.b on the fragment, then a new QuizHomeFragmentInjector.
     */
    public QuizHomeFragmentSubcomponent newSubcomponent(   QuizHomeFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new QuizHomeFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for QuizPlayFragment2, which is separate from the QuizPlayFragment factory below; each
   * casts only to its own type.
   */
  private static final class QuizPlayFragment2Factory implements QuizPlayFragment2Subcomponent.Factory {

    private final AppComponentImpl component;

        private  QuizPlayFragment2Factory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return newSubcomponent(( QuizPlayFragment2 )fragment);
    }

    /**
     * Builds a QuizPlayFragment2Injector; passing a QuizPlayFragment through a here would throw
     * ClassCastException unless it is also a QuizPlayFragment2.
     */
    public QuizPlayFragment2Subcomponent newSubcomponent(   QuizPlayFragment2 fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new QuizPlayFragment2Injector(component, fragment);
    }
  }

  /**
   * Factory for QuizPlayFragment.
   */
  private static final class QuizPlayFragmentFactory implements QuizPlayFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  QuizPlayFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return newSubcomponent(( QuizPlayFragment )fragment);
    }

    /**
     * A new QuizPlayFragmentInjector per call, after ic.e_2.b.
     */
    public QuizPlayFragmentSubcomponent newSubcomponent(   QuizPlayFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new QuizPlayFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for QuizQuestionListFragment.
   */
  private static final class QuizQuestionListFragmentFactory implements QuizQuestionListFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  QuizQuestionListFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return newSubcomponent(( QuizQuestionListFragment )fragment);
    }

    /**
     * Same sequence: ic.e_2.b, then a QuizQuestionListFragmentInjector bound to the component.
     */
    public QuizQuestionListFragmentSubcomponent newSubcomponent(   QuizQuestionListFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new QuizQuestionListFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for QuizSummaryFragment.
   */
  private static final class QuizSummaryFragmentFactory implements QuizSummaryFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  QuizSummaryFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return newSubcomponent(( QuizSummaryFragment )fragment);
    }

    /**
     * Returns a new QuizSummaryFragmentInjector each time.
     */
    public QuizSummaryFragmentSubcomponent newSubcomponent(   QuizSummaryFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new QuizSummaryFragmentInjector(component, fragment);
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
     * ic.e_2.b, then a new RecentlyViewedPageFragmentInjector.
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
     * ic.e_2.b on the dialog, then a ResetPasswordDialogFragmentInjector.
     */
    public ResetPasswordDialogFragmentSubcomponent createSubcomponent(   ResetPasswordDialogFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new ResetPasswordDialogFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for SavedItemsFragment2, kept separate from the SavedItemsFragment factory that
   * follows.
   */
  private static final class SavedItemsFragment2Factory implements SavedItemsFragment2Subcomponent.Factory {

    private final AppComponentImpl component;

        private  SavedItemsFragment2Factory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( SavedItemsFragment2 )fragment);
    }

    /**
     * Builds a SavedItemsFragment2Injector; the cast in a accepts only SavedItemsFragment2 and its
     * subtypes.
     */
    public SavedItemsFragment2Subcomponent createSubcomponent(   SavedItemsFragment2 fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new SavedItemsFragment2Injector(component, fragment);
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
     * A new SavedItemsFragmentInjector per call, after ic.e_2.b.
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
     * ic.e_2.b, then a SearchChiefComplaintFragmentInjector bound to the component.
     */
    public SearchChiefComplaintFragmentSubcomponent createSubcomponent(   SearchChiefComplaintFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new SearchChiefComplaintFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory whose target is a ShareReceiver, a broadcast receiver rather than a fragment, even
   * though the untyped parameter is still named fragment.
   */
  private static final class ShareReceiverSubcomponentFactory implements ShareReceiverSubcomponent.Factory {

    private final AppComponentImpl component;

        private  ShareReceiverSubcomponentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            /**
             * Casts the argument to ShareReceiver; passing a fragment here throws
             * ClassCastException.
             */
            @Override
        public AndroidInjector create( Object fragment ) {
      return newSubcomponent(( ShareReceiver )fragment);
    }

    /**
     * ic.e_2.b on the receiver, then a new ShareReceiverInjector.
     */
    public ShareReceiverSubcomponent newSubcomponent(   ShareReceiver broadcastReceiver  ) {
      Preconditions.checkNotNull(broadcastReceiver);
      return new ShareReceiverInjector(component, broadcastReceiver);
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
     * Returns a new SuggestedElronoFragmentInjector after ic.e_2.b has run on the fragment.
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
      app.elrono.ViewModelFactoryInjector.injectViewModelFactory(tabbedDiagnosisResultsFragment, AppComponentImpl.viewModelFactoryProvider(component).get());
      TabbedDiagnosisResultsFragmentInjector.injectRemoteConfig(tabbedDiagnosisResultsFragment, AppComponentImpl.remoteServiceProvider(component).get());
      TabbedDiagnosisResultsFragmentInjector.injectRemoteService(tabbedDiagnosisResultsFragment, AppComponentImpl.remoteClientProvider(component).get());
      TabbedDiagnosisResultsFragmentInjector.injectTracker(tabbedDiagnosisResultsFragment, AppComponentImpl.dataStoreProvider(component).get());
      TabbedDiagnosisResultsFragmentInjector.injectViewModelFactory(tabbedDiagnosisResultsFragment, AppComponentImpl.viewModelFactoryProvider(component).get());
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
     * ic.e_2.b, then a new UpdateAccountFragmentInjector.
     */
    public UpdateAccountFragmentSubcomponent createSubcomponent(   UpdateAccountFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new UpdateAccountFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for app.subscription2.UpgradeFragment2. That type is not imported, so it appears with
   * its full name both in the cast and in the parameter.
   */
  private static final class UpgradeFragment2Factory implements UpgradeFragment2Subcomponent.Factory {

    private final AppComponentImpl component;

        private  UpgradeFragment2Factory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( app.subscription2.UpgradeFragment2 )fragment);
    }

    /**
     * Builds an UpgradeFragment2Injector. This is a separate factory from the one below for the
     * imported UpgradeFragment.
     */
    public UpgradeFragment2Subcomponent createSubcomponent(   app.subscription2.UpgradeFragment2 fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new UpgradeFragment2Injector(component, fragment);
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
     * ic.e_2.b on the fragment, then a fresh UpgradeFragmentInjector.
     */
    public UpgradeFragmentSubcomponent createSubcomponent(   UpgradeFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new UpgradeFragmentInjector(component, fragment);
    }
  }

  /**
   * Factory for WhatCanISearchForFragment, the last of the cast-then-create factories in this
   * class.
   */
  private static final class WhatCanISearchForFragmentFactory implements WhatCanISearchForFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  WhatCanISearchForFragmentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            @Override
        public AndroidInjector create( Object fragment ) {
      return createSubcomponent(( WhatCanISearchForFragment )fragment);
    }

    /**
     * Same as the others: ic.e_2.b, then a new WhatCanISearchForFragmentInjector sharing this
     * factory's component.
     */
    public WhatCanISearchForFragmentSubcomponent createSubcomponent(   WhatCanISearchForFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new WhatCanISearchForFragmentInjector(component, fragment);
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
   * Fills a ProfessionFragment with the view-model factory held by the parent component. It is
   * built by ProfessionFragmentSubcomponentFactory.create, which has already rejected a null
   * fragment. The fields are set on the existing fragment object; no new fragment is created here.
   */
  private static final class ProfessionFragmentSubcomponentImpl implements ProfessionFragmentSubcomponent {
    private final ProfessionFragmentSubcomponentImpl professionFragmentSubcomponentImpl = this;

    /**
     * This is the parent component, not owned by this subcomponent. It is the same object the
     * factory held, so every ProfessionFragment injected through any impl from that factory draws
     * from one viewModelFactoryProvider.
     */
    private final AppComponentImpl componentImpl;

    /**
     * Only the component reference is kept and the fragment argument is not stored. inject
     * therefore acts on whatever instance is passed to it, not on the one given here.
     */
    private ProfessionFragmentSubcomponentImpl(AppComponentImpl componentImpl, ProfessionFragment instance) {
      this.componentImpl = componentImpl;
    }

    /**
     * Calls get() on the provider at every injection, so the value is taken from the component
     * when inject runs, not when the subcomponent is built. The same fragment object it was given
     * is returned.
     */
    private ProfessionFragment injectProfessionFragment(ProfessionFragment instance) {
      ProfessionFragment_MembersInjector.injectViewModelFactory(instance, componentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfessionFragment professionFragment) {
      // The returned fragment is dropped, because the injection has already written the field on
      // the caller's fragment in place.
      injectProfessionFragment(professionFragment);
    }
  }

  /**
   * Mirrors the ProfessionFragment subcomponent for SpecialtyFragment. It pulls the view-model
   * factory from the parent component and writes it through SpecialtyFragment_MembersInjector.
   */
  private static final class SpecialtyFragmentSubcomponentImpl implements SpecialtyFragmentSubcomponent {
    private final SpecialtyFragmentSubcomponentImpl specialtyFragmentSubcomponentImpl = this;

    /**
     * This is the shared parent component. It must be the same one the creating factory holds, or
     * the fragment would receive a view-model factory from a different graph.
     */
    private final AppComponentImpl componentImpl;

    /**
     * The fragment parameter is not retained. A later inject call may target any
     * SpecialtyFragment, and only the component is remembered.
     */
    private SpecialtyFragmentSubcomponentImpl(AppComponentImpl componentImpl, SpecialtyFragment instance) {
      this.componentImpl = componentImpl;
    }

    private SpecialtyFragment injectSpecialtyFragment(SpecialtyFragment instance) {
      // get() runs on each call. Injecting two fragments therefore asks the provider twice, and
      // whether both get the same object depends on the provider, not on this method.
      SpecialtyFragment_MembersInjector.injectViewModelFactory(instance, componentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SpecialtyFragment specialtyFragment) {
      injectSpecialtyFragment(specialtyFragment);
    }
  }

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
      AccreditationFragment_MembersInjector.injectZentaToApi(instance, componentImpl.zentaToApiProvider.get());
      return instance;
    }

    @Override
    public void inject(AccreditationFragment accreditationFragment) {
      injectAccreditationFragment(accreditationFragment);
    }
  }

  /**
   * Injects an AboutFragment with the parent component's view-model factory. It is created through
   * AboutFragmentSubcomponentFactory, which null-checks the fragment first.
   */
  private static final class AboutFragmentSubcomponentImpl8 implements AboutFragmentSubcomponent {
    private final AboutFragmentSubcomponentImpl8 aboutFragmentSubcomponentImpl = this;

    private final AppComponentImpl componentImpl;

    private AboutFragmentSubcomponentImpl8(AppComponentImpl componentImpl, AboutFragment instance) {
      this.componentImpl = componentImpl;
    }

    /**
     * Provider lookup happens here at inject time, and the same AboutFragment is returned after
     * its field is set.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      AboutFragment_MembersInjector.injectViewModelFactory(instance, componentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
      injectAboutFragment(aboutFragment);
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
      AuthenticationActivity_MembersInjector.injectViewModelFactory(instance, componentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthenticationActivity authenticationActivity) {
      injectAuthenticationActivity(authenticationActivity);
    }
  }

  /**
   * Builds AdditionalFindingsSearchFragment subcomponents tied to componentImpl. Each create call
   * makes a new impl, so nothing is cached between fragments.
   */
  private static final class AdditionalFindingsSearchFragmentSubcomponentFactory implements AdditionalFindingsSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private AdditionalFindingsSearchFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AdditionalFindingsSearchFragmentSubcomponent create(AdditionalFindingsSearchFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent object
      // exists.
      Preconditions.checkNotNull(instance);
      return new AdditionalFindingsSearchFragmentSubcomponentImpl(componentImpl, instance);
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
      return new AuthenticationFragmentSubcomponentImpl(componentImpl, instance);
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
   * Builds the ProfessionFragmentSubcomponentImpl defined above. It passes its own componentImpl
   * along, and that is how the impl reaches viewModelFactoryProvider.
   */
  private static final class ProfessionFragmentSubcomponentFactory implements ProfessionFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ProfessionFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ProfessionFragmentSubcomponent create(ProfessionFragment instance) {
      // The null check runs even though the impl constructor does not keep the fragment, so a null
      // argument is still rejected at create time.
      Preconditions.checkNotNull(instance);
      return new ProfessionFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds the SpecialtyFragmentSubcomponentImpl defined above and hands it this factory's
   * component.
   */
  private static final class SpecialtyFragmentSubcomponentFactory implements SpecialtyFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private SpecialtyFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public SpecialtyFragmentSubcomponent create(SpecialtyFragment instance) {
      // Rejects a null SpecialtyFragment before the impl is built; a non-null one is passed on
      // unchanged.
      Preconditions.checkNotNull(instance);
      return new SpecialtyFragmentSubcomponentImpl(componentImpl, instance);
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
   * Builds AutocompleteFragment subcomponents. The caller supplies an existing fragment, which
   * this factory checks and passes on.
   */
  private static final class AutocompleteFragmentSubcomponentFactory implements AutocompleteFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private AutocompleteFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AutocompleteFragmentSubcomponent create(AutocompleteFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AutocompleteFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds PreferenceDialogFragment subcomponents bound to the shared component. A null dialog
   * fragment throws before construction.
   */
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
   * Builds HandoutFragment subcomponents from the shared component after a null check on the
   * fragment.
   */
  private static final class HandoutFragmentSubcomponentFactory implements HandoutFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private HandoutFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public HandoutFragmentSubcomponent create(HandoutFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HandoutFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds the subcomponent for OfflineDataManager, a target outside the fragment classes. create
   * still requires an existing non-null instance.
   */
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
   * Builds subcomponents for SessionHolder. It follows the same steps as the UI factories: check
   * for null, then build an impl that shares componentImpl.
   */
  private static final class SessionHolderSubcomponentFactory implements SessionHolderSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private SessionHolderSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public SessionHolderSubcomponent create(SessionHolder instance) {
      Preconditions.checkNotNull(instance);
      return new SessionHolderSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds subcomponents for OfflineEventLogScheduler, tied to the same component that supplies
   * the offline worker factories.
   */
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
   * One of three image-loader factories, alongside the service and proxy loaders. Each loader type
   * has its own factory and subcomponent, so bindings can differ per loader.
   */
  private static final class RemoteImageLoaderSubcomponentFactory implements RemoteImageLoaderSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private RemoteImageLoaderSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public RemoteImageLoaderSubcomponent create(RemoteImageLoader instance) {
      Preconditions.checkNotNull(instance);
      return new RemoteImageLoaderSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds subcomponents for ServiceImageLoader. A null loader is rejected by checkNotNull before
   * the impl is built.
   */
  private static final class ServiceImageLoaderSubcomponentFactory implements ServiceImageLoaderSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ServiceImageLoaderSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ServiceImageLoaderSubcomponent create(ServiceImageLoader instance) {
      Preconditions.checkNotNull(instance);
      return new ServiceImageLoaderSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds subcomponents for ProxyImageLoader, using the component captured in the constructor.
   */
  private static final class ProxyImageLoaderSubcomponentFactory implements ProxyImageLoaderSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ProxyImageLoaderSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ProxyImageLoaderSubcomponent create(ProxyImageLoader instance) {
      Preconditions.checkNotNull(instance);
      return new ProxyImageLoaderSubcomponentImpl(componentImpl, instance);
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
   * Builds DebugBillingFlowFragment subcomponents over the same component as every other factory
   * here.
   */
  private static final class DebugBillingFlowFragmentSubcomponentFactory implements DebugBillingFlowFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private DebugBillingFlowFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public DebugBillingFlowFragmentSubcomponent create(DebugBillingFlowFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DebugBillingFlowFragmentSubcomponentImpl(componentImpl, instance);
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
   * Builds EmailDialogFragment subcomponents, one of the handout-package dialog factories.
   */
  private static final class EmailDialogFragmentSubcomponentFactory implements EmailDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private EmailDialogFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public EmailDialogFragmentSubcomponent create(EmailDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EmailDialogFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds ZoomFragment subcomponents after rejecting a null fragment.
   */
  private static final class ZoomFragmentSubcomponentFactory implements ZoomFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ZoomFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ZoomFragmentSubcomponent create(ZoomFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ZoomFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds DeleteOfflineDataConfirmationFragment subcomponents bound to componentImpl.
   */
  private static final class DeleteOfflineDataConfirmationFragmentSubcomponentFactory implements DeleteOfflineDataConfirmationFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private DeleteOfflineDataConfirmationFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public DeleteOfflineDataConfirmationFragmentSubcomponent create(DeleteOfflineDataConfirmationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DeleteOfflineDataConfirmationFragmentSubcomponentImpl(componentImpl, instance);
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
   * Builds ImageSelectDialogFragment subcomponents, another handout-package dialog factory.
   */
  private static final class ImageSelectDialogFragmentSubcomponentFactory implements ImageSelectDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private ImageSelectDialogFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ImageSelectDialogFragmentSubcomponent create(ImageSelectDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ImageSelectDialogFragmentSubcomponentImpl(componentImpl, instance);
    }
  }

  /**
   * Builds PatientHandoutPageFragment subcomponents. A new impl is made per page fragment passed
   * in.
   */
  private static final class PatientHandoutPageFragmentSubcomponentFactory implements PatientHandoutPageFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private PatientHandoutPageFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public PatientHandoutPageFragmentSubcomponent create(PatientHandoutPageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PatientHandoutPageFragmentSubcomponentImpl(componentImpl, instance);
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
   * Builds the AboutFragmentSubcomponentImpl defined above, giving it this factory's component for
   * the view-model-factory lookup.
   */
  private static final class AboutFragmentSubcomponentFactory8 implements AboutFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private AboutFragmentSubcomponentFactory8(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AboutFragmentSubcomponent create(AboutFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AboutFragmentSubcomponentImpl8(componentImpl, instance);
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
}
