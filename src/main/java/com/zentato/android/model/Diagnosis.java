/*
 * Models one clinical diagnosis as it arrives from a server JSON stream, together with its images,
 * sympticons, linked texts and image-filter machinery. fromJson (or create) fills a Diagnosis
 * field by field, mapping server strings onto enums through addDxGroup, addSpecialty,
 * addViewSortClass and setDefaultView. An ImageFilter is built from a diagnosis's images by
 * update, which derives one ImageFilterParam per distinct attribute value and counts matching
 * images. The UI toggles those params through setParamEnabled or clearSelection. filterImages then
 * reads the enabled params to pick the images and sympticons to show. Image, ImageFilter,
 * ImageFilterParam and Sympticon are Parcelable, so each writeToParcel must write fields in
 * exactly the order its Parcel constructor reads them.
 */
package com.zentato.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.util.SparseArray;

import filter.ImageFilterResult;
import app.ui.RomanNumerals;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Identity is the pair of diagnosis id and module id, used by equals and hashCode. Every other
 * field is payload and is ignored there, so two objects parsed from different responses for the
 * same pair compare equal.
 */
public class Diagnosis implements DiagnosisContent {

    /**
     * Levels that mSeverity can hold when read from "severityLevel". getSeverity returns the raw
     * int, so a server value outside 1..3 passes through unchanged.
     */
    public static final int SEVERITY_NORMAL                       = 1;
    public static final int SEVERITY_REQUIRES_IMMEDIATE_ATTENTION = 2;
    public static final int SEVERITY_LIFE_THREATENING             = 3;

    /**
     * Filled only by addDxGroup while parsing the "dxGroups" array; create never sets groups.
     */
    public enum DxGroup {
        TRAVEL,
        MED_REACTION,
        BITES_STINGS,
        CBRN, // Chemical / Biological / Radiological / Nuclear
        MARINE
    }

    /**
     * One constant per specialty string that addSpecialty accepts; strings not listed there are
     * logged and dropped rather than added.
     */
    public enum Specialty {
        ALLERGY_IMMUNOLOGY, CARDIOLOGY, DERMATOLOGY, ENDOCRINOLOGY, ENT,
        GASTROENTEROLOGY, HEMATOLOGY, INFECTIOUS_DISEASE, NEPHROLOGY, NEUROLOGY,
        OBGYN, OPHTHALMOLOGY, ORAL_MEDICINE, ORTHOPEDIC, PSYCHIATRY,
        PULMONOLOGY, RHEUMATOLOGY
    }

    /**
     * Picked by setDefaultView: only the exact string "I" gives PHOTO, so every other value,
     * including null, gives SYMPTICON.
     */
    public enum DefaultViewType {
        SYMPTICON,
        PHOTO
    }

    /**
     * Maps a server dxGroup name onto a DxGroup; "Universal" is ignored.
     */
    private static void addDxGroup(String dxGroup, List<DxGroup> dxGroups) {
        // Both the plain and the HTML-escaped ampersand spelling map to BITES_STINGS, so either
        // encoding from the server yields one group. Any unlisted name is logged and skipped, so
        // the list never holds null and parsing continues.
        switch (dxGroup) {
            case "Universal":
                break;
            case "Bites & Stings":
                // fall through
            case "Bites &amp; Stings":
                dxGroups.add(DxGroup.BITES_STINGS);
                break;
            case "Chem-Bio-Rad-Nuclear Exposure":
                dxGroups.add(DxGroup.CBRN);
                break;
            case "Marine Exposure":
                dxGroups.add(DxGroup.MARINE);
                break;
            case "Medication Reaction":
                dxGroups.add(DxGroup.MED_REACTION);
                break;
            case "Travel":
                dxGroups.add(DxGroup.TRAVEL);
                break;
            default:
                Log.e(TAG, "fromJSON, Found a dxGroup you didn't cover: " + dxGroup);
        }
    }

    /**
     * Orders type-4 texts ahead of all others and reports every other pair as equal. The sort that
     * uses it is stable, so texts within each group keep their server order: types [2, 4, 1, 4]
     * become [4, 4, 2, 1].
     */
    private static int compareLinkTexts(DiagnosisText a, DiagnosisText b) {
        if (a.getTextTypeId() == 4 && b.getTextTypeId() != 4)
            return -1;
        if (b.getTextTypeId() == 4 && a.getTextTypeId() != 4)
            return 1;
        return 0;
    }

