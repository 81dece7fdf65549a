/*
 * Accumulates how one diagnosis matches selected findings and turns that into sort scores and UI
 * filter classes. Callers set the diagnosis, age id, weight maps and confidence, then call
 * addFinding once per finding. Each call adds a certainty weight to a body, lesion or general
 * bucket and updates the net match count. The score methods add those sums to a confidence weight
 * and multiply by a scalar chosen from the diagnosis's global or regional commonality for the
 * patient's age. Commonality, sort priority and the CSS class set are cached after first use, so
 * the age id and diagnosis must be set before those getters run.
 */
package app.diagnosis;

import app.health.MedicalConstants;
import kotlin.Pair;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds a diagnosis and match details.
 */
public class DiagnosisMatch implements Serializable {

	/** Strings used to filter matches */
	private static final String[] filterOptions = {
			"consider-1st",
			"consider-2nd",
			"emergencies",
			"infectious-diseases",
			"drug-reactions",
			"all" };

	/**
	 * Fixed-size list view over filterOptions; the first five strings match the classes
	 * computeViewSortClasses can produce, and "all" is never added by this class.
	 */
	public static final List<String> filterOptionList = Arrays.asList(filterOptions);

	/** Strings used to indicate whether match should be considered first or second */
	private static final String[] considerOptions = {"consider-1st", "consider-2nd" };

	/**
	 * Lets callers test whether a class from getViewSortClasses is a priority class; each computed
	 * set holds at most one of these two.
	 */
	public static final Set<String> considerOptionSet = new HashSet<>(Arrays.asList(considerOptions));

	/** Stores CSS classes for UI that result from calculating values for this diagnosis. */
	private Set<String> viewSortClasses;

	/**
	 * Supplies the commonality bytes, regional icon map, severity and specialty ids; the
	 * commonality, scoring and view-class methods dereference it, so it must be set before they
	 * run.
	 */
	private Diagnosis2 diagnosis;

	private List<ImageMatch> imageMatchList;
	/** Image matches in other skin colors. */
	private List<ImageMatch> skinOfColorImageMatchList;

	private List<Sympticon> sympticonList;

	/**
	 * Ids of findings added with a positive certainty, in call order and with duplicates;
	 * addFinding creates it lazily together with the negative list.
	 */
	private List<Integer> findingIdMatchList;

	// finding ids matched with a negative certainty
	private List<Integer> findingIdNegativeMatchList;
	// net number of matching finding ids (positive minus negative)
	private Integer matchCount = 0;

	// non-body weighted matching finding sum
	private Double weightedMatchCount = 0.0;
	// body weighted matching finding sum
	private Double weightedMatchCountBody = 0.0;
	/**
	 * Lesion-bucket weight sum, added in full by totalScore, unlike the body sum, which can be
	 * averaged.
	 */
	private Double weightedMatchCountLesion = 0.0;
	/**
	 * Always within 0.0 to 1.0 because setMatchStrength clamps it.
	 */
	private double matchStrength = 0.0;
	/**
	 * Largest single body-bucket weight seen by addFinding; it starts at 0.0, so negative weights
	 * never raise it.
	 */
	private Double maxBodyCertainty = 0.0;
	/**
	 * When above zero, totalScore divides the body weight sum by this to get an average.
	 */
	private Integer numBodyFindings = 0;
	/**
	 * Largest single lesion-bucket weight seen by addFinding, starting at 0.0.
	 */
	private Double maxLesionCertainty = 0.0;
	/**
	 * Stored as 1.0 plus the confidence, so it ranges from 1.0 to 2.0; the default 1.00 gives
	 * confidenceWeight a result of 0.
	 */
	private Double dxConfidence = 1.00;
	private Integer numImages = 0;
	private Integer hallmarkMatches = 0;
	private Integer diagramMatches = 0;
	/** Count of medical citations. */
	private Integer medCitationCount = 0;
	private String medFindingName = null;
	private Integer medFindingId = null;
	/** the selected patient's age id, -1 when not set */
	private int ageId = -1;

