/*
 * Holds a signed-in user's account, licensing and contract details, and passes them between
 * Android components as a Parcelable. An instance comes from one of three places: parse reads the
 * server's account JSON, the payload constructor copies from AccountPayload and AccountDetails,
 * and CREATOR rebuilds one from a Parcel written by writeToParcel. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, or every later field is misread.
 * Callers then use getters and derived checks such as hasProduct, isInternalUser and
 * isRegisteredClient, which only read fields set during construction.
 */
package com.zentato.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.ui.DateParser;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Account implements Parcelable {
    /**
     * The products hasProduct can test for; each one is worked out from bits of mProductCode.
     */
    public enum Product { COMPLETE, ESSENTIALS, DENTAL_ORAL, PEDIATRICS }

    /**
     * The role strings are compared against entries of mRoles, and TAG labels log output.
     */
    private static final String
        REGISTERED_CLIENT_ROLE = "RegisteredClient",
        REGISTERED_USER_ROLE = "RegisteredUser",
        TAG = "Account";
    // Product code bitmasks.
    private static final long
        BITMASK_LICENSE_DENTAL_ORAL     = 1048576,
        BITMASK_LICENSE_NOT_ESSENTIALS  = 36536320,
        BITMASK_LICENSE_PEDIATRICS      = 1236975768576L;
    /**
     * isIndividualUser compares mContractType against this contract type value.
     */
    private static final int INDIVIDUAL_USER_TYPE_ID = 2;

    /**
     * setVersion fills these three parts and getVersion returns them, in the order major, minor,
     * incremented.
     */
    private int     mMajor;
    private int     mMinor;
    private int     mIncr;
    private int     mContractId;
    private String  mContractName;
    private int     mContractType;
    private String  mCachingRevision;
    private int     mSiteId;
    private String  mClientType;
    private int     mCmeProviderId;
    private String  mCountry;
    private String  mCsrfToken;
    private String  mEmail;
    private boolean mIsFreeTrial;
    private boolean isGoogleSubscription;
    private boolean isAppleSubscription;
    private boolean mHasLicensedModules;
    /**
     * hasProduct tests these bit flags; parse leaves the field at 0 when the server's product code
     * is not a number.
     */
    private long    mProductCode;
    private String  productName;
    private int     mClientId;
    private Date    mClientCreateDate;
    private Date    mContractCreateDate;
    private Date    mContractExpires;
    /**
     * parse sets this and the other Google subscription fields from the last Google subscription
     * license it sees.
     */
    private Date    googleExpiry;
    private String  mPrintableName;
    private String  mProfessionName;
    private String  mSponsorLabel;
    private String  mSponsorImageTag;
    private URL     mSponsorUrl;
    private String  mSubscriptionMessage;
    private String  mSpecialty;
    private String  mUserName;
    private String  mContractTypeName;
    private String  googleSku;
    /**
     * Role names taken from the server; isRegisteredClient and isInternalUser search them.
     */
    private List<String> mRoles;

    /**
     * Neither the Parcel constructor nor the payload constructor sets this; getAttributeMap
     * creates it on first use, so read it through that method and not directly.
     */
    private Map<String, String> mAttributeMap;
    /**
     * These start as empty immutable lists so the getters return non-null when parse finds no
     * offlineData or addon data.
     */
    private List<OfflineData>  mOfflineData = Collections.emptyList();
    private List<AddonLicense>  mAddonLicenses = Collections.emptyList();
    /**
     * Default feature set, kept when no other source replaces it.
     */
    private AccountFeatures     mFeatures = new AccountFeatures();

    /**
     * Android uses this to rebuild accounts from a Parcel and to size arrays of them.
     */
    public final static  Creator<Account> CREATOR = new Creator<Account>() {
        @Override public Account createFromParcel(Parcel in) {
            return new Account(in);
        }
        @Override public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    // For CREATOR.
    private Account(Parcel in) {
        // readStringList fills an existing list, so the list must exist before the roles are read
        // at the end.
        mRoles =  new ArrayList<>();
        this.mUserName              = in.readString();
        this.mHasLicensedModules    = in.readInt() == 1;
        this.mIsFreeTrial           = in.readInt() == 1;
        this.isGoogleSubscription   = in.readInt() == 1;
        this.googleSku              = in.readString();
        this.mMajor                 = in.readInt();
        this.mMinor                 = in.readInt();
        this.mIncr                  = in.readInt();
        this.mContractName          = in.readString();
        this.mContractType          = in.readInt();
        this.mProductCode = in.readLong();
        this.mCmeProviderId         = in.readInt();
        this.mClientId              = in.readInt();
        this.mSponsorLabel          = in.readString();
        this.mSponsorImageTag       = in.readString();
        // readValue returns null when writeToParcel wrote a null sponsor URL.
        this.mSponsorUrl            = (URL) in.readValue(URL.class.getClassLoader());
        // readMap adds into an existing map; getAttributeMap creates one here because the field is
        // still null.
        in.readMap(getAttributeMap(), String.class.getClassLoader());
        this.mSubscriptionMessage   = in.readString();
        this.mCachingRevision       = in.readString();
        long clientCreateDateTime   = in.readLong();
        // writeToParcel writes 0 for a missing date, so 0 is turned back into null.
        this.mClientCreateDate      = clientCreateDateTime == 0L ? null : new Date(clientCreateDateTime);
        this.mClientType            = in.readString();
        this.mSiteId                = in.readInt();
        this.mContractTypeName      = in.readString();
        long contractCreateDateTime = in.readLong();
        this.mContractCreateDate    = contractCreateDateTime == 0L ? null : new Date(contractCreateDateTime);
        long contractExpiresDateTime = in.readLong();
        this.mContractExpires       = contractExpiresDateTime == 0L ? null : new Date(contractExpiresDateTime);
        this.mEmail                 = in.readString();
        this.mPrintableName         = in.readString();
        this.mProfessionName        = in.readString();
        this.mCountry               = in.readString();
        this.mSpecialty             = in.readString();
        // The typed lists are read back with each element type's own CREATOR, in the order they
        // were written.
        this.mOfflineData           = in.createTypedArrayList(OfflineData.CREATOR);
        this.mAddonLicenses         = in.createTypedArrayList(AddonLicense.CREATOR);

        this.mFeatures = in.readParcelable(AccountFeatures.class.getClassLoader());
        in.readStringList(mRoles);
        // Read last because writeToParcel writes it last.
        isAppleSubscription = in.readInt() == 1;
    }

    /**
     * Used by parse. It starts with an empty role list and map, and with an empty caching revision
     * until parse sets the real one.
     */
    public Account() {
        mRoles = new ArrayList<>();
        mAttributeMap = new HashMap<>();
        mCachingRevision = "";
    }

    /**
     * Builds an account from the payload form. Licensed modules are always marked present and free
     * trial absent, the Google and Apple flags stay false, and the attribute map is created only
     * when getAttributeMap is first called.
     */
    public Account(OfflineAccount payload, List<OfflineData> offlineDataList) {
        AccountDetails details = payload.getDetails();
        this.mUserName              = details.getUserName();
        mHasLicensedModules         = true;
        mIsFreeTrial                = false;
        this.mContractName          = details.getContractName();
        this.mContractType          = details.getContractType();
        this.mCmeProviderId         = details.getCmeProviderId();
        this.mClientId              = details.getClientId();
        this.mProductCode           = details.getProductCode();
        this.mSponsorLabel          = details.getSponsorLabel();
        this.mSponsorImageTag       = details.getSponsorImageTag();
        this.mSponsorUrl            = details.getSponsorUrl();
        this.mCachingRevision       = details.getCachingRevision();
        this.mClientCreateDate      = details.getClientCreateDate();
        this.mClientType            = details.getClientType();
        this.mSiteId                = details.getSiteId();
        this.mContractTypeName      = details.getContractTypeName();
        this.mContractCreateDate    = details.getContractCreateDate();
        this.mContractExpires       = details.getContractExpires();
        this.mEmail                 = details.getEmail();
        this.mPrintableName         = details.getPrintableName();
        this.mProfessionName        = details.getProfessionName();
        this.mCountry               = details.getCountry();
        this.mSpecialty             = details.getSpecialty();
        this.mFeatures              = new AccountFeatures(details.getHasDermExpert());
        // Each AccountRole is reduced to its role string and gathered into a new list.
        this.mRoles                 = payload.getRoles().stream().map(AccountRole::getRole).collect(Collectors.toList());
        // The caller's offline list is stored as passed.
        this.mOfflineData           = offlineDataList;
        this.mAddonLicenses         = payload.getAddonLicenses();
    }

    /**
     * optString gives an empty string for a missing key, so absent contact fields become "" rather
     * than null.
     */
    private static void populateContact(Account accountTemp, JSONObject jsonObject) {
        accountTemp.mEmail = jsonObject.optString("email");
        accountTemp.mPrintableName = jsonObject.optString("printableName");
        accountTemp.mProfessionName = jsonObject.optString("professionName");
        accountTemp.mCountry = jsonObject.optString("country");
        accountTemp.mSpecialty = jsonObject.optString("specialty");
    }

    /**
     * Returns the license produced by withUserName, which parse stores in place of the one it was
     * given.
     */
    private static AddonLicense bindUser(String userName, AddonLicense addonLicense) {
        return addonLicense.withUserName(userName);
    }

    /**
     * Licensed modules count as present when the JSON object has at least one key; for example, {}
     * gives false.
     */
    private void readLicensedModules(JSONObject licensedModules) {
        mHasLicensedModules = false;
        mHasLicensedModules = licensedModules.keys().hasNext();
    }

    /**
     * Builds an account from the server JSON. Keys read with get* are required and throw
     * JSONException when absent; keys read with opt* may be missing. Date strings go through
     * DateParser, whose ParseException is passed on to the caller.
     */
    public static Account parse(String userName, String csrfToken, JSONObject jsonObject) throws ParseException, JSONException, java.io.IOException {
        Account accountTemp = new Account();
        accountTemp.mUserName = userName;
        accountTemp.mCsrfToken = csrfToken;
        // Licenses are scanned from two arrays in turn: purchased licenseList first, then
        // nonPurchasedProductLicenses.
        List<JSONArray> licenseListList = new ArrayList<>();
        List<JSONArray> addonListList = new ArrayList<>();
        licenseListList.add(jsonObject.getJSONArray("licenseList"));
        addonListList.add(jsonObject.getJSONArray("addonList"));
        licenseListList.add(jsonObject.getJSONArray("nonPurchasedProductLicenses"));
        addonListList.add(jsonObject.getJSONArray("nonPurchasedAddonLicenses"));
        accountTemp.mIsFreeTrial = false;
        // The labelled break leaves only the inner loop. A free-trial license stops the scan of
        // its own array, but the next array is still scanned, and a later Google license
        // overwrites the SKU, expiry and name stored before it.
        for (JSONArray licenseList: licenseListList) {
            loop:
            for (License license : License.listFromJson(licenseList)) {
                if (license.isFreeTrial()) {
                    accountTemp.mIsFreeTrial = true;
                    break loop;
                }
                if (license.isGoogleFulfillment()) {
                    accountTemp.isGoogleSubscription = true;
                    accountTemp.googleSku = license.getGoogleSku();
                    accountTemp.googleExpiry = license.getExpirationDate();
                    accountTemp.productName = license.getProductName();
                }
                if (license.isAppleFulfillment()) {
                    accountTemp.isAppleSubscription = true;
                }
            }
        }
        accountTemp.readLicensedModules(jsonObject.getJSONObject("licensedModuleList"));
        // The three version numbers are collected in major, minor, incremented order, the order
        // setVersion expects.
        int[] version = new int[3];
        JSONObject versionJson = jsonObject.getJSONObject("version");
        version[0] = versionJson.getInt("majorVersion");
        version[1] = versionJson.getInt("minorVersion");
        version[2] = versionJson.getInt("incrementedVersionNumber");
        accountTemp.setVersion(version);
        JSONObject contract = jsonObject.getJSONObject("contract");
        accountTemp.mContractId = contract.getInt("contractId");
        accountTemp.mContractName = contract.getString("name");
        accountTemp.mContractType = contract.getInt("contractTypeId");
        accountTemp.mClientCreateDate = DateParser.parse(contract.getString("clientCreateDate"));
        accountTemp.mClientType = contract.getString("clientType");
        // optInt gives 0 when siteId is missing or not a number.
        accountTemp.mSiteId = contract.optInt("siteId");
        accountTemp.mContractTypeName = contract.getString("contractTypeName");
        accountTemp.mContractCreateDate = DateParser.parse(contract.getString("contractCreateDate"));
        accountTemp.mContractExpires = DateParser.parse(contract.getString("expires"));
        // The contact block is optional; when it is absent the contact fields stay null.
        Optional.ofNullable(jsonObject.optJSONObject("contact")).ifPresent(json -> populateContact(accountTemp, json));
        String productCode = contract.getString("productCode");
        // A code such as "abc" throws NumberFormatException; it is logged and mProductCode keeps
        // its default of 0, so hasProduct then reports no product.
        try {
            accountTemp.mProductCode = Long.parseLong(productCode);
        } catch (NumberFormatException e) {
            Log.e(TAG, "Invalid product code value: \"" + productCode + "\", setting to zero");
        }
        accountTemp.mCmeProviderId = contract.optInt("cmeProviderId", 0);
        accountTemp.mClientId = contract.optInt("clientId");
        JSONObject sponsor = jsonObject.getJSONObject("sponsor");
        accountTemp.mSponsorLabel = sponsor.getString("label");
        accountTemp.mSponsorImageTag = sponsor.getString("image");
        // A malformed sponsor URL is stored as null instead of failing the whole parse.
        try {
            accountTemp.mSponsorUrl = new URL(sponsor.getString("url"));
        } catch (MalformedURLException e) {
            accountTemp.mSponsorUrl = null;
        }
        accountTemp.mSubscriptionMessage = jsonObject.optString("subscriptionMessage");
        accountTemp.mFeatures = AccountFeatures.fromJson(jsonObject.optJSONObject("vdxFeatures"));
        // Roles are optional and are added to the list created by the default constructor.
        JSONArray roleList = jsonObject.optJSONArray("roles");
        if (roleList != null) {
            for (int i = 0; i < roleList.length(); i++) {
                accountTemp.mRoles.add(roleList.getString(i));
            }
        }
        // The addon array is read again as JSON text, decoded by AddonLicense's adapter, and each
        // license is stamped with this user's name.
        if (!jsonObject.isNull("nonPurchasedAddonLicenses")) {
            accountTemp.mAddonLicenses = AddonLicense.getJsonAdapter()
                .fromJson(jsonObject.getString("nonPurchasedAddonLicenses"))
                .stream()
                .map(addonLicense -> bindUser(userName, addonLicense))
                .collect(Collectors.toList());
        }
        // Offline data is optional; when it is absent or JSON null, the empty default list stays.
        if (!jsonObject.isNull("offlineData")) {
            accountTemp.mOfflineData = OfflineData.getJsonAdapter().fromJson(jsonObject.getString("offlineData"));
        }
        // Each attribute value is read with getString, so a non-string value is stored as its
        // text.
        JSONObject attributeMap = jsonObject.optJSONObject("attributeMap");
        if (attributeMap != null) {
            Iterator<?> keys = attributeMap.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = attributeMap.getString(key);
                accountTemp.getAttributeMap().put(key, value);
            }
        }
        // The caching revision is required and replaces the empty default.
        accountTemp.mCachingRevision = jsonObject.getJSONObject("revision").getString("caching");
        return accountTemp;
    }

    /**
     * Returns a read-only view, so callers can't change the account's roles.
     */
    public List getRoles() {
        return Collections.unmodifiableList(mRoles);
    }

    public int getSiteId() {
        return mSiteId;
    }

    public String getSpecialty() {
        return mSpecialty;
    }

    public String getSponsorImageTag() {
        return mSponsorImageTag;
    }

    public String getSponsorLabel() {
        return mSponsorLabel;
    }

    public URL getSponsorUrl() {
        return mSponsorUrl;
    }

    public String getSubscriptionMessage() {
        return mSubscriptionMessage;
    }

    public String getUserName() {
        return mUserName;
    }

    /**
     * A new array is built on each call, so changing it doesn't change this account.
     */
    public int[] getVersion() {
        return new int[] { mMajor, mMinor, mIncr };
    }

    /**
     * True when the features mark the account internal or when the roles include "InternalDemo".
     */
    public boolean isInternalUser() {
        return getFeatures().getHasDermExpert() || getRoles().contains("InternalDemo");
    }

    public boolean hasLicensedModules() {
        return mHasLicensedModules;
    }

    public boolean isFreeTrial() {
        return mIsFreeTrial;
    }

    public boolean isIndividualUser() {
        return mContractType == INDIVIDUAL_USER_TYPE_ID;
    }

    /**
     * The dental and pediatric bits are tested on their own; ESSENTIALS and COMPLETE can be true
     * only when both of those bits are set. For example, a code with only the dental bit gives
     * DENTAL_ORAL true but ESSENTIALS and COMPLETE false.
     */
    public boolean hasProduct(Product product) {
        boolean hasDental = (mProductCode & BITMASK_LICENSE_DENTAL_ORAL) != 0;
        boolean hasPeds = (mProductCode & BITMASK_LICENSE_PEDIATRICS) != 0;
        boolean hasEssentials = false;
        boolean hasComplete = false;
        if (hasDental && hasPeds) {
            // Essentials needs at least one bit outside the dental and pediatric masks.
            hasEssentials = (mProductCode & ~(BITMASK_LICENSE_DENTAL_ORAL
                | BITMASK_LICENSE_PEDIATRICS)) != 0L;
            // Complete needs at least one bit from BITMASK_LICENSE_NOT_ESSENTIALS.
            hasComplete = (mProductCode & BITMASK_LICENSE_NOT_ESSENTIALS) != 0L;
        }
        switch (product) {
            case COMPLETE:
                return hasComplete;
            case ESSENTIALS:
                return hasEssentials;
            case DENTAL_ORAL:
                return hasDental;
            case PEDIATRICS:
                return hasPeds;
            default:
                throw new IllegalArgumentException("Unknown Product enum: " + product);
        }
    }

    public boolean isRegisteredClient() {
        return mRoles.contains(REGISTERED_CLIENT_ROLE);
    }

    /**
     * Needs at least three values in major, minor, incremented order; fewer throws
     * ArrayIndexOutOfBoundsException, and any extra values are ignored.
     */
    public void setVersion(int... version) {
        mMajor = version[0];
        mMinor = version[1];
        mIncr = version[2];
    }

    /**
     * Returns the stored list itself; when it is still the default empty list it can't be
     * modified.
     */
    public List getAddonLicenses() {
        return mAddonLicenses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creates the map on first call, because the Parcel and payload constructors leave the field
     * null.
     */
    public Map getAttributeMap() {
        if (mAttributeMap == null) {
            mAttributeMap = new HashMap<>();
        }
        return mAttributeMap;
    }

    public String getCachingRevision() {
        return mCachingRevision;
    }

    public Date getClientCreateDate() {
        return mClientCreateDate;
    }

    public int getClientId() {
        return mClientId;
    }

    public String getClientType() {
        return mClientType;
    }

    public int getCmeProviderId() {
        return mCmeProviderId;
    }

    public Date getContractCreateDate() {
        return mContractCreateDate;
    }

    public Date getContractExpires() {
        return mContractExpires;
    }

    public int getContractId() {
        return mContractId;
    }

    public String getContractName() {
        return mContractName;
    }

    public int getContractType() {
        return mContractType;
    }

    public String getContractTypeName() {
        return mContractTypeName;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getEmail() {
        return mEmail;
    }

    public AccountFeatures getFeatures() {
        return mFeatures;
    }

    public List<OfflineData> getOfflineData() {
        return mOfflineData;
    }

    public String getPrintableName() {
        return mPrintableName;
    }

    /**
     * The write order here must match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getUserName());
        dest.writeInt(this.hasLicensedModules() ? 1 : 0);
        dest.writeInt(this.isFreeTrial() ? 1 : 0);
        dest.writeInt(this.isGoogleSubscription ? 1 : 0);
        dest.writeString(this.googleSku);
        dest.writeInt(this.mMajor);
        dest.writeInt(this.mMinor);
        dest.writeInt(this.mIncr);
        dest.writeString(this.getContractName());
        dest.writeInt(this.mContractType);
        dest.writeLong(this.getProductCode());
        dest.writeInt(this.getCmeProviderId());
        dest.writeInt(this.getClientId());
        dest.writeString(this.getSponsorLabel());
        dest.writeString(this.getSponsorImageTag());
        dest.writeValue(this.getSponsorUrl());
        // Going through getAttributeMap means a non-null map is always written, which readMap can
        // read back.
        dest.writeMap(this.getAttributeMap());
        dest.writeString(this.getSubscriptionMessage());
        dest.writeString(this.getCachingRevision());
        // A null date is written as 0, and the Parcel constructor reads 0 back as null.
        dest.writeLong(this.getClientCreateDate() != null ? this.getClientCreateDate().getTime() : 0L);
        dest.writeString(this.getClientType());
        dest.writeInt(this.getSiteId());
        dest.writeString(this.getContractTypeName());
        dest.writeLong(this.getContractCreateDate() != null ? this.getContractCreateDate().getTime() : 0L);
        dest.writeLong(this.getContractExpires() != null ? this.getContractExpires().getTime() : 0L);
        dest.writeString(this.getEmail());
        dest.writeString(this.getPrintableName());
        dest.writeString(this.getProfessionName());
        dest.writeString(this.getCountry());
        dest.writeString(this.getSpecialty());
        dest.writeTypedList(this.mOfflineData);
        dest.writeTypedList(this.mAddonLicenses);
        dest.writeParcelable(this.getFeatures(), flags);
        // Roles are written as a list so readStringList can fill the fresh list in the Parcel
        // constructor.
        dest.writeStringList(this.getRoles());
        dest.writeInt(this.isAppleSubscription ? 1 : 0);
    }

    public long getProductCode() {
        return mProductCode;
    }

    public String getProfessionName() {
        return mProfessionName;
    }
}