    /**
     * Reads one JSON object from the reader's current position and consumes it through its closing
     * brace, so the caller can continue reading the enclosing array. Keys may come in any order.
     * Scalar keys overwrite the field, so on a duplicate key the last value wins. List keys that
     * go through the lazy getters append, so duplicates accumulate.
     */
    public static Diagnosis fromJson(JsonReader reader, int moduleId) throws IOException {
        Diagnosis newDiag = new Diagnosis();
        // Acts as a default only: a "moduleId" key later in the object overwrites it, which
        // changes the identity used by equals and hashCode.
        newDiag.mModuleId = moduleId;

        reader.beginObject();
        // Each branch must consume exactly one JSON value; a branch that read too little or too
        // much would desynchronize the reader for every following key.
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "commonality":
                    newDiag.mCommonality = reader.nextInt();
                    break;
                case "summary":
                    newDiag.mSummaryHTML = reader.nextString();
                    break;
                case "dxGroups":
                    reader.beginArray();
                    // A fresh list replaces any earlier one, so a repeated "dxGroups" key keeps
                    // only its last array. When the key is absent the field stays null.
                    newDiag.mDxGroups = new ArrayList<>();
                    while (reader.hasNext()) {
                        String str = reader.nextString();
                        addDxGroup(str, newDiag.mDxGroups);
                    }
                    reader.endArray();
                    break;
                case "viewSortClasses":
                    // The set is replaced here, not appended to, and a set drops duplicate
                    // categories: ["all", "all"] yields one ALL entry.
                    newDiag.mViewSortClasses = new HashSet<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        newDiag.addViewSortClass(reader.nextString());
                    }
                    reader.endArray();
                    break;
                case "severityLevel":
                    newDiag.mSeverity = reader.nextInt();
                    break;
                case "imageStack":
                    reader.beginArray();
                    // Images are appended through getImages(), which creates the list on first
                    // use. They land in the regular stack, which filterImages searches when the
                    // filter is not in skin-of-color mode.
                    while (reader.hasNext())
                        newDiag.getImages().add(Image.fromJson(reader));
                    reader.endArray();
                    break;
                case "skinOfColorImageStack":
                    reader.beginArray();
                    // Goes to the separate final list that filterImages searches only when the
                    // filter's skinOfColor flag is set.
                    while (reader.hasNext())
                        newDiag.getSkinOfColorImages().add(Image.fromJson(reader));
                    reader.endArray();
                    break;
                case "activeLinkTexts":
                    // Texts are appended first and the whole list is re-sorted afterwards, so
                    // texts added by an earlier repeated key are also reordered.
                    reader.beginArray();
                    while (reader.hasNext())
                        newDiag.getContents().add(DiagnosisText.fromJson(reader));
                    reader.endArray();
                    // Texts of type 4 come first.
                    Collections.sort(newDiag.getContents(),
                            (DiagnosisText a, DiagnosisText b) ->
                                    compareLinkTexts(a, b));
                    break;
                case "sortPriority":
                    newDiag.mSortPriority = reader.nextInt();
                    break;
                case "specialties":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        newDiag.addSpecialty(reader.nextString());
                    }
                    reader.endArray();
                    break;
                case "moduleList":
                    reader.beginArray();
                    while (reader.hasNext())
                        newDiag.getModules().add(Module.fromJson(reader));
                    reader.endArray();
                    break;
                case "savedDiagnosisId":
                    // The bookmark id and the bookmarked flag arrive under separate keys and are
                    // stored independently; neither key implies the other.
                    newDiag.bookmarkedID = reader.nextInt();
                    break;
                case "diagnosisId":
                    newDiag.mId = reader.nextInt();
                    break;
                case "moduleId":
                    newDiag.mModuleId = reader.nextInt();
                    break;
                case "hasSavedDiagnosisId":
                    newDiag.isBookmarked = reader.nextBoolean();
                    break;
                case "defaultView":
                    // Passes the raw string to setDefaultView. If this key is missing,
                    // mDefaultViewType stays null, unlike create, which always sets it.
                    newDiag.setDefaultView(reader.nextString());
                    break;
                case "contextList":
                    reader.beginArray();
                    while (reader.hasNext())
                        newDiag.getModuleContexts().add(reader.nextString());
                    reader.endArray();
                    break;
                case "sympticons":
                    // Both keys carry a sympticon list.
                case "sympticonList":
                    // Both keys append to the same lazily created list, so a payload carrying both
                    // gets their concatenation in key order.
                    reader.beginArray();
                    while (reader.hasNext())
                        newDiag.getSympticons().add(Sympticon.fromJson(reader));
                    reader.endArray();
                    break;
                case "matchStrength":
                    // Stored boxed, so the field stays null when the key is absent rather than
                    // defaulting to 0.0.
                    newDiag.mMatchStrength = reader.nextDouble();
                    break;
                case "findingIdMatchList":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Ids are appended in server order, and repeats are kept.
                        newDiag.getMatchingFindingIds().add(reader.nextInt());
                    }
                    reader.endArray();
                    break;
                case "matchCount":
                    newDiag.mMatchCount = reader.nextInt();
                    break;
                case "severityAlertText":
                    newDiag.mSeverityAlertText = reader.nextString();
                    break;
                case "hasConsumerTexts":
                    newDiag.mHasConsumerTexts = reader.nextBoolean();
                    break;
                case "diagnosisName":
                    newDiag.mName = reader.nextString();
                    break;
                case "diffDiagnosisText":
                    newDiag.mDiffDiagTextHTML = reader.nextString();
                    break;
                case "textAuthor":
                    newDiag.mAuthor = reader.nextString();
                    break;
                case "lastReviewed":
                    try {
                        // Expects month/day/year with a four-digit year, for example "03/15/2020".
                        // Text that does not parse leaves the date null instead of failing the
                        // whole diagnosis.
                        newDiag.mLastReviewed = sDateFmt.parse(reader.nextString());
                    } catch (ParseException e) {
                        newDiag.mLastReviewed = null;
                    }
                    break;
                case "lastUpdated":
                    try {
                        newDiag.mLastUpdated = sDateFmt.parse(reader.nextString());
                    } catch (ParseException e) {
                        newDiag.mLastUpdated = null;
                    }
                    break;
                case "supportedConsumerLanguages":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        newDiag.getSupportedConsumerLanguages().add(reader.nextString());
                    }
                    reader.endArray();
                    break;
                default:
                    // Unknown keys are skipped, value and all, including nested objects or arrays,
                    // so new server fields do not break parsing.
                    reader.skipValue();
            }
        }
        reader.endObject();

        return newDiag;
    }

    /**
     * Builds a diagnosis from values already unpacked elsewhere, with no JSON reader. Images,
     * sympticons, texts and modules are left empty. The four collections are raw, so they must be
     * non-null and must hold the element types the loops cast to; otherwise iteration throws.
     */
    public static Diagnosis create(int moduleId, int diagId, String name,
            String defaultViewType, int sortPriority, int severityLevel,
            String severityAlertText, List specialties, Set classes,
            String summary, String textAuthor, int matchCount,
            Double matchStrength, List findingIdMatchList,
            boolean hasConsumerTexts, Set languages) {
        Diagnosis newDiag = new Diagnosis();
        newDiag.mModuleId = moduleId;
        // Unlike fromJson, this always sets the view type, so a null defaultViewType yields
        // SYMPTICON rather than a null field.
        newDiag.setDefaultView(defaultViewType);
        newDiag.mId = diagId;
        newDiag.mName = name;
        newDiag.mSortPriority = sortPriority;
        newDiag.mSeverity = severityLevel;
        newDiag.mSeverityAlertText = severityAlertText;
        // Specialties arrive as server strings and go through the same mapping as in fromJson, so
        // unknown names are logged and dropped.
        for (String specialty : (List<String>) specialties) {
            newDiag.addSpecialty(specialty);
        }
        // Unlike fromJson, these are added as given and not mapped from strings, so classes must
        // already hold DifferentialCategory values.
        newDiag.getViewSortClasses().addAll(classes);
        newDiag.mSummaryHTML = summary;
        newDiag.mAuthor = textAuthor;
        newDiag.mMatchCount = matchCount;
        newDiag.mMatchStrength = matchStrength;
        // Copied one element at a time into the lazily created list, so later changes to the
        // caller's list do not affect this diagnosis.
        for (Integer matchingFindingId: (List<Integer>) findingIdMatchList) {
            newDiag.getMatchingFindingIds().add(matchingFindingId);
        }
        newDiag.mHasConsumerTexts = hasConsumerTexts;
        // Languages are appended to a list, so the incoming set's iteration order becomes the
        // stored order.
        for (String language: (Set<String>) languages) {
            newDiag.getSupportedConsumerLanguages().add(language);
        }
        return newDiag;
    }

    /**
     * One instance is shared by every parse. The US locale keeps digit parsing independent of the
     * device locale.
     */
    private static SimpleDateFormat sDateFmt = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    private static final String TAG = "Diagnosis";
    /**
     * Identity fields: equals, hashCode and toString read them. They are set from JSON, from
     * create, or through the public setters.
     */
    private int mId;
    private int mModuleId;
    private String mName;
    private int mCommonality;
    /**
     * Has no lazy getter and is null unless "dxGroups" was present.
     */
    private List<DxGroup> mDxGroups;
    private int mSeverity;
    private String mSeverityAlertText;
    private List<Image> mImages;
    /**
     * Final and created eagerly, so getSkinOfColorImages and getSkinOfColorImageIds never see
     * null, unlike the lazily created lists beside it.
     */
    private final List<Image> skinOfColorImages = new ArrayList<>();
    /**
     * Holds the linked texts, kept in the order compareLinkTexts gives after parsing, and exposed
     * through getContents.
     */
    private List<DiagnosisText> mDiagnosisTextList;
    private int mSortPriority;
    private List<Specialty> mSpecialties;
    private List<Module> mModules;
    private List<String> mModuleContexts;
    private List<String> mModuleContextTranslations;
    private List<Sympticon> mSympticons;
    /**
     * A set, so each DifferentialCategory appears at most once no matter how often the server
     * repeats it.
     */
    private Set<DifferentialCategory> mViewSortClasses;
    /**
     * Boxed so that the absence of a match score can be told apart from a score of zero.
     */
    private Double mMatchStrength;
    private List<Integer> mMatchingFindingIds;
    private int mMatchCount;
    private String mSummaryHTML;
    private String mDiffDiagTextHTML;
    private String mAuthor;
    private Date mLastReviewed;
    private Date mLastUpdated;
    private boolean isBookmarked;
    private int bookmarkedID;
    /**
     * Null for a diagnosis whose JSON had no "defaultView" key, so getDefaultViewType callers must
     * handle null.
     */
    private DefaultViewType mDefaultViewType;
    private boolean mHasConsumerTexts;
    private List<String> mSupportedConsumerLangs;

    /**
     * Maps one server specialty string onto the enum by exact, case-sensitive match. Repeated
     * strings add repeated entries, because the target is a list, not a set.
     */
    private void addSpecialty(String specialty) {
        switch (specialty) {
            case "Allergy / Immunology":
                getSpecialties().add(Specialty.ALLERGY_IMMUNOLOGY);
                break;
            case "Cardiology":
                getSpecialties().add(Specialty.CARDIOLOGY);
                break;
            case "Dermatology":
                getSpecialties().add(Specialty.DERMATOLOGY);
                break;
            case "Endocrinology":
                getSpecialties().add(Specialty.ENDOCRINOLOGY);
                break;
            case "ENT":
                getSpecialties().add(Specialty.ENT);
                break;
            case "Gastroenterology":
                getSpecialties().add(Specialty.GASTROENTEROLOGY);
                break;
            case "Hematology":
                getSpecialties().add(Specialty.HEMATOLOGY);
                break;
            case "Infectious Disease":
                getSpecialties().add(Specialty.INFECTIOUS_DISEASE);
                break;
            case "Nephrology":
                getSpecialties().add(Specialty.NEPHROLOGY);
                break;
            case "Neurology":
                getSpecialties().add(Specialty.NEUROLOGY);
                break;
            case "OBGYN":
                getSpecialties().add(Specialty.OBGYN);
                break;
            case "Ophthalmology":
                getSpecialties().add(Specialty.OPHTHALMOLOGY);
                break;
            case "Oral Medicine":
                getSpecialties().add(Specialty.ORAL_MEDICINE);
                break;
            case "Orthopedic":
                getSpecialties().add(Specialty.ORTHOPEDIC);
                break;
            case "Psychiatry":
                getSpecialties().add(Specialty.PSYCHIATRY);
                break;
            case "Pulmonology":
                getSpecialties().add(Specialty.PULMONOLOGY);
                break;
            case "Rheumatology":
                getSpecialties().add(Specialty.RHEUMATOLOGY);
                break;
            case "Drug Induced":
                // Not a specialty; ignored.
                break;
            default:
                Log.e(TAG, "fromJSON, Found a specialty you didn't cover: " + specialty);
        }
    }

    /**
     * Maps the server's hyphenated class names onto DifferentialCategory. Unknown names are logged
     * and skipped, so the set never gains a placeholder.
     */
    private void addViewSortClass(String viewSortClass) {
        switch (viewSortClass) {
            case "all":
                getViewSortClasses().add(DifferentialCategory.ALL);
                break;
            case "consider-1st":
                getViewSortClasses().add(DifferentialCategory.CONSIDER_1ST);
                break;
            case "consider-2nd":
                getViewSortClasses().add(DifferentialCategory.CONSIDER_2ND);
                break;
            case "drug-reactions":
                getViewSortClasses().add(DifferentialCategory.DRUG_REACTIONS);
                break;
            case "emergencies":
                getViewSortClasses().add(DifferentialCategory.EMERGENCIES);
                break;
            case "infectious-diseases":
                getViewSortClasses().add(DifferentialCategory.INFECTIOUS_DISEASES);
                break;
            default:
                Log.e(TAG, "fromJSON, Found a viewSortClass you didn't cover: " + viewSortClass);
        }
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public void setBookmarkedId(int bookmarkedId) {
        bookmarkedID = bookmarkedId;
    }

    private void setDefaultView(String defaultView) {
        // The constant comes first, so a null argument falls through to SYMPTICON instead of
        // throwing.
        if ("I".equals(defaultView)) {
            mDefaultViewType = DefaultViewType.PHOTO;
        } else {
            mDefaultViewType = DefaultViewType.SYMPTICON;
        }
    }
    public void setHasConsumerTexts(boolean hasConsumerTexts) {
        mHasConsumerTexts = hasConsumerTexts;
    }
    public void setId(int id) {
        mId = id;
    }

    public void setLastUpdated(Date lastUpdated) {
        mLastUpdated = lastUpdated;
    }

    public void setModuleId(int moduleId) {
        mModuleId = moduleId;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSeverity(int severity) {
        mSeverity = severity;
    }

    /**
     * One photo of a diagnosis, with the attributes ImageFilter.update counts and filterImages
     * tests: lesion shape, skin types, image type, body locations and the sensitive or restricted
     * flags.
     */
    public static class Image implements Parcelable{
        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
        private String mImageType;
        private boolean mRestrictedImage;
        private boolean mPatientSensitive;
        private boolean mSingleLesion;
        private boolean mRash;
        /**
         * Each entry is one skin type name; ImageFilter.update keeps only names that
         * RomanNumerals.parseRoman accepts.
         */
        private List<String> mSkinTypes;
        private List<String> mBodyLocations;
        private int mId;
        private String mCaption, mDescription, mAttribution;
        private boolean mPublisherConsentRequired;

        /**
         * Both lists start empty, so fromJson and the full constructor can add to them without
         * null checks.
         */
        public Image() {
            mSkinTypes = new ArrayList<>();
            mBodyLocations = new ArrayList<>();
        }

        /**
         * Builds an image from already separated values. skinType is added as a single entry,
         * without the dash splitting fromJson applies, and bodyLocations must be non-null because
         * addAll is called on it.
         */
        public Image(int id, String caption, String description,
                String attribution, boolean publisherConsentNeeded,
                String imageType, String skinType, boolean restricted,
                boolean patientSensitive, boolean single, boolean rash,
                List<String> bodyLocations) {
            this();
            mId = id;
            mCaption = caption;
            mDescription = description;
            mAttribution = attribution;
            mPublisherConsentRequired = publisherConsentNeeded;
            mImageType = imageType;
            // A null skinType is stored as a null entry, and that entry then reaches the skin type
            // loop in ImageFilter.update.
            mSkinTypes.add(skinType);
            mRestrictedImage = restricted;
            mPatientSensitive = patientSensitive;
            mSingleLesion = single;
            mRash = rash;
            mBodyLocations.addAll(bodyLocations);
        }

        /**
         * Reads fields in the same order writeToParcel writes them; the two must change together.
         * Booleans travel as ints, with 1 meaning true. createStringArrayList can return null,
         * which is why the array getters recreate the lists.
         */
        public Image(Parcel in) {
            mId = in.readInt();
            mCaption = in.readString();
            mDescription = in.readString();
            mAttribution = in.readString();
            mPublisherConsentRequired = in.readInt() == 1;
            mImageType = in.readString();
            mSkinTypes = in.createStringArrayList();
            mRestrictedImage = in.readInt() == 1;
            mPatientSensitive = in.readInt() == 1;
            mSingleLesion = in.readInt() == 1;
            mRash = in.readInt() == 1;
            mBodyLocations = in.createStringArrayList();
        }

        /**
         * Parses one image object. Unknown keys are skipped, and list fields append to the lists
         * the default constructor created.
         */
        public static Image fromJson(JsonReader reader) throws IOException {
            Image image = new Image();
            reader.beginObject();
            while(reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "id":
                        image.mId = reader.nextInt();
                        break;
                    case "caption":
                        image.mCaption = reader.nextString();
                        break;
                    case "description":
                        image.mDescription = reader.nextString();
                        break;
                    case "attribution":
                        image.mAttribution = reader.nextString();
                        break;
                    case "publisherConsentRequired":
                        image.mPublisherConsentRequired = reader.nextBoolean();
                        break;
                    case "imageType":
                        image.mImageType = reader.nextString();
                        break;
                    case "skinType":
                        String skinTypeStr = reader.nextString();
                        if (skinTypeStr != null) {
                            // Skin types are separated by hyphens or dashes.
                            for (String type : skinTypeStr.split("\\s*[-\u2013\u2014]\\s*"))
                                if (!type.isEmpty())
                                    image.mSkinTypes.add(type.trim());
                        }
                        break;
                    case "restrictedImage":
                        image.mRestrictedImage = reader.nextBoolean();
                        break;
                    case "patientSensitive":
                        image.mPatientSensitive = reader.nextBoolean();
                        break;
                    case "isSingleLesion":
                        image.mSingleLesion = reader.nextBoolean();
                        break;
                    case "isRash":
                        image.mRash = reader.nextBoolean();
                        break;
                    case "bodyLocationFindingNames":
                        // Body locations come either as a JSON array or as a
                        // bracketed, comma-separated string.
                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                            reader.beginArray();
                            while (reader.hasNext())
                                image.mBodyLocations.add(reader.nextString());
                            reader.endArray();
                        } else {
                            for (String location :
                                    reader.nextString()
                                            .replaceAll("\\s*[\\[\\]]\\s*", "")
                                            .split(",\\s*")) {
                                if (!location.isEmpty())
                                    image.mBodyLocations.add(location);
                            }
                        }
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            return image;
        }

        public String getAttribution() {
            return mAttribution;
        }
        /**
         * Recreates the list if a Parcel read left it null, so the result is never null, only
         * possibly empty. The array is a copy, so changing it does not change the image.
         */
        public String[] getBodyLocations() {
            if (mBodyLocations == null) {
                mBodyLocations = new ArrayList<>();
            }
            return mBodyLocations.toArray(new String[0]);
        }
        public String getCaption() {
            return mCaption;
        }
        @Override
        public int describeContents() {
            return 0;
        }
        public String getDescription() {
            return mDescription;
        }
        /**
         * Compares every field except identity shortcuts, including list contents in order, so the
         * same image with skin types in a different order is unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Image image = (Image) o;
            return mId == image.mId &&
                    mPublisherConsentRequired == image.mPublisherConsentRequired &&
                    mRestrictedImage == image.mRestrictedImage &&
                    mPatientSensitive == image.mPatientSensitive &&
                    mSingleLesion == image.mSingleLesion &&
                    mRash == image.mRash &&
                    Objects.equals(mCaption, image.mCaption) &&
                    Objects.equals(mDescription, image.mDescription) &&
                    Objects.equals(mAttribution, image.mAttribution) &&
                    Objects.equals(mImageType, image.mImageType) &&
                    Objects.equals(mSkinTypes, image.mSkinTypes) &&
                    Objects.equals(mBodyLocations, image.mBodyLocations);
        }

        public String getImageType() {
            return mImageType;
        }
        public int getId() {
            return mId;
        }
        /**
         * Same null guard as getBodyLocations; returns a new array each call.
         */
        public String[] getSkinTypes() {
            if (mSkinTypes == null) {
                mSkinTypes = new ArrayList<>();
            }
            return mSkinTypes.toArray(new String[0]);
        }

        /**
         * Package-private, like isSingleLesion: only code in this package, such as
         * ImageFilter.update and filterImages, reads these flags.
         */
        boolean isPatientSensitive() {
            return mPatientSensitive;
        }

        public boolean isPublisherConsentRequired() {
            return mPublisherConsentRequired;
        }

        public boolean isRash() {
            return mRash;
        }

        public boolean isRestrictedImage() {
            return mRestrictedImage;
        }

        boolean isSingleLesion() {
            return mSingleLesion;
        }

        /**
         * Write order must mirror Image(Parcel); adding a field means adding it at the same
         * position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mId);
            dest.writeString(mCaption);
            dest.writeString(mDescription);
            dest.writeString(mAttribution);
            dest.writeInt(mPublisherConsentRequired ? 1 : 0);
            dest.writeString(mImageType);
            dest.writeStringList(mSkinTypes);
            dest.writeInt(mRestrictedImage ? 1 : 0);
            dest.writeInt(mPatientSensitive ? 1 : 0);
            dest.writeInt(mSingleLesion ? 1 : 0);
            dest.writeInt(mRash ? 1 : 0);
            dest.writeStringList(mBodyLocations);
        }
    }

    /**
     * Holds the filter choices for one diagnosis's images, grouped into four categories plus two
     * exclusion toggles. update rebuilds everything when the diagnosis or module changes. The UI
     * enables params by id. filterImages reads the enabled state and treats params in one category
     * as alternatives and the categories as a conjunction.
     */
    public static class ImageFilter implements Parcelable {
        public static final Creator<ImageFilter> CREATOR = new Creator<ImageFilter>() {
            @Override
            public ImageFilter createFromParcel(Parcel in) {
                return new ImageFilter(in);
            }

            @Override
            public ImageFilter[] newArray(int size) {
                return new ImageFilter[size];
            }
        };
        private List<ImageFilterParam> mSingleMultiLesionFilters;
        private List<ImageFilterParam> mSkinTypeFilters;
        private List<ImageFilterParam> mImageTypeFilters;
        private List<ImageFilterParam> mBodyLocationFilters;
        /**
         * Indexes every param update created by its id, including params in categories later
         * cleared from their lists, so setParamEnabled can reach any of them.
         */
        private SparseArray<ImageFilterParam> mImageFilterParamMap;
        private ImageFilterParam mExcludeRestrictedImagesFilter;
        private ImageFilterParam mExcludeSevereImagesFilter;
        private int mDiagnosisId;
        private int mModuleId;

        /**
         * These strings serve both as display names and as the map keys that filterImages uses to
         * find the lesion and rash params again; changing one side alone would break that lookup.
         */
        private static final String LESION = "Single Lesion or Growth";
        private static final String RASH = "Multiple Lesions or Rash";

        /**
         * Copied from update's argument on every call; filterImages uses it to choose between the
         * regular and the skin-of-color image list.
         */
        private boolean skinOfColor;

        public ImageFilter() {
            mSingleMultiLesionFilters = new ArrayList<>();
            mSkinTypeFilters = new ArrayList<>();
            mImageTypeFilters = new ArrayList<>();
            mBodyLocationFilters = new ArrayList<>();
            mImageFilterParamMap = new SparseArray<>();
        }

        /**
         * Calling this() first gives readTypedList existing empty lists to fill. The id map is not
         * written to the parcel, so it is rebuilt here from every list and the two exclusion
         * params; without that, setParamEnabled would find nothing after unparceling.
         */
        ImageFilter(Parcel in) {
            this();

            mDiagnosisId = in.readInt();
            mModuleId = in.readInt();
            in.readTypedList(mSingleMultiLesionFilters, ImageFilterParam.CREATOR);
            in.readTypedList(mSkinTypeFilters, ImageFilterParam.CREATOR);
            in.readTypedList(mImageTypeFilters, ImageFilterParam.CREATOR);
            in.readTypedList(mBodyLocationFilters, ImageFilterParam.CREATOR);
            // A null param was written as null by writeParcelable, so these fields come back null
            // when the diagnosis had no flagged images.
            mExcludeRestrictedImagesFilter = in.readParcelable(ImageFilterParam.class.getClassLoader());
            mExcludeSevereImagesFilter = in.readParcelable(ImageFilterParam.class.getClassLoader());
            skinOfColor = in.readInt() == 1;

            for (ImageFilterParam param : mSingleMultiLesionFilters) {
                mImageFilterParamMap.put(param.getId(), param);
            }
            for (ImageFilterParam param : mSkinTypeFilters) {
                mImageFilterParamMap.put(param.getId(), param);
            }
            for (ImageFilterParam param : mImageTypeFilters) {
                mImageFilterParamMap.put(param.getId(), param);
            }
            for (ImageFilterParam param : mBodyLocationFilters) {
                mImageFilterParamMap.put(param.getId(), param);
            }
            if (mExcludeRestrictedImagesFilter != null) {
                mImageFilterParamMap.put(mExcludeRestrictedImagesFilter.getId(), mExcludeRestrictedImagesFilter);
            }
            if (mExcludeSevereImagesFilter != null) {
                mImageFilterParamMap.put(mExcludeSevereImagesFilter.getId(), mExcludeSevereImagesFilter);
            }
        }

        static ImageFilterParam restrictedImagesFilterOf(ImageFilter filter) {
            return filter.mExcludeRestrictedImagesFilter;
        }

        static ImageFilterParam severeImagesFilterOf(ImageFilter filter) {
            return filter.mExcludeSevereImagesFilter;
        }

        /**
         * Static accessors give filterImages access to private state without public getters.
         */
        static boolean isSkinOfColorFilter(ImageFilter filter) {
            return filter.skinOfColor;
        }

        public List<ImageFilterParam> getBodyLocationFilters() {
            return mBodyLocationFilters;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Collects enabled params in a fixed order: lesion, skin type, image type, body location,
         * then restricted and severe. Returns an empty list when nothing is enabled.
         */
        public List<ImageFilterParam> getSelectedParams() {
            List selectedParams = new ArrayList<>();

            for (ImageFilterParam param : mSingleMultiLesionFilters) {
                if (param.isEnabled()) {
                    selectedParams.add(param);
                }
            }
            for (ImageFilterParam param : mSkinTypeFilters) {
                if (param.isEnabled()) {
                    selectedParams.add(param);
                }
            }
            for (ImageFilterParam param : mImageTypeFilters) {
                if (param.isEnabled()) {
                    selectedParams.add(param);
                }
            }
            for (ImageFilterParam param : mBodyLocationFilters) {
                if (param.isEnabled()) {
                    selectedParams.add(param);
                }
            }
            if (mExcludeRestrictedImagesFilter != null && mExcludeRestrictedImagesFilter.isEnabled()) {
                selectedParams.add(mExcludeRestrictedImagesFilter);
            }
            if (mExcludeSevereImagesFilter != null && mExcludeSevereImagesFilter.isEnabled()) {
                selectedParams.add(mExcludeSevereImagesFilter);
            }

            return selectedParams;
        }

        public ImageFilterParam getExcludeRestrictedImagesFilter() {
            return mExcludeRestrictedImagesFilter;
        }

        public ImageFilterParam getExcludeSevereImagesFilter() {
            return mExcludeSevereImagesFilter;
        }

        public List<ImageFilterParam> getImageTypeFilters() {
            return mImageTypeFilters;
        }

        public List<ImageFilterParam> getSingleMultiLesionFilters() {
            return mSingleMultiLesionFilters;
        }

        public List<ImageFilterParam> getSkinTypeFilters() {
            return mSkinTypeFilters;
        }

        /**
         * Lookup is by the ids update assigned; an unknown id, for example one from an earlier
         * diagnosis's filter, is ignored silently.
         */
        public void setParamEnabled(int paramId, boolean enabled) {
            ImageFilterParam param = mImageFilterParamMap.get(paramId);
            if (param != null) {
                param.setEnabled(enabled);
            }
        }

        /**
         * Disables every param in the four lists and both exclusion toggles; the category
         * structure and counts are left in place.
         */
        public void clearSelection() {
            for (ImageFilterParam param : (List<ImageFilterParam>) getSingleMultiLesionFilters()) {
                ImageFilterParam.setEnabled(param, false);
            }
            for (ImageFilterParam param : (List<ImageFilterParam>) getSkinTypeFilters()) {
                ImageFilterParam.setEnabled(param, false);
            }
            for (ImageFilterParam param : (List<ImageFilterParam>) getImageTypeFilters()) {
                ImageFilterParam.setEnabled(param, false);
            }
            for (ImageFilterParam param : (List<ImageFilterParam>) getBodyLocationFilters()) {
                ImageFilterParam.setEnabled(param, false);
            }
            if (mExcludeSevereImagesFilter != null) {
                ImageFilterParam.setEnabled(mExcludeSevereImagesFilter, false);
            }
            if (mExcludeRestrictedImagesFilter != null) {
                ImageFilterParam.setEnabled(mExcludeRestrictedImagesFilter, false);
            }
        }

        /**
         * Rebuilds the filter only when the diagnosis id or module id differs from the stored
         * pair, so calling it again for the same diagnosis keeps the user's enabled params and
         * counts. skinOfColor is updated on every call, before that check.
         */
        public void update(int diagnosisId, int moduleId, List images, List symptions,
                boolean skinOfColor) {
            this.skinOfColor = skinOfColor;
            if (mDiagnosisId != diagnosisId || moduleId != mModuleId) {
                mDiagnosisId = diagnosisId;
                mModuleId = moduleId;

                // Fresh containers, rather than cleared ones, mean lists handed out earlier by the
                // getters keep their old contents.
                mSingleMultiLesionFilters = new ArrayList<>();
                mSkinTypeFilters = new ArrayList<>();
                mImageTypeFilters = new ArrayList<>();
                mBodyLocationFilters = new ArrayList<>();
                mImageFilterParamMap = new SparseArray<>();
                mExcludeRestrictedImagesFilter = null;
                mExcludeSevereImagesFilter = null;
                ImageFilterParam filterParam;
                // Ids start at 1 and rise in order of first appearance across all categories.
                // Example: a first image that is a single lesion with skin type "II", image type
                // "X" and location "Arm" gives LESION 1, "II" 2, "X" 3, "Arm" 4.
                int paramId = 1;
                Map<String, ImageFilterParam> singleMultiLesionMap = new HashMap<>();
                Map<String, ImageFilterParam> skinTypeMap = new HashMap<>();
                Map<String, ImageFilterParam> imageTypeMap = new HashMap<>();
                Map<String, ImageFilterParam> bodyLocationMap = new HashMap<>();

                // A null image list yields an empty filter; only the sympticon param can still be
                // created below.
                if (images != null) {
                    for (Image image : (List<Image>) images) {
                        // An image can be both single lesion and rash, in which case both params
                        // are counted.
                        if (image.isSingleLesion()) {
                            filterParam = singleMultiLesionMap.get(LESION);
                            if (filterParam == null) {
                                filterParam = new ImageFilterParam();
                                ImageFilterParam.setId(filterParam, paramId++);
                                ImageFilterParam.setName(filterParam, LESION);
                                singleMultiLesionMap.put(LESION, filterParam);
                                mImageFilterParamMap.put(ImageFilterParam.idOf(filterParam), filterParam);
                            }
                            ImageFilterParam.setCount(filterParam, ImageFilterParam.countOf(filterParam) + 1);
                        }
                        if (image.isRash()) {
                            filterParam = singleMultiLesionMap.get(RASH);
                            if (filterParam == null) {
                                filterParam = new ImageFilterParam();
                                ImageFilterParam.setId(filterParam, paramId++);
                                ImageFilterParam.setName(filterParam, RASH);
                                singleMultiLesionMap.put(RASH, filterParam);
                                mImageFilterParamMap.put(ImageFilterParam.idOf(filterParam), filterParam);
                            }
                            ImageFilterParam.setCount(filterParam, ImageFilterParam.countOf(filterParam) + 1);
                        }
                        for (String skinType : image.getSkinTypes()) {
                            filterParam = skinTypeMap.get(skinType);
                            // Only names whose parsed index differs from Integer.MAX_VALUE become
                            // params. Other entries are skipped silently and cannot be filtered
                            // on. The index is stored on the param for ordering.
                            int skinTypeIndex = RomanNumerals.parseRoman(skinType);
                            if (skinTypeIndex != Integer.MAX_VALUE) {
                                if (filterParam == null) {
                                    filterParam = new ImageFilterParam();
                                    ImageFilterParam.setId(filterParam, paramId++);
                                    ImageFilterParam.setName(filterParam, skinType);
                                    ImageFilterParam.setSkinType(filterParam, skinTypeIndex);
                                    skinTypeMap.put(skinType, filterParam);
                                    mImageFilterParamMap.put(ImageFilterParam.idOf(filterParam), filterParam);
                                }
                                ImageFilterParam.setCount(filterParam, ImageFilterParam.countOf(filterParam) + 1);
                            }
                        }
                        // One param per distinct image type, including a null type, since HashMap
                        // accepts a null key.
                        filterParam = imageTypeMap.get(image.getImageType());
                        if (filterParam == null) {
                            filterParam = new ImageFilterParam();
                            ImageFilterParam.setId(filterParam, paramId++);
                            ImageFilterParam.setName(filterParam, image.getImageType());
                            imageTypeMap.put(image.getImageType(), filterParam);
                            mImageFilterParamMap.put(ImageFilterParam.idOf(filterParam), filterParam);
                        }
                        ImageFilterParam.setCount(filterParam, ImageFilterParam.countOf(filterParam) + 1);
                        // Counts per image and location, so an image listing "Arm" twice adds 2 to
                        // that param's count.
                        for (String bodyLocation : image.getBodyLocations()) {
                            filterParam = bodyLocationMap.get(bodyLocation);
                            if (filterParam == null) {
                                filterParam = new ImageFilterParam();
                                ImageFilterParam.setId(filterParam, paramId++);
                                ImageFilterParam.setName(filterParam, bodyLocation);
                                bodyLocationMap.put(bodyLocation, filterParam);
                                mImageFilterParamMap.put(ImageFilterParam.idOf(filterParam), filterParam);
                            }
                            ImageFilterParam.setCount(filterParam, ImageFilterParam.countOf(filterParam) + 1);
                        }

                        // The two exclusion params exist only when at least one image carries the
                        // flag, and their count is the number of flagged images. They are never
                        // dropped by the single-entry rule below.
                        if (image.isPatientSensitive()) {
                            if (mExcludeSevereImagesFilter == null) {
                                mExcludeSevereImagesFilter = new ImageFilterParam();
                                ImageFilterParam.setId(mExcludeSevereImagesFilter, paramId++);
                                ImageFilterParam.setName(mExcludeSevereImagesFilter, "Hide Severe Images");
                                mImageFilterParamMap.put(ImageFilterParam.idOf(mExcludeSevereImagesFilter), mExcludeSevereImagesFilter);
                            }
                            ImageFilterParam.setCount(mExcludeSevereImagesFilter,
                                    ImageFilterParam.countOf(mExcludeSevereImagesFilter) + 1);
                        }
                        if (image.isRestrictedImage()) {
                            if (mExcludeRestrictedImagesFilter == null) {
                                mExcludeRestrictedImagesFilter = new ImageFilterParam();
                                ImageFilterParam.setId(mExcludeRestrictedImagesFilter, paramId++);
                                ImageFilterParam.setName(mExcludeRestrictedImagesFilter, "Hide Genital Images");
                                mImageFilterParamMap.put(ImageFilterParam.idOf(mExcludeRestrictedImagesFilter), mExcludeRestrictedImagesFilter);
                            }
                            ImageFilterParam.setCount(mExcludeRestrictedImagesFilter,
                                    ImageFilterParam.countOf(mExcludeRestrictedImagesFilter) + 1);
                        }
                    }
                }

                // Sympticons join the image type category as one extra param, counted by list
                // size. It takes the current paramId without incrementing, which is safe only
                // because no param is created after it.
                if (symptions != null && !symptions.isEmpty()) {
                    filterParam = new ImageFilterParam();
                    ImageFilterParam.setId(filterParam, paramId);
                    ImageFilterParam.setName(filterParam, "Sympticon");
                    ImageFilterParam.setCount(filterParam, symptions.size());
                    imageTypeMap.put("Sympticon", filterParam);
                    mImageFilterParamMap.put(ImageFilterParam.idOf(filterParam), filterParam);
                }

                // A category with one param or none is cleared, so the getters, clearSelection and
                // filterImages see it as empty and it never restricts results. Its params remain
                // in the id map.
                mSingleMultiLesionFilters.addAll(singleMultiLesionMap.values());
                if (mSingleMultiLesionFilters.size() > 1) {
                    Collections.sort(mSingleMultiLesionFilters, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            // Orders by name; a param whose name is null compares as greater than
                            // the other param.
                            return ImageFilterParam.nameOf((ImageFilterParam) o1) == null ? 1 : ImageFilterParam.nameOf(
                                    (ImageFilterParam) o1).compareTo(ImageFilterParam.nameOf((ImageFilterParam) o2));
                        }
                    });
                } else {
                    mSingleMultiLesionFilters.clear();
                }

                mSkinTypeFilters.addAll(skinTypeMap.values());
                if (mSkinTypeFilters.size() > 1) {
                    Collections.sort(mSkinTypeFilters, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            // Orders skin types by the index parseRoman produced, not by name, so
                            // indexes 4 and 2 sort as 2, 4.
                            return ((ImageFilterParam) o1).getSkinType() < ((ImageFilterParam) o2).getSkinType()
                                    ? -1
                                    : ((ImageFilterParam) o1).getSkinType() == ((ImageFilterParam) o2).getSkinType()
                                            ? 0
                                            : 1;
                        }
                    });
                } else {
                    mSkinTypeFilters.clear();
                }

                // This list includes the sympticon param, so image types plus sympticons need two
                // or more entries in total to be kept.
                mImageTypeFilters.addAll(imageTypeMap.values());
                if (mImageTypeFilters.size() > 1) {
                    Collections.sort(mImageTypeFilters, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            String n1 = ImageFilterParam.nameOf((ImageFilterParam) o1);
                            String n2 = ImageFilterParam.nameOf((ImageFilterParam) o2);
                            return n1 == null ? (n2 == null ? 0 : 1) : n2 == null ? -1 : n1.compareTo(n2);
                        }
                    });
                } else {
                    mImageTypeFilters.clear();
                }

                mBodyLocationFilters.addAll(bodyLocationMap.values());
                if (mBodyLocationFilters.size() > 1) {
                    Collections.sort(mBodyLocationFilters, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return ImageFilterParam.nameOf((ImageFilterParam) o1) == null ? 1 : ImageFilterParam.nameOf(
                                    (ImageFilterParam) o1).compareTo(ImageFilterParam.nameOf((ImageFilterParam) o2));
                        }
                    });
                } else {
                    mBodyLocationFilters.clear();
                }
            }
        }

        /**
         * Write order must match ImageFilter(Parcel). The id map is not written; the reader
         * rebuilds it from these lists.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mDiagnosisId);
            dest.writeInt(mModuleId);
            dest.writeTypedList(mSingleMultiLesionFilters);
            dest.writeTypedList(mSkinTypeFilters);
            dest.writeTypedList(mImageTypeFilters);
            dest.writeTypedList(mBodyLocationFilters);
            dest.writeParcelable(mExcludeRestrictedImagesFilter, 0);
            dest.writeParcelable(mExcludeSevereImagesFilter, 0);
            dest.writeInt(skinOfColor ? 1 : 0);
        }

    }

    /**
     * One selectable filter value: a display name, how many images have it, an id unique within
     * its ImageFilter, and the user's enabled state. The static package-level accessors let update
     * and filterImages change fields without public setters.
     */
    public static class ImageFilterParam implements Parcelable {

        public static final Creator<ImageFilterParam> CREATOR = new Creator<ImageFilterParam>() {
            @Override
            public ImageFilterParam createFromParcel(Parcel in) {
                return new ImageFilterParam(in);
            }

            @Override
            public ImageFilterParam[] newArray(int size) {
                return new ImageFilterParam[size];
            }
        };
        private String mName;
        /**
         * Filled only for skin type params; the field stays 0 for every other kind.
         */
        private int mSkinType;
        private int mCount;
        private int mId;
        private boolean mEnabled;

        /**
         * Package-private, so only code in this package, ImageFilter.update among it, creates
         * params.
         */
        ImageFilterParam() {
        }

        /**
         * Reads in the same order writeToParcel writes: id, name, skin type index, count, enabled
         * flag as 1 or 0.
         */
        private ImageFilterParam(Parcel in) {
            mId = in.readInt();
            mName = in.readString();
            mSkinType = in.readInt();
            mCount = in.readInt();
            mEnabled = in.readInt() == 1;
        }

        static int countOf(ImageFilterParam param) {
            return param.mCount;
        }

        static int idOf(ImageFilterParam param) {
            return param.mId;
        }

        static String nameOf(ImageFilterParam param) {
            return param.mName;
        }

        static void setCount(ImageFilterParam param, int count) {
            param.mCount = count;
        }

        static void setEnabled(ImageFilterParam param, boolean enabled) {
            param.mEnabled = enabled;
        }

        static void setId(ImageFilterParam param, int id) {
            param.mId = id;
        }

        static void setName(ImageFilterParam param, String name) {
            param.mName = name;
        }

        static void setSkinType(ImageFilterParam param, int skinType) {
            param.mSkinType = skinType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getCount() {
            return this.mCount;
        }

        public int getId() {
            return this.mId;
        }

        public String getName() {
            return this.mName;
        }

        public int getSkinType() {
            return this.mSkinType;
        }

        public boolean isEnabled() {
            return mEnabled;
        }

        /**
         * Instance setter used by ImageFilter.setParamEnabled; the static setEnabled does the same
         * for clearSelection.
         */
        public void setEnabled(boolean enabled) {
            this.mEnabled = enabled;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mId);
            dest.writeString(mName);
            dest.writeInt(mSkinType);
            dest.writeInt(mCount);
            dest.writeInt(mEnabled ? 1 : 0);
        }
    }

    /**
     * A sympticon reference carrying only its id. filterImages returns the diagnosis's sympticons
     * as a block instead of filtering them one by one.
     */
    public static class Sympticon implements Parcelable {
        public static final Creator<Sympticon> CREATOR = new Creator<Sympticon>() {
            @Override
            public Sympticon createFromParcel(Parcel in) {
                return new Sympticon(in);
            }

            @Override
            public Sympticon[] newArray(int size) {
                return new Sympticon[size];
            }
        };
        private int mId;

        public Sympticon() {
        }

        public Sympticon(int id) {
            mId = id;
        }

        private Sympticon(Parcel in) {
            mId = in.readInt();
        }

        /**
         * Keeps only "id" and skips every other key, so the id is 0 when the key is missing.
         */
        public static Sympticon fromJson(JsonReader reader) throws IOException {
            Sympticon sympticon = new Sympticon();
            reader.beginObject();
            while(reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "id":
                        sympticon.mId = reader.nextInt();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            return sympticon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getId() {
            return mId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mId);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        Diagnosis diagnosis = (Diagnosis) other;
        return mId == diagnosis.mId
               && mModuleId == diagnosis.mModuleId;
    }

    /**
     * An image must pass every category that has at least one enabled param. Within a category,
     * any one enabled match suffices. Example: skin type "II" and location "Arm" enabled; an image
     * with skin types [I, II] at "Leg" fails on location. Params are looked up by name, so the
     * filter must have been built by update from this diagnosis's images, or names will not match.
     */
    public ImageFilterResult filterImages(ImageFilter imageFilter) {
        Map<String, ImageFilterParam> singleMultiLesionFilterMap = new HashMap<>();
        Map<String, ImageFilterParam> skinTypeMap = new HashMap<>();
        Map<String, ImageFilterParam> imageTypeMap = new HashMap<>();
        Map<String, ImageFilterParam> bodyLocationMap = new HashMap<>();
        boolean lesionSelected = false;
        boolean skinTypeSelected = false;
        boolean imageTypeSelected = false;
        boolean bodyLocationSelected = false;
        // Each category's enabled flag and name map are built in one pass; a category that update
        // cleared contributes nothing and so never restricts.
        for (ImageFilterParam param : (List<ImageFilterParam>) imageFilter.getSingleMultiLesionFilters()) {
            if (param.isEnabled()) {
                lesionSelected = true;
            }
            singleMultiLesionFilterMap.put(param.getName(), param);
        }
        for (ImageFilterParam param : (List<ImageFilterParam>) imageFilter.getSkinTypeFilters()) {
            if (param.isEnabled()) {
                skinTypeSelected = true;
            }
            skinTypeMap.put(param.getName(), param);
        }
        for (ImageFilterParam param : (List<ImageFilterParam>) imageFilter.getImageTypeFilters()) {
            if (param.isEnabled()) {
                imageTypeSelected = true;
            }
            imageTypeMap.put(param.getName(), param);
        }
        for (ImageFilterParam param : (List<ImageFilterParam>) imageFilter.getBodyLocationFilters()) {
            if (param.isEnabled()) {
                bodyLocationSelected = true;
            }
            bodyLocationMap.put(param.getName(), param);
        }
        List<Image> images = new ArrayList<>();
        List<Sympticon> symptions = new ArrayList<>();

        // Select the type of images to return based on whether or not we're in Skin of Color mode.
        List<Image> searchImages = (ImageFilter.isSkinOfColorFilter(imageFilter))
                ? getSkinOfColorImages()
                : getImages();
        // Checks run in order and stop taking effect once include is false, because each later
        // check requires include.
        for (Image image : searchImages) {
            // Each image starts in inclusion mode
            boolean include = true;

            // An image that is neither single lesion nor rash fails here whenever any lesion param
            // is enabled.
            if (lesionSelected) {
                boolean matchesLesionCriteria = false;
                ImageFilterParam lesionParam = singleMultiLesionFilterMap.get(ImageFilter.LESION);
                ImageFilterParam rashParam = singleMultiLesionFilterMap.get(ImageFilter.RASH);
                if (image.isSingleLesion()) {
                    matchesLesionCriteria = lesionParam != null && lesionParam.isEnabled();
                }
                if (!matchesLesionCriteria && image.isRash()) {
                    matchesLesionCriteria = rashParam != null && rashParam.isEnabled();
                }
                // "Exclude" the image if it's flagged single-lesion or rash and neither of those filters
                // are marked as active
                include = matchesLesionCriteria;
            }
            if (skinTypeSelected && include) {
                boolean matchesSkinCriteria = false;
                String[] skinTypes = image.getSkinTypes();
                int len = skinTypes.length;

                // Every skin type is checked even after a match; the result is the same as
                // stopping at the first match.
                for (int i = 0; i < len; i++) {
                    ImageFilterParam skinTypeParam = skinTypeMap.get(skinTypes[i]);
                    if (skinTypeParam != null && skinTypeParam.isEnabled()) {
                        matchesSkinCriteria = true;
                    }
                }
                // "Exclude" the image if no selected skin types are present in the image's roster
                include = matchesSkinCriteria;
            }
            // An image whose type had no param, for example when update was not run for these
            // images, is excluded once any type param is enabled.
            if (imageTypeSelected && include) {
                boolean matchesImageCriteria = false;
                ImageFilterParam imageTypeParam = imageTypeMap.get(image.getImageType());
                matchesImageCriteria = imageTypeParam != null && imageTypeParam.isEnabled();
                // "Exclude" the image if it does not contain a match for the given image type filter
                include = matchesImageCriteria;
            }
            if (bodyLocationSelected && include) {
                boolean matchesBodyLocationCriteria = false;
                String[] bodyLocations = image.getBodyLocations();
                int len = bodyLocations.length;

                for (int i = 0; i < len; i++) {
                    ImageFilterParam bodyLocationParam = bodyLocationMap.get(bodyLocations[i]);
                    if (bodyLocationParam != null && bodyLocationParam.isEnabled()) {
                        matchesBodyLocationCriteria = true;
                    }
                }
                // "Exclude" the image if it doesn't appear at any of the selected body locations
                include = matchesBodyLocationCriteria;
            }
            // The exclusion toggles work the other way round from the categories: an enabled
            // toggle removes flagged images instead of requiring a match.
            if (ImageFilter.severeImagesFilterOf(imageFilter) != null
                    && include
                    && ImageFilter.severeImagesFilterOf(imageFilter).isEnabled()
                    && image.isPatientSensitive()) {
                // "Exclude" the image if it's patient-sensitive (severe) and we have a severe
                // filter specified
                include = false;
            }
            if (ImageFilter.restrictedImagesFilterOf(imageFilter) != null
                    && include
                    && ImageFilter.restrictedImagesFilterOf(imageFilter).isEnabled()
                    && image.isRestrictedImage()) {
                // "Exclude" the image if it has a restricted (genital) image
                // and we have a restricted filter specified
                include = false;
            }

            if (include) {
                images.add(image);
            }
        }
        // Sympticons have no lesion, skin or location data, so any enabled param in those
        // categories suppresses them all. Among image types, they appear only when no type is
        // enabled or the "Sympticon" type param is.
        if (!lesionSelected && !skinTypeSelected && !bodyLocationSelected) {
            if (imageTypeSelected) {
                ImageFilterParam symptionParam = imageTypeMap.get("Sympticon");
                if (symptionParam != null && symptionParam.isEnabled()) {
                    symptions.addAll(getSympticons());
                }
            } else {
                symptions.addAll(getSympticons());
            }
        }
        // Both lists are new, but the images and sympticons inside are the diagnosis's own
        // objects.
        return new ImageFilterResult(images, symptions);
    }

    @Override
    public String getName() {
        return mName;
    }
    /**
     * Combines the same two fields as equals. Example: id 5, module 2 gives (31 + 5) * 31 + 2 =
     * 1118.
     */
    @Override
    public int hashCode() {
        return (31 + mId) * 31 + mModuleId;
    }

    public int getBookmarkedId() {
        return bookmarkedID;
    }

    public DefaultViewType getDefaultViewType() {
        return mDefaultViewType;
    }

    /**
     * Creates the list on first use and returns the live list; callers that add to it, as fromJson
     * does, change this diagnosis.
     */
    public List<Image> getImages() {
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        return mImages;
    }

    public Date getLastReviewed() {
        return mLastReviewed;
    }

    public Date getLastUpdated() {
        return mLastUpdated;
    }

    public int getId() {
        return mId;
    }

    public List<String> getModuleContexts() {
        if (mModuleContexts == null) {
            mModuleContexts = new ArrayList<>();
        }
        return mModuleContexts;
    }

    public int getModuleId() {
        return mModuleId;
    }

    public List<Module> getModules() {
        if (mModules == null) {
            mModules = new ArrayList<>();
        }
        return mModules;
    }

    public int getSeverity() {
        return mSeverity;
    }

    @Override
    public String toString() {
        // Name and id joined by a bar, for example "Name|12"; a missing name prints as "null".
        return mName + "|" + mId;
    }
    @Override
    public String getTextContributors() {
        return mAuthor;
    }

    /**
     * Private: filled only by fromJson and create, and not readable from outside the class.
     */
    private List getMatchingFindingIds() {
        if (mMatchingFindingIds == null) {
            mMatchingFindingIds = new ArrayList<>();
        }
        return mMatchingFindingIds;
    }

    @Override
    public List<DiagnosisText> getContents() {
        if (mDiagnosisTextList == null) {
            mDiagnosisTextList = new ArrayList<>();
        }
        return mDiagnosisTextList;
    }

    /**
     * Returns an empty array, not null, when no images were ever added; ids follow list order.
     */
    @Override
    public int[] getImageIds() {
        int[] imageIds = new int[mImages != null ? mImages.size() : 0];
        if (mImages != null) {
            for (int i=0; i<mImages.size(); i++) {
                imageIds[i] = mImages.get(i).getId();
            }
        }
        return imageIds;
    }

    /**
     * Because the list is final and never null, this can stream it directly without the null check
     * the other id methods need.
     */
    @Override
    public int[] getSkinOfColorImageIds() {
        return skinOfColorImages.stream().mapToInt(Image::getId).toArray();
    }

    @Override
    public int[] getSympticonIds() {
        // Same pattern as getImageIds: a zero-length array when the list was never created.
        int[] symptionIds = new int[mSympticons != null ? mSympticons.size() : 0];
        if (mSympticons != null) {
            for (int i=0; i<mSympticons.size(); i++) {
                symptionIds[i] = mSympticons.get(i).getId();
            }
        }
        return symptionIds;
    }

    public boolean hasConsumerTexts() {
        return mHasConsumerTexts;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public String getSeverityAlertText() {
        return mSeverityAlertText;
    }
    /**
     * Returns the live final list, which fromJson fills directly through this getter.
     */
    public List<Image> getSkinOfColorImages() {
        return skinOfColorImages;
    }
    public List getSpecialties() {
        if (mSpecialties == null) {
            mSpecialties = new ArrayList<>();
        }
        return mSpecialties;
    }
    public String getSummaryHtml() {
        return mSummaryHTML;
    }
    public List getSupportedConsumerLanguages() {
        if (mSupportedConsumerLangs == null) {
            mSupportedConsumerLangs = new ArrayList<>();
        }
        return mSupportedConsumerLangs;
    }   public Set getViewSortClasses() {
        // Lazily creates the set, so create can call addAll on it even when fromJson never saw
        // "viewSortClasses".
        if (mViewSortClasses == null) {
            mViewSortClasses = new HashSet<>();
        }
        return mViewSortClasses;
    }
    /**
     * Shared by fromJson for both sympticon keys and by filterImages, which copies from it.
     */
    public List<Sympticon> getSympticons() {
        if (mSympticons == null) {
            mSympticons = new ArrayList<>();
        }
        return mSympticons;
    }
}
