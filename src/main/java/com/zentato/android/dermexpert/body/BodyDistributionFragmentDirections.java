/*
 * Builds the navigation actions that leave the body distribution fragment: one goes to the body
 * location fragment and one to the suggested elrono fragment. A caller picks a static factory,
 * which returns an action object that holds its arguments in a private map. The navigation library
 * then reads getActionId and getArguments from that object and passes the resulting Bundle to the
 * destination. Both actions carry elrono and keyQuestions under the same keys, and the suggested
 * elrono action adds an int under "keyQuestions.id", so destination code must read those exact key
 * strings.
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

public abstract class BodyDistributionFragmentDirections {
  /**
   * The constructor rejects a null elrono or keyQuestions with IllegalArgumentException, so every
   * action returned here holds both values.
   */
  @NonNull
  public static ActionBodyDistributionToBodyLocation toBodyLocation(
      @NonNull ElronoRequestParams elrono, @NonNull DermExpertQuestion[] keyQuestions) {
    return new ActionBodyDistributionToBodyLocation(elrono, keyQuestions);
  }

  /**
   * keyQuestionsId is a primitive, so it needs no null check; any int, including zero or a
   * negative value, is stored as given.
   */
  @NonNull
  public static ActionBodyDistributionToSuggestedElrono toSuggestedElrono(int keyQuestionsId,
      @NonNull ElronoRequestParams elrono, @NonNull DermExpertQuestion[] keyQuestions) {
    return new ActionBodyDistributionToSuggestedElrono(keyQuestionsId, elrono, keyQuestions);
  }

  /**
   * Action toward the body location fragment. Its constructor is private, so instances come only
   * from toBodyLocation, and its map is never changed after construction.
   */
  public static class ActionBodyDistributionToBodyLocation implements NavDirections {
    /**
     * Raw map from argument name to value. getArguments, the getters, equals and hashCode all read
     * it by the same string keys, so renaming a key means changing it in every one of them.
     */
    private final HashMap arguments = new HashMap();

    private ActionBodyDistributionToBodyLocation(@NonNull ElronoRequestParams elrono,
        @NonNull DermExpertQuestion[] keyQuestions) {
      if (elrono == null) {
        throw new IllegalArgumentException("Argument \"elrono\" is marked as non-null but was passed a null value.");
      }
      // Storing elrono before keyQuestions is checked does no harm: if keyQuestions is null the
      // constructor throws and the half-filled object is never returned.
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
      // A new Bundle is built on every call, so a caller that changes the Bundle does not change
      // this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("elrono")) {
        ElronoRequestParams elrono = (ElronoRequestParams) arguments.get("elrono");
        // Parcelable is tried first, and a null elrono also takes this branch. Serializable is
        // used only when the type is not Parcelable, and a type that is neither makes every call
        // throw.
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
        // The array is written with putParcelableArray, so each DermExpertQuestion travels as a
        // Parcelable under "keyQuestions".
        __result.putParcelableArray("keyQuestions", keyQuestions != null ? keyQuestions : null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This resource id from the navigation graph picks the destination; the argument values play
      // no part in that choice.
      return R.id.action_bodyDistributionFragment_to_bodyLocationFragment;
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
     * Two actions are equal when they are the same class, hold the same keys, have workups equal
     * by ElronoRequestParams.equals, have keyQuestions equal by the array's equals, and share the
     * action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBodyDistributionToBodyLocation that = (ActionBodyDistributionToBodyLocation) object;
      // Key presence is checked before values so that a missing key and a key mapped to null are
      // told apart. The constructor always sets both keys, so for two instances of this class the
      // presence checks always agree.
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
     * Folds in elrono, keyQuestions and the action id in that order, using multiplier 31 with
     * silent int overflow. For example, a elrono hash of 7, an empty array (Arrays.hashCode gives
     * 1) and action id 2 give ((31+7)*31+1)*31+2 = 36551.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getElrono() != null ? getElrono().hashCode() : 0);
      // Arrays.hashCode combines the element hashes, so arrays with equal elements in the same
      // order hash alike; a null array gives 0.
      result = 31 * result + Arrays.hashCode(getKeyQuestions());
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * keyQuestions prints through the array's default toString, which shows its type and identity
     * hash rather than the questions themselves.
     */
    @Override
    public String toString() {
      return "ActionBodyDistributionFragmentToBodyLocationFragment(actionId=" + getActionId() + "){"
          + "elrono=" + getElrono()
          + ", keyQuestions=" + getKeyQuestions()
          + "}";
    }
  }

  /**
   * Action toward the suggested elrono fragment. It carries elrono and keyQuestions like the body
   * location action, plus an int id.
   */
  public static class ActionBodyDistributionToSuggestedElrono implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBodyDistributionToSuggestedElrono(int keyQuestionsId,
        @NonNull ElronoRequestParams elrono, @NonNull DermExpertQuestion[] keyQuestions) {
      // The id is autoboxed to Integer here; getArguments and getKeyQuestionsId unbox it again.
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
        // This unboxing cannot fail, because the constructor always stores a non-null Integer
        // under this key.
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
      return R.id.action_bodyDistributionFragment_to_suggestedElronoFragment;
    }

    /**
     * Casting to int unboxes the stored Integer, so this returns exactly the value that was passed
     * to toSuggestedElrono.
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
      ActionBodyDistributionToSuggestedElrono that = (ActionBodyDistributionToSuggestedElrono) object;
      // The id is compared first, then elrono, keyQuestions and the action id, and the check stops
      // at the first difference.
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
      // With an id of 3, the running value becomes 31*1+3 = 34 before the elrono hash is folded in
      // as 34*31 + hash.
      result = 31 * result + getKeyQuestionsId();
      result = 31 * result + (getElrono() != null ? getElrono().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getKeyQuestions());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // keyQuestionsId is listed first, matching its position in equals and hashCode.
      return "ActionBodyDistributionFragmentToSuggestedElronoFragment(actionId=" + getActionId() + "){"
          + "keyQuestionsId=" + getKeyQuestionsId()
          + ", elrono=" + getElrono()
          + ", keyQuestions=" + getKeyQuestions()
          + "}";
    }
  }
}
