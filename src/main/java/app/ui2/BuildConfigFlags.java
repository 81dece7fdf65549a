/*
 * Three boolean switches: flagA and flagB are false and flagC is true. Because they are set in a
 * static block, they are not compile-time constants.
 */
package app.ui2;

public abstract class BuildConfigFlags {
    public static final boolean flagA;
    public static final boolean flagB;
    public static final boolean flagC;

    static {
        flagA = false;
        flagB = false;
        flagC = true;
    }
}
