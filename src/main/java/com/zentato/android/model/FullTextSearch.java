/*
 * Holds one full-text search hit for a diagnosis plus up to five short display texts, each tagged
 * with the kind of match it came from. fromJson fills the text slots in the order the JSON keys
 * arrive: each text fragment takes its own slot, while all values under "matchingKeywords",
 * "matchingFindings" or "matchingDiffDxes" are each joined with spaces into a single slot. One
 * cursor shared by all four keys stops filling at MAX_TEXTS and skips the rest, and mTextCount
 * records how many slots are used. Every stored text passes through normalizeText first.
 */
package com.zentato.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;

import java.io.IOException;
import java.util.regex.Pattern;

public class FullTextSearch implements Parcelable {
    private int mDiagnosisId;
    private String mDiagnosis;
    private int mModuleId;
    private int mImageId;
    private int mSympticonId;
    private int mTextCount;
    /**
     * Always MAX_TEXTS long; only the first mTextCount entries are filled and the rest stay null.
     */
    private String[] mTexts;
    /**
     * Parallel to mTexts: the entry at each index tells which key produced the text at the same
     * index.
     */
    private TextType[] mTextTypes;
    public enum TextType {MATCHING_DIFFDXS, MATCHING_FINDINGS, MATCHING_KEYWORDS, TEXT_FRAGMENTS}
    /**
     * Caps the slots across all keys together, not per key.
     */
    private final static int MAX_TEXTS = 5;
    private static final Pattern mStartTag = Pattern.compile("(\\S)(<\\w+>)");
    private static final Pattern mEndTag = Pattern.compile("(</\\w+>)(\\S)");
    private static final Pattern mNewLine = Pattern.compile("(?i)<br */?>");
    private static final Pattern mStartEllipsis = Pattern.compile("(?i)<b>\\.\\.\\.</b>&nbsp;");
    private static final Pattern mEndEllipsis = Pattern.compile("(?i)&nbsp;<b>\\.\\.\\.</b>");
    private static final Pattern mCollapseSpaces = Pattern.compile("\\s\\s+");

    public FullTextSearch() {
        mTexts = new String[MAX_TEXTS];
        mTextTypes = new TextType[MAX_TEXTS];
    }

    private FullTextSearch(Parcel in) {
        mDiagnosisId = in.readInt();
        mDiagnosis = in.readString();
        mModuleId = in.readInt();
        mImageId = in.readInt();
        mSympticonId = in.readInt();
        mTextCount = in.readInt();
        mTexts = new String[MAX_TEXTS];
        // The written array always has MAX_TEXTS entries, so the array read into has that same
        // length.
        in.readStringArray(mTexts);
        int[] textTypes = new int[MAX_TEXTS];
        in.readIntArray(textTypes);
        mTextTypes = new TextType[MAX_TEXTS];
        for (int i = 0; i < MAX_TEXTS; i++) {
            mTextTypes[i] = textTypes[i] == -1 ? null : TextType.values()[textTypes[i]];
        }
    }

    /**
     * Example: "a  <br/>b" followed by a newline loses the newline, then the tag, giving "a  b",
     * and the double space collapses to "a b". Newlines are removed without a space, so text
     * broken across lines is joined directly.
     */
    private static String normalizeText(String input) {
        String output;

        // Drop new lines and <br> tags, turn bold ellipses into plain ones and collapse repeated whitespace
        output = input.replace("\n", "");
        output = mNewLine.matcher(output).replaceAll("");
        output = mStartEllipsis.matcher(output).replaceAll("… ");
        output = mEndEllipsis.matcher(output).replaceAll(" …");
        return mCollapseSpaces.matcher(output).replaceAll(" ");
    }

