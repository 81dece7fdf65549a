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
    private oc.a_2 provider1;

    private oc.a_2 provider2;

    private oc.a_2 provider3;

    private oc.a_2 provider4;

    private oc.a_2 provider5;

    private oc.a_2 provider6;

    private oc.a_2 provider7;

    private oc.a_2 provider8;

    private oc.a_2 provider9;

    private oc.a_2 provider10;

    private oc.a_2 provider11;

    private oc.a_2 provider12;

    private oc.a_2 provider13;

    private oc.a_2 provider14;

    private oc.a_2 provider15;

    private oc.a_2 provider16;

    private oc.a_2 provider17;

    private oc.a_2 provider18;

    private oc.a_2 provider19;

    private oc.a_2 provider20;

    private oc.a_2 provider21;

    private oc.a_2 provider22;

    private oc.a_2 provider23;

    private oc.a_2 provider24;

    private oc.a_2 provider25;

    private oc.a_2 provider26;

    private oc.a_2 provider27;

    private oc.a_2 provider28;

    private oc.a_2 provider29;

    private oc.a_2 provider30;

    private oc.a_2 provider31;

    private oc.a_2 provider32;

    private oc.a_2 provider33;

    private oc.a_2 provider34;

    private oc.a_2 provider35;

    private oc.a_2 provider36;

    private oc.a_2 provider37;

    private oc.a_2 provider38;

    private oc.a_2 provider39;

    private oc.a_2 provider40;

    private oc.a_2 provider41;

    private oc.a_2 provider42;

    private oc.a_2 provider43;

    private oc.a_2 provider44;

    private oc.a_2 provider45;

    private oc.a_2 provider46;

    private oc.a_2 provider47;

    private oc.a_2 provider48;

    private oc.a_2 provider49;

    private oc.a_2 provider50;

    private oc.a_2 provider51;

    private oc.a_2 provider52;

    private oc.a_2 provider53;

    private oc.a_2 provider54;

    private oc.a_2 provider55;

    private oc.a_2 provider56;

    private oc.a_2 provider57;

    private oc.a_2 provider58;

    private oc.a_2 provider59;

    private oc.a_2 provider60;

    private oc.a_2 provider61;

    private oc.a_2 provider62;

    private oc.a_2 provider63;

    private oc.a_2 provider64;

    private oc.a_2 provider65;

    private oc.a_2 provider66;

    private oc.a_2 provider67;

    private oc.a_2 provider68;

    private oc.a_2 provider69;

    private oc.a_2 provider70;

    private oc.a_2 provider71;

    private oc.a_2 provider72;

    private oc.a_2 provider73;

    private oc.a_2 provider74;

    private oc.a_2 provider75;

    private oc.a_2 provider76;

    private oc.a_2 provider77;

    private oc.a_2 provider78;

    private oc.a_2 provider79;

    private oc.a_2 provider80;

    private oc.a_2 provider81;

    private oc.a_2 provider82;

    private oc.a_2 provider83;

    private oc.a_2 provider84;

    private oc.a_2 provider85;

    private oc.a_2 provider86;

    private oc.a_2 provider87;

    private oc.a_2 provider88;

    private oc.a_2 provider89;

    private oc.a_2 provider90;

    private oc.a_2 provider91;

    private oc.a_2 provider92;

    private oc.a_2 provider93;

    private oc.a_2 provider94;

    private oc.a_2 provider95;

    private oc.a_2 provider96;

    private oc.a_2 provider97;

    private oc.a_2 provider98;

    private oc.a_2 provider99;

    private oc.a_2 provider100;

    private oc.a_2 provider101;

    private oc.a_2 provider102;

    private oc.a_2 provider103;

    private oc.a_2 provider104;

    private oc.a_2 provider105;

    private oc.a_2 provider106;

    private oc.a_2 provider107;

    private oc.a_2 provider108;

    private oc.a_2 provider109;

    private oc.a_2 provider110;

    private oc.a_2 provider111;

    private oc.a_2 provider112;

    private oc.a_2 provider113;

    private oc.a_2 provider114;

    /**
     * Read by provideSyncService and by CmeCourseInjector, so the EventRecorder and
     * KeyQuestionFragment receive whatever ZentaToApi this provider's get() gives back.
     */
    private oc.a_2 zentaToApiProvider;

    private oc.a_2 provider116;

    private oc.a_2 provider117;

    private oc.a_2 connectivityProvider;

    private oc.a_2 provider119;

    private oc.a_2 provider120;

    private oc.a_2 provider121;

    private oc.a_2 provider122;

    private oc.a_2 provider123;

    private oc.a_2 provider124;

    private oc.a_2 provider125;

    private oc.a_2 provider126;

    private oc.a_2 provider127;

    private oc.a_2 provider128;

    private oc.a_2 provider129;

    private oc.a_2 provider130;

    private oc.a_2 provider131;

    private oc.a_2 provider132;

    private oc.a_2 provider133;

    private oc.a_2 provider134;

    private oc.a_2 provider135;

    private oc.a_2 provider136;

    private oc.a_2 provider137;

    private oc.a_2 provider138;

    private oc.a_2 provider139;

    private oc.a_2 provider140;

    private oc.a_2 provider141;

    private oc.a_2 provider142;

    private oc.a_2 provider143;

    private oc.a_2 provider144;

    private oc.a_2 provider145;

    private oc.a_2 provider146;

    private oc.a_2 provider147;

    private oc.a_2 provider148;

    private oc.a_2 provider149;

    private oc.a_2 provider150;

    private oc.a_2 provider151;

    private oc.a_2 provider152;

    private oc.a_2 provider153;

    private oc.a_2 provider154;

    private oc.a_2 provider155;

    private oc.a_2 provider156;

    private oc.a_2 provider157;

    private oc.a_2 provider158;

    private oc.a_2 provider159;

    private oc.a_2 provider160;

    private oc.a_2 provider161;

    private oc.a_2 provider162;

    private oc.a_2 provider163;

    private oc.a_2 provider164;

    private oc.a_2 provider165;

    private oc.a_2 provider166;

    private oc.a_2 contentResolverProvider;

    private oc.a_2 provider168;

    private oc.a_2 provider169;

    private oc.a_2 provider170;

    private oc.a_2 provider171;

    private oc.a_2 provider172;

    private oc.a_2 provider173;

    private oc.a_2 provider174;

    private oc.a_2 provider175;

    private oc.a_2 provider176;

    private oc.a_2 provider177;

    private oc.a_2 provider178;

    private oc.a_2 provider179;

    private oc.a_2 provider180;

    private oc.a_2 provider181;

    private oc.a_2 provider182;

    private oc.a_2 provider183;

    private oc.a_2 provider184;

    private oc.a_2 provider185;

    private oc.a_2 fileStoreProvider;

    private oc.a_2 provider187;

    private oc.a_2 provider188;

    private oc.a_2 provider189;

    private oc.a_2 provider190;

    private oc.a_2 provider191;

    private oc.a_2 provider192;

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
    private gc.c_2 provideWorkerFactory() {
      return gc.d_2.a(providerMap(), v6.o_2.i());
    }

    /**
     * Despite its name, it returns an EventRecorder, built from appModuleRef plus the current
     * values of the API, file-store and connectivity providers.
     */
    private EventRecorder provideSyncService() {
      return EventRecorderFactory.create(appModuleRef, (ZentaToApi) zentaToApiProvider.get(), (xf.k0_2) fileStoreProvider.get(), (xf.g0_2) connectivityProvider.get());
    }

    /**
     * Builds the repository from the stored imageModule and the ContentResolver taken from
     * contentResolverProvider.
     */
    private ContentRepository provideContentRepository() {
      return ContentRepositoryFactory.create(imageModule, (ContentResolver) contentResolverProvider.get());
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
      ic.e_2.b(fragment);
      return new AccountFragmentInjector(componentImpl, fragment);
    }

    @Override
    public gc.b_2 a(Object param) {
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
      ic.e_2.b(fragment);
      return new AccreditationFragmentInjector(component, fragment);
    }

    @Override
    public gc.b_2 a(Object param) {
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
      ic.e_2.b(fragment);
      return new AppStartFragmentInjector(component, fragment);
    }

    @Override
    public gc.b_2 a(Object param) {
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
    public gc.b_2 a(Object param) {
      android.support.v4.media.session.b_2.a(param);
      return newSubcomponent(null);
    }

    /**
     * Passes the module to ic.e_2.b, then returns a MediaSessionInjector bound to the parent
     * component and that module.
     */
    public ComposeSubcomponent newSubcomponent(ComposeModule cacheModuleParam) {
      ic.e_2.b(cacheModuleParam);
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
      FragmentDependencies.setViewModelFactory(instance, (androidx.lifecycle.r0_2.b_2) AppComponentImpl.viewModelFactoryOf(appComponent).get());
      FragmentDependencies.setRepository(instance, (ZentaToApi) AppComponentImpl.zentaToApiOf(appComponent).get());
      FragmentDependencies.setExecutor(instance, (Executor) AppComponentImpl.executorOf(appComponent).get());
      return instance;
    }

    public void injectMembers(KeyQuestionFragment instance) {
      injectFields(instance);
    }

    @Override
    public void a(Object instance) {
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
      ic.e_2.a(appModule, AppModule.class);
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
      this.appModule = ic.e_2.b(appModuleParam);
      return this;
    }
  }
}
