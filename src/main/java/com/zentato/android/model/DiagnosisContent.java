/*
 * Read-only view of a diagnosis: its name, text entries, contributors and id arrays.
 */
package com.zentato.android.model;

import java.util.List;

public interface DiagnosisContent {
    List<DiagnosisText> getContents();

    int[] getImageIds();

    String getName();

    int[] getSkinOfColorImageIds();

    String getTextContributors();

    int[] getSympticonIds();
}
