/*
 * Fixed patient age ranges that can be passed in a Parcel and shown with localized labels. Each
 * value is stored and looked up by its ordinal, so the constants must keep their order.
 */
package com.zentato.android.model;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.zentato.android.R;

public enum Age implements Parcelable {
    AGE_UNDER_ONE_MONTH,
    AGE_1_TO_23_MONTHS,
    AGE_2_TO_12_YEARS,
    AGE_13_TO_19_YEARS,
    AGE_20_TO_29_YEARS,
    AGE_30_TO_39_YEARS,
    AGE_40_TO_49_YEARS,
    AGE_50_TO_59_YEARS,
    AGE_60_TO_69_YEARS,
    AGE_70_TO_79_YEARS,
    AGE_OVER_80_YEARS;

    /**
     * Rebuilds a value from the ordinal written by writeToParcel; reordering the constants would
     * change what saved parcels decode to.
     */
    public final static Creator<Age> CREATOR = new Creator<Age>() {
        @Override public Age createFromParcel(Parcel in) {
            return Age.values()[in.readInt()];
        }
        @Override public Age[] newArray(int size) {
            return new Age[size];
        }
    };

    /**
     * Only indexes 0 through 10 are valid; for example, 11 or -1 throws IllegalArgumentException.
     */
    public static Age fromIndex(int index) {
        if (index < 0 || index >= Age.values().length) {
            throw new IllegalArgumentException("can't determine age from: " + index);
        }
        return Age.values()[index];
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Uses the ordinal as an index into the R.array.age resource, which must list its labels in
     * the same order as the constants.
     */
    public String getLabel(Resources res) {
        return res.getStringArray(R.array.age)[ordinal()];
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
