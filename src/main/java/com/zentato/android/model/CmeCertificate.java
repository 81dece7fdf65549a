/*
 * Holds one CME certificate record: its id, create, start, end and last-print dates, and the
 * number of claimed inquiries. parseList walks a JSON object with JsonReader, and for each element
 * of its "certificateList" array calls parse, which fills the fields of a new certificate.
 * Certificates also travel in a Parcel, written by writeToParcel and rebuilt by CREATOR through
 * the Parcel constructor, which reads fields in the same order.
 */
package com.zentato.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;
import android.util.Log;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CmeCertificate implements Parcelable {
    private static final String TAG = "CmeCertificate";

    private int mCertificateId;
    private Date mCreateDate;
    private Date mStartDate;
    private Date mEndDate;
    private Date mLastPrintDate;
    private int mNumClaimedInquiries;

    private CmeCertificate() {}

    /**
     * Each date is read as a long, and -1 is turned back into null, matching the value
     * writeToParcel writes for a missing date.
     */
    private CmeCertificate(Parcel in) {
        mCertificateId = in.readInt();

        long createDateTime = in.readLong();
        mCreateDate = (createDateTime == -1L) ? null : new Date(createDateTime);

        long startDateTime = in.readLong();
        mStartDate = (startDateTime == -1L) ? null : new Date(startDateTime);

        long endDateTime = in.readLong();
        mEndDate = (endDateTime == -1L) ? null : new Date(endDateTime);

        long lastPrintDate = in.readLong();
        mLastPrintDate = (lastPrintDate == -1L) ? null : new Date(lastPrintDate);

        mNumClaimedInquiries = in.readInt();
    }

    /**
     * Reads one JSON object. Known keys fill fields and other keys are skipped, so unexpected
     * server fields are tolerated. Keys missing from the object leave their fields at null or 0.
     */
    static public CmeCertificate parse(JsonReader reader) throws IOException {
        // Matches date strings in the layout of java.util.Date.toString; Locale.US keeps day and
        // month names in English whatever the device locale.
        DateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
        String dateStr;

        CmeCertificate cert = new CmeCertificate();

        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "certificateId":
                    cert.mCertificateId = reader.nextInt();
                    break;
                case "createDate":
                    dateStr = reader.nextString();
                    // An empty date string is skipped, and a string the format can't parse is
                    // logged and leaves the date null instead of failing the whole certificate.
                    if (dateStr != null && !dateStr.isEmpty()) {
                        try {
                            cert.mCreateDate = dateFormat.parse(dateStr);
                        } catch (ParseException e) {
                            Log.e(TAG, "error parsing createDate: " + dateStr, e);
                        }
                    }
                    break;
                case "startDate":
                    dateStr = reader.nextString();
                    if (dateStr != null && !dateStr.isEmpty()) {
                        try {
                            cert.mStartDate = dateFormat.parse(dateStr);
                        } catch (ParseException e) {
                            Log.e(TAG, "error parsing startDate: " + dateStr, e);
                        }
                    }
                    break;
                case "endDate":
                    dateStr = reader.nextString();
                    if (dateStr != null && !dateStr.isEmpty()) {
                        try {
                            cert.mEndDate = dateFormat.parse(dateStr);
                        } catch (ParseException e) {
                            Log.e(TAG, "error parsing endDate: " + dateStr, e);
                        }
                    }
                    break;
                case "lastPrintDate":
                    dateStr = reader.nextString();
                    if (dateStr != null && !dateStr.isEmpty()) {
                        try {
                            cert.mLastPrintDate = dateFormat.parse(dateStr);
                        } catch (ParseException e) {
                            Log.e(TAG, "error parsing lastPrintDate: " + dateStr, e);
                        }
                    }
                    break;
                case "numClaimedInquiries":
                    cert.mNumClaimedInquiries = reader.nextInt();
                    break;
                // skipValue consumes the whole value, nested objects included, so the reader stays
                // aligned for the next key.
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return cert;
    }

    /**
     * Expects an outer object whose "certificateList" array holds certificate objects; other keys
     * are skipped, and when the key is absent an empty list is returned.
     */
    public static List parseList(JsonReader reader) throws IOException {
        List certList = new ArrayList();

        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "certificateList":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        certList.add(parse(reader));
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return certList;
    }

    public int getCertificateId() {
        return mCertificateId;
    }

    public Date getCreateDate() {
        return mCreateDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Date getLastPrintDate() {
        return mLastPrintDate;
    }

    public int getNumClaimedInquiries() {
        return mNumClaimedInquiries;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    /**
     * The only setter, which lets callers record a new last-print date after the certificate is
     * parsed.
     */
    public void setLastPrintDate(Date lastPrintDate) {
        mLastPrintDate = lastPrintDate;
    }

    /**
     * A null date is written as -1; the field order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCertificateId);
        dest.writeLong((mCreateDate == null) ? -1L : mCreateDate.getTime());
        dest.writeLong((mStartDate == null) ? -1L : mStartDate.getTime());
        dest.writeLong((mEndDate == null) ? -1L : mEndDate.getTime());
        dest.writeLong((mLastPrintDate == null) ? -1L : mLastPrintDate.getTime());
        dest.writeInt(mNumClaimedInquiries);
    }

    /**
     * Android uses this to rebuild certificates from a Parcel and to size arrays of them.
     */
    public static final Creator<CmeCertificate> CREATOR = new Creator<CmeCertificate>() {
        @Override
        public CmeCertificate createFromParcel(Parcel in) {
            return new CmeCertificate(in);
        }

        @Override
        public CmeCertificate[] newArray(int size) {
            return new CmeCertificate[size];
        }
    };
}
