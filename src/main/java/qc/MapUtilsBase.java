/*
 * Empty package-private class through which MapUtils inherits from l0_2 without adding members.
 */
package qc;

abstract class MapUtilsBase extends l0_2 {
}
