/*
 * Turns a sequence of evidence into one flat list. Each DermExpertFinding is followed by its
 * additional evidence, and all other evidence appears alone.
 */
package com.zentato.android.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class EvidenceFlattener {

    /**
     * Elements are cast to Evidence as they are read, so any other element type throws
     * ClassCastException. An empty input gives an empty list.
     */
    public static final List flatten(Iterable evidences) {
        return collectEvidenceItems(evidences);
    }

    // Each evidence is followed by its additional evidence, if it has any
    private static final List collectEvidenceItems(Iterable evidences) {
        List items = new ArrayList();
        for (Evidence evidenceParam : (Iterable<Evidence>) evidences) {
            List evidenceAsList = CollectionsKt.listOf(evidenceParam);
            Iterable additionalEvidenceParam;
            if (evidenceParam instanceof DermExpertFinding) {
                additionalEvidenceParam = ((DermExpertFinding) evidenceParam).getAdditionalEvidence();
            } else {
                additionalEvidenceParam = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(items, CollectionsKt.plus(evidenceAsList, additionalEvidenceParam));
        }
        return items;
    }
}
