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
package app.di;

import auth.AuthenticationActivity_MembersInjector;
import cme.AccreditationFragment_MembersInjector;
import com.zentato.android.AppStartFragment;
import com.zentato.android.PreferenceDialogFragment;
import com.zentato.android.SearchDrugReactionsFragment;
import com.zentato.android.SearchFragment;
import com.zentato.android.about.AboutFragment;
import com.zentato.android.about.AboutFragment_MembersInjector;
import com.zentato.android.about.ThirdPartyNoticesFragment;
import com.zentato.android.auth.AuthenticationActivity;
import com.zentato.android.auth.AuthenticationFragment;
import com.zentato.android.auth.AuthenticationService;
import com.zentato.android.cme.AccreditationFragment;
import com.zentato.android.cme.CertificateListFragment;
import com.zentato.android.cme.CertificatePagerFragment;
import com.zentato.android.cme.CompleteInquiryFragment;
import com.zentato.android.cme.CompletedInquiriesPagerFragment;
import com.zentato.android.cme.MonthlyPotentialCreditsFragment;
import com.zentato.android.cme.PotentialInquiriesListFragment;
import com.zentato.android.dermexpert.AdditionalFindingsSearchFragment;
import com.zentato.android.diagnosis.DiagnosisDetailsFragment;
import com.zentato.android.diagnosis.MedCitationFragment;
import com.zentato.android.glide.ProxyImageLoader;
import com.zentato.android.glide.RemoteImageLoader;
import com.zentato.android.glide.ServiceImageLoader;
import com.zentato.android.onboard.EnterEmailPasswordFragment;
import com.zentato.android.onboard.EnterFirstLastNameFragment;
import com.zentato.android.onboard.EnterInstitutionCountryFragment;
import com.zentato.android.onboard.EnterProfessionSpecialtyFragment;
import com.zentato.android.onboard.PageIndicatorFragment;
import com.zentato.android.remote.offline.OfflineDataFragment;
import com.zentato.android.remote.worker.DownloadWorker;
import com.zentato.android.remote.worker.ExtractDataWorker;
import com.zentato.android.remote.worker.OfflineEventLogWorker;
import com.zentato.android.search.SelectDiagnosisFragment;
import dagger.internal.Preconditions;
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

// Subcomponent factories and member-injecting subcomponents of the application's Dagger component.
public abstract class DaggerAppComponent {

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
  private static final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
    private final AboutFragmentSubcomponentImpl aboutFragmentSubcomponentImpl = this;

    private final AppComponentImpl componentImpl;

    private AboutFragmentSubcomponentImpl(AppComponentImpl componentImpl, AboutFragment instance) {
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
  private static final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Factory {
    private final AppComponentImpl componentImpl;

    private AboutFragmentSubcomponentFactory(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public AboutFragmentSubcomponent create(AboutFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AboutFragmentSubcomponentImpl(componentImpl, instance);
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
