package com.zentato.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zentato.android.model.DiagnosisRequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;



/** Diagnosis pages (F1-F3): tabs, summary text, images. F4-F7 wait (see the report). */
@RunWith(RobolectricTestRunner.class)
public class DiagnosisTest {

    @Before
    public void signIn() throws Exception {
        TestServer.pointAppAtServer();
        AppTestUtil.signedInDemo();
    }

    /** Varicella (module 100) opened as the results or a search open a diagnosis, its summary loaded. */
    static MainActivity varicella() {
        MainActivity activity = AppTestUtil.home(null);
        activity.openDiagnosis(new DiagnosisRequestParams("Varicella", 501, 100, 2, "F", null, null));
        AppTestUtil.waitFor("diagnosis", () -> AppTestUtil.destination(activity) == R.id.diagnosisDetailsFragment);
        AppTestUtil.waitFor("summary", () -> text(root(activity)).contains("Highly contagious"));
        return activity;
    }

    private static View root(MainActivity activity) {
        return AppTestUtil.shown(activity).requireView();
    }

    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** F1 + F2: the details page shows the diagnosis name, its tabs and the summary text of the server. */
    @Test
    public void detailsShowTabsAndSummary() {
        MainActivity activity = varicella();
        TabLayout tabs = root(activity).findViewById(R.id.diagnosisTextTabs);
        assertEquals(3, tabs.getTabCount());
        assertTrue(text(root(activity)).contains("Varicella"));
        assertTrue(text(root(activity)).contains("Lesions i"));
    }

    /** F3: the images tab lists the diagnosis' images and sympticons. */
    @Test
    public void imagesTabListsImages() {
        MainActivity activity = varicella();
        ViewPager2 pager = root(activity).findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        AppTestUtil.waitFor("images", () -> {
            RecyclerView grid = AppTestUtil.list(AppTestUtil.shown(activity).getChildFragmentManager()
                    .findFragmentByTag("f1").requireView());
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 2;
        });
    }
}
