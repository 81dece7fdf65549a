/*
 * Reads the image-analysis screen's arguments from a navigation Bundle: a Uri under "imageUri", a
 * String under "imageSource" and a boolean under "skinOfColor". fromBundle checks them in that
 * order and throws IllegalArgumentException at the first one that is missing. The Uri and the
 * String must also be non-null. A built instance therefore always holds all three values. The
 * map-backed getters feed equals, hashCode and toString.
 */
package app.inference;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ImageAnalysisFragmentArgs implements NavArgs {

    private final HashMap arguments = new HashMap();

    private ImageAnalysisFragmentArgs() {

    }

    public static ImageAnalysisFragmentArgs fromBundle(Bundle bundle) {

        ImageAnalysisFragmentArgs __args = new ImageAnalysisFragmentArgs();
        // The class loader is set before any value is read, as the Bundle may need it to unparcel
        // the Uri.
        bundle.setClassLoader(ImageAnalysisFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("imageUri")) {
            Uri imageUri;
            // Uri implements Parcelable, so this class check always passes, and the value is read
            // with the untyped get and then cast.
            if (Parcelable.class.isAssignableFrom(Uri.class) || Serializable.class.isAssignableFrom(Uri.class)) {
                imageUri = (Uri) bundle.get("imageUri");
            } else {
                throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (imageUri == null) {
                throw new IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("imageUri", imageUri);
        } else {
            throw new IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("imageSource")) {
            java.lang.String imageSource;
            // getString returns null when the key maps to null, and the check below turns that
            // into an exception.
            imageSource = bundle.getString("imageSource");
            if (imageSource == null) {
                throw new IllegalArgumentException("Argument \"imageSource\" is marked as non-null but was passed a null value.");
            }
            __args.arguments.put("imageSource", imageSource);
        } else {
            throw new IllegalArgumentException("Required argument \"imageSource\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("skinOfColor")) {
            boolean skinOfColor;
            // A boolean has no null state, so only the key's presence is checked. The value is
            // boxed in the map and unboxed by isSkinOfColor.
            skinOfColor = bundle.getBoolean("skinOfColor");
            __args.arguments.put("skinOfColor", skinOfColor);
        } else {
            throw new IllegalArgumentException("Required argument \"skinOfColor\" is missing and does not have an android:defaultValue");
        }
        return __args;
    }

    @SuppressWarnings("unchecked")
    public Uri getImageUri() {
        return (Uri) arguments.get("imageUri");
    }

    @SuppressWarnings("unchecked")
    public String getImageSource() {
        return (String) arguments.get("imageSource");
    }

    @SuppressWarnings("unchecked")
    public boolean isSkinOfColor() {
        return (boolean) arguments.get("skinOfColor");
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
        ImageAnalysisFragmentArgs that = (ImageAnalysisFragmentArgs) object;
        if (arguments.containsKey("imageUri") != that.arguments.containsKey("imageUri")) {
            return false;
        }
        // Null-aware comparison: Uri.equals decides unless both sides are null.
        if (getImageUri() != null ? !getImageUri().equals(that.getImageUri()) : that.getImageUri() != null) {
            return false;
        }
        if (arguments.containsKey("imageSource") != that.arguments.containsKey("imageSource")) {
            return false;
        }
        if (getImageSource() != null ? !getImageSource().equals(that.getImageSource()) : that.getImageSource() != null) {
            return false;
        }
        if (arguments.containsKey("skinOfColor") != that.arguments.containsKey("skinOfColor")) {
            return false;
        }
        // The flags are compared as primitives after unboxing.
        if (isSkinOfColor() != that.isSkinOfColor()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
        result = 31 * result + (getImageSource() != null ? getImageSource().hashCode() : 0);
        // The flag adds 1 or 0. Worked example, if both earlier hashes were 0 and skinOfColor is
        // true: 31*1 = 31, 31*31 = 961, and 31*961+1 = 29792.
        result = 31 * result + (isSkinOfColor() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The Uri and source print through their own toString, and the flag prints as true or
        // false.
        return "ImageAnalysisFragmentArgs{"
            + "imageUri=" + getImageUri()
            + ", imageSource=" + getImageSource()
            + ", skinOfColor=" + isSkinOfColor()
            + "}";
    }
}
