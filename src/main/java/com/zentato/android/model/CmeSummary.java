/*
 * Holds one month's inquiry counts, built either by streaming a JSON object through fromJson or by
 * reading back a Parcel. fromJsonList walks a wrapper object and hands each element of its
 * "inquirySummaryList" array to fromJson, so both parsers work on the same reader position in
 * turn. writeToParcel and the private Parcel constructor must keep the same field order, because
 * the Parcel carries no field names.
 */
package com.zentato.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;
import android.util.Log;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CmeSummary implements Parcelable {
    private static final String TAG = "CmeSummary";
    private String mMonthYearLabel;
    /**
     * Calendar month numbered 1 to 12, or 0 when no startDate was parsed.
     */
    private int mMonth;
    /**
     * Year taken from startDate, or 0 when it was missing or could not be parsed.
     */
    private int mYear;
    private int mNumPotentialInquiries;
    private int mNumCompletedInquiries;
    private int mNumClaimedInquiries;

    public CmeSummary() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch would shift values
     * into the wrong fields.
     */
    private CmeSummary(Parcel in) {
        this.mMonthYearLabel = in.readString();
        this.mMonth = in.readInt();
        this.mYear = in.readInt();
        this.mNumPotentialInquiries = in.readInt();
        this.mNumCompletedInquiries = in.readInt();
        this.mNumClaimedInquiries = in.readInt();
    }

    public static CmeSummary fromJson(JsonReader reader) throws IOException {
        // Locale.US keeps English day and month names parseable whatever the device locale, and
        // the formatter is created per call, so no instance is shared between calls.
        SimpleDateFormat inputFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        CmeSummary summary = new CmeSummary();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "startDate": {
                    try {
                        // The parsed instant is read back in the device's default time zone, so
                        // month and year follow that zone rather than the zone named in the
                        // string.
                        Calendar cal = Calendar.getInstance();
                        // nextString runs before parse, so the value is consumed even when parsing
                        // fails and the reader stays in step with the object.
                        cal.setTime(inputFormat.parse(reader.nextString()));
                        // Calendar.MONTH counts from 0, so January's 0 becomes 1 and December's 11
                        // becomes 12.
                        summary.mMonth = cal.get(Calendar.MONTH) + 1;
                        summary.mYear = cal.get(Calendar.YEAR);
                    } catch (ParseException e) {
                        // A bad date is only logged; month and year keep their default 0 and the
                        // remaining keys are still read.
                        Log.e(TAG, "error parsing JSON date", e);
                    }
                    break;
                }
                case "monthYearLabel":
                    summary.mMonthYearLabel = reader.nextString();
                    break;
                case "numPotentialInquiries":
                    summary.mNumPotentialInquiries = reader.nextInt();
                    break;
                case "numCompletedInquiries":
                    summary.mNumCompletedInquiries = reader.nextInt();
                    break;
                case "numClaimedInquiries":
                    summary.mNumClaimedInquiries = reader.nextInt();
                    break;
                default:
                    // Skips the whole value of any other key, nested objects or arrays included,
                    // so extra fields do not break parsing.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return summary;
    }

    /**
     * Expects an object whose "inquirySummaryList" key holds an array of summary objects; other
     * keys are skipped, and a missing key yields an empty list.
     */
    public static List<CmeSummary> fromJsonList(JsonReader reader) throws IOException {
        List<CmeSummary> summaries = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "inquirySummaryList":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        summaries.add(fromJson(reader));
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return summaries;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getNumCompletedInquiries() {
        return mNumCompletedInquiries;
    }

    public int getNumPotentialInquiries() {
        return mNumPotentialInquiries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getYear() {
        return mYear;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mMonthYearLabel);
        dest.writeInt(this.mMonth);
        dest.writeInt(this.mYear);
        dest.writeInt(this.mNumPotentialInquiries);
        dest.writeInt(this.mNumCompletedInquiries);
        dest.writeInt(this.mNumClaimedInquiries);
    }

    public static final Parcelable.Creator<CmeSummary> CREATOR = new Parcelable.Creator<CmeSummary>() {
        @Override
        public CmeSummary createFromParcel(Parcel in) {
            return new CmeSummary(in);
        }

        @Override
        public CmeSummary[] newArray(int size) {
            return new CmeSummary[size];
        }
    };
}
