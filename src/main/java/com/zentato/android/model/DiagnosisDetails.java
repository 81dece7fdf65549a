/*
 * Builds diagnosis content from one JSON object read with a streaming JsonReader, and serves it
 * through the DiagnosisContent getters. fromJson walks the object's keys once. It collects
 * consumer text entries, a contributor string and three integer id lists, and skips every other
 * key so that unknown fields don't break the stream. The id arrays start empty, and the getters
 * also turn a null array into an empty one, so callers get an array even after a setter stores
 * null.
 */
package com.zentato.android.model;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class DiagnosisDetails implements DiagnosisContent {
    /**
     * Holds one entry per element of "consumerTextList", in the order the elements appear in the
     * JSON.
     */
    private List<DiagnosisText> mContents = new ArrayList<>();

    private String mName;
    private int[] mImageIds = new int[]{};
    private int[] mSympticonIds = new int[]{};

    private String textContributors = "";
    /**
     * Unlike the other arrays this starts as null; its getter maps null to an empty array.
     */
    private int[] skinOfColorImageIds;

    /**
     * Expects the reader to be at the start of an object, and leaves it just past that object's
     * end. A malformed stream or a value of the wrong token type makes the JsonReader calls throw.
     */
    public static DiagnosisDetails fromJson(JsonReader reader) throws IOException {
        DiagnosisDetails details = new DiagnosisDetails();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if ("consumerTextList".equals(name)) {
                reader.beginArray();
                while (reader.hasNext()) {
                    reader.beginObject();
                    // Only the name and the HTML content are read here, so each entry keeps the
                    // default text type id of 0.
                    DiagnosisText maybe = new DiagnosisText();
                    while (reader.hasNext()) {
                        String innerName = reader.nextName();
                        if ("translatedFullName".equals(innerName)) {
                            maybe.setName(reader.nextString());
                        } else if ("content".equals(innerName)) {
                            maybe.setContentHtml(reader.nextString());
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // The entry is added even when neither key was present, so an empty object
                    // yields an entry whose name and content are null.
                    details.mContents.add(maybe);
                }
                reader.endArray();
            } else if ("consumerTextContributors".equals(name)) {
                details.textContributors = reader.nextString();

            } else if ("imageStack".equals(name)) {
                List<Integer> imageIds = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    imageIds.add(reader.nextInt());
                }
                reader.endArray();
                // If the key appears twice, the later array replaces the earlier one.
                details.mImageIds = CollectionsKt.toIntArray(imageIds);
            } else if ("skinOfColorImageStack".equals(name)) {
                List<Integer> imageIds = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    imageIds.add(reader.nextInt());
                }
                reader.endArray();
                details.setSkinOfColorImageIds(CollectionsKt.toIntArray(imageIds));
            } else if ("sympticons".equals(name)) {
                // Only each sympticon object's "id" is kept. An object without "id" adds nothing,
                // and an object with two "id" keys adds both values.
                List<Integer> sympticons = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String innerName = reader.nextName();
                        if ("id".equals(innerName)) {
                            sympticons.add(reader.nextInt());
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                }
                reader.endArray();

                // Copies the boxed list into a primitive array by index; for example, ids [4, 9]
                // become {4, 9}.
                details.mSympticonIds = new int[sympticons.size()];
                for (int i = 0; i < sympticons.size(); i++) {
                    details.mSympticonIds[i] = sympticons.get(i);
                }
            } else {
                // skipValue consumes a whole nested value, so the reader stays aligned on the next
                // key.
                reader.skipValue();
            }
        }
        reader.endObject();
        return details;
    }

    @Override
    public List<DiagnosisText> getContents() {
        // Returns the live list, so changes a caller makes to it change this object.
        return mContents;
    }

    @Override
    public int[] getImageIds() {
        return this.mImageIds == null ? new int[0]: this.mImageIds;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public int[] getSkinOfColorImageIds() {
        return this.skinOfColorImageIds == null ? new int[0]: this.skinOfColorImageIds;
    }

    @Override
    public String getTextContributors() {
        return textContributors;
    }

    @Override
    public int[] getSympticonIds() {
        return mSympticonIds == null ? new int[0] : mSympticonIds;
    }

    public void setImageIds(int[] mImageIds) {
        this.mImageIds = mImageIds;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setSkinOfColorImageIds(int[] skinOfColorImageIds) {
        this.skinOfColorImageIds = skinOfColorImageIds;
    }

    public void setSympticonIds(int[] mSympticonIds) {
        this.mSympticonIds = mSympticonIds;
    }

    public void setTextContributors(String textContributors) {
        this.textContributors = textContributors;
    }
}
