/*
 * Supplies the rows for one level of a findings hierarchy: a bold header row for the parent
 * finding at position 0, followed by one indented row per child finding. The constructor maps each
 * first character of a child name to the lowest child index with that initial and keeps the sorted
 * initials as sections, which the SectionIndexer methods use for fast scrolling. Each row's
 * right-hand icon shows its state: a chevron for findings with children, otherwise add or remove
 * depending on whether the finding is in the selected set. That set is held by reference, so
 * changes the caller makes show on the next getView.
 */
package com.zentato.android;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BrowseFindingsListAdapter extends BaseAdapter implements SectionIndexer {
	
	public static final String TAG = "BrowseFindingsListAdapter";
	
	private Context mContext = null;
	private Finding[] mCurrentFindings = null;
	private String mParentFindingId = null;
	private String mParentFindingName = null;
	/**
	 * Selected finding ids as decimal strings; containsFinding parses each entry on every lookup.
	 */
	private HashSet<String> mSelectedFindings = null;
	private Boolean mIsParentLeaf = false;
	private Drawable chevron = null;
	private Drawable addIcon = null;
	private Drawable removeIcon = null;
	
	/**
	 * Maps a one-character initial to the index in mCurrentFindings of the first child with that
	 * initial.
	 */
	private HashMap<String, Integer> mAlphaIndexer = null;
	private String[] mSections;
	/**
	 * Child count plus one, because row 0 is the parent header.
	 */
	private int mSize;
	
	
	public BrowseFindingsListAdapter(Context context, Finding[] currentFindings, String moduleId, String parentFindingId, String parentFindingName, HashSet<String> selectedFindings, Boolean isParentLeaf) {
		mContext = context;
		mCurrentFindings = currentFindings;
		mParentFindingId = parentFindingId;
		mParentFindingName = parentFindingName;
		mSelectedFindings = selectedFindings;
		mIsParentLeaf = isParentLeaf;
		
		mAlphaIndexer = new HashMap<String, Integer>(currentFindings.length);
		mSize = currentFindings.length;
		// Walking backwards lets earlier indices overwrite later ones, so each initial keeps its
		// lowest index. Example: "Acne", "Alopecia", "Burn" at 0..2 give A→0 and B→2, and
		// mSections becomes [A, B].
		for (int i = mSize - 1; i >= 0; i--) {
			Finding finding = currentFindings[i];
			String name = finding.getName();
			mAlphaIndexer.put(name.substring(0, 1), i);
		}
		//add one to the size to account for the parent
		mSize++;
		
		Set<String> keys = mAlphaIndexer.keySet();
        Iterator<String> it = keys.iterator();
        ArrayList<String> keyList = new ArrayList<String>();
        while (it.hasNext()) {
        	String key = it.next();
        	keyList.add(key);
        }
        // Sorting is case-sensitive String order, so upper-case initials come before lower-case
        // ones.
        Collections.sort(keyList);
        mSections = new String[keyList.size()];
        keyList.toArray(mSections);
        
		Resources res = mContext.getResources();
		chevron = res.getDrawable(R.drawable.chevron);
		addIcon = res.getDrawable(R.drawable.add);
		removeIcon = res.getDrawable(R.drawable.delete);
	}

	public int getCount() {
		return mSize;
	}

	public Object getItem(int position) {
		//not using
		return null;
	}

	public long getItemId(int position) {
		return position;
	}
	/**
	 * Attached to each row with setTag so code holding the row view can read its flags; the parent
	 * row gets a holder with both flags false.
	 */
	class tagHolder{
		public boolean isLeaf = false;
		public boolean hasChildren = false;
	}
	public View getView(int position, View convertView, ViewGroup parent) {

		TextView view;
		if (convertView == null) {
			view = new TextView(mContext);
			view.setTextColor(mContext.getResources().getColor(R.color.black));
			view.setTextSize(18);
			view.setBackgroundResource(R.drawable.browse_all_findings_item);
		} else {
			// A recycled view keeps its old text, padding, typeface, id, tag and icon, so both
			// branches below reset every one of them.
			view = (TextView) convertView;
		}
		
		if (position == 0) {
			view.setText(mParentFindingName);
			view.setPadding(15, 8, 10, 8);
			view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			// Row ids carry the finding id parsed as an int; the header uses 0.
			view.setId(0);
			tagHolder tag = new tagHolder();
			view.setTag(tag);
			// The header shows add or remove only when the parent itself is a leaf; otherwise its
			// icon is cleared.
			if (mIsParentLeaf) {
				if (containsFinding(Integer.parseInt(mParentFindingId))) {
					view.setCompoundDrawablesWithIntrinsicBounds(null, null, removeIcon, null);
				} else {
					view.setCompoundDrawablesWithIntrinsicBounds(null, null, addIcon, null);
				}
			} else {
				view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
		} else {
			try {
				// Child rows are shifted by one because position 0 is the header.
				Finding finding = mCurrentFindings[position - 1];
				int fId = Integer.parseInt(finding.getFindingId());
				view.setId(fId);
				tagHolder tag = new tagHolder();
				tag.isLeaf = finding.getLeaf();
				tag.hasChildren = finding.getChildren();
				view.setTag(tag);
				view.setText(finding.getName());
				view.setPadding(30,8,10,8);
				view.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
				// Findings without children get add or remove; findings with children get the
				// chevron.
				if (!tag.hasChildren) {
					if (containsFinding(fId)) {
						view.setCompoundDrawablesWithIntrinsicBounds(null, null, removeIcon, null);
					} else {
						view.setCompoundDrawablesWithIntrinsicBounds(null, null, addIcon, null);
					}
				} else {
					view.setCompoundDrawablesWithIntrinsicBounds(null, null, chevron, null);
				}
			} catch (Exception e) {
				Log.e("ZentaTo", "BrowseFindingsListAdapter - " + e.getMessage());
				e.printStackTrace();
			}
		}
		
		return view;
	}
	
	/**
	 * section must be in 0..mSections.length - 1. The result is the list row for that initial:
	 * the index into mCurrentFindings that was stored for it, plus one for the parent row.
	 */
	public int getPositionForSection(int section) {
		String letter = mSections[section];
	    return mAlphaIndexer.get(letter) + 1;
	}

	public int getSectionForPosition(int position) {
		//still not using
		return 0;
	}

	public Object[] getSections() {
		return mSections;
	}
	
	private boolean containsFinding(int findingId) {
		boolean found = false;
		
		//strip out any qualifer
		int baseFindingId = findingId & 0x1FFFFF;
		
		Iterator<String> iter = mSelectedFindings.iterator();
		while(iter.hasNext()) {
			String tempFindingStr = iter.next();
			// A non-numeric entry in the selected set throws NumberFormatException here.
			int tempFindingId = Integer.parseInt(tempFindingStr);
			
			//strip out any qualifier
			tempFindingId = tempFindingId & 0x1FFFFF;
			
			if (tempFindingId == baseFindingId) {
				found = true;
				break;
			}
		}
		
		return found;
	}
}
