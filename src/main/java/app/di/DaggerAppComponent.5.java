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
package app.di;

import android.accounts.AccountManager;

import androidx.lifecycle.ViewModelProvider;
import about.ThirdPartyNoticesFragmentInjector;
import articles.ArticleFragmentInjector;
import articles.ArticlesFragmentInjector;
import background.BackgroundTask;
import background.BackgroundTaskInjector;
import app.di.CmeHomeFragmentInjector;
import com.zentato.android.AccountFragment;
import com.zentato.android.AppStartFragment;
import com.zentato.android.FullTextSearchResultsFragment;
import com.zentato.android.PasswordRequirementsDialogFragment;
import com.zentato.android.SearchDrugReactionsFragment;
import com.zentato.android.SessionFragment;
import com.zentato.android.UpdateAccountFragment;
import com.zentato.android.about.AboutFragment;
import com.zentato.android.about.AboutFragmentInjector;
import com.zentato.android.about.ThirdPartyNoticesFragment;
import com.zentato.android.articles.ArticleFragment;
import com.zentato.android.articles.ArticlesFragment;
import com.zentato.android.auth.AuthenticationActivity;
import com.zentato.android.cme.CmeHomeFragment;
import com.zentato.android.diagnosis.DiagnosisDetailsFragment;
import com.zentato.android.onboard.EnterEmailPasswordFragment;
import com.zentato.android.onboard.EnterFirstLastNameFragment;
import com.zentato.android.onboard.EnterInstitutionCountryFragment;
import com.zentato.android.onboard.EnterProfessionSpecialtyFragment;
import com.zentato.android.onboard.PageIndicatorFragment;
import com.zentato.android.remote.ApiService;
import com.zentato.android.remote.RemoteRepository;
import com.zentato.android.remote.worker.OfflineEventLogWorker;
import concurrency.TaskDispatcher;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import diagnosis.DiagnosisDetailsFragmentInjector;
import diagnosis.DiagnosisListPage;
import diagnosis.DiagnosisListPageInjector;
import diagnosis.DiagnosisPage;
import diagnosis.DiagnosisSearchPage;
import diagnosis.DiagnosisSearchPageInjector;
import java.util.concurrent.Executor;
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

/**
 * The outer class is abstract and declares no instance state of its own. Every nested type is
 * static and reaches shared bindings only through the AppComponentImpl passed to its constructor.
 * Because of that, every target injected through subcomponents of one parent draws from the same
 * set of providers.
 */
public abstract class DaggerAppComponent {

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
  private static final class AboutFragmentSubcomponentFactory
      implements AboutFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private AboutFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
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
      android.support.v4.media.session.b_2.a(instance);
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
}
