/*
 * Immutable value naming either an image or a sympticon by an id plus a flag. Equality uses both,
 * so the same number with different flags gives two distinct keys.
 */
package app.handout;

public final class ImageKey {
    private final int imageOrSympticonId;
    private final boolean isSympticon;

    public ImageKey(int imageOrSympticonId, boolean isSympticon) {
        this.imageOrSympticonId = imageOrSympticonId;
        this.isSympticon = isSympticon;
    }

    /**
     * Bit 1 of mask keeps the receiver's id and bit 2 keeps its flag, so mask 3 returns an equal
     * copy and mask 0 uses both arguments; the last parameter is not read.
     */
    public static ImageKey copy$default(ImageKey receiver, int imageOrSympticonId, boolean isSympticon, int mask, Object o) {
        return receiver.copy((mask & 1) != 0 ? receiver.imageOrSympticonId : imageOrSympticonId,
                (mask & 2) != 0 ? receiver.isSympticon : isSympticon);
    }

    public final ImageKey copy(int imageOrSympticonId, boolean isSympticon) {
        return new ImageKey(imageOrSympticonId, isSympticon);
    }

    public final int getImageOrSympticonId() {
        return imageOrSympticonId;
    }

    public final boolean isSympticon() {
        return isSympticon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageKey)) {
            return false;
        }
        ImageKey other = (ImageKey) o;
        if (imageOrSympticonId != other.imageOrSympticonId) {
            return false;
        }
        return isSympticon == other.isSympticon;
    }

    @Override
    public int hashCode() {
        // For example, id 42 with isSympticon true hashes to 42*31+1 = 1303.
        return Integer.hashCode(imageOrSympticonId) * 31 + (isSympticon ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ImageKey(imageOrSympticonId=" + imageOrSympticonId + ", isSympticon=" + isSympticon + ")";
    }
}
