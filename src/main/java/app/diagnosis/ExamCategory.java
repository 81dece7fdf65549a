/*
 * Lists exam categories, each with a private lowercase, hyphenated key string such as
 * "distribution-lung".
 */
package app.diagnosis;

public enum ExamCategory {

  LIGHT_SKIN("light-skin"),
  LUNG("lung"),
  ORAL("oral"),
  EYE("eye"),
  NAIL("nail"),
  DISTRIBUTION_LUNG("distribution-lung"),
  DISTRIBUTION_ORAL("distribution-oral");

  private final String key;

  ExamCategory(final String k) {
    key = k;
  }

}