	private List<DiagnosisText> diagnosisTextList = new ArrayList<>(8);
	/**
	 * Maps a certainty level to the weight addFinding adds for each finding; confidenceWeight also
	 * reads levels 1 to 5 from it. The default is a MedicalConstants map held by reference.
	 */
	private Map<Integer, Integer> certaintyWeightMap = MedicalConstants.offsetByLevel;
	/**
	 * Optional multipliers keyed by finding id; a null map or a missing id leaves the certainty
	 * weight unscaled.
	 */
	private Map<Integer, Double> findingConfidenceMap = null;
	/**
	 * Scalars keyed by clamped commonality 1 to 5, used when a score method is passed a null map.
	 */
	private Map<Integer, Double> commonalityScalarMap = MedicalConstants.lowMultipliers;
	/**
	 * Last certainty recorded for each finding id; adding the same id again overwrites its entry.
	 */
	private Map<Integer, Integer> findingCertaintyMap = new HashMap<>();
	private String summary = null;
	/**
	 * Cached result of getCommonality; null means it has not been computed yet.
	 */
	private Integer commonality = null;
	/**
	 * Cached by getSortPriority.
	 */
	private Integer sortPriority = null;

	// -------------------------------------- setup methods -------------------------------------

	@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
	public DiagnosisMatch() {
		// no-arg constructor
	}

	/**
	 * Accepts a value and discards it, so setting this property changes nothing.
	 */
	@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
	public void setPlaceholder(int placeholder) {
		// value is ignored
	}

	public void setAgeId(int ageId) {
		this.ageId = ageId;
	}

	@SuppressWarnings({"HardCodedStringLiteral"})
	public void setCertaintyWeightMap(Map<Integer, Integer> certaintyWeightMap) {
		this.certaintyWeightMap = certaintyWeightMap;
	}

	public void setCommonalityScalarMap(Map<Integer, Double> commonalityScalarMap) {
		this.commonalityScalarMap = commonalityScalarMap;
	}

	public void setDiagnosis(Diagnosis2 d) {
		diagnosis = d;
	}

	public void setDiagramMatches(Integer diagramMatches) {
		this.diagramMatches = diagramMatches;
	}

	public void setDxConfidence(double confidence) {
		// Out-of-range values become 0 rather than being rejected, so 1.5 stores 1.0 and 0.3
		// stores 1.3.
		if(confidence < 0.000 || confidence > 1.000) {
			confidence = 0;
		}
		dxConfidence = 1.0 + confidence;
	}

	public void setFindingConfidenceMap(Map<Integer, Double> map) {
		findingConfidenceMap = map;
	}

	public void setImageMatchList(List<ImageMatch> list) {
		imageMatchList = list;
	}

	public void setMatchStrength(double matchStrength) {
		// Clamps to 0.0 to 1.0, e.g. 1.7 becomes 1.0 and -0.2 becomes 0.0.
		if(matchStrength >= 1.0) {
			matchStrength = 1.0;
		} else if(matchStrength < 0.0) {
			matchStrength = 0.0;
		}
		this.matchStrength = matchStrength;
	}

	public void setMedCitationCount(Integer medCitationCount) {
		this.medCitationCount = medCitationCount;
	}

	public void setMedFindingId(Integer medFindingId) {
		this.medFindingId = medFindingId;
	}

	public void setMedFindingName(String medFindingName) {
		this.medFindingName = medFindingName;
	}

