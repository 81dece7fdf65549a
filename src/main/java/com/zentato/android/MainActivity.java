/*
 * Hosts the app's navigation graph and bottom navigation, and turns requests from fragments
 * (through MainNavigator and ElronoRequestListener) into either NavController actions or
 * hand-built fragment transactions on the nav host container. Most entry points follow the same
 * path: post a numbered Event through AddFindingTask to the injected API, record lastViewId, log
 * an analytics event, store ElronoRequestParams in the shared ElronoViewModel, then navigate. The
 * destination is chosen from whichever screen is current, because each directions class holds
 * actions that only its own source screen defines. Portrait-lock state and the last viewed ids
 * survive recreation through the saved-state bundle. onCreate must inject, set the content view
 * and wire navigation before any other method here can run.
 */
package com.zentato.android;

import android.accounts.AccountManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import app.ui.AppPreferences;
import app.ui.EventParameter;
import app.ui.PatientInfo;

import app.elrono.Age50sElronoPresets;
import app.elrono.Age60sElronoPresets;
import app.elrono.AdultElronoPresets;
import app.elrono.IconImageFragment;
import app.elrono.PatientInfoDialogFragment;
import app.elrono.PediatricElronoPresets;
import app.elrono.ElronoDirections2;
import app.elrono.SearchNavDirections;
import app.elrono.ElronoDirections;
import app.elrono.ElronoNavDirections;
import app.elrono.ElronoRequestFactory;
import app.elrono.ElronoViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.zentato.android.articles.ArticlesFragment;
import com.zentato.android.diagnosis.MedCitationFragment;
import com.zentato.android.model.Account;
import com.zentato.android.model.Age;
import com.zentato.android.model.DiagnosisRequestParams;
import com.zentato.android.model.Finding;
import com.zentato.android.model.IconImage;
import com.zentato.android.model.Resource;
import com.zentato.android.model.Sex;
import com.zentato.android.model.ElronoRequestParams;
import com.zentato.android.quickstart.QuickStartCategory;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.Event;
import com.zentato.android.remote.ZentaToApi;
import com.zentato.android.remote.offline.OfflineDataFragment;
import com.zentato.android.subscription.ui.CurrentSubscriptionFragment;
import com.zentato.android.user.domain.RefreshUserDataUseCase;

import app.ui2.LocalizedActivity;
import app.ui2.ElronoRequestListener;

import app.cme.CmeViewModel;
import app.search.SearchViewModel;
import app.quickstart.nav.QuickStartDirections;
import app.inference.AdditionalFindingsFragmentDirections;
import app.subscription.LifecycleAwareBillingClient;
import app.handout.ZoomFragment;
import data.offline.OfflineDataRepository;
import analytics.AnalyticsTracker;
import app.prefs.DeepLinkTracker;
import tracking.SegmentAnalyticsTracker;
import navigator.MainNavigator;
import tasks.AddFindingTask;
import dagger.android.AndroidInjection;
import json.JsonConfig;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import javax.inject.Inject;

import quiz.QuizHistoryFragment;
import quiz.QuizHomeFragment;
import quiz.QuizPlayFragment;
import quiz.QuizPlayFragment2;
import quiz.QuizViewModel;

/**
 * Callers reach it as a MainNavigator and a ElronoRequestListener; every route ends either in
 * navController.navigate or in a transaction on the support fragment manager.
 */
