/*
 * Shows DeveloperSettingsFragment as the whole content area of a localized activity, adding it
 * through a fragment transaction on every onCreate.
 */
package com.zentato.android;

import android.os.Bundle;

import app.ui2.DeveloperSettingsFragment;
import app.ui2.LocalizedActivity;

public class DeveloperSettingsActivity extends LocalizedActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getSupportFragmentManager()
        .beginTransaction()
        .replace(android.R.id.content, new DeveloperSettingsFragment())
      .commit();

  }
}
