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
package app.di;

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
import com.zentato.android.AccountFragment;
import com.zentato.android.AppStartFragment;
import com.zentato.android.Application;
import com.zentato.android.ApplicationInjection;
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
import com.zentato.android.braze.BrazeCarouselFragment;
import com.zentato.android.cme.AccreditationFragment;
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

/**
 * Holds only nested types and declares no members of its own, so all state lives in
 * AppComponentImpl and in the injector and factory objects it creates.
 */
public abstract class DaggerAppComponent {

  /**
   * Fills an AdditionalFindingsSearchFragment's view model factory and FragmentSupport fields from
   * the owning component. Each inject call calls get() on the accessors again, so one injector
   * object can fill any number of fragment instances and keeps no per-fragment state.
   */
  private static final class AdditionalFindingsSearchFragmentInjector implements
      AdditionalFindingsSearchFragmentSubcomponent {
    private final AdditionalFindingsSearchFragmentInjector additionalFindingsSearchFragmentInjector = this;

    /**
     * The component that every dependency is read from, fixed for the injector's lifetime.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Only the component is kept here; the fragment to fill arrives later through a or inject.
     */
    private AdditionalFindingsSearchFragmentInjector(AppComponentImpl appComponentImpl,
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
          (androidx.lifecycle.r0_2.b_2) AppComponentImpl.viewModelFactoryOf(appComponentImpl).get());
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
    public void a(Object instance) {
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
  private static final class AdditionalFindingsFragmentInjector implements
      AdditionalFindingsFragmentSubcomponent {
    private final AdditionalFindingsFragmentInjector additionalFindingsFragmentInjector = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Like the search injector, it stores only the component and takes the fragment to fill later.
     */
    private AdditionalFindingsFragmentInjector(AppComponentImpl appComponentImpl,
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
          (androidx.lifecycle.r0_2.b_2) AppComponentImpl.viewModelFactoryOf(appComponentImpl).get());
      return instance;
    }

    /**
     * Casts the untyped argument, so anything other than an AdditionalFindingsFragment fails with
     * ClassCastException before injection starts.
     */
    @Override
    public void a(Object instance) {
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
  private static final class ShareReceiverSubcomponentFactory implements ShareReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShareReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Untyped entry point: it casts to ShareReceiver, which throws ClassCastException for other
     * objects. It returns create's result, a ShareReceiverSubcomponent, which the language
     * requires to be assignable to gc.b_2.
     */
    @Override
    public gc.b_2 a(Object receiver) {
      return create((ShareReceiver) receiver);
    }

    /**
     * Every call constructs a new injector, so two calls with the same receiver yield two distinct
     * injector objects.
     */
    public ShareReceiverSubcomponent create(ShareReceiver receiver) {
      ic.e_2.b(receiver);
      // The receiver is handed to the injector's constructor together with the component this
      // factory was built for.
      return new ShareReceiverInjector(appComponentImpl, receiver);
    }
  }

  /**
   * Owns every provider in the app graph and implements ServiceLocator, which is why
   * injectApplication can pass the component itself as the Application's locator. The provider
   * fields are not final and no method in this class other than initialize assigns them, so each
   * stays null until initialize has run.
   */
  private static final class AppComponentImpl implements ServiceLocator {
    /**
     * Fields are declared in no particular order. The order that matters is their assignment order
     * inside initialize, where each provider is created after every provider it takes as input.
     */
    private oc.a_2 homeViewModelProvider;

    private oc.a_2 builderViewModelProvider;

    private oc.a_2 computationDispatcherProvider;

    private oc.a_2 checkoutViewModelProvider;

    private oc.a_2 complaintViewModelProvider;

    /**
     * Assigned near the end of initialize, once all 44 field-backed view model providers exist. It
     * is the only input to viewModelFactoryProvider.
     */
    private oc.a_2 viewModelMapProvider;

    private oc.a_2 infoViewModelProvider;

    /**
     * Built solely from viewModelMapProvider, so it must be assigned after that map. A view model
     * class absent from the map is not among its inputs.
     */
    private oc.a_2 viewModelFactoryProvider;

    private oc.a_2 cmeRepositoryProvider;

    private oc.a_2 preferencesProvider;

    private oc.a_2 creditsViewModelProvider;

    private oc.a_2 dataRefresherProvider;

    private oc.a_2 monthlyPotentialCreditsFragmentInjectorFactoryProvider;

    private oc.a_2 inquiryViewModelProvider;

    private oc.a_2 defaultDispatcherProvider;

    private oc.a_2 downloadManagerProvider;

    private oc.a_2 jsonProvider;

    private oc.a_2 offlineViewModelProvider;

    private oc.a_2 unconfinedDispatcherProvider;

    private oc.a_2 aboutViewModelProvider;

    private oc.a_2 fileCacheProvider;

    private oc.a_2 settingsViewModelProvider;

    private oc.a_2 localeProvider;

    private oc.a_2 dermExpertViewModelProvider;

    private oc.a_2 apiEndpointProvider;

    private oc.a_2 savedViewModelProvider;

    private oc.a_2 notificationsProvider;

    private oc.a_2 imageViewerViewModelProvider;

    private oc.a_2 mainDispatcherProvider;

    private oc.a_2 registrationViewModelProvider;

    private oc.a_2 professionViewModelProvider;

    private oc.a_2 onboardViewModelProvider;

    private oc.a_2 countryViewModelProvider;

    private oc.a_2 loginViewModelProvider;

    private oc.a_2 articleRepositoryProvider;

    private oc.a_2 diagnosisViewModelProvider;

    private oc.a_2 analysisViewModelProvider;

    private oc.a_2 drugReactionViewModelProvider;

    private oc.a_2 libraryViewModelProvider;

    /**
     * Assigned first in initialize through an anonymous class, and listed last in the injector
     * factory map under ShareReceiver.class.
     */
    private oc.a_2 shareReceiverInjectorFactoryProvider;

    private oc.a_2 topicViewModelProvider;

    private oc.a_2 contextProvider;

    private oc.a_2 storeClientProvider;

    private oc.a_2 settingsProvider;

    private oc.a_2 subscriptionRepositoryProvider;

    private oc.a_2 databaseProvider;

    private oc.a_2 storeListenerProvider;

    private oc.a_2 contentDaoProvider;

    private oc.a_2 storeConfigProvider;

    private oc.a_2 userDaoProvider;

    private oc.a_2 purchaseViewModelProvider;

    private oc.a_2 historyDaoProvider;

    private oc.a_2 upgradeViewModelProvider;

    private oc.a_2 networkConfigProvider;

    private oc.a_2 referralViewModelProvider;

    private oc.a_2 apiClientProvider;

    private oc.a_2 elronoRepositoryProvider;

    private oc.a_2 localDataSourceProvider;

    private oc.a_2 articleViewModelProvider;

    private oc.a_2 accountManagerProvider;

    private oc.a_2 resultsViewModelProvider;

    private oc.a_2 connectivityProvider;

    private oc.a_2 accountRepositoryProvider;

    private oc.a_2 ioDispatcherProvider;

    private oc.a_2 profileViewModelProvider;

    private oc.a_2 syncManagerProvider;

    private oc.a_2 searchViewModelProvider;

    /**
     * The most widely shared input. Seven repositories and 27 view model providers take it
     * directly. It is itself built from context, settings, the sync manager, the local data source
     * and the account manager.
     */
    private oc.a_2 remoteRepositoryProvider;

    private oc.a_2 schedulerProvider;

    private oc.a_2 imageStoreProvider;

    private oc.a_2 membershipViewModelProvider;

    private oc.a_2 fileStoreProvider;

    private oc.a_2 cameraViewModelProvider;

    /**
     * The dispatcher most view model providers take. Complaint uses the computation dispatcher,
     * and Registration and Body use the main dispatcher. Profession, Onboard, Country and Checkout
     * take no dispatcher, and Purchase and Upgrade take ioDispatcherProvider as well.
     */
    private oc.a_2 dispatcherProvider;

    private oc.a_2 suggestionRepositoryProvider;

    private oc.a_2 clockProvider;

    private oc.a_2 elronoViewModelProvider;

    private oc.a_2 findingsViewModelProvider;

    private oc.a_2 suggestionViewModelProvider;

    private oc.a_2 differentialViewModelProvider;

    private oc.a_2 recentViewModelProvider;

    private oc.a_2 findingsSearchViewModelProvider;

    private oc.a_2 lesionViewModelProvider;

    private oc.a_2 diagnosisRepositoryProvider;

    private oc.a_2 bodyViewModelProvider;

    private oc.a_2 searchRepositoryProvider;

    private oc.a_2 patientViewModelProvider;

    private oc.a_2 assetReaderProvider;

    private oc.a_2 accountViewModelProvider;

    private oc.a_2 imageAnalyzerProvider;

    private oc.a_2 newsViewModelProvider;

    private oc.a_2 lesionRepositoryProvider;

    private oc.a_2 storeViewModelProvider;

    /**
     * Self-reference used where the component itself is needed as a value, such as the service
     * locator set in injectApplication.
     */
    private final AppComponentImpl appComponentImpl = this;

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
      this.shareReceiverInjectorFactoryProvider = new oc.a_2() {
        @Override
        public ShareReceiverSubcomponent.Factory get() {
          // AppComponentImpl.this names the enclosing component from inside the anonymous class,
          // where a plain this would mean the anonymous provider itself.
          return new ShareReceiverSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
        }
      };
      // Context and settings come straight from AppModule with no other inputs. contextProvider
      // alone feeds the database, API client, stores, asset reader, download manager and many view
      // models, so it has to lead the chain.
      this.contextProvider = ic.c_2.a(AppModuleContextFactory.create(appModuleParam));
      this.settingsProvider = ic.c_2.a(AppModuleSettingsFactory.create(appModuleParam));
      // The database needs only the context. The content, user and history DAOs below are each
      // derived from this single database provider.
      this.databaseProvider = ic.c_2.a(DatabaseModuleDatabaseFactory.create(databaseModuleParam, contextProvider));
      // The three DAO providers are read only by localDataSourceProvider, which is why they sit
      // directly before it.
      this.contentDaoProvider = ic.c_2.a(DatabaseModuleContentDaoFactory.create(databaseModuleParam, databaseProvider));
      this.userDaoProvider = ic.c_2.a(DatabaseModuleUserDaoFactory.create(databaseModuleParam, databaseProvider));
      this.historyDaoProvider = ic.c_2.a(DatabaseModuleHistoryDaoFactory.create(databaseModuleParam, databaseProvider));
      this.networkConfigProvider = ic.c_2.a(AppModuleNetworkConfigFactory.create(appModuleParam));
      // The API client combines the context with the network config assigned on the line before.
      this.apiClientProvider = ic.c_2.a(AppModuleApiClientFactory.create(appModuleParam, contextProvider,
          networkConfigProvider));
      // Joins storage and network by taking all three DAOs plus the API client and settings, so
      // every one of those must already be assigned here.
      this.localDataSourceProvider = ic.c_2.a(RemoteModuleLocalDataSourceFactory.create(remoteModuleParam,
          contentDaoProvider, userDaoProvider, historyDaoProvider, apiClientProvider, settingsProvider));
      // The account manager builds on the context and the local data source. Fifteen later
      // providers take it, among them sync, the remote repository, the image analyzer and the
      // purchase view model.
      this.accountManagerProvider = ic.c_2.a(RemoteModuleAccountManagerFactory.create(remoteModuleParam,
          contextProvider, localDataSourceProvider));
      this.connectivityProvider = ic.c_2.a(AppModuleConnectivityFactory.create(appModuleParam));
      // The IO dispatcher's first user is the sync manager on the next line. The purchase and
      // upgrade view models take it too.
      this.ioDispatcherProvider = ic.c_2.a(DispatcherModuleIoDispatcherFactory.create(dispatcherModuleParam));
      // The sync manager needs the account manager, connectivity, the IO dispatcher and settings,
      // all assigned just above, and it feeds only the remote repository.
      this.syncManagerProvider = ic.c_2.a(RemoteModuleSyncManagerFactory.create(remoteModuleParam,
          accountManagerProvider, connectivityProvider, ioDispatcherProvider, settingsProvider));
      // Sits at the top of the data chain: context and settings, then the sync manager, local data
      // source and account manager, all assigned above in dependency order.
      this.remoteRepositoryProvider = ic.c_2.a(RemoteModuleRemoteRepositoryFactory.create(remoteModuleParam,
          contextProvider, settingsProvider, syncManagerProvider, localDataSourceProvider, accountManagerProvider));
      // The image and file stores need only the context, and findingsViewModelProvider is their
      // only reader in this method.
      this.imageStoreProvider = ic.c_2.a(StorageModuleImageStoreFactory.create(storageModuleParam, contextProvider));
      this.fileStoreProvider = ic.c_2.a(StorageModuleFileStoreFactory.create(storageModuleParam, contextProvider));
      // dispatcherProvider and clockProvider have no inputs beyond their modules. The clock is
      // later shared with membershipViewModelProvider.
      this.dispatcherProvider = ic.c_2.a(DispatcherModuleDispatcherFactory.create(dispatcherModuleParam));
      this.clockProvider = ic.c_2.a(AppModuleClockFactory.create(appModuleParam));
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
      this.diagnosisRepositoryProvider = ic.c_2.a(RepositoryModuleDiagnosisRepositoryFactory.create(
          repositoryModuleParam, remoteRepositoryProvider));
      this.searchRepositoryProvider = ic.c_2.a(RepositoryModuleSearchRepositoryFactory.create(repositoryModuleParam,
          remoteRepositoryProvider));
      this.assetReaderProvider = ic.c_2.a(AppModuleAssetReaderFactory.create(appModuleParam, contextProvider));
      // Depends on the asset reader from the line before and on the account manager. It must
      // precede lesionRepositoryProvider, suggestionViewModelProvider and dataRefresherProvider,
      // the three providers that take it.
      this.imageAnalyzerProvider = ic.c_2.a(ImageAnalyzerFactory.create(assetReaderProvider, accountManagerProvider,
          dispatcherProvider));
      // Combines the image analyzer with remote data. It is the last input homeViewModelProvider
      // needs, so home is built right after it.
      this.lesionRepositoryProvider = ic.c_2.a(RepositoryModuleLesionRepositoryFactory.create(repositoryModuleParam,
          imageAnalyzerProvider, remoteRepositoryProvider));
      // Home draws on four data sources (remote, diagnosis, search and lesion), the broadest set
      // of repositories after credits.
      this.homeViewModelProvider = HomeViewModelFactory.create(remoteRepositoryProvider, diagnosisRepositoryProvider,
          searchRepositoryProvider, lesionRepositoryProvider, dispatcherProvider);
      // Created just before its only user, complaintViewModelProvider.
      this.computationDispatcherProvider = ic.c_2.a(DispatcherModuleComputationDispatcherFactory.create(
          dispatcherModuleParam));
      this.complaintViewModelProvider = ComplaintViewModelFactory.create(remoteRepositoryProvider,
          computationDispatcherProvider);
      this.infoViewModelProvider = InfoViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider);
      // The CME repository wraps the remote repository and is read by the credits, profile and
      // account view models.
      this.cmeRepositoryProvider = ic.c_2.a(RepositoryModuleCmeRepositoryFactory.create(repositoryModuleParam,
          remoteRepositoryProvider));
      // Credits takes the CME repository alongside the remote, diagnosis, search and lesion
      // repositories, so all five must exist by this line.
      this.creditsViewModelProvider = CreditsViewModelFactory.create(remoteRepositoryProvider, cmeRepositoryProvider,
          diagnosisRepositoryProvider, searchRepositoryProvider, lesionRepositoryProvider, dispatcherProvider);
      this.inquiryViewModelProvider = InquiryViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider);
      // The download manager needs only the context and is read only by offlineViewModelProvider.
      this.downloadManagerProvider = ic.c_2.a(RemoteModuleDownloadManagerFactory.create(remoteModuleParam,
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
      this.mainDispatcherProvider = ic.c_2.a(DispatcherModuleMainDispatcherFactory.create(dispatcherModuleParam));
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
      this.articleRepositoryProvider = ic.c_2.a(RepositoryModuleArticleRepositoryFactory.create(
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
      this.subscriptionRepositoryProvider = ic.c_2.a(RepositoryModuleSubscriptionRepositoryFactory.create(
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
      this.elronoRepositoryProvider = ic.c_2.a(RepositoryModuleElronoRepositoryFactory.create(repositoryModuleParam,
          contextProvider, searchRepositoryProvider, lesionRepositoryProvider));
      // The article view model joins the article, elrono and diagnosis repositories.
      this.articleViewModelProvider = ArticleViewModelFactory.create(articleRepositoryProvider,
          elronoRepositoryProvider, diagnosisRepositoryProvider, dispatcherProvider);
      this.resultsViewModelProvider = ResultsViewModelFactory.create(remoteRepositoryProvider, dispatcherProvider);
      // The account repository feeds the profile and account view models.
      this.accountRepositoryProvider = ic.c_2.a(RepositoryModuleAccountRepositoryFactory.create(
          repositoryModuleParam, remoteRepositoryProvider, accountManagerProvider));
      this.profileViewModelProvider = ProfileViewModelFactory.create(cmeRepositoryProvider, accountRepositoryProvider,
          accountManagerProvider, dispatcherProvider);
      // Search reads the search and diagnosis repositories, not the remote repository.
      this.searchViewModelProvider = SearchViewModelFactory.create(searchRepositoryProvider,
          diagnosisRepositoryProvider, dispatcherProvider);
      // Created just before its only user, membershipViewModelProvider.
      this.schedulerProvider = ic.c_2.a(AppModuleSchedulerFactory.create(appModuleParam));
      // Membership also reads clockProvider, the clock first created for the findings view model.
      this.membershipViewModelProvider = MembershipViewModelFactory.create(schedulerProvider,
          remoteRepositoryProvider, clockProvider, dispatcherProvider, contextProvider);
      this.cameraViewModelProvider = CameraViewModelFactory.create(remoteRepositoryProvider, accountManagerProvider,
          dispatcherProvider);
      // Joins the search, lesion and diagnosis repositories with the context. The elrono and
      // suggestion view models both read it, so it comes before them.
      this.suggestionRepositoryProvider = ic.c_2.a(RepositoryModuleSuggestionRepositoryFactory.create(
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
      this.viewModelMapProvider = ic.d_2.b(46)
          .c(FindingsViewModel.class, findingsViewModelProvider)
          .c(DifferentialViewModel.class, differentialViewModelProvider)
          .c(FindingsSearchViewModel.class, findingsSearchViewModelProvider)
          .c(HomeViewModel.class, homeViewModelProvider)
          .c(ComplaintViewModel.class, complaintViewModelProvider)
          .c(InfoViewModel.class, infoViewModelProvider)
          .c(CreditsViewModel.class, creditsViewModelProvider)
          .c(InquiryViewModel.class, inquiryViewModelProvider)
          .c(OfflineViewModel.class, offlineViewModelProvider)
          .c(AboutViewModel.class, aboutViewModelProvider)
          .c(SettingsViewModel.class, settingsViewModelProvider)
          .c(DermExpertViewModel.class, dermExpertViewModelProvider)
          .c(SavedViewModel.class, savedViewModelProvider)
          .c(ImageViewerViewModel.class, imageViewerViewModelProvider)
          .c(WelcomeViewModel.class, WelcomeViewModelFactory.create())
          .c(RegistrationViewModel.class, registrationViewModelProvider)
          .c(ProfessionViewModel.class, professionViewModelProvider)
          .c(OnboardViewModel.class, onboardViewModelProvider)
          .c(CountryViewModel.class, countryViewModelProvider)
          .c(LoginViewModel.class, loginViewModelProvider)
          .c(DiagnosisViewModel.class, diagnosisViewModelProvider)
          .c(AnalysisViewModel.class, analysisViewModelProvider)
          .c(DrugReactionViewModel.class, drugReactionViewModelProvider)
          .c(LibraryViewModel.class, libraryViewModelProvider)
          .c(TopicViewModel.class, topicViewModelProvider)
          .c(PurchaseViewModel.class, purchaseViewModelProvider)
          .c(UpgradeViewModel.class, upgradeViewModelProvider)
          .c(ReferralViewModel.class, referralViewModelProvider)
          .c(ArticleViewModel.class, articleViewModelProvider)
          .c(ResultsViewModel.class, resultsViewModelProvider)
          .c(ProfileViewModel.class, profileViewModelProvider)
          .c(SearchViewModel.class, searchViewModelProvider)
          .c(MembershipViewModel.class, membershipViewModelProvider)
          .c(CameraViewModel.class, cameraViewModelProvider)
          .c(ElronoViewModel.class, elronoViewModelProvider)
          .c(SuggestionViewModel.class, suggestionViewModelProvider)
          .c(RecentViewModel.class, recentViewModelProvider)
          .c(IntroViewModel.class, IntroViewModelFactory.create())
          .c(LesionViewModel.class, lesionViewModelProvider)
          .c(BodyViewModel.class, bodyViewModelProvider)
          .c(PatientViewModel.class, patientViewModelProvider)
          .c(AccountViewModel.class, accountViewModelProvider)
          .c(NewsViewModel.class, newsViewModelProvider)
          .c(StoreViewModel.class, storeViewModelProvider)
          .c(BuilderViewModel.class, builderViewModelProvider)
          .c(CheckoutViewModel.class, checkoutViewModelProvider)
          .b();
      // Built from the finished map. WelcomeViewModel and IntroViewModel reach it through inline
      // create() calls in the map and have no provider field of their own.
      this.viewModelFactoryProvider = ic.c_2.a(ViewModelFactoryFactory.create(viewModelMapProvider));
      // The providers from here to the end are not inputs to any provider created earlier in this
      // method, which is why they can follow the map.
      this.preferencesProvider = ic.c_2.a(AppModulePreferencesFactory.create(appModuleParam, contextProvider));
      // The data refresher draws on the search, diagnosis, lesion and article repositories and the
      // image analyzer, all assigned above.
      this.dataRefresherProvider = ic.c_2.a(DataRefresherFactory.create(searchRepositoryProvider,
          diagnosisRepositoryProvider, lesionRepositoryProvider, articleRepositoryProvider, imageAnalyzerProvider));
      // The default, unconfined, JSON, file cache, locale, API endpoint and notifications
      // providers take only their module and, for the file cache, the context.
      this.defaultDispatcherProvider = ic.c_2.a(DispatcherModuleDefaultDispatcherFactory.create(dispatcherModuleParam));
      this.jsonProvider = ic.c_2.a(AppModuleJsonFactory.create(appModuleParam));
      this.unconfinedDispatcherProvider = ic.c_2.a(DispatcherModuleUnconfinedDispatcherFactory.create(
          dispatcherModuleParam));
      this.fileCacheProvider = ic.c_2.a(AppModuleFileCacheFactory.create(appModuleParam, contextProvider));
      this.localeProvider = ic.c_2.a(AppModuleLocaleFactory.create(appModuleParam));
      this.apiEndpointProvider = ic.c_2.a(RemoteModuleApiEndpointFactory.create(remoteModuleParam));
      this.notificationsProvider = ic.c_2.a(AppModuleNotificationsFactory.create(appModuleParam));
    }

    // Injector factories keyed by the Android class they inject.
    private Map createInjectorFactoryMapOfClassOfAndProviderOfFactoryOf() {
      // Pairs each activity, fragment, service, worker, receiver and image class with its injector
      // factory provider in a chain of 101 entries ending in a(). The ShareReceiver entry uses the
      // provider that initialize creates. An Android class needs an entry here to be paired with
      // its injector factory.
      return v6.o_2.a(101)
          .f(AuthenticationActivity.class, authenticationActivityInjectorFactoryProvider)
          .f(AuthenticationFragment.class, authenticationFragmentInjectorFactoryProvider)
          .f(LoginFragment.class, loginFragmentInjectorFactoryProvider)
          .f(MainActivity.class, mainActivityInjectorFactoryProvider)
          .f(TabbedDiagnosisResultsFragment.class, tabbedDiagnosisResultsFragmentInjectorFactoryProvider)
          .f(DifferentialSummaryFragment.class, differentialSummaryFragmentInjectorFactoryProvider)
          .f(MainFragment.class, mainFragmentInjectorFactoryProvider)
          .f(FullTextSearchResultsFragment.class, fullTextSearchResultsFragmentInjectorFactoryProvider)
          .f(QuickStartDifferentialFragment.class, quickStartDifferentialFragmentInjectorFactoryProvider)
          .f(DifferentialHomeFragment.class, differentialHomeFragmentInjectorFactoryProvider)
          .f(DifferentialBuilderFragment.class, differentialBuilderFragmentInjectorFactoryProvider)
          .f(CmeHomeFragment.class, cmeHomeFragmentInjectorFactoryProvider)
          .f(ProfileFragment.class, profileFragmentInjectorFactoryProvider)
          .f(ImageAnalysisFragment.class, imageAnalysisFragmentInjectorFactoryProvider)
          .f(PatientInfoFragment.class, patientInfoFragmentInjectorFactoryProvider)
          .f(SelectImageActivity.class, selectImageActivityInjectorFactoryProvider)
          .f(FindingPickerFragment.class, findingPickerFragmentInjectorFactoryProvider)
          .f(SettingsFragment.class, settingsFragmentInjectorFactoryProvider)
          .f(NumberLesionsSelectionFragment.class, numberLesionsSelectionFragmentInjectorFactoryProvider)
          .f(SelectLesionRootFragment.class, selectLesionRootFragmentInjectorFactoryProvider)
          .f(SelectLesionLeafFragment.class, selectLesionLeafFragmentInjectorFactoryProvider)
          .f(ViewLesionExamplesFragment.class, viewLesionExamplesFragmentInjectorFactoryProvider)
          .f(FindingListFragment.class, findingListFragmentInjectorFactoryProvider)
          .f(FindingDetailFragment.class, findingDetailFragmentInjectorFactoryProvider)
          .f(BodyLocationFragment.class, bodyLocationFragmentInjectorFactoryProvider)
          .f(BodyDistributionFragment.class, bodyDistributionFragmentInjectorFactoryProvider)
          .f(PrintCertificateFragment.class, printCertificateFragmentInjectorFactoryProvider)
          .f(CompletedInquiriesListFragment.class, completedInquiriesListFragmentInjectorFactoryProvider)
          .f(CertificateListFragment.class, certificateListFragmentInjectorFactoryProvider)
          .f(MonthlyPotentialCreditsFragment.class, monthlyPotentialCreditsFragmentInjectorFactoryProvider)
          .f(PotentialInquiriesListFragment.class, potentialInquiriesListFragmentInjectorFactoryProvider)
          .f(CertificatePagerFragment.class, certificatePagerFragmentInjectorFactoryProvider)
          .f(CompleteInquiryFragment.class, completeInquiryFragmentInjectorFactoryProvider)
          .f(CompletedInquiriesPagerFragment.class, completedInquiriesPagerFragmentInjectorFactoryProvider)
          .f(AboutFragment.class, aboutFragmentInjectorFactoryProvider)
          .f(AccreditationFragment.class, accreditationFragmentInjectorFactoryProvider)
          .f(CreditDetailFragment.class, creditDetailFragmentInjectorFactoryProvider)
          .f(InquiryDetailFragment.class, inquiryDetailFragmentInjectorFactoryProvider)
          .f(MedCitationFragment.class, medCitationFragmentInjectorFactoryProvider)
          .f(ResultsOptionsFragment.class, resultsOptionsFragmentInjectorFactoryProvider)
          .f(CreditSummaryFragment.class, creditSummaryFragmentInjectorFactoryProvider)
          .f(InquiryListFragment.class, inquiryListFragmentInjectorFactoryProvider)
          .f(AuthenticationService.class, authenticationServiceInjectorFactoryProvider)
          .f(OfflineDataFragment.class, offlineDataFragmentInjectorFactoryProvider)
          .f(DownloadWorker.class, downloadWorkerInjectorFactoryProvider)
          .f(DiagnosisImagesFragment.class, diagnosisImagesFragmentInjectorFactoryProvider)
          .f(SearchFragment.class, searchFragmentInjectorFactoryProvider)
          .f(SelectDiagnosisFragment.class, selectDiagnosisFragmentInjectorFactoryProvider)
          .f(ExtractDataWorker.class, extractDataWorkerInjectorFactoryProvider)
          .f(ImageModule.class, imageModuleInjectorFactoryProvider)
          .f(ImageRequestListener.class, imageRequestListenerInjectorFactoryProvider)
          .f(ImageLoader.class, imageLoaderInjectorFactoryProvider)
          .f(ThirdPartyNoticesFragment.class, thirdPartyNoticesFragmentInjectorFactoryProvider)
          .f(OfflineStatusFragment.class, offlineStatusFragmentInjectorFactoryProvider)
          .f(LinkReceiver.class, linkReceiverInjectorFactoryProvider)
          .f(OfflineEventLogWorker.class, offlineEventLogWorkerInjectorFactoryProvider)
          .f(OfflineSettingsFragment.class, offlineSettingsFragmentInjectorFactoryProvider)
          .f(CertificateDetailFragment.class, certificateDetailFragmentInjectorFactoryProvider)
          .f(SearchDrugReactionsFragment.class, searchDrugReactionsFragmentInjectorFactoryProvider)
          .f(DiagnosisDetailsFragment.class, diagnosisDetailsFragmentInjectorFactoryProvider)
          .f(DiagnosisActionsFragment.class, diagnosisActionsFragmentInjectorFactoryProvider)
          .f(AnalysisResultFragment.class, analysisResultFragmentInjectorFactoryProvider)
          .f(PageIndicatorFragment.class, pageIndicatorFragmentInjectorFactoryProvider)
          .f(EnterEmailPasswordFragment.class, enterEmailPasswordFragmentInjectorFactoryProvider)
          .f(EnterFirstLastNameFragment.class, enterFirstLastNameFragmentInjectorFactoryProvider)
          .f(EnterInstitutionCountryFragment.class, enterInstitutionCountryFragmentInjectorFactoryProvider)
          .f(EnterProfessionSpecialtyFragment.class, enterProfessionSpecialtyFragmentInjectorFactoryProvider)
          .f(WelcomeFragment.class, welcomeFragmentInjectorFactoryProvider)
          .f(RegistrationFragment.class, registrationFragmentInjectorFactoryProvider)
          .f(AppStartFragment.class, appStartFragmentInjectorFactoryProvider)
          .f(PasswordRequirementsDialogFragment.class, passwordRequirementsDialogFragmentInjectorFactoryProvider)
          .f(ArticlesFragment.class, articlesFragmentInjectorFactoryProvider)
          .f(ArticleFragment.class, articleFragmentInjectorFactoryProvider)
          .f(UpdateAccountFragment.class, updateAccountFragmentInjectorFactoryProvider)
          .f(AccountFragment.class, accountFragmentInjectorFactoryProvider)
          .f(CreditHistoryFragment.class, creditHistoryFragmentInjectorFactoryProvider)
          .f(MembershipFragment.class, membershipFragmentInjectorFactoryProvider)
          .f(PlanFragment.class, planFragmentInjectorFactoryProvider)
          .f(PlanDetailFragment.class, planDetailFragmentInjectorFactoryProvider)
          .f(ResultsFilterFragment.class, resultsFilterFragmentInjectorFactoryProvider)
          .f(BillingFragment.class, billingFragmentInjectorFactoryProvider)
          .f(InvoiceFragment.class, invoiceFragmentInjectorFactoryProvider)
          .f(ReceiptFragment.class, receiptFragmentInjectorFactoryProvider)
          .f(NewSubscriptionFragment.class, newSubscriptionFragmentInjectorFactoryProvider)
          .f(ReferralFragment.class, referralFragmentInjectorFactoryProvider)
          .f(UpgradeFragment.class, upgradeFragmentInjectorFactoryProvider)
          .f(CurrentSubscriptionFragment.class, currentSubscriptionFragmentInjectorFactoryProvider)
          .f(ElronoDetailFragment.class, elronoDetailFragmentInjectorFactoryProvider)
          .f(ResetPasswordDialogFragment.class, resetPasswordDialogFragmentInjectorFactoryProvider)
          .f(CameraFragment.class, cameraFragmentInjectorFactoryProvider)
          .f(AdditionalFindingsFragment.class, additionalFindingsFragmentInjectorFactoryProvider)
          .f(AdditionalFindingsSearchFragment.class, additionalFindingsSearchFragmentInjectorFactoryProvider)
          .f(SuggestedElronoFragment.class, suggestedElronoFragmentInjectorFactoryProvider)
          .f(SavedItemsFragment.class, savedItemsFragmentInjectorFactoryProvider)
          .f(SearchResultsFragment.class, searchResultsFragmentInjectorFactoryProvider)
          .f(RecentlyViewedPageFragment.class, recentlyViewedPageFragmentInjectorFactoryProvider)
          .f(RecentSearchesFragment.class, recentSearchesFragmentInjectorFactoryProvider)
          .f(WhatCanISearchForFragment.class, whatCanISearchForFragmentInjectorFactoryProvider)
          .f(BrazeCarouselFragment.class, brazeCarouselFragmentInjectorFactoryProvider)
          .f(SearchChiefComplaintFragment.class, searchChiefComplaintFragmentInjectorFactoryProvider)
          .f(ShareReceiver.class, shareReceiverInjectorFactoryProvider)
          .a();
    }

    /**
     * Fills the Application in three steps and returns the same instance: the android injector,
     * then this component as the ServiceLocator, then the remote repository.
     */
    private Application injectApplication(Application instance) {
      // The injector comes from dispatchingAndroidInjector() at call time.
      ApplicationInjection.injectAndroidInjector(instance, dispatchingAndroidInjector());
      // Passes the component itself, which works because AppComponentImpl implements
      // ServiceLocator.
      ApplicationInjection.injectServiceLocator(instance, appComponentImpl);
      // Calls get on remoteRepositoryProvider at call time and casts the result. The field is null
      // until initialize runs, so calling this earlier throws NullPointerException.
      ApplicationInjection.injectRemoteRepository(instance, (RemoteRepository) remoteRepositoryProvider.get());
      return instance;
    }
  }
}
