/*
 * Builds the navigation actions that leave the body location fragment: one goes back to the body
 * distribution fragment and one to the suggested elrono fragment. Each static factory wraps its
 * arguments in an action object. The navigation library turns that object into a resource id and a
 * Bundle through getActionId and getArguments. The keys "elrono", "keyQuestions" and
 * "keyQuestions.id" match those used by the body distribution actions, so the two fragments hand
 * the same elrono and question array back and forth, and the suggested elrono fragment gets the
 * same arguments from either screen.
 */
package com.zentato.android.dermexpert.body;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.R;
import com.zentato.android.dermexpert.DermExpertQuestion;
import com.zentato.android.model.ElronoRequestParams;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public abstract class BodyLocationFragmentDirections {
  /**
   * Returns the action back to the body distribution fragment. A null elrono or keyQuestions
   * throws IllegalArgumentException before anything is returned.
   */
  @NonNull
  public static ActionBodyLocationToBodyDistribution toBodyDistribution(
      @NonNull ElronoRequestParams elrono, @NonNull DermExpertQuestion[] keyQuestions) {
    return new ActionBodyLocationToBodyDistribution(elrono, keyQuestions);
  }

  /**
   * Any int is accepted as keyQuestionsId; only the two object arguments are checked for null.
   */
  @NonNull
  public static ActionBodyLocationToSuggestedElrono toSuggestedElrono(int keyQuestionsId,
      @NonNull ElronoRequestParams elrono, @NonNull DermExpertQuestion[] keyQuestions) {
    return new ActionBodyLocationToSuggestedElrono(keyQuestionsId, elrono, keyQuestions);
  }

  /**
   * Holds the arguments for going from body location to body distribution. It has a private
   * constructor and is reached only through toBodyDistribution.
   */
  public static class ActionBodyLocationToBodyDistribution implements NavDirections {
    /**
     * Raw map keyed by argument name. It is filled once in the constructor and is only read
     * afterward, by the getters, getArguments, equals and hashCode.
     */
    private final HashMap arguments = new HashMap();

    private ActionBodyLocationToBodyDistribution(@NonNull ElronoRequestParams elrono,
        @NonNull DermExpertQuestion[] keyQuestions) {
      if (elrono == null) {
        throw new IllegalArgumentException("Argument \"elrono\" is marked as non-null but was passed a null value.");
      }
      // If keyQuestions turns out to be null, the throw below discards this partly filled
      // instance, so the order of the put and the check does not matter.
      this.arguments.put("elrono", elrono);
      if (keyQuestions == null) {
        throw new IllegalArgumentException("Argument \"keyQuestions\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keyQuestions", keyQuestions);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is made per call and filled only with keys present in the map. Here both
      // keys are always present.
      Bundle __result = new Bundle();
      if (arguments.containsKey("elrono")) {
        ElronoRequestParams elrono = (ElronoRequestParams) arguments.get("elrono");
        // The isAssignableFrom checks test the declared class, not the runtime object. Parcelable
        // wins if it applies, and a null elrono is also routed to putParcelable.
        if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || elrono == null) {
          __result.putParcelable("elrono", Parcelable.class.cast(elrono));
        } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
          __result.putSerializable("elrono", Serializable.class.cast(elrono));
        } else {
          throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("keyQuestions")) {
        DermExpertQuestion[] keyQuestions = (DermExpertQuestion[]) arguments.get("keyQuestions");
        // keyQuestions goes in as a Parcelable array, so the receiving side reads it back with the
        // matching array getter under "keyQuestions".
        __result.putParcelableArray("keyQuestions", keyQuestions != null ? keyQuestions : null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation graph resolves this id to the body distribution destination.
      return R.id.action_bodyLocationFragment_to_bodyDistributionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ElronoRequestParams getElrono() {
      return (ElronoRequestParams) arguments.get("elrono");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DermExpertQuestion[] getKeyQuestions() {
      return (DermExpertQuestion[]) arguments.get("keyQuestions");
    }

    /**
     * Equality needs the same class, matching key presence, equal workups, equal keyQuestions by
     * the array's own equals, and the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBodyLocationToBodyDistribution that = (ActionBodyLocationToBodyDistribution) object;
      // Because both keys are always set by the constructor, these presence checks only matter if
      // the map is ever filled differently.
      if (arguments.containsKey("elrono") != that.arguments.containsKey("elrono")) {
        return false;
      }
      if (getElrono() != null ? !getElrono().equals(that.getElrono()) : that.getElrono() != null) {
        return false;
      }
      if (arguments.containsKey("keyQuestions") != that.arguments.containsKey("keyQuestions")) {
        return false;
      }
      if (getKeyQuestions() != null ? !getKeyQuestions().equals(that.getKeyQuestions()) : that.getKeyQuestions() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines elrono, keyQuestions and the action id with multiplier 31. For example, hashes 5
     * and 1 with action id 4 give ((31+5)*31+1)*31+4 = 34632.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getElrono() != null ? getElrono().hashCode() : 0);
      // A null array contributes 0, and arrays with the same elements in the same order contribute
      // the same value.
      result = 31 * result + Arrays.hashCode(getKeyQuestions());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The array field shows as its default Object string, not as a list of the questions.
      return "ActionBodyLocationFragmentToBodyDistributionFragment(actionId=" + getActionId() + "){"
          + "elrono=" + getElrono()
          + ", keyQuestions=" + getKeyQuestions()
          + "}";
    }
  }

  /**
   * Holds the arguments for going from body location to suggested elrono: an int id plus the
   * shared elrono and keyQuestions.
   */
  public static class ActionBodyLocationToSuggestedElrono implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBodyLocationToSuggestedElrono(int keyQuestionsId,
        @NonNull ElronoRequestParams elrono, @NonNull DermExpertQuestion[] keyQuestions) {
      // The int is boxed into the map first; it needs no null check because a primitive cannot be
      // null.
      this.arguments.put("keyQuestions.id", keyQuestionsId);
      if (elrono == null) {
        throw new IllegalArgumentException("Argument \"elrono\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elrono", elrono);
      if (keyQuestions == null) {
        throw new IllegalArgumentException("Argument \"keyQuestions\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keyQuestions", keyQuestions);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("keyQuestions.id")) {
        // Unboxing is safe, since the constructor always stores an Integer under
        // "keyQuestions.id".
        int keyQuestionsId = (Integer) arguments.get("keyQuestions.id");
        __result.putInt("keyQuestions.id", keyQuestionsId);
      }
      if (arguments.containsKey("elrono")) {
        ElronoRequestParams elrono = (ElronoRequestParams) arguments.get("elrono");
        if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || elrono == null) {
          __result.putParcelable("elrono", Parcelable.class.cast(elrono));
        } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
          __result.putSerializable("elrono", Serializable.class.cast(elrono));
        } else {
          throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("keyQuestions")) {
        DermExpertQuestion[] keyQuestions = (DermExpertQuestion[]) arguments.get("keyQuestions");
        __result.putParcelableArray("keyQuestions", keyQuestions != null ? keyQuestions : null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation graph resolves this id to the suggested elrono destination.
      return R.id.action_bodyLocationFragment_to_suggestedElronoFragment;
    }

    /**
     * Unboxes the stored Integer and returns the same int given to toSuggestedElrono.
     */
    @SuppressWarnings("unchecked")
    public int getKeyQuestionsId() {
      return (int) arguments.get("keyQuestions.id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ElronoRequestParams getElrono() {
      return (ElronoRequestParams) arguments.get("elrono");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DermExpertQuestion[] getKeyQuestions() {
      return (DermExpertQuestion[]) arguments.get("keyQuestions");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBodyLocationToSuggestedElrono that = (ActionBodyLocationToSuggestedElrono) object;
      // The id is checked first, followed by elrono, keyQuestions and the action id; the first
      // mismatch returns false.
      if (arguments.containsKey("keyQuestions.id") != that.arguments.containsKey("keyQuestions.id")) {
        return false;
      }
      if (getKeyQuestionsId() != that.getKeyQuestionsId()) {
        return false;
      }
      if (arguments.containsKey("elrono") != that.arguments.containsKey("elrono")) {
        return false;
      }
      if (getElrono() != null ? !getElrono().equals(that.getElrono()) : that.getElrono() != null) {
        return false;
      }
      if (arguments.containsKey("keyQuestions") != that.arguments.containsKey("keyQuestions")) {
        return false;
      }
      if (getKeyQuestions() != null ? !getKeyQuestions().equals(that.getKeyQuestions()) : that.getKeyQuestions() != null) {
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
      // With id 0, this step leaves the running value at 31 before the elrono hash is mixed in.
      result = 31 * result + getKeyQuestionsId();
      result = 31 * result + (getElrono() != null ? getElrono().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getKeyQuestions());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The fields appear in the same order used by equals and hashCode.
      return "ActionBodyLocationFragmentToSuggestedElronoFragment(actionId=" + getActionId() + "){"
          + "keyQuestionsId=" + getKeyQuestionsId()
          + ", elrono=" + getElrono()
          + ", keyQuestions=" + getKeyQuestions()
          + "}";
    }
  }
}
