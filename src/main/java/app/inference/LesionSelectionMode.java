/*
 * Two selection modes, plus a private entries list built once from values().
 */
package app.inference;

public enum LesionSelectionMode {
    MANUAL_SELECTION,
    MACHINE_LEARNING_SELECTION;

    private static final kotlin.enums.EnumEntries modeLookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
