/*
 * Lists one level of a module's finding tree and lets the user toggle findings in a shared set of
 * selected finding id strings. It reads its module, parent finding and selection from saved state
 * or intent extras. It loads the parent's children, or the module's top-level findings, from the
 * database and shows them sorted. Tapping a finding without children toggles it and finishes with
 * the updated set. Tapping one with children opens another instance of this screen one level down
 * with request code 10, and an OK result from that screen is passed straight back up.
 */
package com.zentato.android;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowseAllFindingsActivity extends ZentaToBaseActivity implements AdapterView.OnItemClickListener {
    public static final String TAG = "BrowseAllFindingsActivity";
    private ZentaToDbAdapter mDbAdapter = null;
    private String mModuleId;
    private String mParentFindingId;
    private String mParentFindingName;
    /**
     * Selected finding ids as decimal strings; passed to nested screens through the findingIdSet
     * extra and returned as the result.
     */
    private HashSet<String> mSelectedFindings;
    private ZentaToServices zentaToServicesInstance = null;
    /**
     * Whether the parent finding can itself be selected; it decides whether tapping row 0 does
     * anything.
     */
    private Boolean mIsParentLeaf;
    private ZentaToHandler mHandler = new ZentaToHandler();

    /**
     * @return The ZentaToHandler of this activity
     */
    public ZentaToHandler getHandler() {
        return mHandler;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each field prefers saved state over intent extras, so a recreated screen keeps its own
        // values; a value found in neither stays null.
        mModuleId = (savedInstanceState != null) ? savedInstanceState.getString("moduleId") : null;
        if (mModuleId == null) {
            Bundle extras = getIntent().getExtras();
            mModuleId = extras != null ? extras.getString("moduleId") : null;
        }

        mParentFindingId = (savedInstanceState != null) ? savedInstanceState.getString("parentFindingId") : null;
        if (mParentFindingId == null) {
            Bundle extras = getIntent().getExtras();
            mParentFindingId = extras != null ? extras.getString("parentFindingId") : null;
        }

        mParentFindingName = (savedInstanceState != null) ? savedInstanceState.getString("parentFindingName") : null;
        if (mParentFindingName == null) {
            Bundle extras = getIntent().getExtras();
            mParentFindingName = extras != null ? extras.getString("parentFindingName") : null;
        }

        // getBoolean on saved state yields false, not null, when the key is absent, so the extras
        // fallback is reached only when there is no saved state.
        mIsParentLeaf = (savedInstanceState != null) ? savedInstanceState.getBoolean("parentFindingLeaf") : null;
        if (mIsParentLeaf == null) {
            Bundle extras = getIntent().getExtras();
            mIsParentLeaf = extras != null ? (Boolean) extras.getBoolean("parentFindingLeaf") : null;
        }

        mSelectedFindings = (HashSet<String>) (savedInstanceState != null ? savedInstanceState
                .getSerializable("findingIdSet") : null);
        if (mSelectedFindings == null) {
            Bundle extras = getIntent().getExtras();
            mSelectedFindings = (HashSet<String>) (extras != null ? extras.getSerializable("findingIdSet") : null);
        }

        mDbAdapter = ZentaToApplication.getDbAdapter();

        zentaToServicesInstance = ZentaToServices.getInstance();

        setupViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("moduleId", mModuleId);
        outState.putString("parentFindingId", mParentFindingId);
        outState.putString("parentFindingName", mParentFindingName);
        outState.putBoolean("parentFindingLeaf", mIsParentLeaf);
        outState.putSerializable("findingIdSet", mSelectedFindings);

        super.onSaveInstanceState(outState);
    }

    private void setupViews() {
        setContentView(R.layout.browse_all_findings);

        ListView findingListView = (ListView) findViewById(R.id.browse_all_findings_body);

        Finding findings[];

        // A null parent id or "0" means the module's top level.
        if (mParentFindingId != null && !mParentFindingId.equals("0")) {
            findings = mDbAdapter.getFindingsForParentFindingId(mParentFindingId, mModuleId);
        } else {
            findings = mDbAdapter.getInitialFindingsForModule(mModuleId);
        }

        // Sorted by Finding's natural ordering, so Finding must be Comparable.
        Arrays.sort(findings);

        // The adapter also gets the parent's details; onItemClick treats row 0 as the parent
        // finding itself.
        findingListView.setAdapter(new BrowseFindingsListAdapter(this, findings, mModuleId, mParentFindingId,
                mParentFindingName, mSelectedFindings, mIsParentLeaf));
        findingListView.setFastScrollEnabled(true);
        findingListView.setOnItemClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        // When the child browse activity returns OK, pass its result on and finish.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // Request code 10 matches the nested browse started in onItemClick. Forwarding the
            // child's intent and finishing makes each open level close in turn after a selection,
            // while a cancelled child leaves this level open.
            setResult(RESULT_OK, resultIntent);
            this.finish();
        }
    }

    /**
     * Matches on the low 21 bits only (0x1fffff = 2097151), so ids that differ only in higher bits
     * count as the same finding: 2097157 (0x200005) matches a stored "5". Each stored string must
     * parse as an int, and an empty set gives false.
     */
    private boolean containsFinding(int findingId) {
        // Compare only the base part of the finding ids
        int baseFindingId = findingId & 0x1fffff;

        Iterator<String> iter = mSelectedFindings.iterator();

        while (iter.hasNext()) {
            String tempFindingStr = iter.next();

            int tempFindingId = Integer.parseInt(tempFindingStr) & 0x1fffff;

            if (tempFindingId == baseFindingId) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes every stored id whose low 21 bits match, then reports event 125 with the id as
     * passed in. Matches are gathered first and removed afterwards, because removing from the
     * HashSet while iterating it would throw ConcurrentModificationException. A JSON failure is
     * only logged, and the removal still stands.
     */
    protected void removeFinding(int findingId) {
        int baseFindingId = findingId & 0x1fffff;

        HashSet<String> findingsToRemove = new HashSet<String>();

        Iterator<String> iter = mSelectedFindings.iterator();

        while (iter.hasNext()) {
            String tempFindingStr = iter.next();

            int tempFindingId = Integer.parseInt(tempFindingStr) & 0x1fffff;

            if (tempFindingId == baseFindingId) {
                findingsToRemove.add(tempFindingStr);
            }
        }

        mSelectedFindings.removeAll(findingsToRemove);

        try {
            zentaToServicesInstance.setEvent(125,
                    new JSONObject().put("viewId", 120).put("moduleId", mModuleId)
                            .put("controlId", 100).put("removedFindingId", findingId), this);
        } catch (JSONException e) {
            Log.e("ZentaTo", TAG + " - " + e.getMessage(), e);
        }
    }

    /**
     * Adds the exact string, so a duplicate leaves the set unchanged, and reports event 120; no
     * masking applies here, unlike removal.
     */
    protected void addFinding(String findingId) {
        mSelectedFindings.add(findingId);

        try {
            zentaToServicesInstance.setEvent(120,
                    new JSONObject().put("viewId", 120).put("moduleId", mModuleId)
                            .put("controlId", 100).put("addedFindingId", findingId), this);
        } catch (JSONException e) {
            Log.e("ZentaTo", TAG + " - " + e.getMessage(), e);
        }
    }

    /**
     * Reads the finding id from the row view's id and the leaf and children flags from its tag.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TextView tempView = (TextView) view;

        // if this is the first item in the list it represents the current
        // finding.
        if (position == 0) {
            // Row 0 toggles the parent only when it is a leaf; otherwise the tap does nothing.
            if (mIsParentLeaf) {
                if (containsFinding(Integer.parseInt(mParentFindingId))) {
                    removeFinding(Integer.parseInt(mParentFindingId));
                }

                else
                    addFinding(mParentFindingId);

                Intent resultIntent = new Intent();
                // Returns the whole updated set, which the caller receives under findingIdSet.
                resultIntent.putExtra("findingIdSet", mSelectedFindings);
                setResult(RESULT_OK, resultIntent);

                this.finish();
            }
        } else {
            int findingId = tempView.getId();

            boolean isLeaf = ((BrowseFindingsListAdapter.tagHolder) tempView.getTag()).isLeaf;
            boolean hasChildren = ((BrowseFindingsListAdapter.tagHolder) tempView.getTag()).hasChildren;

            // Findings without children are toggled directly, whatever isLeaf says; isLeaf is only
            // handed on to the nested screen.
            if (!hasChildren) {

                if (containsFinding(findingId)) {
                    removeFinding(findingId);
                }

                else
                    addFinding(String.valueOf(findingId));

                Intent resultIntent = new Intent();
                resultIntent.putExtra("findingIdSet", mSelectedFindings);
                setResult(RESULT_OK, resultIntent);
                this.finish();
            } else {
                // Opens the next level with this finding as its parent; the result comes back
                // through onActivityResult with request code 10.
                Intent browseFindingIntent = new Intent(this, BrowseAllFindingsActivity.class);

                browseFindingIntent.putExtra("moduleId", mModuleId);
                browseFindingIntent.putExtra("findingIdSet", mSelectedFindings);
                browseFindingIntent.putExtra("parentFindingId", String.valueOf(findingId));
                browseFindingIntent.putExtra("parentFindingName", tempView.getText());
                browseFindingIntent.putExtra("parentFindingLeaf", isLeaf);

                this.startActivityForResult(browseFindingIntent, 10);
            }

        }
    }

    @Override
    public boolean onSearchRequested() {
        if (ZentaTo.LOG_DEBUG)
            Log.d("ZentaTo", TAG + " onSearchRequested - returning false");

        // Returning false declines the search request on this screen.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            event.getFlags();
        }

        return super.onKeyDown(keyCode, event);
    }
}
