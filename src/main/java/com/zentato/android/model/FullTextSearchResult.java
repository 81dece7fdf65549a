/*
 * Holds one set of full-text search results: the total hit count, the query string and the list of
 * FullTextSearch hits. fromJson passes each element of "generalMatches" to FullTextSearch.fromJson
 * and takes the count and query from "totalResults" and "searchString"; other keys are skipped.
 */
package com.zentato.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FullTextSearchResult implements Parcelable {
    /**
     * Null until getSearchResults first runs, which creates it.
     */
    private List<FullTextSearch> mSearchResults;
    /**
     * Taken from the JSON as given, not computed from the size of mSearchResults.
     */
    private int mTotalCount;
    private String mQuery;

    public FullTextSearchResult() {}

    /**
     * Reads count, query, then list, the same order writeToParcel uses.
     */
    private FullTextSearchResult(Parcel in) {
        mTotalCount = in.readInt();
        mQuery = in.readString();
        mSearchResults = new ArrayList<>();
        in.readTypedList(mSearchResults, FullTextSearch.CREATOR);
    }

    public static FullTextSearchResult fromJson(JsonReader reader) throws IOException {
        FullTextSearchResult result = new FullTextSearchResult();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "totalResults":
                    result.mTotalCount = reader.nextInt();
                    break;
                case "searchString":
                    result.mQuery = reader.nextString();
                    break;
                case "generalMatches":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Adds through the getter so the list exists before the first add.
                        result.getSearchResults().add(FullTextSearch.fromJson(reader));
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return result;
    }

    public List<FullTextSearch> getSearchResults() {
        if (mSearchResults == null) {
            mSearchResults = new ArrayList<>();
        }
        return mSearchResults;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTotalCount);
        dest.writeString(mQuery);
        // Writing through the getter means a result that was never filled sends an empty list,
        // which the Parcel constructor reads back as an empty list.
        dest.writeTypedList(getSearchResults());
    }

    public static final Parcelable.Creator<FullTextSearchResult> CREATOR = new Parcelable.Creator<FullTextSearchResult>() {
        @Override
        public FullTextSearchResult createFromParcel(Parcel in) {
            return new FullTextSearchResult(in);
        }

        @Override
        public FullTextSearchResult[] newArray(int size) {
            return new FullTextSearchResult[size];
        }
    };
}
