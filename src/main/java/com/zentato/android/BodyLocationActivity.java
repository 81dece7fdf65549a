/*
 * Shows a body map for choosing body-location and distribution findings, and keeps three things in
 * step for each choice: a checkable label, an overlay on the homunculus image, and the finding set
 * held by the hosting SelectFindingsActivity. setupViews picks the adult, child or infant image
 * set from the module's age type and builds both label lists and the stacked overlays. Each
 * overlay starts visible only if the parent already holds its finding. Label and image taps go
 * through toggleBodyLocation or toggleDistribution, which update the parent and the views.
 * updateFindings resyncs from the parent, or rebuilds everything when the module changed.
 */
package com.zentato.android;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * This activity displays the body location caption page. It will display the
 * correct homunculus image and polygons based on the module data passed in by
 * the parent activity.
 * 
 */

public class BodyLocationActivity extends ZentaToBaseActivity {
    public static final String TAG = "BodyLocationActivity";

    /**
     * Created once per instance and handed out by getHandler; nothing in this class posts to it.
     */
    private ZentaToHandler mHandler = new ZentaToHandler();
    /**
     * Hosting activity that owns the selected-finding set. It is obtained in onCreate through
     * getParent, so this activity must run embedded in a SelectFindingsActivity or the cast fails.
     * It is set to null in onDestroy.
     */
    private SelectFindingsActivity parent;

    /**
     * Screen density from DisplayMetrics, used to turn touch coordinates in pixels into
     * density-independent units before polygon hit tests; density 2.0 maps a touch at x = 300 px
     * to 150.
     */
    private float scale;

    // UI elements
    private LinearLayout locationNameLayout;
    private LinearLayout distributionNameLayout;
    /**
     * Holds the base image, one overlay per polygon drawable and, unless the module is solitary,
     * one overlay per distribution image; child view ids double as lookup keys.
     */
    private FrameLayout homunculus;

