/*
 * Static array helpers that forward each call, with arguments unchanged, to one static method of
 * n_2 or m_2 and return that result. Nothing here checks bounds, nulls or sizes, so those rules
 * are whatever the target method enforces. Overloads are chosen at compile time by the static
 * array type, so a primitive array reaches the primitive version without boxing.
 */
package qc;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Utility functions for array.
 */
public abstract class ArrayUtils extends n_2 {

    /**
     * contains exists only for byte, long, Object, short and int arrays, and each overload calls a
     * different n_2 method.
     */
    public static boolean contains(byte[] array, byte element) {
        return n_2.x(array, element);
    }

    public static boolean contains(long[] array, long element) {
        return n_2.z(array, element);
    }

    public static boolean contains(Object[] array, Object element) {
        return n_2.A(array, element);
    }

    public static boolean contains(short[] array, short element) {
        return n_2.B(array, element);
    }

    public static boolean contains(int[] array, int element) {
        return n_2.y(array, element);
    }


    /**
     * The int overload goes to n_2.b0 and the Object overload to n_2.R; which index means "absent"
     * is decided there.
     */
    public static int indexOf(int[] $this$indexOf, int element) {
        return n_2.b0($this$indexOf, element);
    }

    public static int indexOf(Object[] $this$indexOf, Object element) {
        return n_2.R($this$indexOf, element);
    }

    /**
     * Both asList overloads go to m_2, not n_2, unlike toList and toMutableList.
     */
    public static List asList(Object[] $this$asList) {
        return m_2.d($this$asList);
    }

    public static List asList(int[] array){
        return m_2.c(array);
    }

    public static Object elementAt(Object[] $this$elementAt, int index) {
        return n_2.N($this$elementAt, index);
    }

    /**
     * The result is a boxed Integer, and unboxing a null into an int throws NullPointerException,
     * so test the result before using it as an int.
     */
    public static Integer getOrNull(int[] $this$getOrNull, int index) {
        return n_2.M($this$getOrNull, index);
    }

    /**
     * toMutableList, toList and toListCopy reach separate n_2 methods (E, C0 and t0 for Object
     * arrays), so swapping one for another changes which routine runs.
     */
    public static List toMutableList(Object[] array) {
        return n_2.E(array);
    }

    /**
     * The receiver array comes first and the second array after; that order passes to n_2.J0 as
     * is.
     */
    public static List combineToList(Object[] thisArray, Object[] array){
        return n_2.J0(thisArray, array);
    }

    public static List toMutableList(int[] array) {
        return n_2.C(array);
    }

    public static List toList(Object[] array) {
        return n_2.C0(array);
    }

    public static List toList(int[] array){
        return n_2.A0(array);
    }


    /**
     * All five positional arguments pass straight through, so a swapped startIndex and endIndex is
     * not caught here.
     */
    public static Object[] copyInto(Object[] array, Object[] destination, int startIndex, int endIndex, int destinationOffset){
        return m_2.f(array, destination, startIndex, endIndex, destinationOffset);
    }

    public static byte[] copyInto(byte[] array, byte[] destination, int startIndex, int endIndex, int destinationOffset){
        return m_2.e(array, destination, startIndex, endIndex, destinationOffset);
    }

    /**
     * The trailing int and Object are passed to m_2.h untouched; this class gives them no meaning.
     */
    public static Object[] copyIntoDefaults(Object[] array, Object[] destination, int startIndex, int endIndex, int destinationOffset, int i, Object object){
        return m_2.h(array, destination, startIndex, endIndex, destinationOffset, i, object);
    }

