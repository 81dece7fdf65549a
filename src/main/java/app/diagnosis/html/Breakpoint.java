/*
 * Immutable pair of a float value and an int color, with value-based equality, hashing and a
 * readable toString.
 */
package app.diagnosis.html;

final class Breakpoint {
    private final float value;
    private final int color;

    public Breakpoint(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public final int getColor() {
        return color;
    }

    public final float getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Breakpoint)) return false;
        Breakpoint that = (Breakpoint) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f. This matches
        // Float.hashCode below, so equal breakpoints always hash alike.
        if (Float.compare(value, that.value) != 0) return false;
        return color == that.color;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(value);
        return result * 31 + Integer.hashCode(color);
    }

    @Override
    public String toString() {
        return "Breakpoint(value=" + value + ", color=" + color + ")";
    }
}
