/*
 * Runs on its own thread to remove a set of findings from the parent activity, then adds or
 * removes one finding depending on the checked state, and finally refreshes the parent's button
 * state.
 */
package com.zentato.android;

/** Thread that updates the selected findings of the parent activity */
class UpdateFindingsThread extends Thread {
	
	private SelectFindingsActivity parent = null;
	
	int[] findingsToRemove = null;
	boolean isChecked;
	int id;

	public UpdateFindingsThread(SelectFindingsActivity parent, int[] findingsToRemove, boolean isChecked, int id) {
		this.parent = parent;
		this.findingsToRemove = findingsToRemove;
		this.isChecked = isChecked;
		this.id = id;
	}

	@Override
    public void run() {
		for (int i=0; i < findingsToRemove.length; i++) {
			parent.removeFinding(findingsToRemove[i], 130, true);
		}
    	// An id of -1 means there is no single finding to toggle; for example, id 5 is added when
    	// checked and removed when unchecked.
    	if (isChecked && id != -1) parent.addFinding(id, 130, true);
   		else if (id != -1) parent.removeFinding(id, 130, true);
   		parent.updateButtonState();
   		// Drops the references once the run ends.
   		findingsToRemove = null;
   		parent = null;
    }
}