	public void setSkinOfColorImageMatchList(List<ImageMatch> list) {
		skinOfColorImageMatchList = list;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setSympticonList(List<Sympticon> list) {
		sympticonList = list;
	}

	/**
	 * Add finding to this diagnosis.
	 * @param finding the finding to add
	 * @param certainty the certainty level of the match
	 */
	@SuppressWarnings({"DuplicateExpressions"})
	public void addFinding(Finding2 finding, Integer certainty) {
		Integer fid = finding.getFindingId();
		// Both lists are created together on the first call, so the negative list is non-null
		// whenever the positive one is.
		if(findingIdMatchList == null){
			findingIdMatchList = new ArrayList<>();
			findingIdNegativeMatchList = new ArrayList<>();
		}
		// a missing certainty uses the default value
		if(certainty == null) {
			certainty = MedicalConstants.codeThreeValue;
		}
		findingCertaintyMap.put(fid, certainty);
		// The certainty must be a key of certaintyWeightMap, because the looked-up value is
		// unboxed into a double.
		double weight = certaintyWeightMap.get(certainty);
		// Example: a weight of 4 with confidence 0.5 for this finding id becomes 2.0.
		if(findingConfidenceMap != null) {
			Double conf = findingConfidenceMap.get(fid);
			if(conf != null) {
				weight *= conf;
			}
		}
		// Each weight lands in exactly one bucket: body for rash distributions, lesion for lesion
		// findings, general for everything else.
		if(finding.isRashDistribution()) {
			weightedMatchCountBody += weight;
			numBodyFindings ++;
			if(weight > maxBodyCertainty) {
				maxBodyCertainty = weight;
			}
		} else if(finding.isLesionFinding()) {
			weightedMatchCountLesion += weight;
			if(weight > maxLesionCertainty) {
				maxLesionCertainty = weight;
			}
		} else {
			weightedMatchCount += weight;
		}
		// Certainty zero adds weight but changes no count or list. Example: certainties 2, -1 and
		// 0 leave matchCount at 0, and adding the same finding twice counts it twice.
		if(certainty > 0) {
			// add finding id if certainty > 0 (positive match)
			findingIdMatchList.add(fid);
			matchCount ++;
			if(diagnosis != null){
				for(Finding2 df : diagnosis.getItems()) {
					if(df.getFindingId().equals(fid)) {
						// we're done - no need to search through every finding in the list
						break;
					}
				}
			}
		} else if(certainty < 0) {
			// if certainty < 0 (negative match)
			findingIdNegativeMatchList.add(fid);
			matchCount --;
		}
	}

	// -------------------------------------- getters -------------------------------------
	public int getAgeId() {
		return ageId;
	}

	/**
	 * Computed once and cached. Age ids 0 to 10 index the diagnosis's global commonality bytes;
	 * any other id, including the default -1, is logged and falls back to getAgeLimit. Later
	 * setAgeId calls do not change the cached value.
	 */
	public Integer getCommonality() {
		if(commonality == null) {
			if(ageId >= 0 && ageId <= 10) {
				byte[] ages = diagnosis.getComScores();
				if(ages != null) {
					commonality = (int)ages[ageId];
				}
			} else {
				if(logger.isDebugEnabled()) {
					logger.debug("received an invalid ageId=" + ageId + "; using diagnosis default");
				}
			}
			if(commonality == null) {
				commonality = diagnosis.getAgeLimit();
			}
			if(logger.isDebugEnabled()) {
				logger.debug("commonality=" + commonality + " for '" + diagnosis.getName() + "' diagnosisId=" + diagnosis.getId() + " age=" + ageId);
			}
		}
		return commonality;
	}

	/**
	 * Computes the commonality for the selected age, preferring the values of the given regions.
	 * @param regionIds region ids, checked in order
	 * @return the commonality value
	 */
	@SuppressWarnings("LocalCanBeFinal")
	public int computeCommonality(int[] regionIds) {
		// Recomputed on every call and never cached, unlike getCommonality.
		int result;

		// Without a valid age or global commonality bytes, the diagnosis default is used even if
		// regions have data.
		if(ageId >= 0 && ageId <= 10 && diagnosis.getComScores() != null) {

			if(diagnosis.getIconMap() != null) {

				// use the commonality values of the first region that has them
				Optional<Pair<Integer,byte[]>> areaCommonality = Arrays.stream(regionIds)
					.mapToObj(this::pairForRegion)
					.filter(p -> hasCommonalityData(p))
					.findFirst();

				// Example: regionIds {12, 4}, where region 12 has no icon-map entry and region 4
				// has bytes, returns region 4's byte at ageId; an empty array falls through to the
				// global values.
				if(areaCommonality.isPresent()) {
					// grab the first region with commonality data
					logger.debug("regional commonalities found, region id: {} for '{}' id={}", areaCommonality.get().getFirst(), diagnosis.getName(), diagnosis.getId());
					result = areaCommonality.get().getSecond()[ageId];
				} else {
					// no region has data - fall back to the global values
					logger.debug("no regional commonalities found using region ids: {}, using global values for '{}' id={}", regionIds, diagnosis.getName(), diagnosis.getId());
					result = diagnosis.getComScores()[ageId];
				}
			} else {
				logger.debug("diagnosis has no regional commonality data, using global values for '{}' id={}", diagnosis.getName(), diagnosis.getId());
				result = diagnosis.getComScores()[ageId];
			}
		} else {
			result = diagnosis.getAgeLimit();
		}

		return result;
	}

	/**
	 * This can be called for every iteration in a sort to compute priority weight.
	 * When the age of the selected patient isn't defined, commonality = diagnosis default
	 * @param useCertaintyMap what scale will we use for commonality
	 * @return the frequency weight multiplied to other components of sort order
	 */
	@SuppressWarnings({"MethodCanBeVariableArityMethod", "WeakerAccess"})
	public Double scoreWithCertainty(Map<Integer, Double> useCertaintyMap) {
		// Example: totalScore 6.5 with commonality 7, clamped to 5, gives 6.5 times the map's
		// value for 5; the map needs entries for 1 to 5, because the scalar is unboxed.
		if(useCertaintyMap == null) {
			useCertaintyMap = commonalityScalarMap;
		}
		return totalScore() * lookupBodyCertainty(useCertaintyMap);
	}

	@SuppressWarnings({"MethodCanBeVariableArityMethod", "WeakerAccess"})
	public Double scoreWithRegion(Map<Integer, Double> useFrequencyMap, int[] regionIds) {
		// Same as scoreWithCertainty, but the commonality comes from the first listed region that
		// has data.
		if(useFrequencyMap == null) {
			useFrequencyMap = commonalityScalarMap;
		}
		return totalScore() * lookupRegionCertainty(useFrequencyMap, regionIds);
	}

	public Diagnosis2 getDiagnosis() {
		return diagnosis;
	}

	/**
	 * Checks the thresholds in rising order, so the highest one reached wins. Example:
	 * dxConfidence 1.45 passes 1.05, 1.1, 1.2 and 1.4 and returns the level 4 weight; anything
	 * below 1.05 returns 0.
	 */
	public Integer confidenceWeight() {
		Integer w = 0;
		if(dxConfidence >= 1.05){
			w = certaintyWeightMap.get(1);
		}
		if(dxConfidence >= 1.1){
			w = certaintyWeightMap.get(2);
		}
		if(dxConfidence >= 1.2){
			w = certaintyWeightMap.get(3);
		}
		if(dxConfidence >= 1.4){
			w = certaintyWeightMap.get(4);
		}
		if(dxConfidence >= 1.6){
			w = certaintyWeightMap.get(5);
		}
		return w;
	}

	/**
	 * @param pairForRegion a region id paired with its commonality values
	 * @return whether the pair has commonality values
	 */
	private static boolean hasCommonalityData(Pair<Integer,byte[]> pairForRegion) {
		// A region has data when the icon map returned a non-null array for its id.
		return pairForRegion.getSecond() != null;
	}

	@SuppressWarnings({"MethodCanBeVariableArityMethod", "WeakerAccess"})
	public Double lookupBodyCertainty(Map<Integer, Double> useFrequencyMap) {
		// Clamps to 1 to 5 to match the scalar map's keys, e.g. commonality 0 uses the scalar for
		// 1; this call also fills the commonality cache.
		int rmc = getCommonality();
		if(rmc > 5) {
			rmc = 5;
		} else if(rmc < 1) {
			rmc = 1;
		}
		return useFrequencyMap.get(rmc);
	}

	@SuppressWarnings({"MethodCanBeVariableArityMethod", "WeakerAccess"})
	public Double lookupRegionCertainty(Map<Integer, Double> useFrequencyMap, int[] regionIds) {
		int rc = computeCommonality(regionIds);
		// ensure range of 1..5
		rc = Math.min(Math.max(rc, 1), 5);
		return useFrequencyMap.get(rc);
	}

	/**
	 * Example: general 2.0, lesion 1.5, body 3.0 over 2 body findings and a confidence weight of 4
	 * give 2.0 + 1.5 + 1.5 + 4 = 9.0.
	 */
	private double totalScore() {
		return weightedMatchCount + weightedMatchCountLesion +
				(numBodyFindings > 0 ? weightedMatchCountBody / numBodyFindings : weightedMatchCountBody) +
				confidenceWeight();
	}

	/**
	 * The second element is null when the icon map has no entry for the region; callers must first
	 * check that getIconMap is non-null.
	 */
	private Pair<Integer,byte[]> pairForRegion(int areaId) {
		return new Pair<>(areaId, diagnosis.getIconMap().get(areaId));
	}

	private Integer regionalCommonality(int[] regionIds) {
		return computeCommonality(regionIds);
	}

	public List<Integer> getFindingIdMatchList(){
		// don't return null
		if(findingIdMatchList == null) {
			findingIdMatchList = new ArrayList<>();
		}
		return findingIdMatchList;
	}

	/**
	 * Returns the diagnosis's image note, not its getName value.
	 */
	public String getDiagnosisName(){
		return diagnosis.getImageNote();
	}

	public List<ImageMatch> getImageMatchList(){
		return imageMatchList;
	}

	/**
	 * @return the CSS classes this diagnosis belongs to
	 */
	public Set<String> getViewSortClasses() {
		// computeViewSortClasses caches its first result, so whichever of this and
		// getViewSortClassesForRegions runs first fixes the set for both.
		return computeViewSortClasses(this::getCommonality);
	}

	public Set<String> getViewSortClassesForRegions(int[] regions) {
		return computeViewSortClasses(() -> regionalCommonality(regions));
	}

	/**
	 * @return the match count, or null when it is negative
	 */
	public Integer getMatchCount() {
		return matchCount != null && matchCount >= 0 ? matchCount : null;
	}

	public double getMatchStrength() {
		return matchStrength;
	}

	public List<ImageMatch> getSkinOfColorImageMatchList(){
		return skinOfColorImageMatchList;
	}

	public Integer getSortPriority(){
		// Recomputes from getCommonality while either cache is empty. An important diagnosis with
		// a non-zero priority is then forced to 1, while priority 0 stays 0.
		if(commonality == null || sortPriority == null) {
			sortPriority = getCommonality();
		}
		if(sortPriority != 0 && diagnosis.isImportant()) {
			sortPriority = 1;
		}
		return sortPriority;
	}

	public String getSummary(){
		return summary;
	}

	public List<Sympticon> getSympticonList(){
		return sympticonList;
	}

	/**
	 * @return match count and then diagram count
	 */
	public Integer getSortKey() {
		// Example: 3 matches and 12 diagram matches give 312. The match count dominates only while
		// diagramMatches stays below 100, and a net negative count gives a negative key.
		return matchCount * 100 + diagramMatches;
	}


	/**
	 * Calculate CSS classes for this diagnosis. The result is computed once and then reused.
	 *
	 * @param priorityCalculator supplies the commonality that decides between consider-1st and consider-2nd
	 * @return the CSS classes this diagnosis belongs to
	 */
	@SuppressWarnings({"ForLoopReplaceableByForEach"})
	Set<String> computeViewSortClasses(Supplier<Integer> priorityCalculator) {

		// The supplier from the first call wins; later calls return the same mutable set without
		// consulting their own supplier.
		if(viewSortClasses != null) {
			return viewSortClasses;
		}

		viewSortClasses = new HashSet<>();

		// With no diagnosis, an empty set is cached, and a later setDiagnosis does not change it.
		if(diagnosis != null) {

			if(diagnosis.isImportant()) {

				// important diagnoses are always considered first
				viewSortClasses.add("consider-1st");

			} else {

				// A priority of 2 or less, e.g. commonality 1, gives consider-1st; 3 and above
				// give consider-2nd; null adds neither.
				Integer priority = priorityCalculator.get();
				if (priority != null) {
					if(priority <= 2) {
						viewSortClasses.add("consider-1st");
					} else {
						viewSortClasses.add("consider-2nd");
					}
				}

			}

			// A severity above 1 adds emergencies, whatever the priority class.
			if (diagnosis.getSeverityLevel() != null && diagnosis.getSeverityLevel() > 1) {
				viewSortClasses.add("emergencies");
			}

			// Each byte is used as an ordinal into MedicalConstants.Specialty; only the
			// drug-reaction and infectious-disease specialties add a class.
			byte[] specialtyIds = diagnosis.getSexCodeBytes();
			if (specialtyIds != null) {
				for (byte specialtyId : specialtyIds) {

					try {
						MedicalConstants.Specialty specialty = MedicalConstants.Specialty.values()[specialtyId];

						switch(specialty) {
						case DRUG_REACTIONS:
							viewSortClasses.add("drug-reactions");
							break;
						case INFECTIOUS_DISEASE:
							viewSortClasses.add("infectious-diseases");
							break;
						default:
							break;
						}

					} catch(ArrayIndexOutOfBoundsException e) {
						// An id outside the enum, including any negative byte, is logged and
						// skipped, so the remaining ids are still processed.
						logger.error("Specialty not found for id: " + specialtyId + ", check that specialty columns and enums match", e);
					}



				}
			}

		}

		return viewSortClasses;
	}

 	@Override
	public String toString() {
		return "DiagnosisMatch{" +
		    "viewSortClasses=" + viewSortClasses +
		    ", diagnosis=" + diagnosis +
		    ", imageMatchList=" + imageMatchList +
		    ", skinOfColorImageMatchList=" + skinOfColorImageMatchList +
		    ", sympticonList=" + sympticonList +
		    ", findingIdMatchList=" + findingIdMatchList +
		    ", findingIdNegativeMatchList=" + findingIdNegativeMatchList +
		    ", matchCount=" + matchCount +
		    ", weightedMatchCount=" + weightedMatchCount +
		    ", weightedMatchCountBody=" + weightedMatchCountBody +
		    ", weightedMatchCountLesion=" + weightedMatchCountLesion +
		    ", matchStrength=" + matchStrength +
		    ", maxBodyCertainty=" + maxBodyCertainty +
		    ", numBodyFindings=" + numBodyFindings +
		    ", maxLesionCertainty=" + maxLesionCertainty +
		    ", dxConfidence=" + dxConfidence +
		    ", numImages=" + numImages +
		    ", hallmarkMatches=" + hallmarkMatches +
		    ", diagramMatches=" + diagramMatches +
		    ", medCitationCount=" + medCitationCount +
		    ", medFindingName='" + medFindingName + '\'' +
		    ", medFindingId=" + medFindingId +
		    ", ageId=" + ageId +
		    ", diagnosisTextList=" + diagnosisTextList +
		    ", certaintyWeightMap=" + certaintyWeightMap +
		    ", findingConfidenceMap=" + findingConfidenceMap +
		    ", commonalityScalarMap=" + commonalityScalarMap +
		    ", findingCertaintyMap=" + findingCertaintyMap +
		    ", summary='" + summary + '\'' +
		    ", commonality=" + commonality +
		    ", sortPriority=" + sortPriority +
			"}";
	}

	/**
	 * Static logger shared by all instances, created from Diagnosis2.class and used by the
	 * commonality and view-class methods.
	 */
	private static final Logger logger = LoggerFactory.getLogger(Diagnosis2.class);

}