    // For Layout fading animation
    private static Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);

    // Body location names and finding ids
    private static final String[] locationNames = BodyLocationConstants.locationNames;
    private static final String[] distributionNames = BodyLocationConstants.distributionNames;

    /**
     * Index i ties together locationNames[i], the label with view id i, the polygon overlay with
     * view id i and the hit polygons in polygons[i].
     */
    private static final Integer[] locationIds = BodyLocationConstants.locationIds;
    /**
     * Index i ties together distributionNames[i], the distribution label with view id i and
     * distributionImageIds[i].
     */
    private static final Integer[] distributionIds = BodyLocationConstants.distributionIds;

    // These are the body location image/polygon resource Ids / objects
    private int homunculusBgImageId = R.drawable.bl_adult_male_homunculus;
    /**
     * Adult defaults; setupViews reassigns these three fields for each module.
     */
    private int[] distributionImageIds = BodyLocationConstants.adult_distributionImageIds;
    private PolygonDrawable[] polygonDrawables = BodyLocationConstants.adult_polygonDrawables;

    /**
     * Module id the current views were built for, -1 until setupViews runs; updateFindings
     * compares it with the parent's current module to choose between resyncing and rebuilding.
     */
    private int mModId = -1;

    /**
     * @return The ZentaToHandler of this activity
     */
    public ZentaToHandler getHandler() {
        return mHandler;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setupViews, which reads the module id and findings from this reference.
        parent = ((SelectFindingsActivity) getParent());

        // Determine the scaling to avoid dealing with different resolutions
        scale = (float) this.getResources().getDisplayMetrics().density;

        // fadeIn is static and shared by every instance, so each onCreate sets the same 350 ms
        // duration on the one object.
        fadeIn.setDuration(350);

        // Get the UI set up

        setupViews();
    }

    private void setupViews() {
        setContentView(R.layout.body_location);

        // parent.mModuleId must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException otherwise.
        mModId = Integer.parseInt(parent.mModuleId);
        int ageId = BodyLocationConstants.getBodyLocationTypeForModule(mModId);

        // Reset to adult defaults first: setupViews can run again from updateFindings for another
        // module, and without this reset a switch from a child or infant module to an adult one
        // would keep the old image sets.
        homunculusBgImageId = R.drawable.bl_adult_male_homunculus;
        distributionImageIds = BodyLocationConstants.adult_distributionImageIds;
        polygonDrawables = BodyLocationConstants.adult_polygonDrawables;

        // 2 = child, 1 = infant, anything else = adult
        if (ageId == 2) {
            homunculusBgImageId = R.drawable.bl_child_male_homunculus;
            distributionImageIds = BodyLocationConstants.child_distributionImageIds;
            polygonDrawables = BodyLocationConstants.child_polygonDrawables;
        } else if (ageId == 1) {
            homunculusBgImageId = R.drawable.bl_infant_homunculus;
            distributionImageIds = BodyLocationConstants.infant_distributionImageIds;
            polygonDrawables = BodyLocationConstants.infant_polygonDrawables;
        }

        // Hit-test polygons chosen by the same age rule; polygons[i] holds every polygon that
        // selects location i. It is final so the touch listener can capture it.
        final Polygon[][] polygons;

        if (ageId == 1) {
            polygons = BodyLocationConstants.infant_polygons;
        } else if (ageId == 2) {
            polygons = BodyLocationConstants.child_polygons;
        } else {
            polygons = BodyLocationConstants.adult_polygons;
        }

        // FrameLayout that contains homunculus and highlighted polygon
        // ImageViews
        homunculus = (FrameLayout) findViewById(R.id.body_location_homunculus);
        locationNameLayout = (LinearLayout) findViewById(R.id.body_location_names);

        // Adding body location names and checkboxes to the
        // locationNameLayout LinearLayout
        for (int index = 0; index < locationNames.length; index++) {
            // Each label's view id is its index, which toggleBodyLocation and updateFindings later
            // pass to locationNameLayout.findViewById; the ids only need to be unique inside this
            // layout.
            CheckedTextView textLabel = (CheckedTextView) getLayoutInflater().inflate(R.layout.multiple_choice_items,
                    locationNameLayout, false);
            textLabel.setText(locationNames[index]);
            // Initial check state comes from the parent's current finding set.
            textLabel.setChecked(parent.containsFinding(locationIds[index]));
            textLabel.setId(index);
            textLabel.setTextSize(15);
            textLabel.setLines(2);
            textLabel.setPadding(3, 0, 0, 0);
            textLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleBodyLocation(v.getId());
                }
            });
            locationNameLayout.addView(textLabel);
            // The separator is attached straight to the layout (attachToRoot true) after each
            // label.
            getLayoutInflater().inflate(R.layout.list_item_separator, locationNameLayout, true);
        }

        // Adds the Distribution names to the distributionNameLayout
        // LinearLayout
        distributionNameLayout = (LinearLayout) findViewById(R.id.distribution_names);

        for (int i = 0; i < distributionNames.length; i++) {
            CheckedTextView textLabel = (CheckedTextView) getLayoutInflater().inflate(R.layout.multiple_choice_items,
                    locationNameLayout, false);
            textLabel.setText(distributionNames[i]);
            textLabel.setChecked(parent.containsFinding(distributionIds[i]));
            // Distribution labels reuse ids 0..n-1. They do not clash with the location labels
            // because lookups are scoped to distributionNameLayout.
            textLabel.setId(i);
            textLabel.setTextSize(15);
            textLabel.setLines(2);
            textLabel.setPadding(3, 0, 0, 0);
            textLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleDistribution(v.getId());
                }
            });
            distributionNameLayout.addView(textLabel);
            getLayoutInflater().inflate(R.layout.list_item_separator, distributionNameLayout, true);
        }

        // Blank spacer label at the end of the distribution list
        TextView textLabel = new TextView(this);
        textLabel.setText("");
        textLabel.setTextSize(15);
        textLabel.setLines(2);
        textLabel.setPadding(3, 0, 0, 0);
        distributionNameLayout.addView(textLabel);

        // Solitary modules get no list switch and, further down, no distribution overlays; the
        // distribution labels are still built.
        if (BodyLocationConstants.isSolitaryModule(mModId)) {
            findViewById(R.id.body_location_radiogroup).setVisibility(View.GONE);
        } else {
            // Setup the toggle buttons
            findViewById(R.id.body_location_radiogroup).setVisibility(View.VISIBLE);
            RadioButton bodyLocationButton = (RadioButton) findViewById(R.id.bl_body_location_button);
            RadioButton distributionButton = (RadioButton) findViewById(R.id.bl_distribution_button);
            // Start in location-list mode, with the left button shown as active.
            bodyLocationButton.setBackgroundResource(R.drawable.toggle_button_left_active);
            distributionButton.setBackgroundResource(R.drawable.toggle_button_right);
            bodyLocationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only when switching sides; a tap on the side already showing does
                    // nothing, so the fade does not replay.
                    if (locationNameLayout.getVisibility() != View.VISIBLE) {
                        // Switching to location list

                        // Hide the distribution name list
                        distributionNameLayout.setVisibility(View.GONE);

                        // Show the location name list
                        locationNameLayout.setVisibility(View.VISIBLE);
                        locationNameLayout.startAnimation(fadeIn);

                        v.setBackgroundResource(R.drawable.toggle_button_left_active);
                        findViewById(R.id.bl_distribution_button).setBackgroundResource(R.drawable.toggle_button_right);
                    }
                }

            });
            distributionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (distributionNameLayout.getVisibility() != View.VISIBLE) {
                        // Switching to distribution list

                        // Hide the location name list
                        locationNameLayout.setVisibility(View.GONE);

                        // Show the distribution name list
                        distributionNameLayout.setVisibility(View.VISIBLE);
                        distributionNameLayout.startAnimation(fadeIn);

                        v.setBackgroundResource(R.drawable.toggle_button_right_active);
                        findViewById(R.id.bl_body_location_button).setBackgroundResource(R.drawable.toggle_button_left);
                    }
                }
            });
        }

        // Setup ImageViews for Homunculus and highlighted polygons
        ImageView tempImageView = new ImageView(this);
        tempImageView.setImageResource(homunculusBgImageId);
        // Its id is its own resource id, so onDestroy can find it again to release the drawable.
        tempImageView.setId(homunculusBgImageId);
        homunculus.addView(tempImageView);

        for (int i = 0; i < polygonDrawables.length; i++) {
            View tempView = new View(this);
            tempView.setBackgroundDrawable(polygonDrawables[i]);
            // Overlay id i matches location index i, so toggleBodyLocation can find it with
            // homunculus.findViewById(index).
            tempView.setId(i);
            // Overlays past the end of locationIds have no finding and start hidden; the bound
            // check keeps locationIds[i] in range.
            tempView.setVisibility(i < locationIds.length && parent.containsFinding(locationIds[i])
                    ? View.VISIBLE : View.INVISIBLE);
            homunculus.addView(tempView);
        }
        
        if (!BodyLocationConstants.isSolitaryModule(mModId)) {
            for (int i = 0; i < distributionImageIds.length; i++) {
                ImageView tempView = new ImageView(this);
                tempView.setImageResource(distributionImageIds[i]);
                // Keyed by resource id rather than index, so these do not collide with the polygon
                // overlays' ids 0..n-1 in the same FrameLayout.
                tempView.setId(distributionImageIds[i]);
                tempView.setVisibility(i < distributionIds.length && parent.containsFinding(distributionIds[i])
                        ? View.VISIBLE : View.INVISIBLE);
                homunculus.addView(tempView);
            }
        }

        homunculus.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Polygons are in density-independent units: at density 1.5, a touch at (150, 300)
                // px is tested as (100, 200).
                int x = Math.round(event.getX() / scale);
                int y = Math.round(event.getY() / scale);

                boolean foundHit = false;

                // Go through the polygons defined for the homunculus image
                for (int i = 0; i < polygons.length && !foundHit; i++) {
                    // The loops stop at the first polygon that contains the point, so where
                    // polygons overlap only the lowest location index i is toggled.
                    for (int j = 0; j < polygons[i].length && !foundHit; j++) {
                        if (polygons[i][j].contains(x, y)) {
                            // if the touch event falls within a polygon just
                            // toggle
                            // the body location associated with it that polygon
                            toggleBodyLocation(i);
                            foundHit = true;
                        }
                    }
                }
                // Returning false reports the event as not consumed.
                return false;
            }
        });

    }

    /**
     * Flips one location, using its overlay's visibility as the selected state: hidden means
     * select. It first brings the location list forward so the change can be seen. It then updates
     * the parent's findings under view id 120, runs a 750 ms fade-in or a 350 ms fade-out on the
     * overlay, sets the checkbox, and lets the parent refresh its buttons. index must be valid for
     * locationIds and for both the label ids and the overlay ids.
     */
    private void toggleBodyLocation(int index) {
        // Make sure the location name list is showing
        if (locationNameLayout.getVisibility() != View.VISIBLE) {
            // Switching to location list

            // Hide the distribution name list
            distributionNameLayout.setVisibility(View.GONE);

            // Show the location name list
            locationNameLayout.setVisibility(View.VISIBLE);
            locationNameLayout.startAnimation(fadeIn);
            // Same button backgrounds as the location button's own click handler sets.
            findViewById(R.id.bl_body_location_button).setBackgroundResource(R.drawable.toggle_button_left_active);
            findViewById(R.id.bl_distribution_button).setBackgroundResource(R.drawable.toggle_button_right);
        }

        CheckedTextView textLabel = (CheckedTextView) locationNameLayout.findViewById(index);
        View tempView = homunculus.findViewById(index);

        if (tempView.getVisibility() == View.INVISIBLE) {
            // Select the associated location
            parent.addFinding(locationIds[index], 120, true);

            // Highlight the corresponding polygon
            tempView.setVisibility(View.VISIBLE);
            // Clears any fade still running from an earlier tap before the new one starts.
            tempView.clearAnimation();
            tempView.setAnimation(new AlphaAnimation(0f, 1f));
            tempView.getAnimation().setDuration(750);
            tempView.startAnimation(tempView.getAnimation());

            // Checking the checkbox
            textLabel.setChecked(true);

        } else {
            // Deselect the associated location
            parent.removeFinding(locationIds[index], 120, true);

            // Unhighlight the corresponding polygon
            tempView.setVisibility(View.INVISIBLE);
            tempView.clearAnimation();
            tempView.setAnimation(new AlphaAnimation(1f, 0f));
            tempView.getAnimation().setDuration(350);
            tempView.startAnimation(tempView.getAnimation());

            // Unchecking the checkbox
            textLabel.setChecked(false);
        }
        parent.updateButtonState();
    }

    /**
     * Same toggle for one distribution index, except that the overlay is found by its image
     * resource id and the list is not switched. It needs the distribution overlays, which
     * setupViews only adds for non-solitary modules.
     */
    private void toggleDistribution(int index) {
        CheckedTextView textLabel = (CheckedTextView) distributionNameLayout.findViewById(index);
        View tempView = homunculus.findViewById(distributionImageIds[index]);

        if (tempView.getVisibility() == View.INVISIBLE) {
            // Select the associated distribution
            parent.addFinding(distributionIds[index], 120, true);

            // Show the corresponding distribution image
            tempView.setVisibility(View.VISIBLE);
            tempView.clearAnimation();
            tempView.setAnimation(new AlphaAnimation(0f, 1f));
            tempView.getAnimation().setDuration(750);
            tempView.startAnimation(tempView.getAnimation());

            // Check the distribution label
            textLabel.setChecked(true);

        } else {
            // Deselect the associated distribution
            parent.removeFinding(distributionIds[index], 120, true);

            // Hide the corresponding distribution image
            tempView.setVisibility(View.INVISIBLE);
            tempView.clearAnimation();
            tempView.setAnimation(new AlphaAnimation(1f, 0f));
            tempView.getAnimation().setDuration(350);
            tempView.startAnimation(tempView.getAnimation());

            // Uncheck the distribution label
            textLabel.setChecked(false);
        }
        
        parent.updateButtonState();
    }

    /**
     * Brings the screen in line with the parent's current findings. If the module is unchanged, it
     * sets every overlay and checkbox straight from containsFinding, without animation. Otherwise
     * it rebuilds the whole screen through setupViews. The location loop needs an overlay for
     * every location index.
     */
    protected void updateFindings() {
        if (mModId == Integer.parseInt(parent.mModuleId)) {
            int i;
            View tempView;
            CheckedTextView tempCheck;
            
            for (i = 0; i < locationIds.length; i++) {
                tempView = homunculus.findViewById(i);
                tempCheck = (CheckedTextView) locationNameLayout.findViewById(i);
                
                if (parent.containsFinding(locationIds[i])) {
                    tempView.setVisibility(View.VISIBLE);
                    tempCheck.setChecked(true);
                }
                else {
                    tempView.setVisibility(View.INVISIBLE);
                    tempCheck.setChecked(false);
                }
            }
            
            // Distribution overlays exist only for non-solitary modules, so the same check guards
            // this loop.
            if (!BodyLocationConstants.isSolitaryModule(Integer.parseInt(parent.mModuleId))) {
                for (i = 0; i < distributionIds.length; i++) {
                    tempView = homunculus.findViewById(distributionImageIds[i]);
                    tempCheck = (CheckedTextView) distributionNameLayout.findViewById(i);
                    
                    if (parent.containsFinding(distributionIds[i])) {
                        tempView.setVisibility(View.VISIBLE);
                        tempCheck.setChecked(true);
                    }
                    else {
                        tempView.setVisibility(View.INVISIBLE);
                        tempCheck.setChecked(false);
                    }
                }
            }
        }
        else {
            setupViews();
        }
    }

    /**
     * Releases the image drawables, empties the three containers and drops the references, then
     * requests a garbage collection before super.onDestroy. The lookups rely on setupViews having
     * built the views under the same ids, and on parent.mModuleId still naming a module with the
     * same solitary setting.
     */
    @Override
    protected void onDestroy() {
        ImageView tempImage = (ImageView) homunculus.findViewById(homunculusBgImageId);
        tempImage.setImageDrawable(null);

        for (int i = 0; i < locationIds.length; i++) {
            View tempView = (View) homunculus.findViewById(i);
            tempView.setBackgroundDrawable(null);
        }

        if (!BodyLocationConstants.isSolitaryModule(Integer.parseInt(parent.mModuleId))) {
            for (int i = 0; i < distributionImageIds.length; i++) {
                ImageView tempView = (ImageView) homunculus.findViewById(distributionImageIds[i]);
                tempView.setImageDrawable(null);
            }
        }

        homunculus.removeAllViews();
        locationNameLayout.removeAllViews();
        distributionNameLayout.removeAllViews();

        parent = null;
        homunculus = null;
        locationNameLayout = null;
        distributionNameLayout = null;

        System.gc();

        super.onDestroy();
    }

    /**
     * Handles the search request by switching the parent's tab host to its last tab; returning
     * true marks the request as handled.
     */
    @Override
    public boolean onSearchRequested() {
        if (ZentaTo.LOG_DEBUG)
            Log.d("ZentaTo", TAG + " onSearchRequested");

        parent.getTabHost().setCurrentTab(parent.getTabWidget().getChildCount() - 1);

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            event.getFlags();
        }

        return super.onKeyDown(keyCode, event);
    }
}