public class MainActivity extends LocalizedActivity implements MainNavigator,
        ElronoRequestListener {
    private static final String TAG = "MainActivity";

    /**
     * Filled by Injector.inject at the top of onCreate; every injected field is null until then.
     */
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject ZentaToApi zentaToApi;
    @Inject AccountManager accountManager;
    @Inject Analytics eventTracker;
    @Inject RefreshUserDataUseCase refreshUserData;
    @Inject OfflineDataRepository offlineDataRepository;
    @Inject LifecycleAwareBillingClient sessionHolder;
    /**
     * Its getRememberedPatientInfo value supplies patient age and sex, with PatientInfo.DEFAULT used when
     * it returns null.
     */
    @Inject AppPreferences appPreferences;
    /**
     * Used for the "Bottom Nav Selected" events and, through its Segment client, for opened deep
     * links; the field below, of the same type, carries the finding-added events.
     */
    @Inject AnalyticsTracker analytics;
    @Inject AnalyticsTracker analyticsTracker;

    /**
     * Obtained from a ViewModelProvider owned by this activity, so every lookup with the same
     * owner and class returns this same instance.
     */
    private ElronoViewModel elronoViewModel;
    private QuizViewModel quizViewModel;
    private CmeViewModel subscriptionViewModel;
    private BottomNavigationView bottomNav;
    private NavController navController;
    /**
     * True while the zoom screen has lifted the portrait lock; it is saved so that a
     * rotation-driven recreation does not lock portrait again.
     */
    private boolean unlockPortrait;
    /**
     * Holds the view id string most recently sent in an event's "viewId"; a fresh start sets
     * "100".
     */
    private String lastViewId;
    private int lastModuleId;
    private int lastDiagnosisId;


    /**
     * Runs the startup steps in the order they depend on each other: injection, launch filtering,
     * content view, view models, navigation, and then restored state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to come before super.onCreate and before the factory is used below, or
        // viewModelFactory and the repositories would still be null.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // The new instance is thrown away, so any effect it has comes from its constructor alone.
        new JsonConfig();

        Intent intent = this.getIntent();

        // A launcher MAIN intent that arrives while another activity already sits below this one
        // closes this copy instead of stacking a second one; finish() returns right away, so the
        // rest of onCreate still runs.
        if (!isTaskRoot()) {
            String action = this.getIntent().getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action == Intent.ACTION_MAIN) {
                finish();
            }
        }

        // On a launch whose flags match exactly, the intent's data URI is dropped, so
        // getIntentDataString returns an empty string for that launch.
        if(isClearTaskLaunch()){
            this.getIntent().setData(null);
        }
        trackDeepLink(intent);

        setContentView(R.layout.activity_main);

        // All three view models share the injected factory and are scoped to this activity, so
        // they outlive configuration changes.
        quizViewModel = new ViewModelProvider(this, viewModelFactory).get(QuizViewModel.class);

        elronoViewModel = new ViewModelProvider(this, viewModelFactory).get(ElronoViewModel.class);

        subscriptionViewModel = new ViewModelProvider(this, viewModelFactory).get(CmeViewModel.class);

        // Needs the activity_main layout already set, because it looks up the nav host fragment by
        // tag and the bottom_nav view.
        setupNavigation();
        // The observer follows the lifecycle from here on; the explicit startRefreshing below
        // happens only when the activity is being recreated.
        getLifecycle().addObserver(refreshUserData);

        if (savedInstanceState != null) {
            refreshUserData.startRefreshing(this);
        }
        Log.d(TAG, "Current Locale: " + Locale.getDefault().toString());
        // Example: with lock_orientation_portrait true on a fresh start, unlockPortrait stays
        // false and portrait is requested; after openZoomImage sets it true and a rotation
        // recreates the activity, the restored true skips the lock.
        unlockPortrait = false;
        if (savedInstanceState != null) {
            unlockPortrait = savedInstanceState.getBoolean("unlockPortrait");
        }
        int requestedOrientation = this.getRequestedOrientation();
        boolean lockOrientationPortrait = getResources().getBoolean(R.bool.lock_orientation_portrait);
        // The check against the current request avoids calling setRequestedOrientation when
        // portrait is already requested.
        if (lockOrientationPortrait && !unlockPortrait && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            Log.d(TAG, "onCreate(), set SCREEN_ORIENTATION_PORTRAIT");
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Assigned after setupNavigation has registered the destination listener, so any show or
        // hide call made before this line finds bottomNav null and does nothing.
        bottomNav = findViewById(R.id.bottom_nav);
        if (savedInstanceState == null) {
            lastViewId = "100";
        }
        else {
            // Restores the values written in onSaveInstanceState; missing int keys read back as 0.
            lastViewId = savedInstanceState.getString("lastViewId");
            lastDiagnosisId = savedInstanceState.getInt("lastDiagnosisId");
            lastModuleId = savedInstanceState.getInt("lastModuleId");
        }
        // Runs on every creation, so temporary image files never outlive one activity instance.
        deleteTempImages();
    }

    /**
     * Looks only at the top level of the app's files directory and deletes entries whose names
     * start with tmp_image_file; subdirectories are not searched, and the result of each delete is
     * ignored.
     */
    private void deleteTempImages(){
        File dir = new File(this.getFilesDir() + "/");

        if(dir.isDirectory()) {
            String[] children = dir.list();
            // requireNonNull is evaluated on every pass, so a null listing throws
            // NullPointerException instead of being skipped.
            for (int i= 0; i < Objects.requireNonNull(children).length; i++){
                if(children[i].startsWith("tmp_image_file")){
                    new File (dir, children[i]).delete();
                }
            }
        }
    }

    /**
     * Needs a focused view to supply the window token; with no focus it does nothing.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

        if (this.getCurrentFocus() != null && inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Writes the bundle into a pooled Parcel, reads the flattened size in bytes, and recycles the
     * parcel only after reading; used here only for the size logs in onSaveInstanceState.
     */
    public static int bundleSize(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        int size = parcel.dataSize();
        parcel.recycle();
        return size;
    }

    /**
     * Tracks the new intent's deep link and hands it to the nav host's controller; setIntent is
     * not called, so getIntent and getIntentDataString still reflect the original launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        trackDeepLink(intent);
        Navigation.findNavController(findViewById(R.id.nav_host_fragment)).handleDeepLink(intent);

    }

    /**
     * Tracks a link the activity receives as "Deep Link Opened"; DeepLinkTracker skips an intent
     * without one.
     */
    private void trackDeepLink(Intent intent) {
        new DeepLinkTracker(((SegmentAnalyticsTracker) analytics).getAnalytics())
                .trackDeepLink(getReferrer() == null ? null : getReferrer().toString(), intent);
    }

    /**
     * Uses an exact equality test, so any extra flag makes it false; for example, 0x10108000 does
     * not equal 269484032.
     */
    private Boolean isClearTaskLaunch(){
        // 269484032 = 0x10100000 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        return this.getIntent().getFlags() == 269484032;
    }

    /**
     * Menu items whose ids match a navigation destination are handled by the controller; anything
     * else falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, navController)
                || super.onOptionsItemSelected(item);
    }

    /**
     * The four custom values are written before super.onSaveInstanceState; the sizes logged before
     * and after show how much space they and the framework state take up.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "onSaveInstanceState, starting size = " + bundleSize(outState));

        if (outState != null) {
            outState.putBoolean("unlockPortrait", this.unlockPortrait);
            outState.putString("lastViewId", this.lastViewId);
            outState.putInt("lastDiagnosisId", this.lastDiagnosisId);
            outState.putInt("lastModuleId", this.lastModuleId);
            super.onSaveInstanceState(outState);
        }
        Log.i(TAG, "onSaveInstanceState, after super.onSaveInstanceState(), size = " + bundleSize(outState));
    }

    /**
     * Called on every destination change. Only the four listed ids hide the bottom nav and only
     * zentato_main_fragment shows it; every other destination keeps whatever visibility the last
     * change left.
     */
    private void logDestinationChange(NavController navController,
                                      NavDestination destination,
                                      Bundle arguments) {
        // show/hide the bottom nav depending on the final destination
        int destId = destination.getId();

        if( destId == R.id.app_start_fragment
         || destId == R.id.pageIndicatorFragment
         || destId == R.id.subscriptionSuccessFragment
         || destId == R.id.errorMessageFragment){
            hideBottomNav();
        } else if( destId == R.id.zentato_main_fragment){
            showBottomNav();
        }

        Log.d(TAG, "Destination: " + destination.getLabel());

        // Writes a dump of the nav host's child fragment manager to the debug log each time the
        // destination changes; the dump string is built even when debug logging is filtered out.
        FragmentContainerView fragmentContainerView = findViewById(R.id.nav_host_fragment);
        if (fragmentContainerView != null) {
            Fragment nestedFragment = ((NavHostFragment)fragmentContainerView.getFragment());
            StringWriter sw = new StringWriter();
            PrintWriter writer = new PrintWriter(sw);
            nestedFragment.getChildFragmentManager().dump("", null, writer, null);
            Log.d(TAG, sw.toString());
        }
    }

    /**
     * Resets the elrono, empties this activity's fragment back stack one onBackPressed call at a
     * time, then logs the tapped item and navigates. Returning true makes BottomNavigationView
     * show the item as selected, while false for an unknown id leaves the selection as it was.
     */
    private boolean onBottomNavItemSelected(
        NavController navController,
        MenuItem item){
        int itemId = item.getItemId();

        // Runs for every tap, including a tap on the tab already selected, so switching tabs
        // always drops the current elrono parameters.
        elronoViewModel.clear();

        // Clears the entries from the hand-built transactions elsewhere in this class before the
        // NavController moves, so none of them stays over the new tab.
        while (getSupportFragmentManager().getBackStackEntryCount() > 0){
            onBackPressed();
        }
        if( itemId == R.id.zentato_main_fragment){
            HashMap<String, Object> eparams = new HashMap<>();
            eparams.put(EventParameter.nav_item.name(), EventParameter.home);
            analytics.track("Bottom Nav Selected", eparams);
            navController.navigate(HomeNavDirections.navigateHome());
            return true;
        } else if (itemId == R.id.settings_nav_graph) {
            HashMap<String, Object> eparams = new HashMap<>();
            eparams.put(EventParameter.nav_item.name(), EventParameter.settings);
            analytics.track("Bottom Nav Selected", eparams);
            navController.navigate(HomeNavDirections.navigateToSettingsAction());
            return true;
        } else if (itemId == R.id.account_nav_graph) {
            HashMap<String, Object> eparams = new HashMap<>();
            eparams.put(EventParameter.nav_item.name(), EventParameter.account);
            analytics.track("Bottom Nav Selected", eparams);
            navController.navigate(HomeNavDirections.navigateToAccountAction());
            return true;
        } else if (itemId == R.id.articles_launch_button) {
            HashMap<String, Object> eparams = new HashMap<>();
            eparams.put(EventParameter.nav_item.name(), EventParameter.trending);
            analytics.track("Bottom Nav Selected", eparams);
            navController.navigate(HomeNavDirections.navigateToArticlesAction());
            return true;
        } else if (itemId == R.id.quiz_launch_button) {
            HashMap<String, Object> eparams = new HashMap<>();
            eparams.put(EventParameter.nav_item.name(), EventParameter.education);
            analytics.track("Bottom Nav Selected", eparams);
            navController.navigate(HomeNavDirections.navigateToEducationAction());
            // Along with the education destination, the quiz home fragment is added into
            // quiz_container.
            showQuizHome();
            return true;
        }
        return false;
    }

    /**
     * Sets up the nav host in an order that matters: the listener is added before setGraph so it
     * sees the start destination. The item listener is set after setupWithNavController, replacing
     * the one NavigationUI installed, so taps go through onBottomNavItemSelected while
     * NavigationUI still updates the checked item as destinations change.
     */
    public void setupNavigation(){
        // The cast and the getNavController call below throw if no fragment carries
        // main_nav_fragment_tag in the layout.
        NavHostFragment navHostFragment = (NavHostFragment) (getSupportFragmentManager()
            .findFragmentByTag(getString(R.string.main_nav_fragment_tag)));

        NavController navController = navHostFragment.getNavController();
        navController.addOnDestinationChangedListener(destinationListener);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav);

        NavigationUI.setupWithNavController(bottomNavigationView, navController);

        navController.setGraph(
            navController.getNavInflater().inflate(R.navigation.main_activity_nav_graph));

        bottomNavigationView.setOnItemSelectedListener(item ->
            onBottomNavItemSelected(navController, item));

        // Stored last; methods that use navController must not run before setupNavigation has
        // finished.
        this.navController = navController;
    }



    /**
     * A field initializer, so it already exists when onCreate calls setupNavigation; keeping one
     * instance also allows the same listener to be removed later.
     */
    private final NavController.OnDestinationChangedListener destinationListener =
            (controller, destination, arguments) ->
                logDestinationChange(controller, destination, arguments);


    /**
     * Called for every value the observed LiveData emits. A success starts a finding elrono built
     * from the returned id, an error shows its message in a short snackbar, and a value that is
     * neither is ignored.
     */
    private void handleResource(Resource<Integer> resource) {
        if (resource.isLoaded()) {
            startFindingElrono(ElronoRequestFactory.createParams(resource.getData()));
        } else if (resource.getError() != null) {
            Snackbar.make(findViewById(R.id.nav_host_fragment),
                        resource.getError().getMessage(),
                        Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * finding_id and chief_complaint_id both receive finding.getId(); search_string is added only
     * when the search string is non-empty, so callers pass "" to leave it out.
     */
    private void trackFindingAdded(String name, String control, String searchString, Finding finding) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(EventParameter.findings_control.name(), control);
        map.put(EventParameter.finding_name.name(), finding.getName());
        map.put(EventParameter.finding_id.name(), finding.getId());
        map.put(EventParameter.chief_complaint_id.name(), finding.getId());
        if (!TextUtils.isEmpty(searchString)) {
            map.put(EventParameter.search_string.name(), searchString);
        }

        analyticsTracker.track(name, map);
    }


    /**
     * Reads the handout flag and language from the view model before loadHandout("","") resets
     * them, so the diagnosis screen receives the values that were current at the moment of the
     * call. The ids are sent as strings in this event, while other events here use putInt.
     */
    private void openDiagnosisModule(DiagnosisRequestParams nextParams, boolean isPreview) {
        Event event = new Event(130);
        event.putString("viewId", "140");
        event.putString("newView", "140");
        event.putString("moduleId", Integer.toString(nextParams.getModuleId()));
        event.putString("diagnosisId", Integer.toString(nextParams.diagnosis()));
        event.putString("selectedModuleId", Integer.toString(nextParams.getModuleId()));
        event.putString("selectedDiagnosisId", Integer.toString(nextParams.diagnosis()));
        new AddFindingTask(this.zentaToApi).execute(event);
        this.lastViewId = "140";
        this.lastDiagnosisId = nextParams.diagnosis();
        this.lastModuleId = nextParams.getModuleId();
        navController.navigate(HomeNavDirections.navigateToDiagnosisDetailsAction(nextParams,
                                                       false,
                                                       elronoViewModel.getShowHandoutParam().getValue(),
                                                       elronoViewModel.getHandoutLangParam().getValue()));
        eventTracker.logEvent(
                new Analytics.AnalyticsEvent.ViewDiagnosisEvent(nextParams.getDiagnosisName(), nextParams.diagnosis()));
        // Runs after navigate, so any observer of the handout state sees the reset only after the
        // diagnosis destination has been requested.
        elronoViewModel.loadHandout("","");
    }

    /**
     * Resolves the controller from the view rather than through the field, then hides the bottom
     * nav itself, since the destination listener only changes visibility for its listed ids.
     */
    public void navigateToStart() {
        Navigation.findNavController(findViewById(R.id.nav_host_fragment))
                .navigate(SearchNavDirections.actionMainFragmentToSearchDrugReactionFragment());
        hideBottomNav();
    }

    /**
     * Posts an event marking the problem-area panel on view "100", then opens the quick-start
     * differential for the chosen category.
     */
    public void openProblemAreaPanel(QuickStartCategory category) {
        Event event = new Event(134);
        event.putString("viewId", "100");
        event.putString("panel", "problem-area-modal");
        new AddFindingTask(this.zentaToApi).execute(event);
        NavController navController = Navigation.findNavController(findViewById(R.id.nav_host_fragment));
        navController.navigate(SearchNavDirections.navigateToQuickStartDifferential(category));
    }

    /**
     * A new CurrentSubscriptionFragment is created every time, whether or not one was found by its
     * tag; it replaces the nav host container's content and is recorded under the same name as its
     * tag, so Back returns to the previous content.
     */
    public void showCurrentSubscription() {
        FragmentManager fm = getSupportFragmentManager();
        CurrentSubscriptionFragment fragment = (CurrentSubscriptionFragment)fm.findFragmentByTag("CurrentSubscriptionFragment");
        if(fragment != null){
            fm.popBackStack();
        }
        CurrentSubscriptionFragment subscriptionFragment= new CurrentSubscriptionFragment();



        fm.beginTransaction()
                .replace(R.id.nav_host_fragment, subscriptionFragment, "CurrentSubscriptionFragment")
                .addToBackStack("CurrentSubscriptionFragment")
                .commit();
    }

    /**
     * setSelectedItemId runs the item listener, so this goes through onBottomNavItemSelected with
     * its analytics, elrono reset and navigation.
     */
    public void selectBottomNavItem(Integer itemId) { bottomNav.setSelectedItemId(itemId); }

    /**
     * Does nothing on an empty stack; otherwise it passes the id of the oldest entry with
     * POP_BACK_STACK_INCLUSIVE. Only entries on this activity's support fragment manager are
     * involved, not the NavController's own stack.
     */
    protected void popAllBackStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Needs a signed-in account, because the quiz receives its caching revision and user name;
     * without one the user sees a snackbar instead.
     */
    public void startQuiz(){
        if (getCurrentAccount() != null) {
            QuizPlayFragment quizFragment = QuizPlayFragment.newInstance(getCurrentAccount().getCachingRevision(),getCurrentAccount().getUserName());

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.nav_host_fragment, quizFragment)
                    .addToBackStack("QuizFragment")
                    .commit();
        } else {
            Snackbar.make(findViewById(R.id.nav_host_fragment), R.string.quiz_start_error_message, Snackbar.LENGTH_LONG).show();
        }
    }

    public NavDestination getCurrentDestination() {
        return navController.getCurrentDestination();
    }

    /**
     * Returns null when the account resource has no value yet; when it has one, the data inside it
     * may still be null.
     */
    public Account getCurrentAccount() {
        return zentaToApi.getAccountResource().getValue() == null ? null
                : zentaToApi.getAccountResource().getValue().getData();
    }

    /**
     * Returns "" instead of null when there is no intent or the intent carries no data URI.
     */
    public String getIntentDataString() {
        if(getIntent() != null && getIntent().getData() != null){
            return getIntent().getDataString();
        }
        return "";
    }

    /**
     * The null check covers any call that comes before onCreate assigns bottomNav.
     */
    public void hideBottomNav() {
        if(bottomNav != null){
            bottomNav.setVisibility(View.GONE);
        }

    }

    /**
     * Unlike hideKeyboard, this also requires the focused view to have a window token before
     * asking the input method to hide.
     */
    public void hideKeyboardIfFocused(){
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null && inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Most targets first call popAllBackStack so the new screen does not sit on top of earlier
     * hand-built fragments; QUIZ_HISTORY and HOME leave the stack as it is. Targets not listed
     * fall through to default and do nothing.
     */
    @Override
    public void onMenuAction(MainNavigator.NavigationTarget target) {
        switch (target) {
            case QUIZ_HISTORY: {
                showQuizHistory();
                break;
            }
            case QUIZ: {
                popAllBackStack();
                eventTracker.logEvent(Analytics.AnalyticsEvent.QuizViewedEvent.INSTANCE);
                showQuizHome();
                break;
            }
            case HOME: {
                navController.navigate(HomeNavDirections.navigateHome());
                showBottomNav();
                break;
            }

            // Resets the elrono and hides the keyboard before clearing the stack, so the workflow
            // starts with no leftover parameters.
            case DERM_EXPERT: {
                clearElrono();
                hideKeyboard();
                popAllBackStack();
                openDiagnosisHome(false);
                break;
            }
            case DDX_CHEM_BIO_RAD: {
                popAllBackStack();

                // The search result is observed with this activity as lifecycle owner, and each
                // emission goes to handleResource, where a success starts a finding elrono.
                ViewModelProvider vmProvider = new ViewModelProvider(this, this.viewModelFactory);
                vmProvider.get(SearchViewModel.class)
                        .search("Chem/bio/rad exposure", 23573)
                        .observe(this, this::handleResource);
                break;
            }
            // Each of these targets maps to a fixed preset parameter object and goes through
            // onElronoRequested, so it opens the results screen directly.
            case DDX_MRSA: {
                popAllBackStack();
                startElrono(AdultElronoPresets.params);
                break;
            }
            case DDX_ABUSE: {
                popAllBackStack();
                startElrono(PediatricElronoPresets.params);
                break;
            }
            case DDX_ULCER: {
                popAllBackStack();
                startElrono(Age60sElronoPresets.params);
                break;
            }
            case DDX_SMALLPOX: {
                popAllBackStack();
                startElrono(Age50sElronoPresets.params);
                break;
            }
            case SUBSCRIBE: {
                popAllBackStack();
                showCurrentSubscription();
                break;
            }
            case WHATS_TRENDING: {
                popAllBackStack();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.nav_host_fragment, new ArticlesFragment())
                        .addToBackStack(null)
                        .commit();
                break;
            }
            case OFFLINE_SETTINGS: {
                popAllBackStack();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.nav_host_fragment, new OfflineDataFragment())
                        .addToBackStack(null)
                        .commit();
                break;
            }
            default: {
                break;
            }

        }
    }

    /**
     * Posts the results-view event, stores params in the view model, and then navigates to the
     * tabbed results with an empty caching revision. The action comes from the directions class of
     * the current screen, because an action the current destination does not define makes navigate
     * throw IllegalArgumentException.
     */
    @Override
    public void onElronoRequested(ElronoRequestParams params, boolean isSympticon){
        eventTracker.logEvent(Analytics.AnalyticsEvent.ViewedDxResultsEvent.INSTANCE);
        Event event = new Event(130);
        event.putString("viewId", "120");
        event.putString("newView", "120");
        event.putInt("moduleId", params.getModuleId());
        event.putInt("selectedModuleId", params.getModuleId());
        event.putString("viewSize", "large");
        new AddFindingTask(this.zentaToApi).execute(event);

        elronoViewModel.setParams(params);
        // Requires a current destination; a null one throws here.
        if(navController.getCurrentDestination().getId() == R.id.quickStartDifferentialFragment){
            navController.navigate(QuickStartDirections.toTabbedDiagnosisResults(params,""));
        } else if(navController.getCurrentDestination().getId() == R.id.additionalFindingsFragment){
            navController.navigate(AdditionalFindingsFragmentDirections.actionToTabbedDiagnosisResults(params, ""));
        } else {
            navController.navigate(ElronoDirections.toTabbedDiagnosisResults(params,""));
        }
    }

    /**
     * The state value is read when the call is made and passed along with the position; only
     * differentialHomeFragment uses ElronoDirections, and any other destination uses
     * ElronoDirections2.
     */
    public void openElronoAt(int position) {
        if (navController.getCurrentDestination().getId() == R.id.differentialHomeFragment) {
            navController.navigate(ElronoDirections.toDifferentialBuilder(position, elronoViewModel.getCurrentState().getValue()));
        } else {
            navController.navigate(ElronoDirections2.actionToDifferentialBuilder(position, elronoViewModel.getCurrentState().getValue()));
        }
    }

    /**
     * Posts up to three events: the module query, an added-finding event only when params contains
     * at least one finding (using the first finding's id), and the view change. It then sets
     * lastViewId to "120", logs the builder view, stores params, and opens the differential
     * builder.
     */
    public void startFindingElrono(ElronoRequestParams params) {

        Event queryEvent = new Event(110);
        queryEvent.putInt("newModuleId", params.getModuleId());
        new AddFindingTask(this.zentaToApi).execute(queryEvent);
        if (params.getRequiredFindings().size() > 0) {
            Event addEvent = new Event(120);
            addEvent.putInt("addedFindingId", params.getRequiredFindings().get(0).getId());
            addEvent.putString("controlId", "140");
            new AddFindingTask(this.zentaToApi).execute(addEvent);
        }

        Event viewEvent = new Event(130);
        viewEvent.putString("viewId", "120");
        viewEvent.putString("newView", "120");
        viewEvent.putInt("selectedModuleId", params.getModuleId());
        new AddFindingTask(this.zentaToApi).execute(viewEvent);
        this.lastViewId = "120";
        this.eventTracker.logEvent(
                Analytics.AnalyticsEvent.ViewedElronoBuilderEvent.INSTANCE);

        elronoViewModel.setParams(params);
        // Uses QuickStartDirections whatever the current destination is, so callers must be on a
        // screen that defines this action.
        navController.navigate(QuickStartDirections.toDifferentialBuilder(params,0));
    }

    /**
     * Records view "160" and then opens full-text results for the given string; the string is
     * passed along unchecked.
     */
    public void openSearchResults(String searchString) {
        Event event = new Event(130);
        event.putString("viewId", "160");
        event.putString("newView", "160");
        new AddFindingTask(this.zentaToApi).execute(event);
        this.lastViewId = "160";

        navController.navigate(SearchFragmentDirections.toFullTextSearchResultsAction(searchString));
    }

    /**
     * Rebuilds the results from the elrono state already held in the view model, so that state
     * must be set first; a null value throws at getModuleId. Without an account the caching
     * revision becomes "".
     */
    public void openDifferentialElrono() {
        final ElronoRequestParams newParams = elronoViewModel.getCurrentState().getValue();
        Event event = new Event(130);
        event.putString("viewId", "120");
        event.putString("newView", "120");
        event.putInt("moduleId", newParams.getModuleId());
        event.putInt("selectedModuleId", newParams.getModuleId());
        event.putString("viewSize", "large");
        new AddFindingTask(this.zentaToApi).execute(event);
        String cachingRevision = Optional.ofNullable(getCurrentAccount())
                .map(a -> a.getCachingRevision())
                .orElse("");
        elronoViewModel.setParams(newParams);
        if (navController.getCurrentDestination().getId() == R.id.differentialHomeFragment) {
            navController.navigate(ElronoDirections.toTabbedDiagnosisResults(newParams, cachingRevision));
        } else {
            navController.navigate(ElronoNavDirections.actionToTabbedResults(newParams, cachingRevision));
        }
    }

    public void startElrono(ElronoRequestParams params) {
        this.onElronoRequested(params, false);
    }

    /**
     * Builds a fresh elrono from a chosen chief complaint plus extra findings, then shows the
     * patient-info dialog on top of the new screen. Example: called from
     * searchChiefComplaintFragment with directToBuilder true, it opens the differential builder
     * and then the dialog; called from searchDrugReactionFragment, it opens tabbed results and
     * returns without a dialog.
     */
    public void addFindingAndNavigate(Finding chiefComplaint,
                                      List<Finding> additionalFindings,
                                      int moduleId,
                                      boolean pediatric,
                                      boolean directToBuilder) {
        // Returns the same activity-scoped instance already held in the field.
        elronoViewModel = new ViewModelProvider(this, this.viewModelFactory).get(ElronoViewModel.class);

        Event queryEvent = new Event(110);
        queryEvent.putInt("newModuleId", moduleId);
        Event addEvent = new Event(120);
        addEvent.putInt("addedFindingId", chiefComplaint.getId());
        addEvent.putString("controlId", "140");
        Event viewEvent = new Event(130);
        viewEvent.putString("viewId", "120");
        viewEvent.putString("newView", "120");
        viewEvent.putInt("selectedModuleId", moduleId);
        // All three events go to one task call in the order query, add, view.
        new AddFindingTask(this.zentaToApi).execute(queryEvent, addEvent, viewEvent);
        this.lastViewId = "120";

        // The chief complaint is tracked first, then each additional finding, all with the
        // quickstart control and no search string.
        this.trackFindingAdded("DDx Findings Added", EventParameter.quickstart.name(), "", chiefComplaint);

        if (!additionalFindings.isEmpty()) {
            for (Finding f : additionalFindings) {
                this.trackFindingAdded("DDx Findings Added",
                                       EventParameter.quickstart.name(),
                                       "",
                                       f);
            }
        }

        // Age and sex come from the stored settings, or from PatientInfo.DEFAULT when none are
        // stored; the dialog below receives the same two values.
        Age age = (this.appPreferences.getRememberedPatientInfo() != null
                ? this.appPreferences.getRememberedPatientInfo() : PatientInfo.Companion.getDEFAULT()).getAge();
        Sex sex = (this.appPreferences.getRememberedPatientInfo() != null
                ? this.appPreferences.getRememberedPatientInfo() : PatientInfo.Companion.getDEFAULT()).getSex();

        getSupportFragmentManager().beginTransaction();
        // The chief complaint appears both in the single-item complaint list and at the front of
        // allFindings.
        List<Finding> allFindings = new ArrayList<>();
        allFindings.add(chiefComplaint);
        allFindings.addAll(additionalFindings);
        ElronoRequestParams params = new ElronoRequestParams(
                moduleId,
                Collections.singletonList(chiefComplaint),
                allFindings,
                age,
                sex,
                Collections.emptyList(),
                pediatric
        );

        this.eventTracker.logEvent(
                Analytics.AnalyticsEvent.ViewedElronoBuilderEvent.INSTANCE);

        // Consulted only in the default branch; the chief-complaint search path uses the caller's
        // directToBuilder instead.
        boolean navigateDirectlyToBuilder = getResources().getBoolean(R.bool.navigate_directly_to_builder_from_patient_info);

        elronoViewModel.setParams(params);

        // requireNonNull makes a missing current destination throw NullPointerException here
        // instead of later.
        switch (Objects.requireNonNull(navController.getCurrentDestination()).getId()) {
            case R.id.searchFragment:
                navController.navigate(SearchFragmentDirections.toDifferentialHomeAction(params));
                break;
            case R.id.searchChiefComplaintFragment:
                if (directToBuilder) {
                    navController.navigate(
                            SearchNavDirections.actionToDifferentialBuilder(params, 0));
                } else {
                    navController.navigate(SearchNavDirections.actionToDifferentialHome(params));
                }
                break;
            case R.id.searchDrugReactionFragment:
                // no patient info dialog on this path
                navController.navigate(SearchDrugReactionDirections.toTabbedDiagnosisResultsAction(params, ""));
                return;
            default:
                if (navigateDirectlyToBuilder) {
                    navController.navigate(
                            QuickStartDirections.toDifferentialBuilder(params, 0));
                } else {
                    navController.navigate(
                            QuickStartDirections.toDifferentialHome(params));
                }
                break;
        }

        // Shown after navigation was requested, tagged with its class's simple name.
        DialogFragment dialog = PatientInfoDialogFragment.newInstance(
                age,
                sex,
                chiefComplaint.getName(),
                chiefComplaint.getId());
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * The detail screen replaces the nav host container's content and gets an unnamed back-stack
     * entry, so Back returns to the previous screen.
     */
    public void showImageDetail(int findingId, String dxName, IconImage image) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        IconImageFragment dialog = IconImageFragment.newInstance(
                findingId,
                dxName,
                image,
                true);
        fragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, dialog)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Preview and full open both go through openDiagnosisModule and differ only in the boolean
     * passed.
     */
    public void openDiagnosisPreview(DiagnosisRequestParams nextParams) {
        openDiagnosisModule(nextParams, true);
    }

    public void openDiagnosis(DiagnosisRequestParams nextParams) {
        openDiagnosisModule(nextParams, false);
    }

    /**
     * Posts an event that records either the sympticon or the image index and id, depending on the
     * flag, then opens the zoom screen. The orientation lock is lifted afterwards and
     * unlockPortrait is set, so a rotation on this screen does not bring the portrait lock back in
     * onCreate; restoreOrientation undoes both.
     */
    public void openZoomImage(DiagnosisRequestParams params, List imageUrls,
                              List sympticonIds,
                              boolean sympticon, int itemId, int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Event event = new Event(130);
        event.putString("viewId", "150");
        event.putString("newView", "150");
        event.putInt("moduleId", params.getModuleId());
        event.putInt("diagnosisId", params.diagnosis());
        event.putInt("selectedModuleId", params.getModuleId());
        event.putInt("selectedDiagnosisId", params.diagnosis());

        if (sympticon) {
            event.putInt("selectedSympticonIndex", position);
            event.putInt("selectedSympticonId", itemId);

        } else {
            event.putInt("selectedImageIndex", position);
            event.putInt("selectedImageId", itemId);
        }
        new AddFindingTask(this.zentaToApi).execute(event);

        this.lastViewId = "150";

        String cachingRevision = Optional.ofNullable(getCurrentAccount())
                .map(com.zentato.android.model.Account::getCachingRevision)
                .orElse("");

        Boolean lockOrientationPortrait = getResources()
                .getBoolean(R.bool.lock_orientation_portrait);
        // Both lists are copied into new ArrayLists before they go to the fragment, so later
        // changes to the caller's lists do not reach it.
        ZoomFragment fragment = ZoomFragment.newInstance(params, new ArrayList<>(imageUrls),
                new ArrayList<>(sympticonIds),
                position,
                cachingRevision,
                lockOrientationPortrait);
        fragmentManager
                .beginTransaction()
                .replace(R.id.nav_host_fragment, fragment)
                .addToBackStack("ZoomImageFragment")
                .commit();

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        this.unlockPortrait = true;
    }

    /**
     * A null nextParams returns without navigating or posting an event, whatever isSympticon is.
     * Otherwise it opens the diagnosis details with the summary flag set and the current handout
     * values; the event is sent after navigate, and lastViewId stays as it was.
     */
    public void openDiagnosisSummary(DiagnosisRequestParams nextParams, boolean isSympticon){
        if(nextParams == null && !isSympticon){
            return;
        }
        getSupportFragmentManager().beginTransaction();

        if (nextParams == null) {
            return;
        }else{
            navController.navigate(HomeNavDirections.navigateToDiagnosisDetailsAction(nextParams,
                    true,
                    elronoViewModel.getShowHandoutParam().getValue(),
                    elronoViewModel.getHandoutLangParam().getValue()));
        }
        Event event = new Event(130);
        event.putString("viewId", "145");
        event.putString("newView", "145");
        event.putInt("moduleId", nextParams.getModuleId());
        event.putInt("diagnosisId", nextParams.diagnosis());
        event.putInt("selectedModuleId", nextParams.getModuleId());
        event.putInt("selectedDiagnosisId", nextParams.diagnosis());
        new AddFindingTask(this.zentaToApi).execute(event);
    }

    /**
     * The citation screen replaces the nav host container's content with an unnamed back-stack
     * entry, like showImageDetail.
     */
    public void showMedCitation(int refId, String title, int findingId, String dxName) {
        Fragment dialog = MedCitationFragment.newInstance(refId, title, findingId, dxName);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.nav_host_fragment, dialog)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Logs the workflow-start event before navigating; the pediatric argument does not change the
     * destination.
     */
    public void openDiagnosisHome(boolean pediatric) {
        this.eventTracker.logEvent(
                Analytics.AnalyticsEvent.DeStartWorkflowEvent.INSTANCE);

        navController.navigate(HomeNavDirections.navigateToDermExpertAction());
    }

    /**
     * The null check covers calls made before onCreate assigns bottomNav.
     */
    public void showBottomNav(){
        if(bottomNav != null) bottomNav.setVisibility(View.VISIBLE);
    }

    /**
     * The fragment is built before any check, even with a null account. If a fragment tagged
     * quiz.HomeFragment is already present, the new one replaces it under the same tag without
     * checking the account; otherwise an account is required, and without one a snackbar shows.
     */
    public void showQuizHome(){
        final QuizHomeFragment quizHome = QuizHomeFragment.newInstance(getCurrentAccount());
        if(getSupportFragmentManager().findFragmentByTag("quiz.HomeFragment") != null){
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.quiz_container, quizHome, "quiz.HomeFragment")
                    .commit();
        }else if(getCurrentAccount() != null){
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.quiz_container, quizHome, "quiz.HomeFragment")
                    .commit();
        } else {
            Snackbar.make(findViewById(R.id.nav_host_fragment), R.string.quiz_start_error_message, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Uses quiz_container when it is in the current view hierarchy, adding the fragment there with
     * no back-stack entry; otherwise it adds over the nav host container and records an entry, so
     * Back removes it.
     */
    protected void showQuizHistory() {
        if(getCurrentAccount() != null) {
            QuizHistoryFragment quizFragment = QuizHistoryFragment.newInstance(getCurrentAccount());
            if (findViewById(R.id.quiz_container) != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.quiz_container, quizFragment)
                        .commit();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.nav_host_fragment, quizFragment)
                        .addToBackStack(null)
                        .commit();
            }
        } else {
            Snackbar.make(findViewById(R.id.nav_host_fragment), R.string.quiz_start_error_message, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The view-"180" event is posted before the account check, so it is sent even when the quiz
     * cannot start.
     */
    public void startQuizFragment() {
        Event event = new Event(130);
        event.putString("viewId", "180");
        event.putString("newView", "180");
        new AddFindingTask(this.zentaToApi).execute(event);
        if(getCurrentAccount() != null) {
            QuizPlayFragment quizFragment = QuizPlayFragment.newInstance(getCurrentAccount().getCachingRevision(), getCurrentAccount().getUserName());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.nav_host_fragment, quizFragment)
                    .addToBackStack(null)
                    .commit();
        } else {
            Snackbar.make(findViewById(R.id.nav_host_fragment), R.string.quiz_start_error_message, Snackbar.LENGTH_LONG).show();
        }
    }

    public void clearElrono() {
        elronoViewModel.clear();
    }

    /**
     * Sets portrait only when isClosing is true, without consulting lock_orientation_portrait, and
     * always clears unlockPortrait so the next recreation applies the normal lock rule.
     */
    public void restoreOrientation(boolean isClosing) {
        if (isClosing) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        this.unlockPortrait = false;
    }

    /**
     * Note the argument order: QuizPlayFragment2 takes the user name before the caching revision,
     * the reverse of QuizPlayFragment. The fragment is tagged and recorded as ReviewFragment.
     */
    public void showQuizReview(long quizSessionId){
        if(getCurrentAccount() != null) {
            QuizPlayFragment2 reviewFragment = QuizPlayFragment2.newInstance(quizSessionId, getCurrentAccount().getUserName(), getCurrentAccount().getCachingRevision());
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.nav_host_fragment, reviewFragment, "ReviewFragment")
                    .addToBackStack("ReviewFragment")
                    .commit();
        } else {
            Snackbar.make(findViewById(R.id.nav_host_fragment), R.string.quiz_start_error_message, Snackbar.LENGTH_LONG).show();
        }
    }
}
