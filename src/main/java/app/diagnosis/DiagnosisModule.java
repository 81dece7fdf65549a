/*
 * Serializable container for one module's metadata and its diagnoses, indexed by diagnosis id,
 * with names that can be resolved per locale context. Lookups fall back from the requested context
 * to en_US and then to the plain name field. A static predicate tests numeric codes against a
 * fixed set of rejected values and ranges.
 */
package app.diagnosis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiagnosisModule implements Serializable {
  private Integer id;
  private String name;
  private String description;
  private String shortDescription;
  private String author;
  private Integer licenseKeyBit;
  private Integer diagnosisCount;
  private Integer imageCount;
  private Integer ageCategoryId;
  private boolean showFindingList;
  private Map diagnosisMap;
  private List keyQuestionList;
  private List visualFindingIconImageList;
  private List distributionIconImageList;
  private Map contextNameMap;

  /**
   * Returns false for 200–209, 550–554 and each listed single value, true otherwise; e.g. 205 and
   * 17 are rejected while 18 and 210 pass.
   */
  public static boolean isDisplayableCode(final int m) {
    return (m < 200 || m > 209) && !(m == 9) && !(m == 17) && !(m == 30) && !(m == 31)
        && !(m == 43) && !(m == 19) && !(m == 20) && !(m == 21) && !(m == 46) && !(m == 15)
        && !(m == 44) && !(m == 40) && !(m == 16) && !(m == 25) && !(m == 37) && !(m == 42)
        && (m < 550 || m > 554);
  }

  public DiagnosisModule() {
    super();

    // Collections start empty and both counts at 0; of these, only contextNameMap can be replaced
    // later, through setContextNameMap.
    diagnosisMap = new HashMap();
    keyQuestionList = new ArrayList();
    visualFindingIconImageList = new ArrayList();
    distributionIconImageList = new ArrayList();

    contextNameMap = new HashMap();

    imageCount = 0;
    diagnosisCount = imageCount;
  }

  public void addDiagnosis(final Diagnosis2 diagnosis) {
    // Keyed by the diagnosis id, so a second diagnosis with the same id replaces the first;
    // getDiagnosis reads by that id.
    diagnosisMap.put(diagnosis.getId(), diagnosis);
  }

  public Integer getAgeCategoryId() {
    return ageCategoryId;
  }

  public String getDefaultName() {
    return getLocalizedName("en_US");
  }

  /**
   * Tries the given context, then en_US, then name; e.g. with only {"en_US": "Skin"} in the map,
   * "de_DE" gives "Skin", and with an empty map the result is name, which may be null.
   */
  public String getLocalizedName(final String context) {
    String n = (String) contextNameMap.get(context);

    if (n == null) {
      n = (String) contextNameMap.get("en_US");
    }

    return n == null ? name : n;
  }

  public Diagnosis2 getDiagnosis(Integer id) {
    return (Diagnosis2) diagnosisMap.get(id);
  }

  public Integer getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public void setAgeCategoryId(final Integer id) {
    ageCategoryId = id;
  }

  public void setContextNameMap(final Map map) {
    contextNameMap = map;
  }

  public void setId(final Integer id) {
    this.id = id;
  }

  public void setName(final String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return "Module{" +
        "id=" + id +
        ", name='" + name + '\'' +
        ", description='" + description + '\'' +
        ", shortDescription='" + shortDescription + '\'' +
        ", author='" + author + '\'' +
        ", licenseKeyBit=" + licenseKeyBit +
        ", diagnosisCount=" + diagnosisCount +
        ", imageCount=" + imageCount +
        ", ageCategoryId=" + ageCategoryId +
        ", showFindingList=" + showFindingList +
        ", diagnosisMap=" + diagnosisMap +
        ", keyQuestionList=" + keyQuestionList +
        ", visualFindingIconImageList=" + visualFindingIconImageList +
        ", distributionIconImageList=" + distributionIconImageList +
        ", contextNameMap=" + contextNameMap +
        '}';
  }

}
