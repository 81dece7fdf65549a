/*
 * Describes a link with id, url, text, order, type and level values, built from a JSON array by
 * fromJsonList, from the full constructor, or from a Parcel. fromJsonList creates one instance per
 * array element and fills only the keys it recognises, so absent keys leave ints at 0 and strings
 * null. The Parcel constructor reads fields positionally in the same order writeToParcel writes
 * them.
 */
package com.zentato.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DynamicLink implements Parcelable {
    private int mId;
    private String mUrl;
    private String mText;
    private int mOrder;
    private int mType;
    private int mLevel;

    public DynamicLink() {
    }

    public DynamicLink(int id, String url, String text, int order, int type, int level) {
        mId = id;
        mUrl = url;
        mText = text;
        mOrder = order;
        mType = type;
        mLevel = level;
    }

    /**
     * Field order must match writeToParcel exactly, because the Parcel holds values only and no
     * names.
     */
    private DynamicLink(Parcel in) {
        mId = in.readInt();
        mUrl = in.readString();
        mText = in.readString();
        mOrder = in.readInt();
        mType = in.readInt();
        mLevel = in.readInt();
    }

    /**
     * Consumes the whole array including its closing bracket and returns links in array order; an
     * empty array gives an empty list.
     */
    public static List<DynamicLink> fromJsonList(JsonReader reader) throws IOException {
        List<DynamicLink> results = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            // A fresh instance per element, so values from one object never carry over into the
            // next.
            DynamicLink link = new DynamicLink();
            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                switch (key) {
                    case "id":
                        link.mId = reader.nextInt();
                        break;
                    case "url":
                        link.mUrl = reader.nextString();
                        break;
                    case "text":
                        link.mText = reader.nextString();
                        break;
                    case "order":
                        link.mOrder = reader.nextInt();
                        break;
                    case "type":
                        link.mType = reader.nextInt();
                        break;
                    case "level":
                        link.mLevel = reader.nextInt();
                        break;
                    default:
                        // Skips the value of any other key whole, nested structures included,
                        // keeping the reader at the next name.
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            results.add(link);
        }
        reader.endArray();
        return results;
    }

    public int getLevel() {
        return mLevel;
    }

    public String getText() {
        return mText;
    }

    public int getType() {
        return mType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getId() {
        return mId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mUrl);
        dest.writeString(mText);
        dest.writeInt(mOrder);
        dest.writeInt(mType);
        dest.writeInt(mLevel);
    }

    public static final Parcelable.Creator<DynamicLink> CREATOR = new Parcelable.Creator<DynamicLink>() {
        @Override
        public DynamicLink createFromParcel(Parcel in) {
            return new DynamicLink(in);
        }

        @Override
        public DynamicLink[] newArray(int size) {
            return new DynamicLink[size];
        }
    };
}
