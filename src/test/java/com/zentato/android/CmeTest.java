package com.zentato.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.zentato.android.cme.CmeHomeFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CME (jobs I1-I8): the home screen's three rows and the taps that lead to I2, I5 and I6. */
@RunWith(RobolectricTestRunner.class)
public class CmeTest {

    private final List<String> taps = new ArrayList<>();
    private final CmeHomeFragment.CmeAdapter adapter = new CmeHomeFragment.CmeAdapter(new CmeHomeFragment.CmeAdapter.Listener() {
        @Override public void onClaimCreditsClicked() { taps.add("claim"); }
        @Override public void onActivityClicked() { taps.add("activity"); }
        @Override public void onCertificatesClicked() { taps.add("certificates"); }
    });
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    private CmeHomeFragment.BaseViewHolder row(int position) {
        CmeHomeFragment.BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    // I1: potential and claimable inquiries count half a credit each (one decimal), certificates are counted whole;
    // each row with something behind it leads to its screen.
    @Test
    public void homeRowsShowCreditsAndCertificatesAndLeadOn() {
        adapter.setCounts(3, 4, 2);
        assertEquals(3, adapter.getItemCount());
        assertEquals("1.5", row(0).getCreditsText().getText().toString());
        assertEquals("2.0", row(1).getCreditsText().getText().toString());
        assertEquals("2", row(2).getCreditsText().getText().toString());
        for (int i = 0; i < 3; i++) {
            assertTrue(row(i).itemView.performClick());
        }
        assertEquals(List.of("activity", "claim", "certificates"), taps);
    }

    @Test
    public void emptyRowIsDisabledAndInert() {
        adapter.setCounts(0, 1, 0);
        CmeHomeFragment.BaseViewHolder potential = row(0);
        assertEquals("0.0", potential.getCreditsText().getText().toString());
        assertFalse(potential.getActionText().isEnabled());
        assertFalse(potential.itemView.performClick());
        assertFalse(row(2).itemView.performClick());
        assertTrue(row(1).getActionText().isEnabled());
        assertTrue(taps.isEmpty());
    }

    @Test
    public void negativePotentialCountHidesAllRows() {
        adapter.setCounts(-1, 5, 5);
        assertEquals(0, adapter.getItemCount());
    }
}