    public static byte[] copyIntoDefaults(byte[] array, byte[] destination, int startIndex, int endIndex, int destinationOffset, int i, Object object){
        return m_2.g(array, destination, startIndex, endIndex, destinationOffset, i, object);
    }

    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex)
    {
        return m_2.i(array, fromIndex, toIndex);
    }

    public static Object[] copyOfRange(Object[] $this$copyOfRange, int fromIndex, int toIndex){
        return m_2.j($this$copyOfRange, fromIndex, toIndex);
    }

    /**
     * fill returns nothing, so its only effect is on the arrays passed in.
     */
    public static void fill(Object[] $this$fill, Object element, int fromIndex, int toIndex){
        m_2.l($this$fill, element, fromIndex, toIndex);
    }

    public static void fill(int[] $this$fill, int element, int fromIndex, int toIndex){
        m_2.k($this$fill, element, fromIndex, toIndex);
    }

    public static void fillDefaults(Object[] $this$fill, Object element, int fromIndex, int toIndex, int i, Object object){
        m_2.m($this$fill, element, fromIndex, toIndex, i, object);
    }

    public static int[] plus(int[] array, int[] element){
        return m_2.o(array, element);
    }

    /**
     * For Object arrays, an Object[] argument picks this overload over plus(Object[], Object)
     * because it is the more specific one. To add one array as a single element, cast it to Object
     * first.
     */
    public static Object[] plus(Object[] $this$plus, Object[] element){
        return m_2.r($this$plus, element);
    }

    public static float[] plus(float[] array, float[] element){
        return m_2.n(array, element);
    }

    public static long[] plus(long[] array, long[] element){
        return m_2.p(array, element);
    }

    public static List toList(byte[] array){
        return n_2.n0(array);
    }

    public static Object[] plus(Object[] $this$plus, Object element){
        return m_2.q($this$plus, element);
    }

    public static boolean[] plus(boolean[] $this$plus, boolean[] element){
        return m_2.s($this$plus, element);
    }

    /**
     * The result is boxed, as with getOrNull, so check it for null before unboxing.
     */
    public static Integer minOrNull(int[] $this$minOrNull) {
        return n_2.d0($this$minOrNull);
    }

    public static Integer maxOrNull(int[] $this$maxOrNull) {
        return n_2.e0($this$maxOrNull);
    }

    public static List toListCopy(Object[] $this$toListCopy) {
        return n_2.t0($this$toListCopy);
    }

    public static List sortedWith(Object[] $this$sortedWith, Comparator comparator){
        return n_2.j0($this$sortedWith, comparator);
    }

    public static Set toSet(Object[] array) {
        return n_2.H0(array);
    }

    public static Set toSet(int[] array){
        return n_2.G0(array);
    }

    public static Object last(Object[] array) {
        return n_2.H(array);
    }

    public static Object first(Object[] $this$first) {
        return n_2.G($this$first);
    }


    public static Object firstOrNull(Object[] array) {
        return n_2.g0(array);
    }

    public static Object lastOrNull(Object[] array) {
        return n_2.h0(array);
    }

    public static Iterable iterable(Object[] array) {
        return n_2.I0(array);
    }

    /**
     * Returns uf.h_2, while asIterable and iterable return Iterable, each from a different n_2
     * method.
     */
    public static uf.h_2 asSequence(Object[] array) {
        return n_2.w(array);
    }

    public static Iterable asIterable(Object[] array) {
        return n_2.v(array);
    }

    public static id.i_2 indices(int[] array){
        return n_2.I(array);
    }

    /**
     * size exists only for long and Object arrays.
     */
    public static int size(long[] array){
        return n_2.K(array);
    }

    public static int size(Object[] $this$size){
        return n_2.L($this$size);
    }

    /**
     * Ten positional arguments pass unchanged to n_2.V, and the returned Appendable is whatever
     * n_2.V returns. As with copyIntoDefaults, the last int and Object get no meaning here.
     */
    public static Appendable joinTo(Object[] $this$joinTo, Appendable buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, kotlin.jvm.functions.Function1 transform, int i, Object object){
        return n_2.V($this$joinTo, buffer, separator, prefix, postfix, limit, truncated, transform, i, object);
    }

    public static String joinToString(Object[] $this$joinTo, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, kotlin.jvm.functions.Function1 transform, int i, Object object){
        return n_2.Z($this$joinTo, separator, prefix, postfix, limit, truncated, transform, i, object);
    }

    /**
     * Unlike the Object[] overload, this byte[] version declares IOException, so callers must
     * catch it or rethrow it.
     */
    public static String joinToString(byte[] $this$joinTo, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, kotlin.jvm.functions.Function1 transform, int i, Object object) throws IOException {
        return n_2.Y($this$joinTo, separator, prefix, postfix, limit, truncated, transform, i, object);
    }

    /**
     * singleElement and singleChar go to n_2.a0 and n_2.f0; any rule on array size belongs to
     * those methods.
     */
    public static Object singleElement(Object[] array){
        return n_2.a0(array);
    }

    public static char singleChar(char[] array){
        return n_2.f0(array);
    }

    public static List mapToList(Object[] $this$mapToList, kotlin.jvm.functions.Function1 transform){
        return n_2.c0($this$mapToList, transform);
    }

    public static List toListCopy(int[] array){
        return n_2.r0(array);
    }

    public static List toList(long[] array)
    {
        return n_2.s0(array);
    }

    public static List toList(char[] array){
        return n_2.o0(array);
    }

    public static List toList(float[] array) {
        return n_2.q0(array);
    }

    public static List toList(double[] array){
        return n_2.p0(array);
    }

    public static List toList(short[] array){
        return n_2.u0(array);
    }

    public static List toList(boolean[] array){
        return n_2.v0(array);
    }

    /**
     * fromIndex passes straight to n_2.D, and no range check happens here.
     */
    public static List toListFrom(Object[] array, int fromIndex){
        return n_2.D(array,fromIndex);
    }

}
