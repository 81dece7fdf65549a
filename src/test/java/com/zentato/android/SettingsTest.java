/*
 * Robolectric tests drive the settings screen of a signed-in demo app through real clicks, then
 * check what AppPreferences2 reads back, which browser intent was started, or which fragment is
 * shown. Each test reaches settings through settings(), which opens home and taps the settings
 * tab. Calling settings() again opens a new activity, which is how the tests show that stored
 * choices come back on screen. Stored values are read through prefs(), which builds a new
 * AppPreferences2 on each call.
 */
package com.zentato.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentato.android.about.AboutFragment;
import com.zentato.android.about.ThirdPartyNoticesFragment;
import com.zentato.android.model.Age;
import com.zentato.android.model.Sex;
import com.zentato.android.settings.SettingsFragment;
import com.zentato.android.view.RangeChoiceSlider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.ui.AppPreferences2;
import app.ui.PatientInfo;

/** Settings: language/region and patient profile kept, external links, about pages, third-party notices. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs before every test, so settings always open for the signed-in demo account.
     */
    @Before
    public void signIn() throws Exception {
        AppTestUtil.signedInDemo();
    }

    /** Home, then the settings tab of the bottom navigation. */
    static MainActivity settings() {
        MainActivity activity = AppTestUtil.home(null);
        activity.findViewById(R.id.settings_nav_graph).performClick();
        // Callers look views up on the activity right after this returns, so the wait makes sure
        // SettingsFragment is the fragment shown before they do.
        AppTestUtil.waitFor("settings", () -> AppTestUtil.shown(activity) instanceof SettingsFragment);
        return activity;
    }

    /**
     * Built on the application context on each call, so every read goes to the stored preferences
     * rather than to an object tied to one screen.
     */
    static AppPreferences2 prefs() {
        return new AppPreferences2(RuntimeEnvironment.getApplication());
    }

    /** A patient profile and quiz sounds chosen in settings are stored and shown again when settings reopen. */
    @Test
    public void patientProfileAndSoundsAreKept() {
        MainActivity activity = settings();
        // AppTestUtil.unreadable must report nothing on the screen before any choice is made.
        assertEquals(List.of(), AppTestUtil.unreadable(AppTestUtil.root(activity)));
        CheckBox profile = activity.findViewById(R.id.ageCheckBox);
        assertFalse(profile.isChecked());
        ((RangeChoiceSlider) activity.findViewById(R.id.ageSlider)).setChoice(Age.AGE_30_TO_39_YEARS.ordinal());
        profile.performClick();
        activity.findViewById(R.id.radioMale).performClick();
        assertEquals(new PatientInfo(Sex.MALE, Age.AGE_30_TO_39_YEARS), prefs().getRememberedPatientInfo());
        CheckBox sounds = activity.findViewById(R.id.quizSettingsSoundsCheckBox);
        // Sounds start checked, so the single click below turns them off, and the reopened screen
        // must show them off.
        assertTrue(sounds.isChecked());
        sounds.performClick();

        // A fresh activity and settings tab, so the checks below can only pass from stored values.
        MainActivity again = settings();
        assertTrue(((CheckBox) again.findViewById(R.id.ageCheckBox)).isChecked());
        assertEquals(R.id.radioMale, ((RadioGroup) again.findViewById(R.id.sexSelector)).getCheckedRadioButtonId());
        assertEquals(Age.AGE_30_TO_39_YEARS.ordinal(), ((RangeChoiceSlider) again.findViewById(R.id.ageSlider)).getChoice());
        assertFalse(((CheckBox) again.findViewById(R.id.quizSettingsSoundsCheckBox)).isChecked());

        // unchecking the profile forgets it
        ((CheckBox) again.findViewById(R.id.ageCheckBox)).performClick();
        // Unchecking clears the remembered profile to null instead of keeping the last age and
        // sex.
        assertEquals(null, prefs().getRememberedPatientInfo());
    }

    /** A language picked in settings is accepted by the server, stored, and shown again when settings reopen. */
    @Test
    public void languageIsKept() {
        MainActivity activity = settings();
        ((Spinner) activity.findViewById(R.id.localeSpinner)).setSelection(2);
        AppTestUtil.waitFor("French stored", () -> Locale.FRANCE.equals(prefs().getLocale()));
        // Reopening settings must select position 2 again from the stored locale.
        assertEquals(2, ((Spinner) settings().findViewById(R.id.localeSpinner)).getSelectedItemPosition());
    }

    /** A region is picked by its name; the server accepts its id, which is stored and shown again when settings reopen. */
    @Test
    public void regionIsPickedByName() {
        // Regions are stored by id and shown by name: the id "us" must show as "United States".
        prefs().setRegion("us");
        MainActivity activity = settings();
        Spinner regions = activity.findViewById(R.id.regionSpinner);
        assertEquals("United States", regions.getSelectedItem());
        // The index of "International" is looked up in region_names, so the test does not depend
        // on where it sits in the array.
        regions.setSelection(Arrays.asList(activity.getResources().getStringArray(R.array.region_names)).indexOf("International"));
        // The stored id is the lowercase "international", while the spinner shows the name.
        AppTestUtil.waitFor("region stored", () -> "international".equals(prefs().getRegion()));
        assertEquals("International", ((Spinner) settings().findViewById(R.id.regionSpinner)).getSelectedItem());
    }

    /** The tutorial playlist, privacy policy and acceptable use buttons open the browser. */
    @Test
    public void linksOpenTheBrowser() {
        MainActivity activity = settings();
        // buttons and hosts are parallel arrays. The i-th click must start an ACTION_VIEW intent
        // whose host is hosts[i], and each click is read straight back from the next started
        // activity.
        int[] buttons = {R.id.playlistButton, R.id.privacyPolicyButton, R.id.acceptableUseButton};
        String[] hosts = {"www.youtube.com", "www.clinic-app.example", "www.clinic-app.example"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(hosts[i], opened.getData().getHost());
        }
    }

    /** The support page, and the image contributors page filled from the server, shown as formatted text. */
    @Test
    public void aboutPagesShowSupportAndImageContributors() {
        MainActivity activity = settings();
        activity.findViewById(R.id.supportButton).performClick();
        AppTestUtil.waitFor("support", () -> AppTestUtil.shown(activity) instanceof AboutFragment);
        // The support page's text must begin with the version label string followed by a newline.
        assertTrue(AppTestUtil.text(AppTestUtil.root(activity)).startsWith(activity.getString(R.string.about_support_versionTextView) + "\n"));
        // Going back to settings is needed before the contributors button can be found on the
        // activity.
        AppTestUtil.nav(activity).popBackStack();
        AppTestUtil.waitFor("settings", () -> AppTestUtil.shown(activity) instanceof SettingsFragment);
        activity.findViewById(R.id.imageContribButton).performClick();
        // The view can exist before the server's content fills it, so the wait needs it both
        // present and non-empty.
        AppTestUtil.waitFor("contributors", () -> activity.findViewById(R.id.imageContributorsTextView) != null
                && ((TextView) activity.findViewById(R.id.imageContributorsTextView)).length() > 0);
        String text = ((TextView) activity.findViewById(R.id.imageContributorsTextView)).getText().toString();
        // Finding no "<" shows the server's markup was rendered as formatted text, not shown as
        // raw tags. The text itself is the failure message.
        assertTrue(text, text.contains("contributors") && !text.contains("<"));
    }

    /** The notices list comes from the bundled licence report and a row opens its licence. */
    @Test
    public void thirdPartyNoticesListLibraries() {
        MainActivity activity = settings();
        activity.findViewById(R.id.thirdPartyNoticesButton).performClick();
        AppTestUtil.waitFor("notices", () -> AppTestUtil.shown(activity) instanceof ThirdPartyNoticesFragment);
        RecyclerView list = activity.findViewById(R.id.libraries);
        AppTestUtil.waitFor("libraries", () -> list.getChildCount() > 0);
        // Taps the link in the first library row; only the intent's action is checked.
        list.getChildAt(0).findViewById(R.id.link).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
    }
}
