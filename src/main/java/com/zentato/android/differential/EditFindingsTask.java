/*
 * Deferred edit-findings action posted from the results fragment's subtitle click: with
 * MainActivity as host it opens elrono module 0 and logs both analytics events; otherwise it does
 * nothing.
 */
package com.zentato.android.differential;

import com.zentato.android.MainActivity;
import com.zentato.android.remote.Analytics;

class EditFindingsTask implements Runnable {
  final TabbedDiagnosisResultsFragment fragment;

  EditFindingsTask(TabbedDiagnosisResultsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.getActivity() instanceof MainActivity) {
      ((MainActivity) fragment.getActivity()).openElronoAt(0);
      fragment.remoteAnalytics.logEvent(Analytics.AnalyticsEvent.ViewedElronoBuilderEvent.INSTANCE);
      fragment.analytics.logEvent("DDx Edit Findings", null);
    }
  }
}
