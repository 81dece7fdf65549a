/*
 * Holds one titled block of diagnosis text with a numeric sort order and orders blocks by that
 * number. Both content-taking constructors drop a trailing references section from treatment text
 * before storing it.
 */
package app.diagnosis;

import java.io.Serializable;
import java.util.Date;

public class DiagnosisText implements Serializable, Comparable {

	private Integer diagnosisId = null;
	/**
	 * The Float.MAX_VALUE default makes texts built without an order sort after any text that has
	 * one.
	 */
	private float sortOrder = Float.MAX_VALUE;
	private Integer textTypeId;
	private String fullName;
	private String content;
	private Date date;

	// -------------------------------------- setup methods -------------------------------------
	public DiagnosisText() {
		// no-arg constructor
	}

	public DiagnosisText(Integer textTypeId, String fullName, String content) {
		this.textTypeId = textTypeId;
		this.fullName = fullName;
		// For the treatment title only, this removes everything from "References:", optional
		// whitespace and "<br" to the end. Because "." skips line breaks, the cut happens only
		// when at most a final line break follows. content must be non-null on this path.
		if("Treatments Your Physician May Prescribe".equals(fullName))
			this.content = content.replaceAll("References:\\s*<br.*$","");
		else
			this.content = content;
	}

	public DiagnosisText(Integer diagnosisId, Integer textTypeId, float sortOrder, String fullName, String content, Date date) {
		this.diagnosisId = diagnosisId;
		this.textTypeId = textTypeId;
		this.sortOrder = sortOrder;
		this.fullName = fullName;
		this.date = date;
		// remove the references section from the treatment text
		if("Treatments Your Physician May Prescribe".equals(fullName))
			this.content = content.replaceAll("References:\\s*<br.*$","");
		else
			this.content = content;
	}

	public int compareSortOrder(DiagnosisText diagnosisTextToCompare) {
		// Float.compare gives a total order: equal orders return 0 and NaN sorts after every
		// number.
		return Float.compare(sortOrder, diagnosisTextToCompare.sortOrder);
	}

	public int compareTo(Object diagnosisText) {
		// Casts the raw argument, so comparing with any other type throws ClassCastException.
		return compareSortOrder((DiagnosisText) diagnosisText);
	}

	public String getContent() {
		return content;
	}

	public String getFullName() {
		return fullName;
	}

	public Date getDate() {
		return date;
	}

	public float getSortOrder() {
		return sortOrder;
	}

	public Integer getDiagnosisId() {
		return diagnosisId;
	}

	public Integer getTextTypeId() {
		return textTypeId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setTextTypeId(Integer textTypeId) {
		this.textTypeId = textTypeId;
	}

	@Override
	public String toString() {
		// Truncates content to its first 80 characters plus "..."; content must be non-null here.
		String contentPart = content.length() > 80 ? content.substring(0, 80) + "..." : content;
		return "[com.logicalimages.zentato.services.model.DiagnosisText]: " +
			"fullName='" + fullName + '\'' +
			" textTypeId=" + textTypeId +
			" content='" + contentPart + '\'';
	}
}
