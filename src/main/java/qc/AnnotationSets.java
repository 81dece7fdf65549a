/*
 * Static set helpers that each forward their arguments unchanged to one static method of d1_2,
 * e1_2 or f1_2 and return its result, adding no checks of their own. Because the Set types are
 * raw, callers receive unchecked elements.
 */
package qc;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Utility functions for set.
 */
public abstract class AnnotationSets extends f1_2 {

    public static Set copyOf(Set elements) {
        return d1_2.a(elements);
    }

    public static Set empty() {
        return d1_2.b();
    }

    public static Set setOf(Object... elements) {
        return e1_2.g(elements);
    }

    public static Set singleton(Object element) {
        return d1_2.c(element);
    }

    public static Set emptyOrdered() {
        return e1_2.d();
    }

    /**
     * The only helper whose return type guarantees a LinkedHashSet, so use it when callers depend
     * on that type.
     */
    public static LinkedHashSet linkedSetOf(Object... elements) {
        return e1_2.e(elements);
    }

    public static Set setOfUnique(Object... elements) {
        return e1_2.h(elements);
    }

    public static Set plusElement(Set set, Object element) {
        return f1_2.l(set, element);
    }

    public static Set plusAll(Set set, Iterable elements) {
        return f1_2.k(set, elements);
    }

    public static Set minusAll(Set set, Iterable elements) {
        return f1_2.i(set, elements);
    }

    public static Set minusElement(Set set, Object element) {
        return f1_2.j(set, element);
    }
}
