/*
 * Holds a mutable list of terms, exposed directly to callers through getTerms.
 */
package com.zentato.android.model;

import java.util.ArrayList;
import java.util.List;

public class TermCollection {
    private List<DiagnosisTerm> mTerms = new ArrayList<>();

    public List getTerms() {
        return this.mTerms;
    }
}
