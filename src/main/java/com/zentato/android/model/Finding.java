/*
 * Represents a finding that can nest child findings, parsed recursively from JSON, copied, or
 * passed through a Parcel. parseInto is the single JSON parser: fromJson calls it with no target,
 * and it calls fromJson for each element of "childFindings", so a tree of any depth is read in one
 * pass. Identity is the numeric id alone, since equals and hashCode both use only it, so two
 * findings with the same id but different names count as equal in sets and maps.
 */
package com.zentato.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Finding implements Parcelable, Evidence {
    public final static String FULLNAME_SEPARATOR = ":";
    /**
     * Shared instance with id 0 and no name; under the id-only equality it equals any other
     * Finding whose id is 0.
     */
    public static final Finding UNKNOWN = new Finding(0, null);
    private int mId;
    private String mName;
    private String mFullName;
    private String mPreferredTerm;
    private int mParentId;
    private List<Finding> mChildFindings;
    /**
     * Defaults to true, so a finding is a leaf unless JSON "leaf" or setLeaf says otherwise.
     */
    private boolean mLeaf = true;
    private boolean mRequired;
    /**
     * Defaults to 1 and is never set by JSON parsing; only setConfidence, the copy constructor and
     * the Parcel constructor change it.
     */
    private float mConfidence = 1;

    public Finding() {
        mChildFindings = new ArrayList<>();
    }

    public Finding(final int id, final String name) {
        mId = id;
        mName = name;
        mChildFindings = new ArrayList<>();
    }

    public Finding(final int id, final String name, final String fullName) {
        mId = id;
        mName = name;
        mFullName = fullName;
        mChildFindings = new ArrayList<>();
    }

    public Finding(final Finding finding) {
        mId = finding.mId;
        mName = finding.mName;
        mFullName = finding.mFullName;
        mPreferredTerm = finding.mPreferredTerm;
        mParentId = finding.mParentId;
        // The child list is a new list, but it holds the same Finding objects, so changing a child
        // through the copy also changes it in the source.
        mChildFindings = new ArrayList<>(finding.mChildFindings);
        mLeaf = finding.mLeaf;
        mRequired = finding.mRequired;
        mConfidence = finding.mConfidence;
    }

    protected Finding(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
        mFullName = in.readString();
        mPreferredTerm = in.readString();
        mParentId = in.readInt();
        mChildFindings = new ArrayList<>();
        // Children are rebuilt recursively through CREATOR, mirroring writeTypedList in
        // writeToParcel; every field must be read in the order it was written.
        in.readTypedList(mChildFindings, Finding.CREATOR);
        mLeaf = in.readInt() == 1;
        mRequired = in.readInt() == 1;
        mConfidence = in.readFloat();
    }

    public static Finding fromJson(JsonReader reader) throws IOException {
        return parseInto(reader, null);
    }

    /**
     * Fills output, or a new Finding when output is null, and returns it. Keys absent from the
     * JSON keep the output's existing values, and child findings are appended to any already in
     * its list rather than replacing them.
     */
    public static Finding parseInto(JsonReader reader, Finding output) throws IOException {
        if (output == null) {
            output = new Finding();
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                // Both key names set the same id, so objects using either name parse the same way.
                case "id":
                case "findingId":
                    output.mId = reader.nextInt();
                    break;
                case "name":
                    output.mName = reader.nextString();
                    break;
                case "fullName":
                    output.mFullName = reader.nextString();
                    break;
                case "preferredTerm":
                    output.mPreferredTerm = reader.nextString();
                    break;
                case "parentFindingId":
                    output.mParentId = reader.nextInt();
                    break;
                case "childFindings":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each child object goes through this same parser, so grandchildren and
                        // deeper levels are read too.
                        output.getChildFindings().add(Finding.fromJson(reader));
                    }
                    reader.endArray();
                    break;
                case "leaf":
                    output.mLeaf = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return output;
    }

    public List<Finding> getChildFindings() {
        if (mChildFindings == null) {
            mChildFindings = new ArrayList<>();
        }
        return mChildFindings;
    }

    public String getFullName() {
        return mFullName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return mName;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Finding && getId() == ((Finding) obj).getId();
    }

    public int getParentId() {
        return mParentId;
    }

    @Override
    public float getConfidence() {
        return mConfidence;
    }

    @Override
    public int getId() {
        return mId;
    }

    public String getPreferredTerm() {
        return mPreferredTerm;
    }

    @Override
    public int hashCode() {
        // Depends only on mId, consistent with equals; for id 5 it returns 36.
        return 31 + mId;
    }

    public boolean isLeaf() {
        return mLeaf;
    }

    public boolean isRequired() {
        return mRequired;
    }

    public void setConfidence(final float confidence) {
        mConfidence = confidence;
    }

    public void setLeaf(final boolean leaf) {
        mLeaf = leaf;
    }

    public void setParentId(int parentId) {
        mParentId = parentId;
    }

    public void setPreferredTerm(final String preferredTerm) {
        mPreferredTerm = preferredTerm;
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public Finding setRequired(final boolean required) {
        mRequired = required;
        return this;
    }

    @Override
    public String toString() {
        // For id 12 and name X a required finding prints "12 • X", otherwise "12 X".
        return mId + (mRequired ? " • " : " ") + mName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mName);
        dest.writeString(mFullName);
        dest.writeString(mPreferredTerm);
        dest.writeInt(mParentId);
        dest.writeTypedList(mChildFindings);
        dest.writeInt(mLeaf ? 1 : 0);
        dest.writeInt(mRequired ? 1 : 0);
        dest.writeFloat(mConfidence);
    }

    public static final Parcelable.Creator<Finding> CREATOR = new Parcelable.Creator<Finding>() {
        @Override
        public Finding createFromParcel(Parcel in) {
            return new Finding(in);
        }

        @Override
        public Finding[] newArray(int size) {
            return new Finding[size];
        }
    };
}
