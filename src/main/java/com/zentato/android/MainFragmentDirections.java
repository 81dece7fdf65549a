/*
 * Provides argument-free directions from the main screen to five destinations. Each factory wraps
 * one action id in a new ActionOnlyNavDirections, so every call returns a fresh object that
 * carries no arguments.
 */
package com.zentato.android;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * It is abstract and has only static members, so callers use the factories without an instance.
 */
public abstract class MainFragmentDirections {
  @NonNull
  public static NavDirections toCmeAction() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_cme);
  }

  @NonNull
  public static NavDirections toNewSearchFragmentAction() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_newSearchFragment);
  }

  @NonNull
  public static NavDirections toSearchChiefComplaintAction() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_searchChiefComplaintFragment);
  }

  @NonNull
  public static NavDirections toRecentlyViewedPageAction() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_recentlyViewedPageFragment);
  }

  @NonNull
  public static NavDirections toSavedItemsAction() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_savedItemsFragment);
  }
}
