/*
 * Robolectric tests drive MainActivity through the differential flow, from a chief complaint
 * through the builder's pages to the tabbed results, signed in as the demo account before each
 * test. Each test builds its starting screen with results() or differentialHome(), acts on views
 * by clicks, drags or typed text, then checks the outcome on screen and in the ElronoViewModel
 * state the screens share. Conditional waits stand between steps because navigation, server
 * replies and list layout arrive after the action that starts them. Answer rows are read through
 * answer(), which scrolls each row into place first, since a RecyclerView only holds views for
 * rows on its page.
 */
package com.zentato.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentato.android.model.Age;
import com.zentato.android.model.ElronoRequestParams;
import com.zentato.android.model.Finding;
import com.zentato.android.model.IconImage;
import com.zentato.android.model.Sex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.elrono.AutocompleteFragment;
import app.elrono.ElronoViewModel;
import app.elrono.IconImageFragment;
import app.elrono.PatientInfoDialogFragment;

/** Differential builder and results. */
@RunWith(RobolectricTestRunner.class)
public class DifferentialTest {

    /**
     * Runs before each test, so every screen below opens under the demo account.
     */
    @Before
    public void signIn() throws Exception {
        AppTestUtil.signedInDemo();
    }

    /** Rash (required) and fever for a girl of 2-12 years in module 100, as the builder requests them: six match. */
    private static MainActivity results() {
        MainActivity activity = AppTestUtil.home(null);
        // The chief complaint (Rash) goes in its own list and again among all findings, next to
        // Fever; resultsTabsFollowServerCategories relies on this request yielding six matching
        // diagnoses.
        activity.onElronoRequested(new ElronoRequestParams(100, List.of(new Finding(3, "Rash")),
                List.of(new Finding(3, "Rash"), new Finding(1, "Fever")), Age.AGE_2_TO_12_YEARS, Sex.FEMALE, List.of(), false), false);
        // The request navigates asynchronously, so the activity is returned only once the results
        // destination is current.
        AppTestUtil.waitFor("results", () -> AppTestUtil.destination(activity) == R.id.tabbedDiagnosisResultsFragment);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Callers index pages from 0 upward, so the adapter must exist and hold more than one page
        // before the activity is handed back.
        AppTestUtil.waitFor("tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
        return activity;
    }

    private static ElronoViewModel elrono(MainActivity activity) {
        // Keyed on the activity, ViewModelProvider returns the instance already stored for that
        // owner, so assertions read the state the screens wrote rather than a fresh model.
        return new ViewModelProvider(activity, activity.viewModelFactory).get(ElronoViewModel.class);
    }

    /** A chief complaint (Rash, module 100) chosen: the differential home opens with the patient dialog on top. */
    private static MainActivity differentialHome() {
        MainActivity activity = AppTestUtil.home(null);
        activity.addFindingAndNavigate(new Finding(3, "Rash"), List.of(new Finding(1, "Fever")), 100, false, false);
        // The patient dialog is opened on top of this destination; patientInfoDialogSetsAgeAndSex
        // looks it up afterwards.
        AppTestUtil.waitFor("differential home", () -> AppTestUtil.destination(activity) == R.id.differentialHomeFragment);
        return activity;
    }

    /** The patient dialog shows its controls; the age dragged on its slider and the sex tapped replace the differential's. */
    @Test
    public void patientInfoDialogSetsAgeAndSex() {
        MainActivity activity = differentialHome();
        // The dialog is found under its simple class name, the tag it is shown with.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PatientInfoDialogFragment.class.getSimpleName());
        // getDialog() stays null until the fragment has created its dialog, so both null and
        // showing are checked.
        AppTestUtil.waitFor("dialog", () -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        Dialog shown = dialog.getDialog();
        // An empty list from unreadable is the pass condition for every view checked this way.
        assertEquals(List.of(), AppTestUtil.unreadable(shown.getWindow().getDecorView()));
        // Dragging to 0.42 of the slider's length is expected to land in the 20 to 29 years bucket
        // asserted below.
        AppTestUtil.drag(shown.findViewById(R.id.rangeChoiceSlider), 0.42f);
        shown.findViewById(R.id.radioMale).performClick();
        ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both values are read back from the view model, which proves the positive button wrote
        // the dialog's choices through, not just that the controls changed.
        AppTestUtil.waitFor("age and sex", () -> elrono(activity).getCurrentState().getValue().getSex() == Sex.MALE
                && elrono(activity).getCurrentState().getValue().getAge() == Age.AGE_20_TO_29_YEARS);
    }

    /** Differential home lists the server's key questions; one opens the builder at its page, every page swipes
     *  in, and a medication typed on the typeahead page is picked from the server's suggestions and added. */
    @Test
    public void keyQuestionOpensBuilderPage() {
        MainActivity activity = differentialHome();
        Fragment home = AppTestUtil.shown(activity);
        RecyclerView questions = home.requireView().findViewById(R.id.recyclerView);
        AppTestUtil.waitFor("key questions", () -> questions.getChildCount() > 1);
        assertEquals(List.of(), AppTestUtil.unreadable(home.requireView()));
        // The builder holds one page fewer than the list has rows; for example, 5 rows give 4
        // pages, which is the count awaited below.
        int shown = questions.getAdapter().getItemCount() - 1;
        // Adapter position 2 is tapped, and the builder is expected to open at page 1, one lower,
        // matching the same one-row offset.
        questions.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppTestUtil.waitFor("builder", () -> AppTestUtil.destination(activity) == R.id.differentialBuilderFragment);
        ViewPager pages = AppTestUtil.shown(activity).requireView().findViewById(R.id.viewpager);
        AppTestUtil.waitFor("builder pages", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == shown);
        assertEquals(1, pages.getCurrentItem());
        // instantiateItem hands back the fragment the pager already holds for page 1, so its list
        // is the one on screen.
        RecyclerView answers = AppTestUtil.list(((Fragment) pages.getAdapter().instantiateItem(pages, 1)).requireView());
        AppTestUtil.waitFor("answers", () -> answers.getChildCount() > 1);
        // The pager must be at least two answer rows tall, so that more than one answer fits on
        // the page.
        assertTrue("page area " + pages.getHeight(), pages.getHeight() >= 2 * answers.getChildAt(0).getHeight());
        // Both controls sit outside the pager, so they are looked up from the activity's root
        // view.
        for (int id : new int[] {R.id.autocomplete, R.id.view_button}) {
            assertEquals(List.of(), AppTestUtil.unreadable(AppTestUtil.root(activity).findViewById(id)));
        }
        Fragment builder = AppTestUtil.shown(activity);
        // Each page is swiped in and the main looper idled, so the pager creates every page
        // fragment, including the typeahead page searched for below.
        for (int i = 0; i < shown; i++) {
            pages.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View typeahead = null;
        // When several pages match, the last AutocompleteFragment found wins; if none matches,
        // typeahead stays null and the next lookup throws.
        for (Fragment page : builder.getChildFragmentManager().getFragments()) {
            if (page instanceof AutocompleteFragment) typeahead = page.requireView();
        }
        EditText field = typeahead.findViewById(R.id.autocompleteEditText);
        assertEquals(activity.getString(R.string.enter_medication), field.getHint().toString());
        field.setText("amox");
        RecyclerView suggestions = typeahead.findViewById(R.id.autocompleteRecyclerView);
        // The typed prefix "amox" must narrow the server's suggestions to exactly one row.
        AppTestUtil.waitFor("suggestions", () -> suggestions.getChildCount() == 1);
        suggestions.getChildAt(0).performClick();
        View findings = builder.requireView().findViewById(R.id.findingsRecyclerView);
        // The findings list belongs to the builder, outside the pages, so the added medication
        // shows there as text.
        AppTestUtil.waitFor("added", () -> AppTestUtil.text(findings).contains("Amoxicillin"));
    }

    /** Ticked answers of the "Lesion type" page (itching) each keep their own words, and a row tapped again unticks its own finding. */
    @Test
    public void answerRowsKeepTheirOwnAnswers() {
        MainActivity activity = AppTestUtil.home(null);
        RecyclerView questions = AppTestUtil.keyQuestions(activity, "prur", "Pruritus");
        AppTestUtil.waitFor("key questions", () -> AppTestUtil.find(questions, View.class, "Lesion type") != null);
        // findContainingItemView climbs from the matched text view to its row, which is what takes
        // the click.
        questions.findContainingItemView(AppTestUtil.find(questions, View.class, "Lesion type")).performClick();
        AppTestUtil.waitFor("builder", () -> AppTestUtil.destination(activity) == R.id.differentialBuilderFragment);
        ViewPager pages = AppTestUtil.shown(activity).requireView().findViewById(R.id.viewpager);
        AppTestUtil.waitFor("builder pages", () -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1);
        // The current page is used, whichever page the "Lesion type" question opened the builder
        // at.
        RecyclerView answers = AppTestUtil.list(((Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem())).requireView());
        View chips = AppTestUtil.shown(activity).requireView().findViewById(R.id.findingsRecyclerView);
        AppTestUtil.waitFor("answers", () -> answers.getChildCount() > 1);
        // The chip's wording ("Burrows") differs from the row's wording, so the chip shows the
        // finding's name, not the answer text.
        answer(answers, "Linear burrows").performClick();
        AppTestUtil.waitFor("burrows", () -> AppTestUtil.text(chips).contains("Burrows"));
        answer(answers, "Ring-shaped (annular) plaque").performClick();
        AppTestUtil.waitFor("annular", () -> AppTestUtil.text(chips).contains("Annular plaque"));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < answers.getAdapter().getItemCount(); i++) rows.add(AppTestUtil.text(answer(answers, i)).trim());
        // A set as large as the list proves no two rows show the same words, so recycled rows do
        // not repeat an answer.
        assertEquals(rows.toString(), rows.size(), new HashSet<>(rows).size());
        assertTrue(rows.toString(), rows.contains("Linear burrows") && rows.contains("Ring-shaped (annular) plaque"));
        // Tapping the same row again must remove only its own finding, leaving the annular plaque
        // chip in place.
        answer(answers, "Linear burrows").performClick();
        AppTestUtil.waitFor("burrows unticked", () -> !AppTestUtil.text(chips).contains("Burrows"));
        assertTrue(AppTestUtil.text(chips).contains("Annular plaque"));
        List<Integer> selected = new ArrayList<>();
        // Finding ids are compared, so the view model's selection is checked to match the chips
        // independently of any text.
        for (Finding f : elrono(activity).getCurrentState().getValue().getSelectedFindings()) selected.add(f.getId());
        assertTrue(selected.toString(), selected.contains(7) && !selected.contains(14));
    }

    /** The answer row at a position, scrolled into the page as a user scrolls to it, a moment later (the rows' animations end). */
    private static View answer(RecyclerView answers, int position) {
        // Rows off screen have no view holder, so the row is scrolled to before it is looked up.
        answers.scrollToPosition(position);
        // Idling the looper for a second lets layout and the rows' animations finish; otherwise
        // the holder below can be null.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return answers.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first answer row, scrolled to, that shows the words. */
    private static View answer(RecyclerView answers, String words) {
        // Rows are tried in adapter order, each scrolled into view, so only the first row
        // containing the words is returned.
        for (int i = 0; i < answers.getAdapter().getItemCount(); i++) {
            View row = answer(answers, i);
            if (AppTestUtil.text(row).contains(words)) return row;
        }
        // No row matched, so the test fails with the words it looked for.
        throw new AssertionError("no answer shows " + words);
    }

    /** A finding's image detail lists its child images. */
    @Test
    public void findingImageDetailListsChildImages() {
        MainActivity activity = results();
        // The root image has two children, each with an empty child list, so the detail grid is
        // expected to show at least those two.
        IconImage root = new IconImage(new Finding(3075, "Raised, non-scaly"), new ArrayList<>(Arrays.asList(
                new IconImage(new Finding(3083, "Papule"), new ArrayList<>()),
                new IconImage(new Finding(3089, "Plaque"), new ArrayList<>()))));
        activity.showImageDetail(24341, "Raised, non-scaly", root);
        AppTestUtil.waitFor("image detail", () -> AppTestUtil.inHost(activity) instanceof IconImageFragment);
        RecyclerView grid = AppTestUtil.list(AppTestUtil.inHost(activity).requireView());
        // A count of at least 2 accepts the two children and any extra item the grid may add.
        AppTestUtil.waitFor("images", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 2);
    }

    /** One tab per category the server names, each page listing that category's diagnoses. */
    @Test
    public void resultsTabsFollowServerCategories() {
        MainActivity activity = results();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) titles.add(pager.getAdapter().getPageTitle(i).toString().trim());
        // The first tab is the view-all page, followed by the server's categories in the order
        // given; titles are trimmed before they are compared.
        assertEquals(List.of("VIEW ALL", "CONSIDER 1ST", "CONSIDER 2ND", "EMERGENCIES", "INFECTIOUS DISEASES", "DRUG REACTIONS"), titles);
        assertEquals(6, ((TabLayout) activity.findViewById(R.id.ddxResultTabs)).getTabCount());
        // Page 0's list is looked up again on each check, because its view may not exist yet when
        // the wait starts; 6 rows match the six diagnoses the request yields.
        AppTestUtil.waitFor("all six listed", () -> {
            RecyclerView list = AppTestUtil.list(((Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView());
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 6;
        });
        RecyclerView list = AppTestUtil.list(((Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView());
        AppTestUtil.waitFor("rows shown", () -> list.getChildCount() > 0);
        assertEquals(List.of(), AppTestUtil.unreadable(list));
    }

    /** The card layout shows each diagnosis with its strip of thumbnails. */
    @Test
    public void cardLayoutShowsThumbnails() {
        MainActivity activity = results();
        // Selecting the stream action switches the results to the card layout.
        activity.onMenuItemSelected(0, new RoboMenuItem(R.id.action_view_stream));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        AppTestUtil.waitFor("thumbnails", () -> {
            RecyclerView list = AppTestUtil.list(((Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView());
            View row = list.getChildCount() > 0 ? list.getChildAt(0) : null;
            RecyclerView strip = row == null ? null : row.findViewById(R.id.imageRecyclerView);
            // Passes once the first card's thumbnail strip has laid out a child that holds an
            // image view.
            return strip != null && strip.getChildCount() > 0 && strip.getChildAt(0).findViewById(R.id.imageView) != null;
        });
        assertEquals(List.of(), AppTestUtil.unreadable(AppTestUtil.list(((Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView())));
    }

    /** Sharing sends the current tab's first five diagnoses in rank order. */
    @Test
    public void shareSendsTopFiveOfTab() {
        MainActivity activity = results();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(0);
        AppTestUtil.shown(activity).onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        // Sharing starts a chooser activity, and the shared text travels inside the chooser's
        // wrapped EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Only the text after the last blank line is kept and split on newlines; for example,
        // "Header\n\nA\nB" gives the lines A and B.
        String[] lines = text.substring(text.lastIndexOf("\n\n") + 2).trim().split("\n");
        assertEquals(List.of("Morbilliform drug eruption", "Varicella", "Erythema multiforme", "Measles", "Impetigo"),
                Arrays.asList(lines));
    }

    /** "edit findings" on the results goes back to the builder at its first page. */
    @Test
    public void editFindingsOpensBuilder() {
        MainActivity activity = results();
        assertEquals(List.of(), AppTestUtil.unreadable(activity.findViewById(R.id.done_btn)));
        assertEquals(List.of(), AppTestUtil.unreadable(activity.findViewById(R.id.view_button)));
        activity.findViewById(R.id.view_button).performClick();
        AppTestUtil.waitFor("builder", () -> AppTestUtil.destination(activity) == R.id.differentialBuilderFragment);
        // The builder's back stack entry carries startPage, which must be 0 for the first page.
        assertEquals(0, AppTestUtil.nav(activity).getCurrentBackStackEntry().getArguments().getInt("startPage"));
    }
}
