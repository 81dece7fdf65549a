/*
 * Represents a patient sex with two constants and converts it to and from a character code, a
 * Parcel int and a localized label. The Parcel value, the char code and the label all come from
 * the constant's ordinal, so the order MALE, FEMALE must stay in step with mCharCodes and the
 * R.array.sex resource.
 */
package com.zentato.android.model;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.zentato.android.R;

public enum Sex implements Parcelable {
    MALE,
    FEMALE;

    private char[] mCharCodes = new char[]{'M', 'F'};

    /**
     * Accepts upper or lower case M and F; any other character throws IllegalArgumentException, so
     * null is never returned.
     */
    public static Sex fromChar(char sexChar) {
        Sex sex = null;
        switch (sexChar) {
            case 'm':
            case 'M':
                sex = Sex.MALE;
                break;
            case 'f':
            case 'F':
                sex = Sex.FEMALE;
                break;
            default:
                throw new IllegalArgumentException("can't determine sex from '" + sexChar + "'");
        }
        return sex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, int flags) {
        // Only the ordinal is written, and createFromParcel indexes values() with it.
        dest.writeInt(ordinal());
    }

    public static final Parcelable.Creator<Sex> CREATOR = new Parcelable.Creator<Sex>() {
        @Override
        public Sex createFromParcel(final Parcel source) {
            return Sex.values()[source.readInt()];
        }

        @Override
        public Sex[] newArray(int size) {
            return new Sex[size];
        }
    };

    public char getCharCode() {
        // MALE has ordinal 0 and yields 'M', FEMALE has ordinal 1 and yields 'F'.
        return mCharCodes[ordinal()];
    }

    public String getLabel(final Resources resources) {
        return resources.getStringArray(R.array.sex)[ordinal()];
    }

}
