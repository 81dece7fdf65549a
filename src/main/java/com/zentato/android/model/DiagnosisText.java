/*
 * One titled block of diagnosis text, holding HTML content, a display name and a numeric type id.
 * fromJson reads these from the "content", "fullName" and "textTypeId" keys and skips any others.
 * The setters let other parsers fill the object field by field. Equality and hashing use all three
 * fields, so two entries are equal only when their name, content and type id all match.
 */
package com.zentato.android.model;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public class DiagnosisText {
    private String mContentHTML;
    private String mName;
    /**
     * Stays 0 when neither the JSON nor a caller sets it.
     */
    private int mTextTypeId;

    /**
     * Expects the reader to be at the start of an object and consumes the whole object. Missing
     * keys leave the fields null or 0.
     */
    public static DiagnosisText fromJson(JsonReader reader)
            throws IOException {
        DiagnosisText text = new DiagnosisText();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "content":
                    text.mContentHTML = reader.nextString();
                    break;
                case "fullName":
                    text.mName = reader.nextString();
                    break;
                case "textTypeId":
                    text.mTextTypeId = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return text;
    }

    public String getContentHtml() {
        return this.mContentHTML;
    }

    public String getName() {
        return this.mName;
    }

    public int getTextTypeId() {
        return this.mTextTypeId;
    }

    public void setContentHtml(String contentHTML) {
        this.mContentHTML = contentHTML;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DiagnosisText that = (DiagnosisText) o;
        return getTextTypeId() == that.getTextTypeId() && Objects.equals(getName(), that.getName()) && Objects.equals(getContentHtml(), that.getContentHtml());
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setTextTypeId(int textTypeId) {
        this.mTextTypeId = textTypeId;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always have equal
        // hashes.
        return Objects.hash(new Object[]{getName(), getContentHtml(), Integer.valueOf(getTextTypeId())});
    }

    public String toString() {
        return "DiagnosisText{mName='" + this.mName + '\'' + ", mContentHTML='" + this.mContentHTML + '\'' + ", mTextTypeId=" + this.mTextTypeId + '}';
    }
}
