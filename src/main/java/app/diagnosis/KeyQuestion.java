/*
 * Describes one key question: its id, name, default title, the widget type used to show it, links
 * to findings, age-group flags and an optional gender, plus a map of translated titles.
 * translateTitle reads that map and falls back to the default title. The nested WidgetType enum
 * ties each widget to a lowercase string value used for lookup.
 */
package app.diagnosis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import x8.EnumLookup;

public class KeyQuestion implements Serializable {

  private Integer kqId;
  private String name;
  private String title;
  private WidgetType type;
  private List<FindingKqLink> findingKqLinks = new ArrayList<>();
  private boolean inNeonate = false;
  private boolean inChild = false;
  private boolean inAdult = false;
  private String gender = null;
  /**
   * Maps a lookup key to a translated title; setTitleTermMap replaces it as a whole and keeps the
   * caller's map reference.
   */
  private Map titleTermMap = new HashMap();

  public KeyQuestion() {
  }

  private String findingTerm;

  public String getName() {
    return name;
  }

  public String getTitle() {
    return title;
  }

  public String getFindingTerm() {
    return findingTerm;
  }

  public void setFindingTerm(String findingTerm) {
    this.findingTerm = findingTerm;
  }

  public List<FindingKqLink> getFindingKqLinks() {
    return findingKqLinks;
  }

  public String getGender() {
    return gender;
  }

  public boolean isInAdult() {
    return inAdult;
  }

  public boolean isInChild() {
    return inChild;
  }

  public boolean isInNeonate() {
    return inNeonate;
  }

  public Integer getKqId() {
    return kqId;
  }

  // Falls back to the default title when no translation is mapped for the key
  public String translateTitle(String key) {
    // A missing key and a key mapped to null both return title; for example, with only "fr"
    // mapped, translateTitle("de") gives the default. A non-String value throws ClassCastException
    // here, and a null map set through setTitleTermMap throws NullPointerException.
    String translated = (String) titleTermMap.get(key);
    return translated == null ? title : translated;
  }

  public WidgetType getType() {
    return type;
  }

  public void setFindingKqLinks(List<FindingKqLink> findingKqLinks) {
    this.findingKqLinks = findingKqLinks;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setInAdult(boolean inAdult) {
    this.inAdult = inAdult;
  }

  public void setInChild(boolean inChild) {
    this.inChild = inChild;
  }

  public void setInNeonate(boolean inNeonate) {
    this.inNeonate = inNeonate;
  }

  public void setKqId(Integer kqId) {
    this.kqId = kqId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTitleTermMap(Map titleTermMap) {
    this.titleTermMap = titleTermMap;
  }

  public void setType(WidgetType type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return "KeyQuestion{" +
        "kqId=" + kqId +
        ", name='" + name + '\'' +
        ", title='" + title + '\'' +
        ", type=" + type +
        ", findingKqLinks=" + findingKqLinks +
        ", inNeonate=" + inNeonate +
        ", inChild=" + inChild +
        ", inAdult=" + inAdult +
        ", gender='" + gender + '\'' +
        ", titleTermMap=" + titleTermMap +
        '}';
  }

  public enum WidgetType {
    RADIO_GROUP("radiogroup"),
    CHECK_BOX("checkbox"),
    TYPEAHEAD("typeahead"),
    ICON_IMAGE("iconimage");

    private final String value;

    WidgetType(String value) {
      this.value = value;
    }

    public static WidgetType fromValue(String value) {
      // The extractor is getValue, so the lookup input is a string such as "checkbox", not the
      // constant name CHECK_BOX.
      return (WidgetType) EnumLookup.find(WidgetType.class, type -> ((WidgetType) type).getValue(), value);
    }

    public String getValue() { return value; }
  }

}
