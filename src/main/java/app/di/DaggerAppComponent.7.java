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
package app.di;

import app.auth.ui.OnboardingDialogFragment;
import app.elrono.IconImageFragment;

import articles.ArticlesFragment_MembersInjector;

import app.ui2.BookmarkDialogFragment;

import cme.CmeHomeFragmentBinder_Injections;

import com.zentato.android.AccountFragment;
import com.zentato.android.MainActivity;
import com.zentato.android.MainActivityMembersInjector;
import com.zentato.android.PasswordRequirementsDialogFragment;
import com.zentato.android.RecentlyViewedPageFragment;
import com.zentato.android.ReferralFragment;
import com.zentato.android.SavedItemsFragment;
import com.zentato.android.SavedItemsFragment2;
import com.zentato.android.UpdateAccountFragment;
import com.zentato.android.WhatCanISearchForFragment;
import com.zentato.android.about.AboutFragment;
import com.zentato.android.about.AboutFragment_MembersInjector;
import com.zentato.android.articles.ArticleFragment;
import com.zentato.android.articles.ArticlesFragment;
import com.zentato.android.articles.ShareReceiver;
import com.zentato.android.auth.AuthenticationActivity;
import com.zentato.android.auth.AuthenticationFragment;
import com.zentato.android.auth.ResetPasswordDialogFragment;
import com.zentato.android.braze.BrazeCarouselFragment;
import com.zentato.android.cme.CmeHomeFragment;
import com.zentato.android.dermexpert.AdditionalFindingsFragment;
import com.zentato.android.dermexpert.AdditionalFindingsSearchFragment;
import com.zentato.android.dermexpert.CameraFragment;
import com.zentato.android.dermexpert.SuggestedElronoFragment;
import com.zentato.android.dermexpert.body.BodyLocationFragment;
import com.zentato.android.differential.SearchChiefComplaintFragment;
import com.zentato.android.differential.TabbedDiagnosisResultsFragment;
import com.zentato.android.differential.TabbedDiagnosisResultsFragmentInjector;
import com.zentato.android.subscription.NewSubscriptionFragment;
import com.zentato.android.subscription.ui.CurrentSubscriptionFragment;
import com.zentato.android.subscription.ui.UpgradeFragment;

import findings.AdditionalFindingsSearchFragment_MembersInjector;

import app.handout.ImageFilterFragment;

import quiz.QuestionFragment;
import quiz.QuizHomeFragment;
import quiz.QuizPlayFragment;
import quiz.QuizPlayFragment2;
import quiz.QuizQuestionListFragment;
import quiz.QuizSummaryFragment;

/**
 * Abstract holder for the nested factory and injector classes. All nested classes are private
 * static and have private constructors, so only code inside this outer class can create them. Each
 * one keeps the AppComponentImpl it was given.
 */
public abstract class DaggerAppComponent {

  /**
   * Gives an AboutFragment its view model factory. No provider is read at construction; values are
   * fetched only when a or inject runs, so each call gets whatever the provider returns at that
   * moment.
   */
  private static final class AboutFragmentInjector implements AboutFragmentSubcomponent {

    private final AboutFragmentInjector self =
        this;

    /**
     * The component shared with the factory that built this injector. It is assigned once and
     * never reassigned, and every provider lookup goes through it.
     */
    private final AppComponentImpl component;

