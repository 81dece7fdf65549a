/*
 * Serializable diagnosis record with descriptive fields, per-language title and text lists, byte
 * code arrays, image and finding lists, and an ordering used when diagnoses are sorted. Language
 * getters default to en_US and return a new empty list for a missing language. Byte code arrays
 * become name lists by indexing MedicalConstants tables. transientItems, distributionImages and
 * imageList are transient, so after deserialization they are null until set again.
 */
package app.diagnosis;

import app.health.MedicalConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Diagnosis2 extends BaseEntity implements Comparable {
  private Integer id;
  private String code;
  private String name;
  private String headline;
  private String detail;
  private String summary;
  private String description;
  private Integer sortOrder;
  private Integer subSortOrder;
  private Integer severityLevel;
  private boolean important;
  private String group;
  private Integer score;
  private String referenceText;
  private String imageNote;
  private Integer ageLimit;
  /**
   * Each byte is an index into a MedicalConstants name table; getAgeCodes and getSexCodes do the
   * lookup.
   */
  private byte[] ageCodes;
  private byte[] sexCodes;
  private Set excludedCodes;
  private Map titlesByLang;
  private Map textsByLang;
  private Map<Integer, byte[]> iconMap;
  private Map extraMap;
  private byte[] imageData;
  private List keys;
  private transient List transientItems;
  /**
   * Holds the value for each key passed to addKeyValue; keys keeps the order of those calls.
   */
  private Map valueByKey;
  private List<Finding2> items;
  private List findings;
  private List visualFindings;
  private transient List distributionImages;
  private List tags;
  private List tagList;
  private List codes;
  private Map variantMap;
  private Map synonymMap;
  private Map aliasMap;
  private Map tagMap;
  private List attachments;
  private List links;

  /**
   * compareByFields reads the size of this list on both objects, so it must be non-null when
   * diagnoses are compared.
   */
  private transient List imageList;

  public Diagnosis2() {
    super();

    headline = null;
    keys = new ArrayList();
    transientItems = new ArrayList();
    valueByKey = new HashMap();
    items = new ArrayList();
    findings = new ArrayList();
    // The 32 is only an initial capacity; the lists start empty.
    visualFindings = new ArrayList(32);
    imageList = new ArrayList(32);
    distributionImages = new ArrayList(32);
    titlesByLang = new HashMap();
    textsByLang = new HashMap();
    // These empty map, list and set are immutable library singletons, so nothing can be added to
    // them; excludedCodes becomes changeable only if setExcludedCodes installs a mutable set.
    extraMap = Collections.emptyMap();
    tags = Collections.emptyList();
    tagList = null;
    codes = new ArrayList(8);
    score = 0;
    ageLimit = null;
    important = false;
    imageNote = null;
    referenceText = null;
    imageData = null;
    variantMap = new HashMap();
    synonymMap = new HashMap();
    aliasMap = new HashMap();
    tagMap = new HashMap();
    sexCodes = null;
    ageCodes = null;
    attachments = new ArrayList();
    links = new ArrayList();
    excludedCodes = Collections.emptySet();
  }

  public Integer getId() {
    return id;
  }

  public List getImageList() {
    return imageList;
  }

  public boolean isImportant() {
    return important;
  }

  public Integer getSubSortOrder() {
    return subSortOrder;
  }

  public String getName() {
    return name;
  }

  public Integer getSortOrder() {
    return sortOrder;
  }

  public String getDescription() {
    return description;
  }

  public Integer getSeverityLevel() {
    return severityLevel;
  }

  public List getDistributionImages() {
    return distributionImages;
  }

  public Integer getAgeLimit() {
    return ageLimit;
  }

  /**
   * Maps each byte through MedicalConstants.specialtyNames in order, e.g. byte 2 gives
   * specialtyNames[2]; sexCodes starts null and must be set first, and each byte must be a
   * non-negative index within the table.
   */
  public List getSexCodes() {
    final List list = new ArrayList(8);

    for (int i = 0; i < sexCodes.length; ++i) {
      list.add(MedicalConstants.specialtyNames[sexCodes[i]]);
    }

    return list;
  }

  public byte[] getSexCodeBytes() {
    return sexCodes;
  }

  public List getFindings() {
    return findings;
  }

  public String getSummary() {
    return summary;
  }

  public void setIconMap(Map<Integer, byte[]> iconMap) {
    this.iconMap = iconMap;
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }

  public void setTextsByLang(Map textsByLang) {
    this.textsByLang = textsByLang;
  }

  public void setHeadline(String headline) {
    this.headline = headline;
  }

  public void setTitlesByLang(Map titlesByLang) {
    this.titlesByLang = titlesByLang;
  }

  public void setAgeCodeBytes(byte[] ageCodes) {
    this.ageCodes = ageCodes;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setExcludedCodes(Set excludedCodes) {
    this.excludedCodes = excludedCodes;
  }

  public void setImageNote(String imageNote) {
    this.imageNote = imageNote;
  }

  public void setComScores(byte[] comScores) {
    this.imageData = comScores;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void addKeyValue(Integer key, Integer value) {
    // keys is a list and valueByKey a map, so adding one key twice lists it twice but keeps only
    // the second value.
    keys.add(key);
    valueByKey.put(key, value);
  }

  public void setImageList(List imageList) {
    this.imageList = imageList;
  }

  public void setReferenceText(String referenceText) {
    this.referenceText = referenceText;
  }

  public void setImportant(boolean important) {
    this.important = important;
  }

  @Override
  public int compareTo(Object o) {
    return compareByFields((Diagnosis2) o);
  }

  public void setSubSortOrder(Integer subSortOrder) {
    this.subSortOrder = subSortOrder;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Codes that differ under equals compare case-insensitively; equal codes compare by ascending
   * sortOrder, then image-list size, then ascending subSortOrder. Codes "A" and "a" are not equal
   * but compareToIgnoreCase returns 0, so such a pair compares equal without the later keys. code,
   * and sortOrder and subSortOrder on both objects, must be non-null where they are reached.
   */
  public int compareByFields(Diagnosis2 diagnosis2) {
    if (code.equals(diagnosis2.code)) {
      final int sortOrderCmp = sortOrder.compareTo(diagnosis2.sortOrder);

      if (sortOrderCmp == 0) {
        // more images sort first
        final int imgListSizeCmp =
            (new Integer(diagnosis2.getImageList().size()))
                .compareTo(new Integer(imageList.size()));

        // E.g. same code and sortOrder with 3 images against 1 image returns a negative value,
        // putting the 3-image diagnosis first.
        if (imgListSizeCmp != 0) {
          return imgListSizeCmp;
        }

        return subSortOrder.compareTo(diagnosis2.subSortOrder);
      }

      return sortOrderCmp;
    }

    return code.compareToIgnoreCase(diagnosis2.code);
  }

  public void setSortOrder(Integer sortOrder) {
    this.sortOrder = sortOrder;
  }

  public Map<Integer, byte[]> getIconMap() {
    return iconMap;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public String getDetail() {
    return detail;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setSeverityLevel(Integer severityLevel) {
    this.severityLevel = severityLevel;
  }

  public void setDistributionImages(List distributionImages) {
    this.distributionImages = distributionImages;
  }

  public Set getTextLanguages() {
    // A key set view of textsByLang, so it changes with that map.
    return textsByLang.keySet();
  }

  public void setSexCodeBytes(byte[] sexCodes) {
    this.sexCodes = sexCodes;
  }

  public void setFindings(List findings) {
    this.findings = findings;
  }

  public List getTexts() {
    return getTextsFor("en_US");
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public List getTextsFor(String lang) {
    // A missing language gives a new list that is not stored, so adding to it changes nothing
    // here; an existing list is returned itself, so edits to it reach this object.
    final List list = (List) textsByLang.get(lang);
    return list == null ? new ArrayList(7) : list;
  }

  public void setScore(Integer score) {
    this.score = score;
  }

  public String getHeadline() {
    return headline;
  }

  public List getTitles() {
    return getTitlesFor("en_US");
  }

  public List getTitlesFor(String lang) {
    // Same fallback as getTextsFor, applied to titlesByLang.
    final List list = (List) titlesByLang.get(lang);
    return list == null ? new ArrayList(8) : list;
  }

  public List getAgeCodes() {
    // Works like getSexCodes, but reads ageCodes, which also starts null, through
    // MedicalConstants.exposureNames.
    final List list = new ArrayList(8);

    for (int i = 0; i < ageCodes.length; ++i) {
      list.add(MedicalConstants.exposureNames[ageCodes[i]]);
    }

    return list;
  }

  public List<Finding2> getItems() {
    return items;
  }

  @Override
  public String toString() {
    return "[Diagnosis]: id=" + id + " name=" + name +
        " severityLevel=" + severityLevel + " isImportant=" + important;
  }

  public List getKeys() {
    return keys;
  }

  public String getCode() {
    return code;
  }

  public Set getExcludedCodes() {
    return excludedCodes;
  }

  public String getImageNote() {
    return imageNote;
  }

  public byte[] getComScores() {
    return imageData;
  }

  private Map<String, List<DiagnosisText>> consumerTexts;
  private List<Sympticon> sympticons;

  public Map<String, List<DiagnosisText>> getConsumerTexts() {
    return consumerTexts;
  }

  public void setConsumerTexts(Map<String, List<DiagnosisText>> consumerTexts) {
    this.consumerTexts = consumerTexts;
  }

  public Set<String> getConsumerTextLanguageCodes() {
    // The languages that have consumer texts; none before setConsumerTexts.
    return consumerTexts == null ? Collections.<String>emptySet() : consumerTexts.keySet();
  }

  public List<Sympticon> getSympticons() {
    return sympticons;
  }

  public void setSympticons(List<Sympticon> sympticons) {
    this.sympticons = sympticons;
  }
}
