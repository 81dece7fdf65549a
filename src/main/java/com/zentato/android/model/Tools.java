/*
 * Holds one elrono tool: a chief complaint and module, a shared id-keyed finding map, selected and
 * required findings, and a tree of key questions whose finding links can nest more key questions.
 * fromJson2 reads the JSON object, and KeyQuestion.fromJson4 and FindingLink.fromJson3 call each
 * other while resolving findings and icon images through the same two SparseArrays, so a finding
 * used before its definition becomes a shared placeholder that is filled in later. A pass after
 * parsing prunes unresolved links and icon-image questions with no image. All three classes are
 * Parcelable, and each reads its fields back in the order it writes them.
 */
package com.zentato.android.model;

import app.diagnosis.AccuDxManifest;
import common.Identifiable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;
import android.util.Log;
import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Tools implements Parcelable {
    private static final String TAG = "Tools";

    private String mChiefComplaint;
    private String mModuleName;
    private int mModuleId;
    /**
     * Keyed by finding id and shared with every nested parser during fromJson2. It is set only by
     * the no-arg constructor or setFindingMap and is never written to a parcel, so an instance
     * rebuilt from a parcel has it null.
     */
    private SparseArray<Finding> findingMap;

    /**
     * LinkedHashMap keeps findings in insertion order, which is the order writeToParcel writes
     * them out.
     */
    private Map<Integer, Finding> mSelectedFindings = new LinkedHashMap<>();
    private Map<Integer, Finding> mRequiredFindings = new LinkedHashMap<>();
    private List<KeyQuestion> mKeyQuestions = new ArrayList<>();

    public Tools() {
        findingMap = new SparseArray<>();
    }

    /**
     * Reads must match writeToParcel field for field: two strings, the module id, the selected
     * list, the required list, then the key questions. Any change on one side needs the same
     * change on the other.
     */
    private Tools(Parcel in) {
        mChiefComplaint = in.readString();
        mModuleName = in.readString();
        mModuleId = in.readInt();
        mSelectedFindings = kotlin.collections.CollectionsKt.associateBy(in.createTypedArrayList(Finding.CREATOR), item -> ((Finding) item).getId());
        mRequiredFindings = kotlin.collections.CollectionsKt.associateBy(in.createTypedArrayList(Finding.CREATOR), item -> ((Finding) item).getId());
        mKeyQuestions = new ArrayList<>();
        in.readTypedList(mKeyQuestions, KeyQuestion.CREATOR);
    }

    /**
     * Builds a Tools object from one JSON object. Keys may arrive in any order, and unknown keys
     * are skipped. Icon images and findings collect in shared maps that nested key questions
     * resolve against. When the object is closed, an optional loader fills in images and a cleanup
     * pass prunes the key-question tree.
     */
    public static Tools fromJson2(JsonReader in) throws IOException {
        Tools tools = new Tools();

        SparseArray<IconImage> iconImageMap = new SparseArray<>();

        boolean isSkinLesion = false;

        // Becomes true only when iconImageMap has at least one entry, so an empty "iconImageMap"
        // object still lets the loader run below.
        boolean assignImages = false;
        List<IconImage> distributionImages = new ArrayList<>();
        List<IconImage> associatedImages = new ArrayList<>();

        in.beginObject();

        while (in.hasNext()) {
            switch (in.nextName()) {
                case "chiefComplaintName":
                    tools.mChiefComplaint = in.nextString();
                    break;
                case "moduleName":
                    tools.mModuleName = in.nextString();
                    break;
                case "moduleId":
                    tools.mModuleId = in.nextInt();
                    break;
                case "iconImageMap":
                    in.beginObject();
                    while (in.hasNext()) {
                        // Each key is a finding id in decimal text, and Integer.parseInt throws
                        // NumberFormatException on anything else.
                        iconImageMap.put(Integer.parseInt(in.nextName()), IconImage.fromJson(in, tools.findingMap));
                        assignImages = true;
                    }
                    in.endObject();
                    break;
                case "distributionFindingIconImageList":
                    readIconImageList(in, distributionImages, tools.findingMap, iconImageMap);
                    break;
                case "visualFindingIconImageList":
                    readIconImageList(in, associatedImages, tools.findingMap, iconImageMap);
                    break;
                case "toolFindingMap":
                    in.beginObject();
                    while (in.hasNext()) {
                        String key = in.nextName();
                        // A key question parsed earlier may already have put a placeholder Finding
                        // under this id. Filling that object through parseInto keeps every
                        // FindingLink that points to it in step, where put would leave those links
                        // holding the stale placeholder.
                        Finding finding = tools.findingMap.get(Integer.parseInt(key));
                        if (finding != null) {
                            Finding.parseInto(in, finding);
                        } else {
                            tools.findingMap.put(Integer.parseInt(key), Finding.fromJson(in));
                        }
                    }
                    in.endObject();
                    break;
                case "selectedFindings":
                    in.beginArray();
                    while (in.hasNext()) {
                        Finding finding = Finding.fromJson(in);
                        // A repeated id replaces the earlier finding but keeps its original
                        // position in the map.
                        tools.mSelectedFindings.put(finding.getId(), finding);
                    }
                    in.endArray();
                    break;
                case "requiredFindings":
                    in.beginArray();
                    while (in.hasNext()) {
                        Finding finding = Finding.fromJson(in);
                        // Every finding in this map is flagged required, whatever the JSON says
                        // for it.
                        finding.setRequired(true);
                        tools.mRequiredFindings.put(finding.getId(), finding);
                    }
                    in.endArray();
                    break;
                case "keyQuestionList":
                    in.beginArray();
                    while (in.hasNext()) {
                        KeyQuestion kq = KeyQuestion.fromJson4(in, tools.findingMap, iconImageMap);

                        // indexOf matches by KeyQuestion.equals, which compares only kqId.
                        int i = tools.getKeyQuestions().indexOf(kq);

                        // When an id repeats, the new question replaces the old one and moves to
                        // the end, unless it applies to every age group and both sexes. For
                        // example, a second kqId 7 with inChild=false replaces the first, while a
                        // second kqId 7 with all flags true and gender "" is dropped.
                        if (i >= 0) {
                            if (kq.isInAdult() && kq.isInChild() && kq.isInNeonate() && kq.acceptsMale() && kq.acceptsFemale()) {
                                // Don't override with kq's that apply in all cases
                            } else {
                                tools.getKeyQuestions().remove(i);
                                tools.getKeyQuestions().add(kq);
                            }
                        } else {
                            tools.getKeyQuestions().add(kq);
                        }
                    }
                    in.endArray();
                    break;
                case "lesionType":
                    String lesionType = in.nextString();
                    // Only the exact values "light-skin" and "dark-skin" count, and comparing from
                    // the literal side means no exception when the string is odd.
                    isSkinLesion = "light-skin".equals(lesionType) || "dark-skin".equals(lesionType);
                    break;
                default:
                    in.skipValue();
                    break;
            }
        }

        in.endObject();

        // Skin lesion tools without their own icon image map get their images from the loader
        if (tools.mModuleId != AccuDxManifest.getDefault().getMaster()) {
            // The loader runs only for a non-master module that is a skin lesion tool whose JSON
            // held no icon image entries. It receives the maps and the two image lists gathered
            // above.
            if (isSkinLesion && !assignImages) {
                ElronoToolLoader loader = new ElronoToolLoader(tools.findingMap, iconImageMap, associatedImages, distributionImages);
                loader.populateTools(tools);
            }
        }

        // Iterator.remove is used at every level so entries can be pruned while the lists are
        // walked without a ConcurrentModificationException.
        for (Iterator<KeyQuestion> iterator = tools.getKeyQuestions().iterator(); iterator.hasNext(); ) {
            KeyQuestion keyQuestion = iterator.next();

            for (Iterator<FindingLink> iterator2 = keyQuestion.getFindingLinks().iterator(); iterator2.hasNext(); ) {
                FindingLink link = iterator2.next();

                // Strip out finding links that don't have valid findings
                if (FindingLink.findingOf(link).getName() == null) {
                    // The link stays in place with a null finding, and the checks further down
                    // decide whether it is removed.
                    FindingLink.assignFinding(link, null);
                }

                // Each child question of a link takes the link's finding name as its title. Child
                // links that point back to the same finding id are dropped, and so are child links
                // with neither a finding nor questions.
                for (Iterator<KeyQuestion> iterator3 = link.getKeyQuestions().iterator(); iterator3.hasNext(); ) {
                    KeyQuestion link2 = iterator3.next();
                    // The link's finding may have just been cleared above, in which case the child
                    // titles are left as parsed.
                    if (FindingLink.findingOf(link) != null) {
                        KeyQuestion.assignTitle(link2, link.getFinding().getName());
                    }

                    for (Iterator<FindingLink> iterator4 = link2.getFindingLinks().iterator(); iterator4.hasNext(); ) {
                        FindingLink link3 = iterator4.next();

                        if (FindingLink.findingIdOf(link3) == FindingLink.findingIdOf(link)) {
                            iterator4.remove();
                        } else {
                            if (link3.getFinding() == null) {
                                if (link3.getKeyQuestions().isEmpty()) {
                                    iterator4.remove();
                                }
                            }
                        }
                    }
                }

                // A link whose finding was cleared survives only if it still leads to child key
                // questions.
                if (link.getFinding() == null) {
                    if (link.getKeyQuestions().isEmpty()) {
                        iterator2.remove();
                    }
                }
            }

            // Strip out key questions with no (icon) images.
            if (KeyQuestion.typeOf(keyQuestion) == KeyQuestionType.ICON_IMAGE) {
                if (keyQuestion.getRootIconImage() == null) {
                    String message = "fromJson(), removing icon image key question: " + keyQuestion.getTitle() + ", it has no icon images";
                    Log.d(TAG, message);
                    iterator.remove();
                }
            }
        }

        return tools;
    }

    /**
     * Each image is filed in iconImageMap under its finding's id, so a later image for the same id
     * replaces an earlier one. It is added to the list only if the list does not already contain
     * it.
     */
    private static void readIconImageList(JsonReader in, List<IconImage> iconImageList, SparseArray<Finding> findingMap, SparseArray<IconImage> iconImageMap) throws IOException {
        in.beginArray();

        while (in.hasNext()) {
            IconImage image = IconImage.fromJson(in, findingMap);

            iconImageMap.put(image.getFinding().getId(), image);

            if (!iconImageList.contains(image)) {
                iconImageList.add(image);
            }
        }

        in.endArray();
    }

    public String getChiefComplaint() {
        return mChiefComplaint;
    }

    public SparseArray<Finding> getFindingMap() {
        return findingMap;
    }

    public List<KeyQuestion> getKeyQuestions() {
        return mKeyQuestions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getModuleId() {
        return mModuleId;
    }

    public String getModuleName() {
        return mModuleName;
    }

    public Map<Integer, Finding> getRequiredFindings() {
        return mRequiredFindings;
    }

    public Map<Integer, Finding> getSelectedFindings() {
        return mSelectedFindings;
    }

    public void setChiefComplaint(String chiefComplaint) {
        mChiefComplaint = chiefComplaint;
    }

    public void setFindingMap(SparseArray<Finding> findingMap) {
        this.findingMap = findingMap;
    }

    public void setKeyQuestions(List<KeyQuestion> keyQuestions) {
        mKeyQuestions = keyQuestions;
    }

    public void setModuleId(int moduleId) {
        mModuleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        mModuleName = moduleName;
    }

    public void setRequiredFindings(Map<Integer, Finding> requiredFindings) {
        this.mRequiredFindings = requiredFindings;
    }

    public void setSelectedFindings(Map<Integer, Finding> selectedFindings) {
        this.mSelectedFindings = selectedFindings;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mChiefComplaint);
        dest.writeString(mModuleName);
        dest.writeInt(mModuleId);
        // Only the map values are written, as typed lists. Their keys are not stored.
        dest.writeTypedList(new ArrayList<>(getSelectedFindings().values()));
        dest.writeTypedList(new ArrayList<>(getRequiredFindings().values()));
        dest.writeTypedList(getKeyQuestions());
    }

    public static final Parcelable.Creator<Tools> CREATOR = new Parcelable.Creator<Tools>() {
        @Override
        public Tools createFromParcel(Parcel source) {
            return new Tools(source);
        }

        @Override
        public Tools[] newArray(int size) {
            return new Tools[size];
        }
    };

    /**
     * One answer choice of a key question. It points to a finding by id and can open further key
     * questions. Its age and sex flags default to applying everywhere.
     */
    public static class FindingLink implements Parcelable {
        private Finding mFinding;
        private List<KeyQuestion> mKeyQuestions;
        private int mFindingId;
        private boolean mInNeonate = true;
        private boolean mInChild = true;
        private boolean mInAdult = true;
        /**
         * Written to a parcel by ordinal, so reordering the Sex constants would change how stored
         * parcels read back.
         */
        private Sex mSex = Sex.MALE_OR_FEMALE;

        public FindingLink() {
            mKeyQuestions = new ArrayList<>();
        }

        private FindingLink(Parcel in) {
            mFindingId = in.readInt();
            // The finding is written and read with writeParcelable and readParcelable, whose class
            // tag allows a null finding to be written and read back as null.
            mFinding = in.readParcelable(getClass().getClassLoader());
            mInNeonate = in.readInt() == 1;
            mInChild = in.readInt() == 1;
            mInAdult = in.readInt() == 1;
            mSex = Sex.values()[in.readInt()];
            mKeyQuestions = new ArrayList<>();
            in.readTypedList(mKeyQuestions, KeyQuestion.CREATOR);
        }

        static int findingIdOf(FindingLink findingLink) {
            return findingLink.mFindingId;
        }

        static Finding findingOf(FindingLink findingLink) {
            return findingLink.mFinding;
        }

        static void assignFinding(FindingLink findingLink, Finding finding) {
            findingLink.mFinding = finding;
        }

        /**
         * Reads one link object. Its nested "keyQuestionList" recurses through
         * KeyQuestion.fromJson4 with the same shared maps. Missing flags keep their defaults of
         * all ages and both sexes.
         */
        static FindingLink fromJson3(JsonReader in, SparseArray<Finding> findingMap, SparseArray<IconImage> iconImageMap) throws IOException {
            FindingLink link = new FindingLink();

            in.beginObject();

            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "findingId":
                        link.mFindingId = in.nextInt();
                        break;
                    case "keyQuestionList":
                        // A fresh list replaces the one from the constructor, so a repeated key
                        // keeps only the last array.
                        link.mKeyQuestions = new ArrayList<>();

                        in.beginArray();

                        while (in.hasNext()) {
                            KeyQuestion kq = KeyQuestion.fromJson4(in, findingMap, iconImageMap);
                            link.mKeyQuestions.add(kq);
                        }

                        in.endArray();

                        break;
                    case "inNeonate":
                        link.mInNeonate = in.nextBoolean();
                        break;
                    case "inChild":
                        link.mInChild = in.nextBoolean();
                        break;
                    case "inAdult":
                        link.mInAdult = in.nextBoolean();
                        break;
                    case "gender":
                        link.mSex = Sex.fromCode(in.nextString());
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }

            in.endObject();

            // When the id is not yet known, a placeholder Finding(id, null) is created and stored
            // in the shared map. Later links, and a later toolFindingMap entry handled through
            // parseInto, then reuse the same object.
            if ((link.mFinding = findingMap.get(link.mFindingId)) == null) {
                Finding finding = new Finding(link.mFindingId, null);
                link.mFinding = finding;
                findingMap.put(finding.getId(), finding);
            }

            return link;
        }

        /**
         * Shallow copy that shares the Finding instance and starts with an empty key-question list
         * instead of copying the children.
         */
        public FindingLink copy() {
            FindingLink out = new FindingLink();
            out.mFindingId = this.mFindingId;
            out.mFinding = this.mFinding;
            out.mInNeonate = this.mInNeonate;
            out.mInChild = this.mInChild;
            out.mInAdult = this.mInAdult;
            out.mSex = this.mSex;
            return out;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            // Identity is the finding id alone, so two links to the same finding are equal
            // whatever their flags or children, and hashCode agrees.
            return o instanceof FindingLink && mFindingId == ((FindingLink) o).mFindingId;
        }

        public Finding getFinding() {
            return mFinding;
        }

        public int getFindingId() {
            return mFindingId;
        }

        @Override
        public int hashCode() {
            return mFindingId;
        }

        public List<KeyQuestion> getKeyQuestions() {
            return mKeyQuestions;
        }

        public boolean isInAdult() {
            return mInAdult;
        }

        public boolean isInChild() {
            return mInChild;
        }

        public boolean acceptsFemale() {
            // MALE_OR_FEMALE accepts both sexes, so only a link limited to MALE rejects female.
            return mSex == Sex.FEMALE || mSex == Sex.MALE_OR_FEMALE;
        }

        public boolean acceptsMale() {
            return mSex == Sex.MALE || mSex == Sex.MALE_OR_FEMALE;
        }

        public boolean isInNeonate() {
            return mInNeonate;
        }

        public void setFinding(Finding finding) {
            mFinding = finding;
        }

        public void setFindingId(int findingId) {
            mFindingId = findingId;
        }

        public void setInAdult(boolean inAdult) {
            mInAdult = inAdult;
        }

        public void setInChild(boolean inChild) {
            mInChild = inChild;
        }

        public void setInNeonate(boolean inNeonate) {
            mInNeonate = inNeonate;
        }

        @Override
        public String toString() {
            return mFindingId + " " + (mFinding == null ? "null" : mFinding.getName());
        }

        public void setKeyQuestions(List<KeyQuestion> keyQuestions) {
            mKeyQuestions = keyQuestions;
        }

        public void setSex(Sex sex) {
            mSex = sex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mFindingId);
            dest.writeParcelable(mFinding, 0);
            dest.writeInt(mInNeonate ? 1 : 0);
            dest.writeInt(mInChild ? 1 : 0);
            dest.writeInt(mInAdult ? 1 : 0);
            dest.writeInt(mSex.ordinal());
            dest.writeTypedList(mKeyQuestions);
        }

        public static final Parcelable.Creator<FindingLink> CREATOR
                = new Parcelable.Creator<FindingLink>() {
            public FindingLink createFromParcel(Parcel in) {
                return new FindingLink(in);
            }

            public FindingLink[] newArray(int size) {
                return new FindingLink[size];
            }
        };
    }

    /**
     * A question in the elrono tree. It holds either one root icon image, for ICON_IMAGE
     * questions, or a list of finding links. Its age and sex flags default to applying everywhere.
     */
    public static class KeyQuestion implements Parcelable {
        private int mId;
        private List<FindingLink> mFindingLinks;
        private KeyQuestionType mKeyQuestionType;
        private String mTitle;
        private boolean mInNeonate = true;
        private boolean mInChild = true;
        private boolean mInAdult = true;
        private Sex mSex = Sex.MALE_OR_FEMALE;

        private IconImage rootIconImage;

        public KeyQuestion() {
            mFindingLinks = new ArrayList<>();
        }

        private KeyQuestion(Parcel in) {
            mId = in.readInt();
            {
                int ordinal = in.readInt();
                // An ordinal of -1 is how writeToParcel encodes a null type.
                mKeyQuestionType = ordinal == -1 ? null : KeyQuestionType.values()[ordinal];
            }
            mTitle = in.readString();
            mInNeonate = in.readInt() == 1;
            mInChild = in.readInt() == 1;
            mInAdult = in.readInt() == 1;
            mSex = Sex.values()[in.readInt()];
            // The typed-object read and write pair carries a presence marker, so a null
            // rootIconImage round-trips as null.
            rootIconImage = in.readTypedObject(IconImage.CREATOR);
            mFindingLinks = new ArrayList<>();
            in.readTypedList(mFindingLinks, FindingLink.CREATOR);
        }

        static KeyQuestionType typeOf(KeyQuestion kq) {
            return kq.mKeyQuestionType;
        }

        static void assignTitle(KeyQuestion kq, String title) {
            kq.mTitle = title;
        }

        /**
         * Reads one key question object. The "type" key must come before "findings" in the JSON.
         * Otherwise the type is still null when "findings" is read, and the array is parsed as
         * finding links even for an icon-image question.
         */
        public static KeyQuestion fromJson4(JsonReader in, SparseArray<Finding> findingArray, SparseArray<IconImage> iconImageMap) throws IOException {
            KeyQuestion keyQuestion = new KeyQuestion();

            in.beginObject();

            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "kqId":
                        keyQuestion.mId = in.nextInt();
                        break;
                    case "type":
                        // An unrecognized type string throws IllegalArgumentException from fromId,
                        // which ends the whole fromJson2 parse.
                        keyQuestion.mKeyQuestionType = KeyQuestionType.fromId(in.nextString());
                        break;
                    case "title":
                        keyQuestion.mTitle = in.nextString();
                        break;
                    case "inNeonate":
                        keyQuestion.mInNeonate = in.nextBoolean();
                        break;
                    case "inChild":
                        keyQuestion.mInChild = in.nextBoolean();
                        break;
                    case "inAdult":
                        keyQuestion.mInAdult = in.nextBoolean();
                        break;
                    case "gender":
                        keyQuestion.mSex = Sex.fromCode(in.nextString());
                        break;
                    case "findings":
                        if (keyQuestion.mKeyQuestionType == KeyQuestionType.ICON_IMAGE) {
                            in.beginArray();

                            while (in.hasNext()) {
                                in.beginObject();

                                while (in.hasNext()) {
                                    switch (in.nextName()) {
                                        case "findingId":
                                            int findingId = in.nextInt();
                                            // Each findingId overwrites rootIconImage, so with
                                            // several entries the last one wins. An id with no
                                            // image in the map gets an empty IconImage around a
                                            // placeholder finding, and that placeholder is not
                                            // added to the finding map.
                                            IconImage iconImage = iconImageMap.get(findingId);
                                            if (iconImage == null) {
                                                iconImage = new IconImage(new Finding(findingId, null), new ArrayList<>());
                                            }
                                            keyQuestion.rootIconImage = iconImage;
                                            break;
                                        default:
                                            in.skipValue();
                                            break;
                                    }
                                }

                                in.endObject();
                            }

                        } else {
                            // Each element becomes a FindingLink through fromJson3, which may
                            // recurse back into this method for nested questions.
                            keyQuestion.mFindingLinks = new ArrayList<>();

                            in.beginArray();

                            while (in.hasNext()) {
                                keyQuestion.mFindingLinks.add(FindingLink.fromJson3(in, findingArray, iconImageMap));
                            }
                        }

                        // This single endArray closes the array opened in whichever branch ran
                        // above.
                        in.endArray();

                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }

            in.endObject();

            return keyQuestion;
        }

        /**
         * Shallow copy: it shares rootIconImage and starts with an empty finding-link list instead
         * of copying the links.
         */
        public KeyQuestion copy() {
            KeyQuestion out = new KeyQuestion();
            out.mId = mId;
            out.mKeyQuestionType = mKeyQuestionType;
            out.mTitle = mTitle;
            out.mInNeonate = mInNeonate;
            out.mInChild = mInChild;
            out.mInAdult = mInAdult;
            out.mSex = mSex;

            out.rootIconImage = rootIconImage;

            return out;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public List<FindingLink> getFindingLinks() {
            return mFindingLinks;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof KeyQuestion)) return false;
            KeyQuestion keyQuestion = (KeyQuestion) o;
            // Equality uses the id alone, which fromJson2 relies on to detect repeated questions.
            // hashCode is not overridden to match.
            return mId == keyQuestion.mId;
        }

        public KeyQuestionType getKeyQuestionType() {
            return mKeyQuestionType;
        }

        public int getId() {
            return mId;
        }

        public IconImage getRootIconImage() {
            return rootIconImage;
        }

        public String getTitle() {
            return mTitle;
        }

        public boolean isInAdult() {
            return mInAdult;
        }

        public boolean isInChild() {
            return mInChild;
        }

        public boolean acceptsFemale() {
            return mSex == Sex.FEMALE || mSex == Sex.MALE_OR_FEMALE;
        }

        public boolean acceptsMale() {
            return mSex == Sex.MALE || mSex == Sex.MALE_OR_FEMALE;
        }

        public boolean isInNeonate() {
            return mInNeonate;
        }

        public void setFindingLinks(List<FindingLink> findingLinks) {
            mFindingLinks = findingLinks;
        }

        public void setId(int id) {
            mId = id;
        }

        public void setInAdult(boolean inAdult) {
            mInAdult = inAdult;
        }

        public void setInChild(boolean inChild) {
            mInChild = inChild;
        }

        public void setInNeonate(boolean inNeonate) {
            mInNeonate = inNeonate;
        }

        @Override
        public String toString() {
            return mId + " " + mTitle + " " + mKeyQuestionType + " " + (mFindingLinks == null ? "null" : (mFindingLinks.size() + " findings"));
        }

        public void setKeyQuestionType(KeyQuestionType keyQuestionType) {
            mKeyQuestionType = keyQuestionType;
        }

        public void setRootIconImage(IconImage rootIconImage) {
            this.rootIconImage = rootIconImage;
        }

        public void setSex(Sex sex) {
            mSex = sex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mId);
            // A null type is written as -1, and the Parcel constructor maps -1 back to null.
            dest.writeInt(mKeyQuestionType == null ? -1 : mKeyQuestionType.ordinal());
            dest.writeString(mTitle);
            dest.writeInt(mInNeonate ? 1 : 0);
            dest.writeInt(mInChild ? 1 : 0);
            dest.writeInt(mInAdult ? 1 : 0);
            dest.writeInt(mSex.ordinal());
            dest.writeTypedObject(rootIconImage, 0);
            dest.writeTypedList(mFindingLinks);
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public static final Parcelable.Creator<KeyQuestion> CREATOR
                = new Parcelable.Creator<KeyQuestion>() {
            public KeyQuestion createFromParcel(Parcel in) {
                return new KeyQuestion(in);
            }

            public KeyQuestion[] newArray(int size) {
                return new KeyQuestion[size];
            }
        };
    }

    /**
     * Sex restriction of a question or link. The constant order matters because values are
     * parceled by ordinal.
     */
    public enum Sex {
        MALE_OR_FEMALE,
        MALE,
        FEMALE;

        /**
         * "M" or "m" gives MALE and "F" or "f" gives FEMALE. Any other string, including "", gives
         * MALE_OR_FEMALE, and a null code throws NullPointerException from the String switch.
         */
        static Sex fromCode(String code) {
            switch (code) {
                case "M":
                case "m":
                    return MALE;
                case "F":
                case "f":
                    return FEMALE;
                default:
                    return MALE_OR_FEMALE;
            }
        }
    }

    public enum KeyQuestionType implements Identifiable {
        RADIO_GROUP("radiogroup"),
        CHECK_BOX("checkbox"),
        TYPEAHEAD("typeahead"),
        ICON_IMAGE("iconimage");

        private final String id;

        KeyQuestionType(String id) {
            this.id = id;
        }

        /**
         * Compares the exact lowercase wire ids, so "Checkbox" does not match. A value with no
         * match throws instead of falling back to a default.
         */
        static KeyQuestionType fromId(String id) {
            for (KeyQuestionType type : KeyQuestionType.values()) {
                if (Objects.equals(type.id, id)) {
                    return type;
                }
            }

            throw new IllegalArgumentException("Unknown key question type: \"" + id + "\"");
        }

        @Override
        public String getId() {
            return id;
        }
    }
}