    public static FullTextSearch fromJson(JsonReader reader) throws IOException {
        // Index of the next free slot, shared by all text keys so their combined total never
        // exceeds MAX_TEXTS.
        int cursor = 0;
        // One builder reused by each joined key and cleared at the start of each.
        StringBuilder sb = new StringBuilder();
        FullTextSearch fts = new FullTextSearch();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "diagnosisId":
                    fts.mDiagnosisId = reader.nextInt();
                    break;
                case "diagnosisName":
                    fts.mDiagnosis = reader.nextString();
                    break;
                case "moduleId":
                    fts.mModuleId = reader.nextInt();
                    break;
                case "imageId":
                    String value = reader.nextString();
                    // imageId arrives as a string; an empty one becomes 0, and a non-numeric one
                    // makes Integer.parseInt throw NumberFormatException, which ends the parse.
                    fts.mImageId = value.isEmpty() ? 0 : Integer.parseInt(value);
                    break;
                case "sympticonId":
                    value = reader.nextString();
                    fts.mSympticonId = value.isEmpty() ? 0 : Integer.parseInt(value);
                    break;
                case "matchingKeywords":
                    sb.setLength(0);
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Once the slots are full the remaining values are still consumed with
                        // skipValue, keeping the reader positioned for endArray.
                        if (cursor < MAX_TEXTS) {
                            // Adds a space only between entries, so "a" and "b" give "a b".
                            sb.append(sb.length() > 0 ? " " : "");
                            sb.append(normalizeText(reader.nextString()));
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endArray();
                    // An empty array adds no slot, so cursor only advances when there is text to
                    // show.
                    if (cursor < MAX_TEXTS && sb.length() > 0) {
                        fts.mTexts[cursor] = sb.toString();
                        fts.mTextTypes[cursor] = TextType.MATCHING_KEYWORDS;
                        cursor ++;
                    }
                    break;
                case "textFragments":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        if (cursor < MAX_TEXTS) {
                            // Unlike the joined keys, each fragment gets its own slot; with two
                            // slots used, four fragments fill slots 2 to 4 and the fourth is
                            // skipped.
                            fts.mTexts[cursor] = normalizeText(reader.nextString());
                            fts.mTextTypes[cursor] = TextType.TEXT_FRAGMENTS;
                            cursor ++;
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endArray();
                    break;
                case "matchingFindings":
                    sb.setLength(0);
                    reader.beginArray();
                    while (reader.hasNext()) {
                        if (cursor < MAX_TEXTS) {
                            sb.append(sb.length() > 0 ? " " : "");
                            sb.append(normalizeText(reader.nextString()));
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endArray();
                    if (cursor < MAX_TEXTS && sb.length() > 0) {
                        fts.mTexts[cursor] = sb.toString();
                        fts.mTextTypes[cursor] = TextType.MATCHING_FINDINGS;
                        cursor ++;
                    }
                    break;
                case "matchingDiffDxes":
                    sb.setLength(0);
                    reader.beginArray();
                    while (reader.hasNext()) {
                        if (cursor < MAX_TEXTS) {
                            sb.append(sb.length() > 0 ? " " : "");
                            sb.append(normalizeText(reader.nextString()));
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endArray();
                    if (cursor < MAX_TEXTS && sb.length() > 0) {
                        fts.mTexts[cursor] = sb.toString();
                        fts.mTextTypes[cursor] = TextType.MATCHING_DIFFDXS;
                        cursor ++;
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
            // Updated after every key, so the count already matches the cursor when the object
            // ends.
            fts.mTextCount = cursor;
        }
        reader.endObject();
        return fts;
    }

    public String getDiagnosis() {
        return mDiagnosis;
    }

    public int getDiagnosisId() {
        return mDiagnosisId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getImageId() {
        return mImageId;
    }

    public int getModuleId() {
        return mModuleId;
    }

    public int getSympticonId() {
        return mSympticonId;
    }

    /**
     * Valid indexes run from 0 to getTextCount() - 1; a larger one throws
     * IllegalArgumentException, and a negative one fails on the array access instead.
     */
    public String getText(int i) {
        if (i < mTextCount) {
            return mTexts[i];
        }
        throw new IllegalArgumentException("index is out of bounds");
    }

    public int getTextCount() {
        return mTextCount;
    }

    public TextType getTextType(int i) {
        if (i < mTextCount) {
            return mTextTypes[i];
        }
        throw new IllegalArgumentException("index is out of bounds");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mDiagnosisId);
        dest.writeString(mDiagnosis);
        dest.writeInt(mModuleId);
        dest.writeInt(mImageId);
        dest.writeInt(mSympticonId);
        dest.writeInt(mTextCount);
        dest.writeStringArray(mTexts);
        // Null types become -1 so every slot, used or not, has an int; the Parcel constructor
        // turns -1 back into null and other values back into the constant with that ordinal.
        int[] textTypes = new int[mTextTypes.length];
        for (int i = 0; i < mTextTypes.length; i++) {
            textTypes[i] = mTextTypes[i] == null ? -1 : mTextTypes[i].ordinal();
        }
        dest.writeIntArray(textTypes);
    }

    public static final Parcelable.Creator<FullTextSearch> CREATOR = new Parcelable.Creator<FullTextSearch>() {
        @Override
        public FullTextSearch createFromParcel(Parcel in) {
            return new FullTextSearch(in);
        }

        @Override
        public FullTextSearch[] newArray(int size) {
            return new FullTextSearch[size];
        }
    };
}
