/*
 * Robolectric tests that drive the Derm Expert flow through the running MainActivity and its
 * navigation controller, plus direct tests of InferenceViewModel, the MlModule image preparation
 * and classifier, and the body-location view model. Screen tests start from derm(), which signs in
 * and reaches the camera screen; at() and analysis() then jump straight to a later destination
 * with hand-built arguments instead of walking every earlier screen. Each step clicks a view and
 * idles the main looper, or polls AppTestUtil.waitFor until the expected destination or view
 * appears. The outcome is read back from the ElronoRequestParams in the current back stack entry's
 * arguments. The view-model tests replace cropping, the classifier, the clock and analytics with
 * in-memory fakes and run coroutines on the unconfined dispatcher, so the work starts on the test
 * thread.
 */
package com.zentato.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zentato.android.AppTestUtil.find;
import static com.zentato.android.AppTestUtil.root;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.MlModule;
import app.image2.Manipulation;
import app.inference.InferenceViewModel;
import app.inference.LesionSelectionMode;
import app.inference.LesionSelectionState;
import app.inference.PredictionStates;
import classifier.Classifier;
import classifier.ClassifierProvider;
import classifier.ImageManipulator;
import classifier.Prediction;
import classifier.TaskId;
import com.zentato.android.dermexpert.DermExpertQuestion;
import com.zentato.android.dermexpert.body.questions.RelativePoint;
import com.zentato.android.dermexpert.body.questions.SelectionPoint;
import com.zentato.android.dermexpert.ml.Category;
import com.zentato.android.model.Age;
import com.zentato.android.model.ElronoRequestParams;
import com.zentato.android.model.Finding;
import com.zentato.android.model.FindingTerm;
import com.zentato.android.model.Resource;
import com.zentato.android.model.Sex;
import com.zentato.android.remote.Analytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Derm Expert photo workflow, started inside dermExpertNavGraph of the running app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DermExpertTest {

    // ---------------------------------------------------------------- screens

    /** Signed in, on the Derm Expert start screen (the camera/picker screen). */
    private static MainActivity derm() throws Exception {
        // Sign-in comes before the home screen is launched, so the activity starts with the demo
        // session already in place.
        AppTestUtil.signedInDemo();
        MainActivity activity = AppTestUtil.home(null);
        // Uses the app's navigation action rather than a destination id, so the graph opens at its
        // start destination, which the next line expects to be the camera screen.
        AppTestUtil.nav(activity).navigate(R.id.navigateToDermExpert);
        // Navigation may finish after this call returns, so the destination is polled rather than
        // checked once.
        AppTestUtil.waitFor("camera", () -> AppTestUtil.destination(activity) == R.id.cameraFragment);
        return activity;
    }

    /**
     * Reaches the camera screen first, then navigates by destination id straight to a later screen
     * with the given arguments, skipping the screens that would normally build them; returns only
     * once that destination is current.
     */
    private static MainActivity at(int destination, Bundle args) throws Exception {
        MainActivity activity = derm();
        AppTestUtil.nav(activity).navigate(destination, args);
        AppTestUtil.waitFor("screen", () -> AppTestUtil.destination(activity) == destination);
        return activity;
    }

    /**
     * Minimal arguments for the question-flow screens: the request params under "elrono", an empty
     * key-question array and the id 533 under "keyQuestions.id". Later screens are read back under
     * the same "elrono" key through shownParams.
     */
    private static Bundle args(ElronoRequestParams params) {
        Bundle b = new Bundle();
        b.putParcelable("elrono", params);
        b.putParcelableArray("keyQuestions", new DermExpertQuestion[0]);
        b.putInt("keyQuestions.id", 533);
        return b;
    }

    /** Multiple lesions (module 101), a vesicle chosen, girl of 5. */
    private static ElronoRequestParams rash() {
        // The same Finding instance goes into both lists; the second list adds 3058, and
        // bodySpotsBecomeLocationFindings expects 25221 and 3058 first among the selected ids.
        Finding multiple = new Finding(25221, null);
        return new ElronoRequestParams(101, List.of(multiple), List.of(multiple, new Finding(3058, null)),
                Age.AGE_2_TO_12_YEARS, Sex.FEMALE, List.of(), false);
    }

    /**
     * Reads the params the current screen was opened with. The key differs by screen: the question
     * screens use "elrono", the results screen "ElronoRequestParams"; with a wrong key the Bundle
     * gives null.
     */
    private static ElronoRequestParams shownParams(MainActivity activity, String key) {
        return AppTestUtil.nav(activity).getCurrentBackStackEntry().getArguments().getParcelable(key);
    }

    /**
     * Flattens the selected findings to their ids, in list order, so assertions compare plain
     * integers.
     */
    private static List<Integer> selectedIds(ElronoRequestParams params) {
        List<Integer> ids = new ArrayList<>();
        for (Finding f : params.getSelectedFindings()) ids.add(f.getId());
        return ids;
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(MainActivity activity, String text) {
        // Rows may be bound after the screen shows, so the text is polled for before it is looked
        // up.
        AppTestUtil.waitFor(text, () -> find(root(activity), View.class, text) != null);
        // The view holding the text may be nested inside its row; the loop below climbs to the
        // direct child of the RecyclerView, so the click goes to the row item rather than to the
        // inner text. The text must sit inside a RecyclerView row, otherwise the climb leaves the
        // view hierarchy.
        View v = find(root(activity), View.class, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        // Idles the main looper so work posted by the click, such as navigation, runs before the
        // caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Uri pickedPhoto(Context context) throws Exception {
        // A 40 x 30 bitmap of one repeated pixel value, 1,200 pixels in all, saved as a PNG in the
        // cache directory.
        int[] pixels = new int[40 * 30];
        java.util.Arrays.fill(pixels, 0xffc08070);
        // The file name is fixed, so each call overwrites the previous image and every call yields
        // the same bytes.
        File file = new File(context.getCacheDir(), "lesion.png");
        Bitmap bitmap = Bitmap.createBitmap(pixels, 40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file: Uri, which the content resolver opens directly without a content provider.
        return Uri.fromFile(file);
    }

    /**
     * Skips the picker: navigates to the analysis screen with the same arguments the picker path
     * produces, as checked in pickedPhotoOpensImageAnalysis, with skin of colour off.
     */
    private static MainActivity analysis() throws Exception {
        MainActivity activity = derm();
        Bundle b = new Bundle();
        b.putParcelable("imageUri", pickedPhoto(activity));
        b.putString("imageSource", "fromRoll");
        b.putBoolean("skinOfColor", false);
        AppTestUtil.nav(activity).navigate(R.id.imageAnalysisFragment, b);
        AppTestUtil.waitFor("analysis", () -> AppTestUtil.destination(activity) == R.id.imageAnalysisFragment);
        return activity;
    }

    /** A photo picked in the system picker opens the image analysis with that photo. */
    @Test
    public void pickedPhotoOpensImageAnalysis() throws Exception {
        // The start screen must give no entries from AppTestUtil.unreadable before any
        // interaction.
        MainActivity activity = derm();
        assertEquals(List.of(), AppTestUtil.unreadable(root(activity)));
        // The gallery button starts an activity for result; Robolectric records it instead of
        // launching anything, and the next line takes that recorded request.
        root(activity).findViewById(R.id.btnOpenGallery).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri photo = pickedPhoto(activity);
        // Delivering the result against the recorded request intent matches it to the pending
        // request; the photo's Uri travels as the result intent's data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
        AppTestUtil.waitFor("analysis", () -> AppTestUtil.destination(activity) == R.id.imageAnalysisFragment);
        // The analysis screen gets the Uri unchanged together with the source tag "fromRoll", the
        // same values analysis() passes by hand.
        Bundle args = AppTestUtil.nav(activity).getCurrentBackStackEntry().getArguments();
        assertEquals(photo, args.getParcelable("imageUri"));
        assertEquals("fromRoll", args.getString("imageSource"));
    }

    /** The camera screen asks for the camera permission, which a device grants as the manifest declares it; once
     *  granted, the camera button takes a photo that opens the image analysis. */
    @Test
    public void grantedCameraTakesPhotoToAnalysis() throws Exception {
        MainActivity activity = derm();
        // The permission request is made as the camera screen opens, with no click, so it is
        // already recorded once derm() returns.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Reads the app's declared manifest permissions; a runtime permission can only be granted
        // when the manifest declares it.
        PackageInfo app = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(app.requestedPermissions).contains(Manifest.permission.CAMERA));
        // Grants in the shadow application first so later permission checks see it, then delivers
        // the result callback by hand, since Robolectric does not answer a permission request on
        // its own.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // After the grant no permissions dialog fragment may remain in the shown fragment's child
        // manager.
        assertNull(AppTestUtil.shown(activity).getChildFragmentManager().findFragmentByTag("permissionsDialogFragment"));
        root(activity).findViewById(R.id.btnOpenCamera).performClick();
        // The capture intent carries an output Uri in EXTRA_OUTPUT; a camera app writes the photo
        // there and returns no data, so the test copies the PNG into that Uri itself and then
        // sends RESULT_OK with a null intent.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (InputStream in = activity.getContentResolver().openInputStream(pickedPhoto(activity));
             OutputStream out = activity.getContentResolver().openOutputStream(photo)) {
            in.transferTo(out);
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        AppTestUtil.waitFor("analysis", () -> AppTestUtil.destination(activity) == R.id.imageAnalysisFragment);
        Bundle args = AppTestUtil.nav(activity).getCurrentBackStackEntry().getArguments();
        assertEquals(photo, args.getParcelable("imageUri"));
        // The camera path is tagged "camera" rather than "fromRoll" and uses the output Uri as the
        // image.
        assertEquals("camera", args.getString("imageSource"));
    }

    /** The classifier ranks three lesion types for the picked photo; the one chosen goes on to patient info. */
    @Test
    public void classifierRanksLesionTypesAndChosenOneGoesOn() throws Exception {
        MainActivity activity = analysis();
        // The third option appearing means three lesion types have been ranked and bound.
        AppTestUtil.waitFor("ranked lesion types", () -> find(root(activity), View.class, "lesionOption3") != null);
        // The progress block must be hidden once the ranked options show.
        assertEquals(View.GONE, root(activity).findViewById(R.id.ll_progress).getVisibility());
        View next = root(activity).findViewById(R.id.btn_next);
        // Next stays disabled until a lesion type is chosen; tapping the second option must enable
        // it.
        assertFalse(next.isEnabled());
        View second = find(root(activity), View.class, "lesionOption2");
        second.performClick();
        AppTestUtil.waitFor("next", next::isEnabled);
        // The chosen option's displayed name is read before leaving, to compare with the finding
        // on the next screen.
        String chosen = find(second, TextView.class, "lesionDisplayedName").getText().toString();
        next.performClick();
        AppTestUtil.waitFor("patient info", () -> AppTestUtil.destination(activity) == R.id.patientInfoFragment);
        ElronoRequestParams params = shownParams(activity, "elrono");
        // The chosen lesion becomes the first required finding; its name must equal the string
        // resource named "finding_" plus its id, so id 3135 would be looked up as finding_3135.
        int id = params.getRequiredFindings().get(0).getId();
        assertEquals(chosen, activity.getString(activity.getResources().getIdentifier("finding_" + id, "string",
                activity.getPackageName())));
        // Five diagnoses travel on to patient info along with the chosen lesion.
        assertEquals(5, params.getSelectedDiagnoses().size());
    }

    /** The photo opens full screen and its button returns to the analysis. */
    @Test
    public void reviewPhotoAndReturn() throws Exception {
        MainActivity activity = analysis();
        // The review button opens the photo full screen; its primary action must pass the
        // unreadable check and lead back to the analysis.
        root(activity).findViewById(R.id.btn_review_image).performClick();
        AppTestUtil.waitFor("review", () -> AppTestUtil.destination(activity) == R.id.viewImageFragment);
        assertEquals(List.of(), AppTestUtil.unreadable(root(activity).findViewById(R.id.primary_action)));
        root(activity).findViewById(R.id.primary_action).performClick();
        AppTestUtil.waitFor("back", () -> AppTestUtil.destination(activity) == R.id.imageAnalysisFragment);
    }

    /** A lesion type chosen by hand, root then leaf, is confirmed back to the analysis. */
    @Test
    public void manualLesionSelectionRootToLeaf() throws Exception {
        MainActivity activity = analysis();
        // Manual selection runs in two steps: a root list, then the leaf list for the chosen root.
        root(activity).findViewById(R.id.btn_manual_selection).performClick();
        AppTestUtil.waitFor("roots", () -> AppTestUtil.destination(activity) == R.id.selectLesionRootFragment);
        tapRow(activity, "Scaly");
        AppTestUtil.waitFor("leaves", () -> AppTestUtil.destination(activity) == R.id.selectLesionLeafFragment);
        // Confirm is enabled only after a leaf is chosen, so it is polled for rather than clicked
        // at once.
        tapRow(activity, "scaly plaque");
        View confirm = root(activity).findViewById(R.id.confirm_selection);
        AppTestUtil.waitFor("confirm", confirm::isEnabled);
        confirm.performClick();
        AppTestUtil.waitFor("analysis", () -> AppTestUtil.destination(activity) == R.id.imageAnalysisFragment);
        View next = root(activity).findViewById(R.id.btn_next);
        // Back on the analysis, the manual choice alone enables next, with no classifier option
        // tapped.
        AppTestUtil.waitFor("manual choice", next::isEnabled);
        next.performClick();
        AppTestUtil.waitFor("patient info", () -> AppTestUtil.destination(activity) == R.id.patientInfoFragment);
        // The manually picked leaf becomes the first required finding, id 3135.
        assertEquals(3135, shownParams(activity, "elrono").getRequiredFindings().get(0).getId());
    }

    /** A lesion type's examples open with their pictures and descriptions. */
    @Test
    public void lesionTypeExamples() throws Exception {
        Bundle b = new Bundle();
        // Opens the leaf list directly for parent 3129, skipping the root list.
        b.putInt("parentId", 3129);
        MainActivity activity = at(R.id.selectLesionLeafFragment, b);
        AppTestUtil.waitFor("scaly row", () -> find(root(activity), View.class, "3129") != null);
        // The examples button is looked up inside the row found by "3129" and clicked there.
        find(root(activity), View.class, "3129").findViewById(R.id.view_examples).performClick();
        AppTestUtil.waitFor("examples", () -> AppTestUtil.destination(activity) == R.id.viewLesionExamplesFragment);
        // The examples screen counts as shown once the text of description_2 appears.
        String description = activity.getString(R.string.description_2);
        AppTestUtil.waitFor("description", () -> find(root(activity), View.class, description) != null);
    }

    /** A distribution pattern picked on the picker joins the findings on the way to the questions. */
    @Test
    public void distributionPatternJoinsFindings() throws Exception {
        MainActivity activity = at(R.id.bodyDistributionFragment, args(rash()));
        android.widget.GridView grid = root(activity).findViewById(R.id.gridview);
        AppTestUtil.waitFor("patterns", () -> grid.getChildCount() > 0);
        // Clicks the first pattern through the GridView's item-click path, the same route a tap
        // takes.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        View next = root(activity).findViewById(R.id.primary_action);
        AppTestUtil.waitFor("next", next::isEnabled);
        // Only the first pattern may be marked; the second staying unselected shows that one click
        // marks one pattern, not all of them.
        AppTestUtil.waitFor("mark", () -> grid.getChildAt(0).findViewById(R.id.distribution_selection).isSelected()
                && !grid.getChildAt(1).findViewById(R.id.distribution_selection).isSelected());
        assertEquals(List.of(), AppTestUtil.unreadable(root(activity)));
        next.performClick();
        AppTestUtil.waitFor("questions", () -> AppTestUtil.destination(activity) == R.id.suggestedElronoFragment);
        // The pattern's finding 20192 must be among the selected findings the questions screen
        // receives.
        assertTrue(selectedIds(shownParams(activity, "elrono")).contains(20192));
    }

    /** Patient sex tapped and age dragged on the slider go on with the elrono to the number of lesions. */
    @Test
    public void patientInfoGoesOnWithSexAndAge() throws Exception {
        MainActivity activity = at(R.id.patientInfoFragment, args(rash()));
        assertEquals(List.of(), AppTestUtil.unreadable(root(activity)));
        root(activity).findViewById(R.id.rgMale).performClick();
        // Drags the age slider with AppTestUtil.drag at 0.42f; the test expects that position to
        // give AGE_20_TO_29_YEARS in place of rash's AGE_2_TO_12_YEARS.
        AppTestUtil.drag(root(activity).findViewById(R.id.age_slider), 0.42f);
        root(activity).findViewById(R.id.primary_action).performClick();
        AppTestUtil.waitFor("lesions", () -> AppTestUtil.destination(activity) == R.id.numberLesionsSelectionFragment);
        // The FEMALE set by rash() is replaced by the tapped MALE.
        assertEquals(Sex.MALE, shownParams(activity, "elrono").getSex());
        assertEquals(Age.AGE_20_TO_29_YEARS, shownParams(activity, "elrono").getAge());
    }

    /** Single growth asks the server for its module, then a tapped body region joins the findings. */
    @Test
    public void singleGrowthThenBodyRegion() throws Exception {
        MainActivity activity = at(R.id.numberLesionsSelectionFragment, args(rash()));
        // The row is found by the single_growth_or_lesions text; choosing it has the app ask the
        // server for a module before the body map opens.
        tapRow(activity, activity.getString(R.string.single_growth_or_lesions));
        AppTestUtil.waitFor("body map", () -> AppTestUtil.destination(activity) == R.id.bodyLocationFragment);
        ElronoRequestParams params = shownParams(activity, "elrono");
        // The module stays 101, but the first required finding changes from rash's 25221 to 25220.
        assertEquals(101, params.getModuleId());
        assertEquals(25220, params.getRequiredFindings().get(0).getId());
        // Region views are found by "chest" once the body map has bound them.
        AppTestUtil.waitFor("regions", () -> find(root(activity), View.class, "chest") != null);
        find(root(activity), View.class, "chest").performClick();
        View next = root(activity).findViewById(R.id.lResults);
        // The results button is clicked only once it is laid out with a height, shows its label
        // and the footer shows the selected-state text, so the click lands after the region choice
        // has been applied.
        AppTestUtil.waitFor("next", () -> next.getHeight() > 0 && find(next, TextView.class, activity.getString(R.string.body_location_lResults)) != null
                && find(root(activity).findViewById(R.id.footer), TextView.class, activity.getString(R.string.body_location_footer_selected)).isShown());
        next.performClick();
        AppTestUtil.waitFor("questions", () -> AppTestUtil.destination(activity) == R.id.suggestedElronoFragment);
        // The chest region adds finding 1226.
        assertTrue(selectedIds(shownParams(activity, "elrono")).contains(1226));
    }

    /** Body location rule: the picked spots become location findings; the genital spot is anogenital (24430) whatever the sex. */
    @Test
    public void bodySpotsBecomeLocationFindings() {
        // Built directly, without a screen or injection, to test only the mapping from spot names
        // to findings.
        app.body.BodyLocationViewModelImpl body = new app.body.BodyLocationViewModelImpl();
        body.init(rash());
        // One centre point serves for every spot, so only the region name decides the finding.
        SelectionPoint spot = new SelectionPoint(new RelativePoint(0.5f, 0.5f), null);
        body.setSelectionState("genital", spot, false);
        body.setSelectionState("hand-left.palm", spot, false);
        // An unknown region name adds no finding.
        body.setSelectionState("nowhere", spot, false);
        // Idles the main looper so any update the view model posts is applied before the params
        // are built.
        shadowOf(Looper.getMainLooper()).idle();
        // Expected order: the two rash findings, then genital's 24430 and hand-left.palm's 1220 in
        // the order they were picked, with nothing for "nowhere".
        assertEquals(List.of(25221, 3058, 24430, 1220), selectedIds(body.buildElronoParams()));
    }

    /** A key question answered, a common finding added and the server's search suggestion taken with the
     *  keyboard's Go reach the results with all three. */
    @Test
    public void questionsAndAdditionalFindingReachResults() throws Exception {
        MainActivity activity = at(R.id.suggestedElronoFragment, args(rash()));
        // The fever row appearing shows the questions have loaded before the first check runs.
        AppTestUtil.waitFor("questions", () -> find(root(activity), View.class, activity.getString(R.string.fever_title)) != null);
        assertEquals(List.of(), AppTestUtil.unreadable(root(activity)));
        // Opens the fever question and picks Yes; the chosen answer must then show in
        // key_question_selection.
        tapRow(activity, activity.getString(R.string.fever_title));
        tapRow(activity, activity.getString(R.string.yes));
        AppTestUtil.waitFor("answer shown", () -> activity.getString(R.string.yes).contentEquals(
                ((TextView) root(activity).findViewById(R.id.key_question_selection)).getText()));
        root(activity).findViewById(R.id.primary_action).performClick();
        AppTestUtil.waitFor("additional", () -> AppTestUtil.destination(activity) == R.id.additionalFindingsFragment);
        // The fever Yes answer travels on as finding 20002.
        assertTrue(selectedIds(shownParams(activity, "elrono")).contains(20002));
        ViewGroup common = root(activity).findViewById(R.id.common_findings_chipgroup);
        // Pruritus is clicked as a common-finding chip and must then appear as the only added
        // chip.
        AppTestUtil.waitFor("common findings", () -> find(common, View.class, "Pruritus") != null);
        assertEquals(List.of(), AppTestUtil.unreadable(root(activity)));
        find(common, View.class, "Pruritus").performClick();
        ViewGroup added = root(activity).findViewById(R.id.added_findings_chipgroup);
        AppTestUtil.waitFor("added", () -> added.getChildCount() == 1);
        // Tapping the search field opens a separate search screen rather than accepting text in
        // place.
        root(activity).findViewById(R.id.search_text).performClick();
        AppTestUtil.waitFor("search", () -> AppTestUtil.destination(activity) == R.id.additionalFindingsSearchFragment);
        AutoCompleteTextView search = find(root(activity), AutoCompleteTextView.class, null);
        // Typing "burr" starts a server search; the test waits until the adapter holds exactly one
        // suggestion, named Burrows.
        search.setText("burr");
        AppTestUtil.waitFor("suggestions", () -> search.getAdapter().getCount() == 1
                && "Burrows".equals(((FindingTerm) search.getAdapter().getItem(0)).getName()));
        // Go on the keyboard takes that suggestion and returns to the additional findings screen,
        // where Burrows must show as an added chip.
        search.onEditorAction(EditorInfo.IME_ACTION_GO);
        AppTestUtil.waitFor("additional again", () -> AppTestUtil.destination(activity) == R.id.additionalFindingsFragment);
        AppTestUtil.waitFor("searched one added", () -> find(root(activity).findViewById(R.id.added_findings_chipgroup),
                View.class, "Burrows") != null);
        root(activity).findViewById(R.id.primary_action).performClick();
        AppTestUtil.waitFor("results", () -> AppTestUtil.destination(activity) == R.id.tabbedDiagnosisResultsFragment);
        // The results screen stores its params under "ElronoRequestParams"; the selected ids must
        // include the two rash findings, the fever answer 20002, and 2 and 14.
        assertTrue(selectedIds(shownParams(activity, "ElronoRequestParams")).containsAll(List.of(25221, 3058, 20002, 2, 14)));
    }

    /** Unknown picked for one key question leaves the answer given to another one. */
    @Test
    public void unknownForOneQuestionKeepsAnotherAnswer() throws Exception {
        MainActivity activity = at(R.id.suggestedElronoFragment, args(rash()));
        tapRow(activity, activity.getString(R.string.fever_title));
        // The row found by "20002" answers fever, and the wait after it checks that Yes is shown;
        // "20080" does the same for itch.
        tapRow(activity, "20002");
        AppTestUtil.waitFor("fever answered", () -> answer(activity, "feverQuestion").equals(activity.getString(R.string.yes)));
        tapRow(activity, activity.getString(R.string.itch_title));
        tapRow(activity, "20080");
        AppTestUtil.waitFor("itch answered", () -> answer(activity, "itchQuestion").equals(activity.getString(R.string.yes)));
        // Switching itch to Unknown must drop its earlier Yes, 20080, while fever's 20002 stays.
        tapRow(activity, "itchUnknown");
        AppTestUtil.waitFor("itch unknown", () -> answer(activity, "itchQuestion").equals(activity.getString(R.string.unknown)));
        root(activity).findViewById(R.id.primary_action).performClick();
        AppTestUtil.waitFor("additional", () -> AppTestUtil.destination(activity) == R.id.additionalFindingsFragment);
        List<Integer> ids = selectedIds(shownParams(activity, "elrono"));
        // The id list is passed as the failure message, so a failing run shows what was sent on.
        assertTrue(ids.toString(), ids.contains(20002) && !ids.contains(20080));
    }

    /**
     * Reads the answer text shown inside the row found by a question key such as "feverQuestion".
     */
    private static String answer(MainActivity activity, String question) {
        return ((TextView) find(root(activity), View.class, question).findViewById(R.id.key_question_selection)).getText().toString();
    }

    /** The keyboard's Go pressed on a typed term before any suggestion has come keeps the search open. */
    @Test
    public void goBeforeAnySuggestionKeepsSearchOpen() throws Exception {
        MainActivity activity = at(R.id.suggestedElronoFragment, args(rash()));
        View next = root(activity).findViewById(R.id.primary_action);
        // Next is polled until enabled and then clicked with no question answered.
        AppTestUtil.waitFor("next", next::isEnabled);
        next.performClick();
        AppTestUtil.waitFor("additional", () -> AppTestUtil.destination(activity) == R.id.additionalFindingsFragment);
        root(activity).findViewById(R.id.search_text).performClick();
        AppTestUtil.waitFor("search", () -> AppTestUtil.destination(activity) == R.id.additionalFindingsSearchFragment);
        AutoCompleteTextView search = find(root(activity), AutoCompleteTextView.class, null);
        // Go is pressed right after typing, before the server can answer, so the adapter has no
        // suggestion to take.
        search.setText("burr");
        search.onEditorAction(EditorInfo.IME_ACTION_GO);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the search screen must still be the current destination.
        assertEquals(R.id.additionalFindingsSearchFragment, AppTestUtil.destination(activity));
    }

    // ---------------------------------------------------------------- Image analysis rules: InferenceViewModel

    private final List<Analytics.AnalyticsEvent> events = new ArrayList<>();
    /**
     * Records each analytics event in events and ignores all other calls, so tests assert exactly
     * which events were logged. JUnit creates a new test instance for each test, so events starts
     * empty every time.
     */
    private final Analytics analytics = new Analytics() {
        @Override public void log(String message) { }
        @Override public void setCustomKey(String key, int value) { }
        @Override public void logEvent(Analytics.AnalyticsEvent event) { events.add(event); }
        @Override public void recordException(Throwable e) { }
        @Override public void recordExceptionWithContext(Throwable e, List<String> context) { }
    };
    /** Stands in for the OpenCV crop (native code does not load on the JVM): one prepared buffer. */
    private final ImageManipulator oneCrop = (uri, manipulations) -> List.of(ByteBuffer.allocateDirect(12));

    /**
     * Fixed predictions for fixedModel. noduleDx shares the second Category value 12 with nodule,
     * while melanomaDx's 99 matches no lesion;
     * choosingADiagnosisHighlightsItsLesionOrSelectsItManually relies on this.
     */
    private final Prediction macule = new Prediction(new Category(0, 11, "macule", 1f), 0.7f);
    private final Prediction nodule = new Prediction(new Category(1, 12, "nodule", 1f), 0.2f);
    private final Prediction noduleDx = new Prediction(new Category(0, 12, "nodule dx", 1f), 0.6f);
    private final Prediction melanomaDx = new Prediction(new Category(1, 99, "melanoma", 1f), 0.3f);

    /**
     * Runs one analysis with the given model. The clock hands out the ticks in order, one per
     * call, and keeps repeating the last one: with 1000 and 1450 the first reading is 1000 and
     * every later one 1450. Idling the main looper after runInference lets posted values arrive
     * before the view model is returned.
     */
    private InferenceViewModel analyse(ClassifierProvider model, long... clock) {
        long[] ticks = clock;
        int[] n = {0};
        InferenceViewModel vm = new InferenceViewModel(oneCrop, model, Dispatchers.getUnconfined(),
                () -> ticks[Math.min(n[0]++, ticks.length - 1)], analytics);
        // A no-op observer keeps the merged LiveData active for the whole test, so its value stays
        // current for getValue.
        vm.getMergedLiveData().observeForever(state -> { });
        vm.runInference(Uri.parse("file:///sdcard/lesion.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        return vm;
    }

    /**
     * A classifier that ignores its inputs and returns the same four predictions, wrapped in a
     * provider that always hands back that one instance.
     */
    private ClassifierProvider fixedModel() {
        Classifier classifier = (buffers, counts, isActive) -> Map.of(
                TaskId.LESIONS, List.of(macule, nodule), TaskId.DIAGNOSES, List.of(noduleDx, melanomaDx));
        return () -> classifier;
    }

    /**
     * Idles first so an update posted by the last call is visible, then unwraps the Resource's
     * data; a LiveData with no value yet makes this throw.
     */
    private PredictionStates state(InferenceViewModel vm) {
        shadowOf(Looper.getMainLooper()).idle();
        return vm.getMergedLiveData().getValue().getData();
    }

    // A picked photo that can no longer be opened ends the analysis in an error state, not a crash and not a result.
    @Test
    public void photoThatCannotBeOpenedEndsInError() {
        // Uses the app's own MlModule crop and classifier with a clock fixed at zero; the content
        // Uri names a picker entry that no provider serves, so opening it fails.
        Context app = RuntimeEnvironment.getApplication();
        InferenceViewModel vm = new InferenceViewModel(new MlModule().provideImageManipulator(app),
                new MlModule().provideImageClassifier(app), Dispatchers.getUnconfined(), () -> 0L, analytics);
        vm.getMergedLiveData().observeForever(state -> { });
        vm.runInference(Uri.parse("content://media/picker/0/gone.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        Resource<PredictionStates> result = vm.getMergedLiveData().getValue();
        // The final state is a finished Resource with no data and a FileNotFoundException as its
        // error.
        assertFalse(result.isLoading());
        assertNull(result.getData());
        assertTrue(String.valueOf(result.getError()), result.getError() instanceof FileNotFoundException);
        // A failed analysis logs no duration event.
        assertTrue(events.isEmpty());
    }

    // The app's image preparation (MlModule) scales the photo's smaller side to 437 and hands on the 380 x 380 centre
    // as floats, 3 a pixel; its classifier keeps the top 3 lesions and 5 diagnoses, best first, averaged over the buffers.
    @Test
    public void preparedCentreCropIsClassifiedTopFirstAveragedOverBuffers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Runs the app's own preparation on the 40 x 30 PNG with a single 380 x 380 centre-crop
        // manipulation.
        List<ByteBuffer> crops = new MlModule().provideImageManipulator(app).manipulate(pickedPhoto(app),
                List.of(Manipulation.ManipulationFactory.INSTANCE.cropCenter(380, 380)));
        // Three floats a pixel: 380 * 380 * 3 = 433,200 floats remain in the first buffer's float
        // view, which is 1,732,800 bytes.
        assertEquals(380 * 380 * 3, crops.get(0).asFloatBuffer().remaining());

        Classifier classifier = new MlModule().provideImageClassifier(app).getClassifier();
        Map<TaskId, Integer> counts = Map.of(TaskId.LESIONS, 3, TaskId.DIAGNOSES, 5);
        // isActive always answers true, so every buffer is processed.
        Map<TaskId, List<Prediction>> ranked = classifier.predict(crops, counts, () -> true);
        assertEquals(5, ranked.get(TaskId.DIAGNOSES).size());
        List<Prediction> lesions = ranked.get(TaskId.LESIONS);
        assertEquals(3, lesions.size());
        // Lesions come best first: no confidence is lower than the one after it.
        assertTrue(lesions.get(0).getConfidence() >= lesions.get(1).getConfidence()
                && lesions.get(1).getConfidence() >= lesions.get(2).getConfidence());
        // Two copies of the same buffer must give exactly the map produced for crops, since the
        // mean of identical scores is that score.
        assertEquals(ranked, classifier.predict(List.of(crops.get(0), crops.get(0)), counts, () -> true));
    }

    // A caller that is no longer active before the first buffer gets no predictions, not a crash.
    @Test
    public void inactiveCallerGetsNoPredictions() {
        Classifier classifier = new MlModule().provideImageClassifier(RuntimeEnvironment.getApplication()).getClassifier();
        // An isActive that already answers false gives an empty map instead of an exception.
        assertEquals(Map.of(), classifier.predict(List.of(ByteBuffer.allocateDirect(12)), Map.of(TaskId.LESIONS, 3), () -> false));
    }

    /**
     * With ticks 1000 and 1450 the logged DeImageAnalysisStatsEvent carries 450, the gap between
     * the two clock readings; both lesion predictions arrive unselected, the diagnoses keep the
     * classifier's order and nothing is selected manually.
     */
    @Test
    public void analysisResultListsLesionsUnselectedAndLogsDuration() {
        InferenceViewModel vm = analyse(fixedModel(), 1000L, 1450L);
        PredictionStates states = state(vm);
        assertEquals(2, states.getLesionPredictions().size());
        assertFalse(states.getLesionPredictions().get(0).getSelected());
        assertEquals(List.of(noduleDx, melanomaDx), states.getDiagnosisPredictions());
        assertNull(states.getManuallySelected());
        assertEquals(List.of(new Analytics.AnalyticsEvent.DeImageAnalysisStatsEvent(450L)), events);
    }

    @Test
    public void choosingALesionMarksOnlyThatLesion() {
        InferenceViewModel vm = analyse(fixedModel(), 0L);
        // Selecting nodule must mark the second lesion and leave macule, the first, unselected.
        vm.selectLesion(nodule);
        List<LesionSelectionState> lesions = state(vm).getLesionPredictions();
        assertFalse(lesions.get(0).getSelected());
        assertTrue(lesions.get(1).getSelected());
    }

    // A diagnosis whose category is also a lesion category highlights that lesion instead of selecting it manually;
    // any other diagnosis becomes the manual selection.
    @Test
    public void choosingADiagnosisHighlightsItsLesionOrSelectsItManually() {
        InferenceViewModel vm = analyse(fixedModel(), 0L);
        // noduleDx shares 12 with nodule, so it highlights nodule and sets no manual selection.
        vm.selectDiagnosis(noduleDx);
        assertEquals(nodule, vm.getHighlightedLesionLiveData().getValue());
        assertNull(state(vm).getManuallySelected());

        // melanomaDx matches no lesion, so it becomes the manual selection in MANUAL_SELECTION
        // mode.
        vm.selectDiagnosis(melanomaDx);
        LesionSelectionState manual = state(vm).getManuallySelected();
        assertEquals(melanomaDx, manual.getPrediction());
        assertEquals(LesionSelectionMode.MANUAL_SELECTION, manual.getSelectionType());
    }

    @Test
    public void choosingADiagnosisBeforeAnyAnalysisDoesNothing() {
        // No runInference call here, so there is no analysis for the diagnosis to act on.
        InferenceViewModel vm = new InferenceViewModel(oneCrop, fixedModel(), Dispatchers.getUnconfined(), () -> 0L,
                analytics);
        vm.getMergedLiveData().observeForever(state -> { });
        vm.selectDiagnosis(melanomaDx);
        // The merged value stays null and no lesion is highlighted.
        assertNull(vm.getMergedLiveData().getValue());
        assertNull(vm.getHighlightedLesionLiveData().getValue());
    }
}
