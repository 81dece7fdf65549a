/*
 * Holds the descriptive data for one image: identifiers, file name, texts such as caption and
 * attribution, subject attributes and boolean flags, plus lists of finding ids and names. Callers
 * fill it through setters and read it back through getters. The only setter with logic is
 * setSkinType, which clears placeholder values so that hasValidSkinType reports true only for one
 * of the six listed types. List getters hand out the live lists, so changes made by a caller show
 * up in this object. The finding list is transient and is left out when the object is serialized.
 */
package app.diagnosis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Image implements Serializable {

    /**
     * Lookup set for hasValidSkinType; it is wrapped unmodifiable, so calling add or remove on it
     * throws UnsupportedOperationException.
     */
    public static final Set SKIN_TYPES = Collections.unmodifiableSet(new HashSet(Arrays.asList(
            "I", "II", "III", "IV", "V", "VI"
    )));
    private Integer id;
    private Integer encodedId;
    private Integer imageTypeId;
    private Integer parentImageTypeId;
    private String imageType;
    private Integer moduleId;
    private String webFileName;
    private Integer preferredImageOrder;
    private String description;
    private String attribution;
    private String caption;
    private String subjectGender;
    private String skinType;
    private boolean useInExam;
    private boolean useInQuiz;
    private boolean publisherConsentRequired;
    /**
     * Filled by addFindingId in call order; an ArrayList keeps duplicates, so adding the same id
     * twice stores it twice.
     */
    private List<Integer> findingIdList = new ArrayList<>();
    /**
     * Skipped by serialization; field initializers do not run when a Serializable class is
     * deserialized, so this field is null in a deserialized copy.
     */
    private transient List findingList = new ArrayList();
    private List bodyLocationFindingNames = new ArrayList();
    private List bodyLocationFindingIds = new ArrayList();
    private List lesionFindingIds = new ArrayList();
    private boolean closeUp = false;
    private boolean restrictedImage = false;
    private boolean genderedBodyLocation = false;
    private boolean patientSensitive = false;
    private boolean rash = false;
    private boolean singleLesion = false;
    private boolean publicModuleImage = false;

    public void setGenderedBodyLocation(boolean genderedBodyLocation) {
        this.genderedBodyLocation = genderedBodyLocation;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setPatientSensitive(boolean patientSensitive) {
        this.patientSensitive = patientSensitive;
    }

    public void setPublisherConsentRequired(boolean publisherConsentRequired) {
        this.publisherConsentRequired = publisherConsentRequired;
    }

    public void setRestrictedImage(boolean restrictedImage) {
        this.restrictedImage = restrictedImage;
    }

    // Placeholder values for an unknown skin type are stored as null
    public void setSkinType(String skinType) {
        // Matching is exact and case-sensitive: "unspec" becomes null, but "None" is stored as
        // given. A null argument fails all three equals checks and lands in the first branch,
        // which stores null anyway. Values outside the six types, such as "VII", are kept but make
        // hasValidSkinType return false.
        if (!"unspec".equals(skinType)
                && !"N/A".equals(skinType)
                && !"none".equals(skinType)) {
            this.skinType = skinType;
        } else {
            this.skinType = null;
        }
    }

    public void setSubjectGender(String subjectGender) {
        this.subjectGender = subjectGender;
    }

    public void setWebFileName(String webFileName) {
        this.webFileName = webFileName;
    }

    /**
     * Appends to the same list that getFindingIdList returns; duplicates and null are not checked.
     */
    public void addFindingId(Integer findingId) {
        findingIdList.add(findingId);
    }

    public String getAttribution() {
        return attribution;
    }

    /**
     * Returns the stored list itself, not a copy; after setBodyLocationFindingNames(null) this
     * returns null.
     */
    public List getBodyLocationFindingNames() {
        return bodyLocationFindingNames;
    }

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public Integer getEncodedId() {
        return encodedId;
    }

    public List<Integer> getFindingIdList() {
        return findingIdList;
    }

    public String getImageType() {
        return imageType;
    }

    public Integer getImageTypeId() {
        return imageTypeId;
    }

    public boolean isRash() {
        return rash;
    }

    public boolean isSingleLesion() {
        return singleLesion;
    }

    public String getSkinType() {
        return skinType;
    }

    public String getSubjectGender() {
        return subjectGender;
    }

    public String getWebFileName() {
        return webFileName;
    }

    /**
     * A null skin type, including placeholders cleared by setSkinType, gives false; "III" gives
     * true, and "iii" gives false because the match is case-sensitive.
     */
    public boolean hasValidSkinType() {
        return SKIN_TYPES.contains(skinType);
    }

    public boolean isCloseUp() {
        return closeUp;
    }

    public boolean isGenderedBodyLocation() {
        return genderedBodyLocation;
    }

    public boolean isPatientSensitive() {
        return patientSensitive;
    }

    public boolean isPublisherConsentRequired() {
        return publisherConsentRequired;
    }

    public boolean isRestrictedImage() {
        return restrictedImage;
    }

    @Override
    public String toString() {
        // Prints findingList, which reads "null" in a deserialized copy since that field is
        // transient.
        return "Image{" +
                "id=" + id +
                ", encodedId=" + encodedId +
                ", imageTypeId=" + imageTypeId +
                ", parentImageTypeId=" + parentImageTypeId +
                ", imageType='" + imageType + '\'' +
                ", moduleId=" + moduleId +
                ", webFileName='" + webFileName + '\'' +
                ", preferredImageOrder=" + preferredImageOrder +
                ", description='" + description + '\'' +
                ", attribution='" + attribution + '\'' +
                ", caption='" + caption + '\'' +
                ", subjectGender='" + subjectGender + '\'' +
                ", skinType='" + skinType + '\'' +
                ", closeUp=" + closeUp +
                ", useInExam=" + useInExam +
                ", useInQuiz=" + useInQuiz +
                ", publisherConsentRequired=" + publisherConsentRequired +
                ", restrictedImage=" + restrictedImage +
                ", genderedBodyLocation=" + genderedBodyLocation +
                ", patientSensitive=" + patientSensitive +
                ", isRash=" + rash +
                ", isSingleLesion=" + singleLesion +
                ", isPublicModuleImage=" + publicModuleImage +
                ", findingIdList=" + findingIdList +
                ", findingList=" + findingList +
                ", bodyLocationFindingNames=" + bodyLocationFindingNames +
                ", bodyLocationFindingIds=" + bodyLocationFindingIds +
                ", lesionFindingIds=" + lesionFindingIds +
                '}';
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller are visible through
     * getBodyLocationFindingNames.
     */
    public void setBodyLocationFindingNames(List bodyLocationFindingNames) {
        this.bodyLocationFindingNames = bodyLocationFindingNames;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCloseUp(boolean closeUp) {
        this.closeUp = closeUp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEncodedId(Integer encodedId) {
        this.encodedId = encodedId;
    }
}
