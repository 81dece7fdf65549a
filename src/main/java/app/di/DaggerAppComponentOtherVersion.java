/*
 * Members of another app version's generated Dagger component, moved here unchanged from
 * DaggerAppComponent: the injector-factory providers and map entries for Android classes that are
 * not in this tree (SubcomponentNN), the second initialize(AppModule, RemoteModule, StorageModule,
 * DispatcherModule, AppContext, ...) with the fields only it uses, getRepository /
 * provideContentRepository, getSyncStore / provideContextHelper, getBillingRepository, and the nested
 * builders, factories and injectors that serve that version's types. Nothing on this version's path
 * calls them. They are kept for reference but not built (listed in build-excludes.txt).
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
import app.article.ArticleFragmentInjector;
import articles.ArticlesFragmentInjector;
import background.BackgroundTask;
import background.BackgroundTaskInjector;
import app.di.CmeHomeFragmentInjector;
import com.zentato.android.SessionFragment;
import com.zentato.android.about.AboutFragmentInjector;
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
import app.ui2.AppStartFragmentInjector;
import main.PasswordRequirementsDialogFragmentInjector;
import app.ui2.SearchDrugReactionsFragmentInjector;
import main.SessionFragmentInjector;
import app.ui2.UpdateAccountFragmentInjector;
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
import workers.OfflineEventLogWorkerInjector;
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
import com.zentato.android.auth.AuthenticationActivity_MembersInjector;
import com.zentato.android.cme.AccreditationFragment_MembersInjector;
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

final class DaggerAppComponentOtherVersion {
  // ---- members of AppComponentImpl ----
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
     * Builds the repository from the stored imageModule and the ContentResolver taken from
     * contentResolverProvider.
     */
    private ContentRepository provideContentRepository() {
      return ContentRepositoryFactory.create(imageModule, (ContentResolver) contentResolverProvider.get());
    }
    private Provider syncManagerProvider;
    /**
     * Reads the application-context provider on every call and combines the result with
     * imageModule. A provider that yields something other than a Context fails at the cast before
     * ContextHelpers.provide runs.
     */
    private common.ContextHelper provideContextHelper() {
      return ContextHelpers.provide(imageModule, (Context) applicationContextProvider.get());
    }
    /**
     * Unlike the other accessors, this returns a built object by calling billingRepository() on
     * the component instead of returning a stored provider field.
     */
    static billing.BillingRepository getBillingRepository(AppComponentImpl component) {
      return component.billingRepository();
    }
        private Provider loginFragmentInjectorFactoryProvider;
        private Provider differentialSummaryFragmentInjectorFactoryProvider;
        private Provider profileFragmentInjectorFactoryProvider;
        private Provider selectImageActivityInjectorFactoryProvider;
        private Provider findingPickerFragmentInjectorFactoryProvider;
        private Provider findingListFragmentInjectorFactoryProvider;
        private Provider findingDetailFragmentInjectorFactoryProvider;
        private Provider creditDetailFragmentInjectorFactoryProvider;
        private Provider inquiryDetailFragmentInjectorFactoryProvider;
        private Provider resultsOptionsFragmentInjectorFactoryProvider;
        private Provider creditSummaryFragmentInjectorFactoryProvider;
        private Provider inquiryListFragmentInjectorFactoryProvider;
        private Provider diagnosisImagesFragmentInjectorFactoryProvider;
        private Provider imageModuleInjectorFactoryProvider;
        private Provider imageRequestListenerInjectorFactoryProvider;
        private Provider imageLoaderInjectorFactoryProvider;
        private Provider offlineStatusFragmentInjectorFactoryProvider;
        private Provider linkReceiverInjectorFactoryProvider;
        private Provider offlineSettingsFragmentInjectorFactoryProvider;
        private Provider certificateDetailFragmentInjectorFactoryProvider;
        private Provider diagnosisActionsFragmentInjectorFactoryProvider;
        private Provider analysisResultFragmentInjectorFactoryProvider;
        private Provider welcomeFragmentInjectorFactoryProvider;
        private Provider registrationFragmentInjectorFactoryProvider;
        private Provider creditHistoryFragmentInjectorFactoryProvider;
        private Provider membershipFragmentInjectorFactoryProvider;
        private Provider planFragmentInjectorFactoryProvider;
        private Provider planDetailFragmentInjectorFactoryProvider;
        private Provider resultsFilterFragmentInjectorFactoryProvider;
        private Provider billingFragmentInjectorFactoryProvider;
        private Provider invoiceFragmentInjectorFactoryProvider;
        private Provider receiptFragmentInjectorFactoryProvider;
        private Provider elronoDetailFragmentInjectorFactoryProvider;
        private Provider searchResultsFragmentInjectorFactoryProvider;
        private Provider recentSearchesFragmentInjectorFactoryProvider;
        private Provider whatCanISearchForFragmentInjectorFactoryProvider;
            loginFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent03.Factory get() {
                    return new Subcomponent03Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            differentialSummaryFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent06.Factory get() {
                    return new Subcomponent06Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            profileFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent13.Factory get() {
                    return new Subcomponent13Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            selectImageActivityInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent16.Factory get() {
                    return new Subcomponent16Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            findingPickerFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent17.Factory get() {
                    return new Subcomponent17Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            findingListFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent23.Factory get() {
                    return new Subcomponent23Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            findingDetailFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent24.Factory get() {
                    return new Subcomponent24Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            creditDetailFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent37.Factory get() {
                    return new Subcomponent37Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            inquiryDetailFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent38.Factory get() {
                    return new Subcomponent38Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            resultsOptionsFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent40.Factory get() {
                    return new Subcomponent40Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            creditSummaryFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent41.Factory get() {
                    return new Subcomponent41Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            inquiryListFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent42.Factory get() {
                    return new Subcomponent42Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            diagnosisImagesFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent46.Factory get() {
                    return new Subcomponent46Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            imageModuleInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent50.Factory get() {
                    return new Subcomponent50Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            imageRequestListenerInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent51.Factory get() {
                    return new Subcomponent51Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            imageLoaderInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent52.Factory get() {
                    return new Subcomponent52Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            offlineStatusFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent54.Factory get() {
                    return new Subcomponent54Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            linkReceiverInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent55.Factory get() {
                    return new Subcomponent55Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            offlineSettingsFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent57.Factory get() {
                    return new Subcomponent57Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            certificateDetailFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent58.Factory get() {
                    // Spelled with the DaggerAppComponent prefix, which names a type nested in
                    // this outer class. Apart from that spelling it behaves like the other
                    // providers: a new factory per get(), bound to the enclosing component.
                    return new DaggerAppComponent.Subcomponent58Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            diagnosisActionsFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent61.Factory get() {
                    return new Subcomponent61Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            analysisResultFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent62.Factory get() {
                    return new Subcomponent62Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            welcomeFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent68.Factory get() {
                    return new Subcomponent68Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            registrationFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent69.Factory get() {
                    return new Subcomponent69Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            creditHistoryFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent76.Factory get() {
                    return new Subcomponent76Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            membershipFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent77.Factory get() {
                    return new Subcomponent77Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            planFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent78.Factory get() {
                    return new Subcomponent78Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            planDetailFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent79.Factory get() {
                    return new Subcomponent79Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            resultsFilterFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent80.Factory get() {
                    return new Subcomponent80Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            billingFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent81.Factory get() {
                    return new Subcomponent81Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            invoiceFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent82.Factory get() {
                    return new Subcomponent82Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            receiptFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent83.Factory get() {
                    return new Subcomponent83Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            elronoDetailFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent88.Factory get() {
                    return new Subcomponent88Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            searchResultsFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent95.Factory get() {
                    return new Subcomponent95Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            recentSearchesFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent97.Factory get() {
                    return new Subcomponent97Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
            whatCanISearchForFragmentInjectorFactoryProvider = new Provider() {
                @Override
                public Subcomponent98.Factory get() {
                    return new Subcomponent98Factory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
                }
            };
    /**
     * Fields are declared in no particular order. The order that matters is their assignment order
     * inside initialize, where each provider is created after every provider it takes as input.
     */
    private Provider homeViewModelProvider;
    private Provider builderViewModelProvider;
    private Provider computationDispatcherProvider;
    private Provider checkoutViewModelProvider;
    private Provider complaintViewModelProvider;
    private Provider infoViewModelProvider;
    private Provider creditsViewModelProvider;
    private Provider dataRefresherProvider;
    private Provider inquiryViewModelProvider;
    private Provider downloadManagerProvider;
    private Provider jsonProvider;
    private Provider offlineViewModelProvider;
    private Provider unconfinedDispatcherProvider;
    private Provider aboutViewModelProvider;
    private Provider fileCacheProvider;
    private Provider settingsViewModelProvider;
    private Provider apiEndpointProvider;
    private Provider savedViewModelProvider;
    private Provider notificationsProvider;
    private Provider imageViewerViewModelProvider;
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
    private Provider topicViewModelProvider;
    private Provider storeClientProvider;
    private Provider settingsProvider;
    private Provider storeListenerProvider;
    private Provider storeConfigProvider;
    private Provider purchaseViewModelProvider;
    private Provider upgradeViewModelProvider;
    private Provider networkConfigProvider;
    private Provider referralViewModelProvider;
    private Provider apiClientProvider;
    private Provider elronoRepositoryProvider;
    private Provider localDataSourceProvider;
    private Provider resultsViewModelProvider;
    private Provider profileViewModelProvider;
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
    private Provider findingsViewModelProvider;
    private Provider suggestionViewModelProvider;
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
          return new ShareReceiverSubcomponentFactory3(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this));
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
          .put(LoginFragment.class, loginFragmentInjectorFactoryProvider)
          .put(DifferentialSummaryFragment.class, differentialSummaryFragmentInjectorFactoryProvider)
          .put(ProfileFragment.class, profileFragmentInjectorFactoryProvider)
          .put(SelectImageActivity.class, selectImageActivityInjectorFactoryProvider)
          .put(FindingPickerFragment.class, findingPickerFragmentInjectorFactoryProvider)
          .put(FindingListFragment.class, findingListFragmentInjectorFactoryProvider)
          .put(FindingDetailFragment.class, findingDetailFragmentInjectorFactoryProvider)
          .put(CreditDetailFragment.class, creditDetailFragmentInjectorFactoryProvider)
          .put(InquiryDetailFragment.class, inquiryDetailFragmentInjectorFactoryProvider)
          .put(ResultsOptionsFragment.class, resultsOptionsFragmentInjectorFactoryProvider)
          .put(CreditSummaryFragment.class, creditSummaryFragmentInjectorFactoryProvider)
          .put(InquiryListFragment.class, inquiryListFragmentInjectorFactoryProvider)
          .put(DiagnosisImagesFragment.class, diagnosisImagesFragmentInjectorFactoryProvider)
          .put(ImageModule.class, imageModuleInjectorFactoryProvider)
          .put(ImageRequestListener.class, imageRequestListenerInjectorFactoryProvider)
          .put(ImageLoader.class, imageLoaderInjectorFactoryProvider)
          .put(OfflineStatusFragment.class, offlineStatusFragmentInjectorFactoryProvider)
          .put(LinkReceiver.class, linkReceiverInjectorFactoryProvider)
          .put(OfflineSettingsFragment.class, offlineSettingsFragmentInjectorFactoryProvider)
          .put(CertificateDetailFragment.class, certificateDetailFragmentInjectorFactoryProvider)
          .put(DiagnosisActionsFragment.class, diagnosisActionsFragmentInjectorFactoryProvider)
          .put(AnalysisResultFragment.class, analysisResultFragmentInjectorFactoryProvider)
          .put(WelcomeFragment.class, welcomeFragmentInjectorFactoryProvider)
          .put(RegistrationFragment.class, registrationFragmentInjectorFactoryProvider)
          .put(CreditHistoryFragment.class, creditHistoryFragmentInjectorFactoryProvider)
          .put(MembershipFragment.class, membershipFragmentInjectorFactoryProvider)
          .put(PlanFragment.class, planFragmentInjectorFactoryProvider)
          .put(PlanDetailFragment.class, planDetailFragmentInjectorFactoryProvider)
          .put(ResultsFilterFragment.class, resultsFilterFragmentInjectorFactoryProvider)
          .put(BillingFragment.class, billingFragmentInjectorFactoryProvider)
          .put(InvoiceFragment.class, invoiceFragmentInjectorFactoryProvider)
          .put(ReceiptFragment.class, receiptFragmentInjectorFactoryProvider)
          .put(ElronoDetailFragment.class, elronoDetailFragmentInjectorFactoryProvider)
          .put(SearchResultsFragment.class, searchResultsFragmentInjectorFactoryProvider)
          .put(RecentSearchesFragment.class, recentSearchesFragmentInjectorFactoryProvider)
          .put(WhatCanISearchForFragment.class, whatCanISearchForFragmentInjectorFactoryProvider)

  // ---- nested classes of DaggerAppComponent ----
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
     * The fragment is passed to Preconditions.checkNotNull first, then bound, together with the component, into a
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

  private static final class ComposeSubcomponentBuilder implements ComposeSubcomponent.Builder {
    private final AppComponentImpl component;

    private ComposeSubcomponentBuilder(AppComponentImpl componentParam) {
      this.component = componentParam;
    }

    @Override
    public AndroidInjector create(Object param) {
      Preconditions.checkNotNull(param);
      return newSubcomponent((ComposeModule) param);
    }

    /**
     * Passes the module to Preconditions.checkNotNull, then returns a MediaSessionInjector bound to the parent
     * component and that module.
     */
    public ComposeSubcomponent newSubcomponent(ComposeModule cacheModuleParam) {
      Preconditions.checkNotNull(cacheModuleParam);
      return new MediaSessionInjector(component, cacheModuleParam);
    }
  }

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
      // The cast to androidx.lifecycle.ViewModelProvider.Factory throws ClassCastException if the accessor's
      // provider yields any other type, and it does so before FragmentSupport is set.
      AdditionalFindingsSearchFragmentInjection.injectViewModelFactory(instance,
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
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
          (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponentImpl).get());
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
     * ClassCastException before Preconditions.checkNotNull is reached.
     */
    @Override
    public AndroidInjector create(Object instance) {
      return create((EnterFirstLastNameFragment) instance);
    }

    public EnterFirstLastNameSubcomponent create(EnterFirstLastNameFragment fragment) {
      // Preconditions.checkNotNull sees the fragment first; if that call throws, no subcomponent is created.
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
      return create((compose.ComposeArgs) instance);
    }

    /**
     * The argument is handed to Preconditions.checkNotNull before ComposeSubcomponentImpl is built with it and the
     * shared component.
     */
    public ComposeSubcomponent create(compose.ComposeArgs argument) {
      Preconditions.checkNotNull(argument);
      return new ComposeSubcomponentImpl(appComponentImpl, argument);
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
      InfoPageInjector.injectEventTracker(page, (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(componentImpl).get());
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
      ListPageInjector.injectEventTracker(page, (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      ListPageInjector.injectViewModelFactory(page, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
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
      DetailPageInjector.injectEventTracker(page, (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      DetailPageInjector.injectViewModelFactory(page, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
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
      DiagnosisListPageInjector.injectEventTracker(page, (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(componentImpl).get());
      DiagnosisListPageInjector.injectViewModelFactory(page, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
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
      OnboardStepFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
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
      OnboardIntroFragmentInjector.injectViewModelFactory(fragment, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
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
      DiagnosisSearchPageInjector.injectApiService(page, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      DiagnosisSearchPageInjector.injectViewModelFactory(page, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(componentImpl).get());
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
      LoggingServiceInjector.injectEventLogger(service, (EventLogger) AppComponentImpl.getEventLoggerProvider(componentImpl).get());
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
      BackgroundTaskInjector.injectApiService(task, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      BackgroundTaskInjector.injectExecutor(task, (Executor) AppComponentImpl.executorProvider(componentImpl).get());
      return task;
    }

    @Override
    public void inject(Object instance) {
      // The instance goes through the check and is then handed to injection.
      Preconditions.checkNotNull(instance);
      inject((BackgroundTask) instance);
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
      UploadServiceInjector.injectApiService(service, (ZentaToApi) componentImpl.zentaToApiProvider.get());
      UploadServiceInjector.injectEventLogger(service, (EventLogger) AppComponentImpl.getEventLoggerProvider(componentImpl).get());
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
     * Same as the others: Preconditions.checkNotNull, then a new WhatCanISearchForFragmentInjector sharing this
     * factory's component.
     */
    public WhatCanISearchForFragmentSubcomponent createSubcomponent(   WhatCanISearchForFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new WhatCanISearchForFragmentInjector(component, fragment);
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


  // ---- nested in ThirdPartyNoticesFragmentSubcomponentImpl (serves SelectImageActivity) ----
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
      FragmentDependencies.setViewModelFactory(instance, (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(appComponent).get());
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
      // If Preconditions.checkNotNull throws for this fragment, build ends there and no injector is made.
      Preconditions.checkNotNull(fragment);
      return new AboutFragmentInjector(appComponentImpl, fragment);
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
         * The fragment goes to Preconditions.checkNotNull before the injector is constructed. A fresh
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
         * argument of any other runtime type fails with ClassCastException before Preconditions.checkNotNull is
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
         * injector constructor only after Preconditions.checkNotNull has received it.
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
         * goes to Preconditions.checkNotNull first, in the same order as every other factory here.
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
         * androidx.lifecycle.ViewModelProvider.Factory throws ClassCastException if get() yields another type.
         */
        private AboutFragment injectFields(AboutFragment fragment) {
            app.di.AboutFragmentMembersInjector.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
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
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(component).get());
            app.body.BodyLocationFragmentInjector.injectSegmentAnalytics(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            app.body.BodyLocationFragmentInjector.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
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
                    (app.data.Preferences) component.preferencesProvider.get());
            app.content.CmeCertificateFragmentInjector.injectSegmentAnalytics(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            app.content.CmeCertificateFragmentInjector.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            app.content.CmeFragmentInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ZentaToApi) component.zentaToApiProvider.get());
            app.content.CmeFragmentInjector.injectExecutor(fragment,
                    (Executor) AppComponentImpl.getExecutorProvider(component).get());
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
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(component).get());
            app.cme.CmeHomeFragmentBinder.injectViewModelFactory(fragment,
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            app.cme.CmeHomeFragmentBinder.injectSegmentAnalytics(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            app.content.CmeFragmentInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ZentaToApi) component.zentaToApiProvider.get());
            app.content.CmeFragmentInjector.injectExecutor(fragment,
                    (Executor) AppComponentImpl.getExecutorProvider(component).get());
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            com.zentato.android.differential.DifferentialBuilderActivityMembersInjector.injectEventRecorder(activity,
                    component.provideSyncService());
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
                    (ViewModelProvider.Factory) AppComponentImpl.getViewModelFactoryProvider(component).get());
            app.diagnosis2.ActivityInjector.injectApiClient(fragment,
                    (com.zentato.android.remote.ZentaToApi) component.zentaToApiProvider.get());
            app.diagnosis2.ActivityInjector.injectAnalytics(fragment,
                    (com.zentato.android.remote.Analytics) AppComponentImpl.getAnalyticsProvider(component).get());
            app.diagnosis2.ActivityInjector.injectSegmentAnalytics(fragment,
                    (analytics.AnalyticsTracker) AppComponentImpl.getAnalyticsTrackerProvider(component).get());
            app.diagnosis2.ActivityInjector.injectEventRecorder(fragment,
                    component.provideSyncService());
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
      AboutFragment_MembersInjector.setViewModelFactory(aboutFragment, AppComponentImpl.getViewModelFactoryProvider(component).get());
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
             * the returned injector is typed here only as AndroidInjector.
             */
            @Override
        public AndroidInjector create( Object fragment ) {
      return create(( AboutFragment )fragment);
    }

    /**
     * Preconditions.checkNotNull runs on the fragment before the injector is built, so it runs on both the typed and
     * untyped paths.
     */
    public AboutFragmentSubcomponent create(   AboutFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new AboutFragmentInjector7(component, fragment);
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
     * Preconditions.checkNotNull runs before construction, as in the other factories.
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
      app.auth.ui.AuthenticationActivityInjector.setFactory(authenticationActivity, AppComponentImpl.getViewModelFactoryProvider(component).get());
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
     * Preconditions.checkNotNull on the dialog fragment, then a new injector sharing the component.
     */
    public BookmarkDialogFragmentSubcomponent newSubcomponent(   BookmarkDialogFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new BookmarkDialogFragmentInjector(component, fragment);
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
     * Preconditions.checkNotNull on the fragment, then a fresh IconImageFragmentInjector.
     */
    public IconImageFragmentSubcomponent newSubcomponent(   IconImageFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new IconImageFragmentInjector(component, fragment);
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
      app.auth.ui.FactoryFieldInjector.setFactory(onboardingDialogFragment, AppComponentImpl.getViewModelFactoryProvider(component).get());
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
     * Preconditions.checkNotNull on the fragment, then a new QuizHomeFragmentInjector.
     */
    public QuizHomeFragmentSubcomponent newSubcomponent(   QuizHomeFragment fragment  ) {
      Preconditions.checkNotNull(fragment);
      return new QuizHomeFragmentInjector(component, fragment);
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
     * A new QuizPlayFragmentInjector per call, after Preconditions.checkNotNull.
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
     * Same sequence: Preconditions.checkNotNull, then a QuizQuestionListFragmentInjector bound to the component.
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
     * Preconditions.checkNotNull on the receiver, then a new ShareReceiverInjector.
     */
    public ShareReceiverSubcomponent newSubcomponent(   ShareReceiver broadcastReceiver  ) {
      Preconditions.checkNotNull(broadcastReceiver);
      return new ShareReceiverInjector(component, broadcastReceiver);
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

}
