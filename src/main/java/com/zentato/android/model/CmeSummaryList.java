/*
 * Wraps the list of monthly CmeSummary objects together with a certificate id, filled from one
 * JSON object or restored from a Parcel. fromJson hands each element of "inquirySummaryList" to
 * CmeSummary.fromJson and takes the id from "newCertificateId"; all other keys are skipped.
 */
package com.zentato.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CmeSummaryList implements Parcelable {
    /**
     * Created lazily by getCmeSummaries, so it stays null on an instance from the no-argument
     * constructor until that getter runs.
     */
    private List<CmeSummary> mCmeSummaries;
    private String mCertificateId;

    CmeSummaryList() {}

    private CmeSummaryList(Parcel in) {
        this.mCmeSummaries = new ArrayList<>();
        // Each element is rebuilt through CmeSummary.CREATOR, matching writeTypedList in
        // writeToParcel, and the id is read after the list because it is written after it.
        in.readTypedList(this.mCmeSummaries, CmeSummary.CREATOR);
        this.mCertificateId = in.readString();
    }

    public static CmeSummaryList fromJson(JsonReader reader) throws IOException {
        CmeSummaryList list = new CmeSummaryList();
        reader.beginObject();
        while (reader.hasNext()) {
            final String key = reader.nextName();
            if ("inquirySummaryList".equals(key)) {
                reader.beginArray();
                while (reader.hasNext()) {
                    // Goes through the getter so the null list of a new instance is created before
                    // the first add.
                    list.getCmeSummaries().add(CmeSummary.fromJson(reader));
                }
                reader.endArray();
            }
            else if ("newCertificateId".equals(key)) {
                list.mCertificateId = reader.nextString();
            }
            else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return list;
    }

    public List<CmeSummary> getCmeSummaries() {
        if (this.mCmeSummaries == null) {
            this.mCmeSummaries = new ArrayList<>();
        }
        return this.mCmeSummaries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mCmeSummaries);
        dest.writeString(this.mCertificateId);
    }

    public static final Parcelable.Creator<CmeSummaryList> CREATOR = new Parcelable.Creator<CmeSummaryList>() {
        @Override
        public CmeSummaryList createFromParcel(Parcel in) {
            return new CmeSummaryList(in);
        }

        @Override
        public CmeSummaryList[] newArray(int size) {
            return new CmeSummaryList[size];
        }
    };
}
