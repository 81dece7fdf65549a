/*
 * Models a diagnostic finding with ids, a type, a description, parent and related ids, and
 * translations keyed by code. Checks on the type and description sort findings into hallmark,
 * rash-distribution and lesion kinds. DiagnosisMatch.addFinding uses the last two to pick a weight
 * bucket. Instances sort by description, ignoring case, and clone produces a copy with its own id
 * lists.
 */
package app.diagnosis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

/**
 * A finding is a diagnostic clue.
 */
public class Finding2 extends BaseEntity implements Cloneable, Comparable {

	/**
	 * Finding type ids that isHallmarkType treats as hallmark types.
	 */
	public static final Integer[] hallmarkTypeIds = { 4, 7, 8, 13, 16, 17 };

	public Finding2() {
		// no-arg constructor
	}

	public Finding2(Integer id, String name, String description, Integer ftId, Integer parentFindingId, boolean isMedicalHistoryFinding) {
		this();
		findingId = id;
		this.name = name;
		this.description = description;
		findingTypeId = ftId;
		this.parentFindingId = parentFindingId;
		medicalHistoryFinding = isMedicalHistoryFinding;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public void setFindingTypeId(Integer findingTypeId) {
		this.findingTypeId = findingTypeId;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setDescription(String description) {
		this.description = description;
	}

	public void setFindingId(Integer findingId) {
		this.findingId = findingId;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@SuppressWarnings({"WeakerAccess"})
	public void setMedicalHistoryFinding(boolean medicalHistoryFinding) {
		this.medicalHistoryFinding = medicalHistoryFinding;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setName(String name) {
		this.name = name;
	}

	public void setParentFindingId(Integer parentFindingId) {
		this.parentFindingId = parentFindingId;
	}

	/**
	 * @param translations texts to use instead of the finding name, keyed by code
	 */
	@SuppressWarnings({"UnusedDeclaration"})
	public void setTranslations(Map<String, String> translations) {
		this.translations = translations;
	}

	/**
	 * @param parentId the id of a parent finding
	 */
	public void addParentId(Integer parentId) {
		// Keeps duplicates, unlike addRelatedId.
		this.parentIds.add(parentId);
	}

	public int compareTo(Object finding2) {
		// Casts the raw argument and compares descriptions ignoring case; both descriptions must
		// be non-null.
		return compareDescription((Finding2) finding2);
	}

	public void addRelatedId(Integer relatedId) {
		// A linear contains check keeps related ids unique, so a clone never repeats one.
		if(!relatedIds.contains(relatedId)) {
			relatedIds.add(relatedId);
		}
	}

	@Override
	public Finding2 clone() {
		// Copies the constructor fields and both id lists into fresh lists; translations,
		// sourceName and selection state start at their defaults in the copy.
		Finding2 clone = new Finding2(findingId, name, description, findingTypeId, parentFindingId, medicalHistoryFinding);
		for(int i=0; i<parentIds.size(); i++) {
			clone.addParentId(parentIds.get(i));
		}
		for(int i=0; i<relatedIds.size(); i++) {
			clone.addRelatedId(relatedIds.get(i));
		}
		return clone;
	}

	public int compareDescription(Finding2 finding2) {
		return description.compareToIgnoreCase(finding2.description);
	}

	public List<Integer> getParentIds() {
		// Returns the live list, so a caller's changes alter this finding.
		return parentIds;
	}

	public Integer getFindingTypeId() {
		return findingTypeId;
	}

	public String getDescription() {
		return description;
	}

	public Integer getFindingId() {
		return findingId;
	}

	public String getName() {
		return name;
	}

	public Integer getParentFindingId() {
		return parentFindingId;
	}

	public String getTranslation(String code) {
		return getTranslationOr(code, this::getName);
	}

	public String getTranslationOr(String code, Supplier<String> getDefault) {
		// Falls back to the supplier when the code is absent or mapped to null, so getTranslation
		// with an unknown code returns getName.
		return Optional.ofNullable(translations.get(code)).orElseGet(getDefault);
	}
	@Override
	public String toString() {
		return "[Finding]: " +
			"id=" + findingId +
			" name=" + name +
			" findingTypeId=" + findingTypeId +
			" parentFindingId=" + parentFindingId +
			" isMedicalHistoryFinding=" + medicalHistoryFinding;
	}

	public List<Integer> getRelatedIds() {
		return relatedIds;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * @return true if the finding type is one of the hallmark types
	 */
	public boolean isHallmarkType() {
		// A finding with no type id is never a hallmark; otherwise each listed id is compared with
		// equals.
		return findingTypeId != null && Arrays.stream(hallmarkTypeIds).anyMatch(findingTypeId::equals);
	}

	/**
	 * Is this finding a distribution pattern finding.
	 *
	 * @return true if this finding is a distribution pattern. False otherwise
	 */
	public boolean isRashDistribution() {
		// True for type 3 outright, or for type 18 when the whole description starts, ignoring
		// case, with one of the two rash-pattern prefixes, e.g. "distribution:limited rash
		// pattern:scattered". findingTypeId must be non-null, since it is unboxed for the
		// comparison.
		if(findingTypeId == 3 || (findingTypeId == 18 && description != null &&
				(description.matches("(?i:Distribution:Extensive Rash Pattern:.*)") ||
				 description.matches("(?i:Distribution:Limited Rash Pattern:.*)")))) {
			return true;
		}
		return false;
	}

	public boolean isLesionFinding() {
		// Only type 20 qualifies, and only with a listed prefix. Lesion-count descriptions are
		// excluded, so "Lesion:skin lesion:Number of skin lesions:Single" returns false while
		// "Lesion:skin lesion:Papule" returns true. findingTypeId must be non-null.
		if(findingTypeId == 20 && description != null &&
			(
				(description.matches("(?i:Lesion:skin lesion:.*)") &&
				 !description.matches("(?i:Lesion:skin lesion:Number of skin lesions:.*)")) ||
						description.matches("(?i:Lesion:oral lesion:.*)") ||
						description.matches("(?i:Lesion:nail lesion:.*)") ||
						description.matches("(?i:Lesion:hair lesion:.*)") ||
						description.matches("(?i:Lesion:eye lesion:.*)") ||
						description.matches("(?i:Lesion:radiology:.*)")
			)
		) {
			return true;
		}
		return false;
	}

	private String sourceName;
	private boolean selected;

	@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection"})
	private Map<String, String> translations = new HashMap<>();
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	private Map<String, Integer> statusMap = new HashMap<>();
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	private Map<String, Integer> countMap = new HashMap<>();
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	private Map<String, Integer> weightMap = new HashMap<>();
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	private Map<String, Integer> idMap = new HashMap<>();
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	private List<Tag> tags = new ArrayList<>();

	private Integer findingId;
	private String name;
	private String description;
	private Integer findingTypeId;
	private Integer parentFindingId;
	/**
	 * Starts empty and grows through addParentId, separately from the single parentFindingId.
	 */
	private List<Integer> parentIds = new ArrayList<>();
	private boolean medicalHistoryFinding;
	private List<Integer> relatedIds = new ArrayList<>(16);
	private String fullName;
	private String findingTypeName;
	private boolean leaf;
	private List<Integer> childFindingIdList = new ArrayList<>();

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getFindingTypeName() {
		return findingTypeName;
	}

	public void setFindingTypeName(String findingTypeName) {
		this.findingTypeName = findingTypeName;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public List<Integer> getChildFindingIdList() {
		return childFindingIdList;
	}

	public void addChildId(Integer childId) {
		this.childFindingIdList.add(childId);
	}
}
