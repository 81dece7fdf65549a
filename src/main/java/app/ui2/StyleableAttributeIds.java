/*
 * Ten fixed int arrays held as static constants in an abstract class that holds nothing else. The
 * arrays are built once when the class is initialized, and each array object is shared by every
 * reader.
 */
package app.ui2;

public abstract class StyleableAttributeIds {
    public static final int[] attrs1 = {2130968743, 2130969800};
    public static final int[] attrs2 = {2130968840, 2130968841};
    public static final int[] attrs3 = {2130969430};
    public static final int[] attrs4 = {2130968941, 2130968950, 2130969181, 2130969534, 2130969671};
    public static final int[] attrs5 = {2130968802, 2130969369, 2130969508, 2130969509, 2130969844, 2130969845, 2130969863, 2130969872, 2130969880, 2130969881, 2130969937};
    public static final int[] attrs6 = {2130969212};
    public static final int[] attrs7 = {2130968657, 2130968701, 2130969005, 2130969734};
    public static final int[] attrs8 = {2130969028, 2130969097, 2130969430};
    public static final int[] attrs9 = {2130969612};
    public static final int[] attrs10 = {2130969735};
}
