/*
 * Reads the suggested-elrono screen's three arguments from a navigation Bundle: an int under
 * "keyQuestions.id", a ElronoRequestParams under "elrono" and a DermExpertQuestion array under
 * "keyQuestions". fromBundle, the only way to get an instance, checks them in that order. It
 * throws IllegalArgumentException at the first one that is missing, or null for the object values.
 * The values live in one map that the getters, equals, hashCode and toString all read.
 */
package app.inference;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.zentato.android.dermexpert.DermExpertQuestion;
import com.zentato.android.model.ElronoRequestParams;

import java.io.Serializable;
import java.util.HashMap;

public class SuggestedElronoFragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap();

    private SuggestedElronoFragmentArgs() {

    }

    public static SuggestedElronoFragmentArgs fromBundle(Bundle bundle) {

        SuggestedElronoFragmentArgs __args = new SuggestedElronoFragmentArgs();
        // The class loader is set first, so the Parcelable question objects and the elrono can be
        // rebuilt from the Bundle.
        bundle.setClassLoader(SuggestedElronoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("keyQuestions.id")) {
            int keyQuestionsId;
            // getInt yields a primitive, so only the key's presence is required and there is
            // nothing to null-check.
            keyQuestionsId = bundle.getInt("keyQuestions.id");
            // The int is boxed into an Integer in the map, and getKeyQuestionsId unboxes it again.
            __args.arguments.put("keyQuestions.id", keyQuestionsId);
        } else {
            throw new IllegalArgumentException("Required argument \"keyQuestions.id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("elrono")) {
            ElronoRequestParams elrono;
            if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
                elrono = (ElronoRequestParams) bundle.get("elrono");
            } else {
                throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (elrono == null) {
                throw new IllegalArgumentException("Argument \"elrono\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("elrono", elrono);
        } else {
            throw new IllegalArgumentException("Required argument \"elrono\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("keyQuestions")) {
            DermExpertQuestion[] keyQuestions;
            // getParcelableArray returns a Parcelable[], which cannot be cast to
            // DermExpertQuestion[], so the elements are copied into a new typed array.
            // System.arraycopy throws ArrayStoreException if any element is not a
            // DermExpertQuestion.
            Object[] __array = bundle.getParcelableArray("keyQuestions");
            if (__array != null) {
                keyQuestions = new DermExpertQuestion[__array.length];
                System.arraycopy(__array, 0, keyQuestions, 0, __array.length);
            } else {
                keyQuestions = null;
            }
            // A key mapped to a null array fails here. An empty array of length 0 passes and is
            // stored.
            if (keyQuestions == null) {
                throw new IllegalArgumentException("Argument \"keyQuestions\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("keyQuestions", keyQuestions);
        } else {
            throw new IllegalArgumentException("Required argument \"keyQuestions\" is missing and does not have an android:defaultValue");
        }
        return __args;
    }

    @SuppressWarnings("unchecked")
    public int getKeyQuestionsId() {
        return (int) arguments.get("keyQuestions.id");
    }

    @SuppressWarnings("unchecked")
    public ElronoRequestParams getElronoRequestParams() {
        return (ElronoRequestParams) arguments.get("elrono");
    }

    @SuppressWarnings("unchecked")
    public DermExpertQuestion[] getKeyQuestions() {
        return (DermExpertQuestion[]) arguments.get("keyQuestions");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SuggestedElronoFragmentArgs that = (SuggestedElronoFragmentArgs) object;
        if (arguments.containsKey("keyQuestions.id") != that.arguments.containsKey("keyQuestions.id")) {
            return false;
        }
        // Both sides hold the id after fromBundle, so the unboxing in getKeyQuestionsId does not
        // meet a null.
        if (getKeyQuestionsId() != that.getKeyQuestionsId()) {
            return false;
        }
        if (arguments.containsKey("elrono") != that.arguments.containsKey("elrono")) {
            return false;
        }
        if (getElronoRequestParams() != null ? !getElronoRequestParams().equals(that.getElronoRequestParams()) : that.getElronoRequestParams() != null) {
            return false;
        }
        if (arguments.containsKey("keyQuestions") != that.arguments.containsKey("keyQuestions")) {
            return false;
        }
        // Arrays use Object.equals here, so only the same array instance counts as equal.
        if (getKeyQuestions() != null ? !getKeyQuestions().equals(that.getKeyQuestions()) : that.getKeyQuestions() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getKeyQuestionsId();
        result = 31 * result + (getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0);
        // Arrays.hashCode combines the elements in order and returns 0 for a null array.
        result = 31 * result + java.util.Arrays.hashCode(getKeyQuestions());
        return result;
    }

    @Override
    public String toString() {
        // The array prints as its type and identity hash, because arrays do not override toString.
        return "SuggestedElronoFragmentArgs{"
            + "keyQuestionsId=" + getKeyQuestionsId()
            + ", elrono=" + getElronoRequestParams()
            + ", keyQuestions=" + getKeyQuestions()
            + "}";
    }
}
