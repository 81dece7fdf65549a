/*
 * Holds one user license record: it is built from a server JSON object by fromJson, or from a list
 * of them by listFromJson, and carried between Android components as a Parcel. fromJson fills the
 * ids, product name, SKU and dates, then derives the auto-renew flag from the expiration date. The
 * isAppleFulfillment, isGoogleFulfillment and isFreeTrial checks compare the stored type ids with
 * fixed constants. writeToParcel and the private Parcel constructor must handle the fields in the
 * same order.
 */
package com.zentato.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.DateParser;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * User license
 */

public class License implements Parcelable {
    /**
     * Rebuilds a License through the private Parcel constructor, so it relies on the field order
     * written by writeToParcel.
     */
    public static final Parcelable.Creator<License> CREATOR = new Parcelable.Creator<License>() {

        @Override
        public License createFromParcel(Parcel parcel) {
            return new License(parcel);
        }

        @Override
        public License[] newArray(int size) {
            return new License[size];
        }
    };


    /**
     * The two fulfillment ids are compared against fulfillmentType, while
     * FREE_TRIAL_LICENSE_TYPE_ID is compared against mType, which is a separate field.
     */
    private static final int APPLE_FULFILLMENT_TYPE_ID  = 4;
    private static final int GOOGLE_FULFILLMENT_TYPE_ID = 5;
    private static final int FREE_TRIAL_LICENSE_TYPE_ID = 6;


    private String googleSku;

    private long mId;
    private int  mType;
    private String productName;
    private int fulfillmentType;
    private Date    mStartDate;
    private Date    mExpirationDate;
    private boolean mAutoRenewing;


    public License() {}

    /**
     * Reads in exactly the order writeToParcel writes: id, type, name, fulfillment, SKU, start,
     * expiration, auto-renew. Adding a field means changing both methods at the same position.
     */
    private License(Parcel parcel) {
        mId = parcel.readLong();
        mType = parcel.readInt();
        productName = parcel.readString();
        fulfillmentType = parcel.readInt();
        googleSku = parcel.readString();

        long startDate = parcel.readLong();
        // A null date is written as 0, so 0 reads back as null; a Date at exactly epoch time would
        // also come back null.
        if (startDate != 0) {
            mStartDate = new Date(startDate);
        }

        long expirationDate = parcel.readLong();
        if (expirationDate != 0) {
            mExpirationDate = new Date(expirationDate);
        }

        // The boolean travels as an int, 1 for true and 0 for false.
        mAutoRenewing = parcel.readInt() == 1;
    }

    /**
     * productLicenseId, licenseTypeId, startsDate and expiresDate are required, and getLong,
     * getInt and getString throw JSONException when they are missing. productName falls back to
     * "noProductName". A missing fulfillmentTypeId becomes -1, which matches neither the Apple nor
     * the Google id.
     */
    public static License fromJson(JSONObject json) throws ParseException, JSONException {
        License license = new License();

        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so the cutoff is exactly that minute in the
        // default time zone; month 0 is January.
        calendar.clear();
        calendar.set(2038, 0, 1, 1, 1);
        Date autoRenews = calendar.getTime();

        license.setProductName(json.optString("productName", "noProductName"));
        license.setId(json.getLong("productLicenseId"));
        license.setType(json.getInt("licenseTypeId"));
        license.setFulfillmentType(json.optInt("fulfillmentTypeId", -1));
        license.setGoogleSku(json.optString("googleSku"));
        license.mStartDate = DateParser.parse(json.getString("startsDate"));
        license.mExpirationDate = DateParser.parse(json.getString("expiresDate"));
        /* auto renewing is true when the expiration date lies after 2038-01-01 01:01. */
        license.mAutoRenewing =  autoRenews.before(license.mExpirationDate);
        return license;
    }

    /**
     * Converts the elements in array order; the first element that fails to parse aborts the whole
     * call with its exception. An empty array yields an empty list.
     */
    public static List<License> listFromJson(JSONArray array) throws ParseException, JSONException {
        List<License> licenses = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            licenses.add(fromJson(array.getJSONObject(i)));
        }
        return licenses;
    }

    public Date getExpirationDate() {
        return mExpirationDate;
    }

    public int getFulfillmentType() {
        return fulfillmentType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGoogleSku() {
        return googleSku;
    }

    public String getProductName() {
        return productName;
    }

    public boolean isAppleFulfillment() {
        return getFulfillmentType() == APPLE_FULFILLMENT_TYPE_ID;
    }

    public boolean isFreeTrial() {
        return mType == FREE_TRIAL_LICENSE_TYPE_ID;
    }

    public boolean isGoogleFulfillment() {
        return getFulfillmentType() == GOOGLE_FULFILLMENT_TYPE_ID;
    }

    public void setFulfillmentType(int fulfillmentType) {
        this.fulfillmentType = fulfillmentType;
    }

    public void setGoogleSku(String googleSku) {
        this.googleSku = googleSku;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(mId);
        parcel.writeInt(mType);
        parcel.writeString(productName);
        parcel.writeInt(fulfillmentType);
        parcel.writeString(googleSku);
        // A null date is stored as 0, which the Parcel constructor turns back into null.
        parcel.writeLong(mStartDate != null ? mStartDate.getTime() : 0);
        parcel.writeLong(mExpirationDate != null ? mExpirationDate.getTime() : 0);
        parcel.writeInt(mAutoRenewing ? 1 : 0);
    }

}
