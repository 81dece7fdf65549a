/*
 * Holds the result of a diagnosis query: the matched diagnoses, the finding count, the default
 * view and sort category, the available sort categories, and flags about the result set. fromJson
 * fills it from a streaming JSON object, while create builds one from values already in memory.
 * The diagnosis and sort-category lists are created lazily by their getters, so code that adds to
 * them must go through the getters.
 */
package com.zentato.android.model;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class QuizViewModel {
    private String mRequest;
    private int numSelectedFindings;

    private ArrayList<Diagnosis> mDiagnoses;

    private DifferentialCategory mDefaultViewSortClass;
    private ViewMode mDefaultView;

    private List<DifferentialCategory> mViewSortClasses;
    /**
     * Stays true when the JSON omits the key. A present non-boolean value sets it to false through
     * readBoolean.
     */
    private boolean mBestMatchInConsider1st = true;
    private boolean mResultsTooBroad;
    private String mResultsTruncatedMsg;

    /**
     * Expects the reader to be at the start of an object and consumes the whole object. The
     * request string is only stored, not parsed, and unknown keys are skipped.
     */
    public static QuizViewModel fromJson(JsonReader reader, String request)
            throws IOException {
        QuizViewModel overview = new QuizViewModel();
        overview.mRequest = request;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "diagnosisMatchList":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Diagnosis diagnosis = Diagnosis.fromJson(reader, 0);
                        // Adds through the getter, which creates the list on first use.
                        overview.getDiagnoses().add(diagnosis);
                    }
                    reader.endArray();
                    break;
                case "defaultViewSortClass":
                    overview.mDefaultViewSortClass = DifferentialCategory.findById(reader.nextString());
                    break;
                case "view":
                    String nextString = reader.nextString();
                    // An empty string selects DEFAULT. Any value other than "photos" or
                    // "sympticon" leaves the view unchanged, so it stays null unless it was set
                    // earlier.
                    if (nextString.isEmpty()) {
                        overview.mDefaultView = ViewMode.DEFAULT;
                    } else {
                        switch (nextString) {
                            case "photos":
                                overview.mDefaultView = ViewMode.PHOTO;
                                break;
                            case "sympticon":
                                overview.mDefaultView = ViewMode.SYMPTICON;
                                break;
                        }
                    }
                    break;
                case "numFindings":
                    overview.numSelectedFindings = reader.nextInt();
                    break;
                case "viewSortClasses":
                    // A repeated key starts a fresh list and discards the earlier entries.
                    overview.mViewSortClasses = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DifferentialCategory sortClass = DifferentialCategory.findById(reader.nextString());
                        // Ids for which fromId returns null are dropped.
                        if (sortClass != null) {
                            // The ALL category is always listed first
                            if (sortClass == DifferentialCategory.ALL) {
                                // Inserting at index 0 puts ALL ahead of any categories already
                                // read. If the stream lists two other categories and then ALL, the
                                // list becomes ALL followed by those two in their original order.
                                overview.mViewSortClasses.add(0, sortClass);
                            } else {
                                overview.mViewSortClasses.add(sortClass);
                            }
                        }
                    }
                    reader.endArray();
                    break;
                case "bestMatchInConsiderFirst":
                    overview.mBestMatchInConsider1st = readBoolean(reader);
                    break;
                case "resultsTooBroad":
                    overview.mResultsTooBroad = readBoolean(reader);
                    break;
                case "resultsTruncatedMessage":
                    overview.mResultsTruncatedMsg = reader.nextString();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return overview;
    }

    /**
     * Builds an instance without JSON. The request stays null, the truncation message is an empty
     * string and the view is DEFAULT. The Boolean arguments are unboxed, so a null one throws
     * NullPointerException, and each element of diagnoses is cast to Diagnosis.
     */
    public static QuizViewModel create(int numSelectedFindings, List diagnoses, DifferentialCategory defaultViewSortClass, Set viewSortClasses, Boolean bestMatchInConsiderFirst, Boolean resultsTooBroad) {
        QuizViewModel overview = new QuizViewModel();
        overview.mDefaultView = ViewMode.DEFAULT;
        overview.mDefaultViewSortClass = defaultViewSortClass;
        // Copies the set in its iteration order; unlike fromJson, this does not move ALL to the
        // front.
        overview.getViewSortClasses().addAll(viewSortClasses);
        overview.mBestMatchInConsider1st = bestMatchInConsiderFirst;
        overview.mResultsTooBroad = resultsTooBroad;
        overview.mResultsTruncatedMsg = "";
        overview.numSelectedFindings = numSelectedFindings;
        Iterator it = diagnoses.iterator();
        while (it.hasNext()) {
            overview.getDiagnoses().add((Diagnosis) it.next());
        }
        return overview;
    }

    // Reads a boolean value; any other token is skipped and read as false
    private static boolean readBoolean(JsonReader reader) throws IOException {
        // peek leaves the token in place, so a non-boolean value can still be skipped whole.
        switch (reader.peek()) {
            case BOOLEAN:
                return reader.nextBoolean();
            default:
                reader.skipValue();
                return false;
        }
    }

    public DifferentialCategory getDefaultViewSortClass() {
        return this.mDefaultViewSortClass;
    }

    public List getDiagnoses() {
        // The list is created on first access, so every caller shares the same instance afterward.
        if (this.mDiagnoses == null) {
            this.mDiagnoses = new ArrayList();
        }
        return this.mDiagnoses;
    }

    public ViewMode getDefaultView() {
        return this.mDefaultView;
    }

    public int getNumSelectedFindings() {
        return this.numSelectedFindings;
    }

    public String getRequest() {
        return this.mRequest;
    }

    public String getResultsTruncatedMsg() {
        return this.mResultsTruncatedMsg;
    }

    public List getViewSortClasses() {
        if (this.mViewSortClasses == null) {
            this.mViewSortClasses = new ArrayList();
        }
        return this.mViewSortClasses;
    }

    public boolean isBestMatchInConsider1st() {
        return this.mBestMatchInConsider1st;
    }

    public enum ViewMode {
        DEFAULT,
        SYMPTICON,
        PHOTO;
    }
}
