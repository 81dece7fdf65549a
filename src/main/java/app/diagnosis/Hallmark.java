/*
 * Pairs a hallmark term with a list of concept ids that is created on first request.
 */
package app.diagnosis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A hallmark term with its concept ids.
 */
public class Hallmark implements Serializable {

	public Hallmark(String term) {
		this.term = term;
	}

	public List<Integer> getConceptIds() {
		// Because the list is created on demand, ids a caller adds to the returned list persist;
		// toString shows null until this is first called.
		if(conceptIds == null) conceptIds = new ArrayList<>();
		return conceptIds;
	}

	@Override
	public String toString() {
		return "Hallmark{" +
		       "id=" + hallmarkId +
		       ", term='" + term + '\'' +
		       ", conceptIds=" + conceptIds +
		       '}';
	}

	private int hallmarkId;
	private String term;
	private List<Integer> conceptIds;
}
