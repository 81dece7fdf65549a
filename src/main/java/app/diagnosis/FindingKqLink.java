/*
 * Plain bean linking a finding to its related findings, with consider-first, primary and linked
 * flags and a note. Getters return the stored references, so the related list a caller gets is the
 * one held here.
 */
package app.diagnosis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A link to a finding, with its related findings.
 */
public class FindingKqLink implements Serializable {

	/**
	 * Has no setter and is read only by toString.
	 */
	private Integer findingKqLinkId = null;
	private Finding2 finding = null;
	private boolean considerFirst = false;
	private boolean primary = false;
	private boolean linked = false;
	private String note = null;
	/**
	 * Starts empty; setRelatedFindings replaces the reference with the caller's list.
	 */
	private List<Finding2> relatedFindings = new ArrayList<>();
	private List<KeyQuestion> innerKeyQuestions = new ArrayList<>();

	public List<KeyQuestion> getInnerKeyQuestions() {
		return innerKeyQuestions;
	}

	public void setInnerKeyQuestions(List<KeyQuestion> innerKeyQuestions) {
		this.innerKeyQuestions = innerKeyQuestions;
	}

	public Finding2 getFinding() {
		return finding;
	}

	public String getNote() {
		return note;
	}

	public boolean isLinked() {
		return linked;
	}

	public boolean isPrimary() {
		return primary;
	}

	public boolean isConsiderFirst() {
		return considerFirst;
	}

	public List<Finding2> getRelatedFindings() {
		return relatedFindings;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setFinding(Finding2 finding) {
		this.finding = finding;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setNote(String note) {
		this.note = note;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setLinked(boolean linked) {
		this.linked = linked;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setPrimary(boolean primary) {
		this.primary = primary;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setConsiderFirst(boolean considerFirst) {
		this.considerFirst = considerFirst;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public void setRelatedFindings(List<Finding2> relatedFindings) {
		this.relatedFindings = relatedFindings;
	}

	@Override
	public String toString() {
		// Prints only the id and the finding, after a fixed class label.
		return "[com.logicalimages.zentato.services.model.FindingKqLink]: " +
			"id=" + findingKqLinkId +
			" finding=" + finding;
	}
}
