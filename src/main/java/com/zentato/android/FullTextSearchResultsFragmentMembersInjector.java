/*
 * Assigns the event recorder and the remote API to a FullTextSearchResultsFragment's fields by
 * direct assignment; each method writes only its own field and checks nothing for null.
 */
package com.zentato.android;

import com.zentato.android.remote.ZentaToApi;

import app.ui.EventRecorder;

public abstract class FullTextSearchResultsFragmentMembersInjector {
  public static void injectTracker(
      FullTextSearchResultsFragment instance, EventRecorder tracker) {
    instance.tracker = tracker;
  }

  public static void injectRemoteService(
      FullTextSearchResultsFragment instance, ZentaToApi apiService) {
    instance.apiService = apiService;
  }
}
