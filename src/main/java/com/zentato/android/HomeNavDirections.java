/*
 * Builds navigation requests for home-level actions. Six argument-free actions reuse
 * ActionOnlyNavDirections, which carries no arguments, while the two actions that carry data use
 * nested NavDirections classes. Those classes validate the required arguments when the static
 * factory builds them, hold them in a private map keyed by argument name, and turn that map into a
 * new Bundle on each getArguments call. Equality and hashing in both classes cover every argument
 * plus the action id, so two requests built separately from equal arguments compare equal.
 */
package com.zentato.android;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zentato.android.model.DiagnosisRequestParams;
import com.zentato.android.model.ElronoRequestParams;

import java.io.Serializable;
import java.util.HashMap;

public abstract class HomeNavDirections {
  @NonNull
  public static NavDirections navigateHome() {
    return new ActionOnlyNavDirections(R.id.navigateHome);
  }

  @NonNull
  public static NavDirections navigateToAccountAction() {
    return new ActionOnlyNavDirections(R.id.navigateToAccountAction);
  }

  @NonNull
  public static NavDirections navigateToArticlesAction() {
    return new ActionOnlyNavDirections(R.id.navigateToArticlesAction);
  }

  @NonNull
  public static NavDirections navigateToEducationAction() {
    return new ActionOnlyNavDirections(R.id.navigateToEducationAction);
  }

  @NonNull
  public static NavDirections navigateToSettingsAction() {
    return new ActionOnlyNavDirections(R.id.navigateToSettingsAction);
  }

  @NonNull
  public static NavDirections navigateToDermExpertAction() {
    return new ActionOnlyNavDirections(R.id.navigateToDermExpert);
  }

  /**
   * Builds the request for the navigateToDdxResult action; a null for either argument throws
   * IllegalArgumentException, so a returned object always holds both values.
   */
  @NonNull
  public static NavigateToDdxResult navigateToDdxResultAction(
      @NonNull ElronoRequestParams requestParams,
      @NonNull String cachingRevision
  ) {
    return new NavigateToDdxResult(requestParams, cachingRevision);
  }

  /**
   * isToImages is a primitive and cannot be null, so only the other three arguments are checked;
   * the flag is stored under the key "toImages", without the "is" prefix.
   */
  @NonNull
  public static NavigateToDiagnosisDetails navigateToDiagnosisDetailsAction(
      @NonNull DiagnosisRequestParams diagnosisRequestParams,
      boolean isToImages,
      @NonNull String showHandout,
      @NonNull String handoutLang
  ) {
    return new NavigateToDiagnosisDetails(diagnosisRequestParams, isToImages, showHandout, handoutLang);
  }

  public static class NavigateToDdxResult implements NavDirections {
    /**
     * Only the constructor writes this map, always under the keys "ElronoRequestParams" and
     * "cachingRevision", so both keys exist in every instance and the presence tests below always
     * succeed.
     */
    private final HashMap arguments = new HashMap();