    private  AboutFragmentInjector(  AppComponentImpl appComponentImpl,   AboutFragment aboutFragment  ) {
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
    public void a( Object instance ) {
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
  private static final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Factory {

    /**
     * The component handed to every injector this factory creates.
     */
    private final AppComponentImpl component;

        private  AboutFragmentSubcomponentFactory(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            /**
             * Untyped variant of create. The cast throws ClassCastException for other types, and
             * the returned injector is typed here only as gc.b_2.
             */
            @Override
        public gc.b_2 a( Object fragment ) {
      return create(( AboutFragment )fragment);
    }

    /**
     * ic.e_2.b runs on the fragment before the injector is built, so it runs on both the typed and
     * untyped paths.
     */
    public AboutFragmentSubcomponent create(   AboutFragment fragment  ) {
      ic.e_2.b(fragment);
      return new AboutFragmentInjector(component, fragment);
    }
  }

  /**
   * Despite the Builder name, this works in one step: build takes the AccountFragment and returns
   * an AccountFragmentInjector at once, with no setter calls before it.
   */
  private static final class AccountFragmentSubcomponentBuilder implements AccountFragmentSubcomponent.Factory {

    private final AppComponentImpl component;

        private  AccountFragmentSubcomponentBuilder(  AppComponentImpl appComponentImpl  ) {
      component = appComponentImpl;
    }

            /**
             * Casts to AccountFragment and defers to build, so both entry points share the same
             * ic.e_2.b call and construction.
             */
            @Override
        public gc.b_2 a( Object fragment ) {
      return build(( AccountFragment )fragment);
    }

    public AccountFragmentSubcomponent build(   AccountFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return newSubcomponent(( AdditionalFindingsSearchFragment )fragment);
    }

    /**
     * Calls ic.e_2.b first, then pairs the component with a fresh injector; nothing is cached
     * between calls.
     */
    public AdditionalFindingsSearchFragmentSubcomponent newSubcomponent(   AdditionalFindingsSearchFragment fragment  ) {
      ic.e_2.b(fragment);
      return new AdditionalFindingsSearchFragmentInjector(component, fragment);
    }
  }

  /**
   * Gives an AdditionalFindingsSearchFragment both a view model factory and a data store, taken
   * from the shared component.
   */
  private static final class AdditionalFindingsSearchFragmentInjector implements AdditionalFindingsSearchFragmentSubcomponent {

    private final AdditionalFindingsSearchFragmentInjector self =
        this;

    private final AppComponentImpl component;

    private  AdditionalFindingsSearchFragmentInjector(  AppComponentImpl appComponentImpl,   AdditionalFindingsSearchFragment additionalFindingsSearchFragment  ) {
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
    public void a( Object instance ) {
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
        public gc.b_2 a( Object fragment ) {
      return build(( AdditionalFindingsFragment )fragment);
    }

    /**
     * Same sequence as every factory here: ic.e_2.b on the fragment, then a new injector bound to
     * the component.
     */
    public AdditionalFindingsFragmentSubcomponent build(   AdditionalFindingsFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( ArticleFragment )fragment);
    }

    /**
     * Every call returns a new ArticleFragmentInjector that shares this factory's component.
     */
    public ArticleFragmentSubcomponent createSubcomponent(   ArticleFragment fragment  ) {
      ic.e_2.b(fragment);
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
    public void a( Object instance ) {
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
        public gc.b_2 a( Object fragment ) {
      return build(( ArticlesFragment )fragment);
    }

    /**
     * ic.e_2.b runs before construction, as in the other factories.
     */
    public ArticlesFragmentSubcomponent build(   ArticlesFragment fragment  ) {
      ic.e_2.b(fragment);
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
    public void a( Object instance ) {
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
  private static final class AuthenticationFragmentInjector implements AuthenticationFragmentSubcomponent {

    private final AuthenticationFragmentInjector self =
        this;

    private final AppComponentImpl component;

    private  AuthenticationFragmentInjector(  AppComponentImpl appComponentImpl,   AuthenticationFragment authenticationFragment  ) {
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
    public void a( Object instance ) {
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
    public void a( Object instance ) {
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
        public gc.b_2 a( Object fragment ) {
      return newSubcomponent(( BookmarkDialogFragment )fragment);
    }

    /**
     * ic.e_2.b on the dialog fragment, then a new injector sharing the component.
     */
    public BookmarkDialogFragmentSubcomponent newSubcomponent(   BookmarkDialogFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( BrazeCarouselFragment )fragment);
    }

    /**
     * Builds a fresh BrazeCarouselFragmentInjector per call after ic.e_2.b has run on the
     * argument.
     */
    public BrazeCarouselFragmentSubcomponent createSubcomponent(   BrazeCarouselFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( CameraFragment )fragment);
    }

    /**
     * A new CameraFragmentInjector for every call; the factory itself never changes.
     */
    public CameraFragmentSubcomponent createSubcomponent(   CameraFragment fragment  ) {
      ic.e_2.b(fragment);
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
    public void a( Object instance ) {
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( CurrentSubscriptionFragment )fragment);
    }

    /**
     * ic.e_2.b, then a CurrentSubscriptionFragmentInjector bound to the component.
     */
    public CurrentSubscriptionFragmentSubcomponent createSubcomponent(   CurrentSubscriptionFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return newSubcomponent(( ImageFilterFragment )fragment);
    }

    /**
     * Creates a new ImageFilterFragmentInjector each call.
     */
    public ImageFilterFragmentSubcomponent newSubcomponent(   ImageFilterFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return newSubcomponent(( IconImageFragment )fragment);
    }

    /**
     * ic.e_2.b on the fragment, then a fresh IconImageFragmentInjector.
     */
    public IconImageFragmentSubcomponent newSubcomponent(   IconImageFragment fragment  ) {
      ic.e_2.b(fragment);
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
    public void a( Object instance ) {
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( NewSubscriptionFragment )fragment);
    }

    /**
     * Returns a new NewSubscriptionFragmentInjector after ic.e_2.b has run on the argument.
     */
    public NewSubscriptionFragmentSubcomponent createSubcomponent(   NewSubscriptionFragment fragment  ) {
      ic.e_2.b(fragment);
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
    public void a( Object instance ) {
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
        public gc.b_2 a( Object fragment ) {
      return newSubcomponent(( PasswordRequirementsDialogFragment )fragment);
    }

    /**
     * ic.e_2.b first, then construction; the factory keeps nothing from earlier calls.
     */
    public PasswordRequirementsDialogFragmentSubcomponent newSubcomponent(   PasswordRequirementsDialogFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return newSubcomponent(( QuestionFragment )fragment);
    }

    /**
     * Each call yields a separate QuestionFragmentInjector that shares the component.
     */
    public QuestionFragmentSubcomponent newSubcomponent(   QuestionFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return newSubcomponent(( QuizHomeFragment )fragment);
    }

    /**
     * ic.e_2.b on the fragment, then a new QuizHomeFragmentInjector.
     */
    public QuizHomeFragmentSubcomponent newSubcomponent(   QuizHomeFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return newSubcomponent(( QuizPlayFragment2 )fragment);
    }

    /**
     * Builds a QuizPlayFragment2Injector; passing a QuizPlayFragment through a here would throw
     * ClassCastException unless it is also a QuizPlayFragment2.
     */
    public QuizPlayFragment2Subcomponent newSubcomponent(   QuizPlayFragment2 fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return newSubcomponent(( QuizPlayFragment )fragment);
    }

    /**
     * A new QuizPlayFragmentInjector per call, after ic.e_2.b.
     */
    public QuizPlayFragmentSubcomponent newSubcomponent(   QuizPlayFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return newSubcomponent(( QuizQuestionListFragment )fragment);
    }

    /**
     * Same sequence: ic.e_2.b, then a QuizQuestionListFragmentInjector bound to the component.
     */
    public QuizQuestionListFragmentSubcomponent newSubcomponent(   QuizQuestionListFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return newSubcomponent(( QuizSummaryFragment )fragment);
    }

    /**
     * Returns a new QuizSummaryFragmentInjector each time.
     */
    public QuizSummaryFragmentSubcomponent newSubcomponent(   QuizSummaryFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return newSubcomponent(( RecentlyViewedPageFragment )fragment);
    }

    /**
     * ic.e_2.b, then a new RecentlyViewedPageFragmentInjector.
     */
    public RecentlyViewedPageFragmentSubcomponent newSubcomponent(   RecentlyViewedPageFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( ReferralFragment )fragment);
    }

    /**
     * A fresh ReferralFragmentInjector for each call, sharing the component.
     */
    public ReferralFragmentSubcomponent createSubcomponent(   ReferralFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( ResetPasswordDialogFragment )fragment);
    }

    /**
     * ic.e_2.b on the dialog, then a ResetPasswordDialogFragmentInjector.
     */
    public ResetPasswordDialogFragmentSubcomponent createSubcomponent(   ResetPasswordDialogFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( SavedItemsFragment2 )fragment);
    }

    /**
     * Builds a SavedItemsFragment2Injector; the cast in a accepts only SavedItemsFragment2 and its
     * subtypes.
     */
    public SavedItemsFragment2Subcomponent createSubcomponent(   SavedItemsFragment2 fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( SavedItemsFragment )fragment);
    }

    /**
     * A new SavedItemsFragmentInjector per call, after ic.e_2.b.
     */
    public SavedItemsFragmentSubcomponent createSubcomponent(   SavedItemsFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( SearchChiefComplaintFragment )fragment);
    }

    /**
     * ic.e_2.b, then a SearchChiefComplaintFragmentInjector bound to the component.
     */
    public SearchChiefComplaintFragmentSubcomponent createSubcomponent(   SearchChiefComplaintFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return newSubcomponent(( ShareReceiver )fragment);
    }

    /**
     * ic.e_2.b on the receiver, then a new ShareReceiverInjector.
     */
    public ShareReceiverSubcomponent newSubcomponent(   ShareReceiver broadcastReceiver  ) {
      ic.e_2.b(broadcastReceiver);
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( SuggestedElronoFragment )fragment);
    }

    /**
     * Returns a new SuggestedElronoFragmentInjector after ic.e_2.b has run on the fragment.
     */
    public SuggestedElronoFragmentSubcomponent createSubcomponent(   SuggestedElronoFragment fragment  ) {
      ic.e_2.b(fragment);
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
    public void a( Object instance ) {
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( UpdateAccountFragment )fragment);
    }

    /**
     * ic.e_2.b, then a new UpdateAccountFragmentInjector.
     */
    public UpdateAccountFragmentSubcomponent createSubcomponent(   UpdateAccountFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( app.subscription2.UpgradeFragment2 )fragment);
    }

    /**
     * Builds an UpgradeFragment2Injector. This is a separate factory from the one below for the
     * imported UpgradeFragment.
     */
    public UpgradeFragment2Subcomponent createSubcomponent(   app.subscription2.UpgradeFragment2 fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( UpgradeFragment )fragment);
    }

    /**
     * ic.e_2.b on the fragment, then a fresh UpgradeFragmentInjector.
     */
    public UpgradeFragmentSubcomponent createSubcomponent(   UpgradeFragment fragment  ) {
      ic.e_2.b(fragment);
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
        public gc.b_2 a( Object fragment ) {
      return createSubcomponent(( WhatCanISearchForFragment )fragment);
    }

    /**
     * Same as the others: ic.e_2.b, then a new WhatCanISearchForFragmentInjector sharing this
     * factory's component.
     */
    public WhatCanISearchForFragmentSubcomponent createSubcomponent(   WhatCanISearchForFragment fragment  ) {
      ic.e_2.b(fragment);
      return new WhatCanISearchForFragmentInjector(component, fragment);
    }
  }
}