    private NavigateToDdxResult(@NonNull ElronoRequestParams ElronoRequestParams, @NonNull String cachingRevision) {
      if (ElronoRequestParams == null) {
        throw new IllegalArgumentException("Argument \"ElronoRequestParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ElronoRequestParams", ElronoRequestParams);
      if (cachingRevision == null) {
        throw new IllegalArgumentException("Argument \"cachingRevision\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cachingRevision", cachingRevision);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ElronoRequestParams")) {
        ElronoRequestParams ElronoRequestParams = (ElronoRequestParams) arguments.get("ElronoRequestParams");
        // The test looks at the declared ElronoRequestParams class rather than the stored object.
        // A Parcelable type is written with putParcelable; otherwise a Serializable type is
        // written with putSerializable. A type that is neither makes getArguments throw
        // UnsupportedOperationException, so the failure shows up only when the Bundle is
        // requested.
        if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || ElronoRequestParams == null) {
          __result.putParcelable("ElronoRequestParams", Parcelable.class.cast(ElronoRequestParams));
        } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
          __result.putSerializable("ElronoRequestParams", Serializable.class.cast(ElronoRequestParams));
        } else {
          throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("cachingRevision")) {
        String cachingRevision = (String) arguments.get("cachingRevision");
        // Strings need no type test and are written with putString under the same key as in the
        // map.
        __result.putString("cachingRevision", cachingRevision);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.navigateToDdxResult;
    }

    @NonNull
    public ElronoRequestParams getElronoRequestParams() {
      // Never null for a built instance, because the constructor rejects null before storing.
      return (ElronoRequestParams) arguments.get("ElronoRequestParams");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCachingRevision() {
      return (String) arguments.get("cachingRevision");
    }

    /**
     * Requires the exact same class, then for each argument matching key presence and equal values
     * (two nulls count as equal), then the same action id; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToDdxResult that = (NavigateToDdxResult) object;
      if (arguments.containsKey("ElronoRequestParams") != that.arguments.containsKey("ElronoRequestParams")) {
        return false;
      }
      if (getElronoRequestParams() != null ? !getElronoRequestParams().equals(that.getElronoRequestParams()) : that.getElronoRequestParams() != null) {
        return false;
      }
      if (arguments.containsKey("cachingRevision") != that.arguments.containsKey("cachingRevision")) {
        return false;
      }
      if (getCachingRevision() != null ? !getCachingRevision().equals(that.getCachingRevision()) : that.getCachingRevision() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Starts at 1, and for the params, the revision and the action id in turn multiplies by 31 and
     * adds that part's hash (0 for null); with hashes p and r and action id a the result is 29791
     * + 961p + 31r + a, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0);
      result = 31 * result + (getCachingRevision() != null ? getCachingRevision().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id followed by each argument's own toString value.
      return "NavigateToDdxResult(actionId=" + getActionId() + "){"
          + "ElronoRequestParams=" + getElronoRequestParams()
          + ", cachingRevision=" + getCachingRevision()
          + "}";
    }
  }

  /**
   * Carries four arguments for the navigateToDiagnosisDetails action, one of them a boolean that
   * is boxed into the map.
   */
  public static class NavigateToDiagnosisDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToDiagnosisDetails(
        @NonNull DiagnosisRequestParams diagnosisRequestParams,
        boolean isToImages,
        @NonNull String showHandout,
        @NonNull String handoutLang
    ) {
      if (diagnosisRequestParams == null) {
        throw new IllegalArgumentException("Argument \"diagnosisRequestParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("diagnosisRequestParams", diagnosisRequestParams);
      // The boolean is autoboxed into the map without a check, since a primitive cannot be null;
      // it is stored before the string checks, so a later null string still aborts construction.
      this.arguments.put("toImages", isToImages);
      if (showHandout == null) {
        throw new IllegalArgumentException("Argument \"showHandout\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("showHandout", showHandout);
      if (handoutLang == null) {
        throw new IllegalArgumentException("Argument \"handoutLang\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("handoutLang", handoutLang);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("diagnosisRequestParams")) {
        DiagnosisRequestParams diagnosisRequestParams = (DiagnosisRequestParams) arguments.get("diagnosisRequestParams");
        if (Parcelable.class.isAssignableFrom(DiagnosisRequestParams.class) || diagnosisRequestParams == null) {
          __result.putParcelable("diagnosisRequestParams", Parcelable.class.cast(diagnosisRequestParams));
        } else if (Serializable.class.isAssignableFrom(DiagnosisRequestParams.class)) {
          __result.putSerializable("diagnosisRequestParams", Serializable.class.cast(diagnosisRequestParams));
        } else {
          throw new UnsupportedOperationException(DiagnosisRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("toImages")) {
        // Unboxes the stored Boolean; the constructor always stores this key, so the cast never
        // meets a missing value.
        boolean isToImages = (boolean) arguments.get("toImages");
        __result.putBoolean("toImages", isToImages);
      }
      if (arguments.containsKey("showHandout")) {
        String showHandout = (String) arguments.get("showHandout");
        __result.putString("showHandout", showHandout);
      }
      if (arguments.containsKey("handoutLang")) {
        String handoutLang = (String) arguments.get("handoutLang");
        __result.putString("handoutLang", handoutLang);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.navigateToDiagnosisDetails;
    }

    @NonNull
    public DiagnosisRequestParams getDiagnosisRequestParams() {
      return (DiagnosisRequestParams) arguments.get("diagnosisRequestParams");
    }

    @SuppressWarnings("unchecked")
    public boolean isToImages() {
      // The constructor always stores "toImages", so unboxing here never sees null on a built
      // instance.
      return (boolean) arguments.get("toImages");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getShowHandout() {
      return (String) arguments.get("showHandout");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHandoutLang() {
      return (String) arguments.get("handoutLang");
    }

    /**
     * Walks the arguments in constructor order, comparing key presence and then value; the boolean
     * is compared with != directly, the other arguments with equals after a null test.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToDiagnosisDetails that = (NavigateToDiagnosisDetails) object;
      if (arguments.containsKey("diagnosisRequestParams") != that
          .arguments.containsKey("diagnosisRequestParams")) {
        return false;
      }
      if (getDiagnosisRequestParams() != null ? !getDiagnosisRequestParams().equals(that.getDiagnosisRequestParams()) : that.getDiagnosisRequestParams() != null) {
        return false;
      }
      if (arguments.containsKey("toImages") != that.arguments.containsKey("toImages")) {
        return false;
      }
      if (isToImages() != that.isToImages()) {
        return false;
      }
      if (arguments.containsKey("showHandout") != that.arguments.containsKey("showHandout")) {
        return false;
      }
      if (getShowHandout() != null ? !getShowHandout().equals(that.getShowHandout()) : that.getShowHandout() != null) {
        return false;
      }
      if (arguments.containsKey("handoutLang") != that.arguments.containsKey("handoutLang")) {
        return false;
      }
      if (getHandoutLang() != null ? !getHandoutLang().equals(that.getHandoutLang()) : that.getHandoutLang() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDiagnosisRequestParams() != null ? getDiagnosisRequestParams().hashCode() : 0);
      // The flag adds 1 when true and 0 when false; two requests that differ only in this flag end
      // up 29791 apart, that is 1 multiplied by 31 for each of the three later steps, modulo int
      // overflow.
      result = 31 * result + (isToImages() ? 1 : 0);
      result = 31 * result + (getShowHandout() != null ? getShowHandout().hashCode() : 0);
      result = 31 * result + (getHandoutLang() != null ? getHandoutLang().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToDiagnosisDetails(actionId=" + getActionId() + "){"
          + "diagnosisRequestParams=" + getDiagnosisRequestParams()
          + ", toImages=" + isToImages()
          + ", showHandout=" + getShowHandout()
          + ", handoutLang=" + getHandoutLang()
          + "}";
    }
  }
}
