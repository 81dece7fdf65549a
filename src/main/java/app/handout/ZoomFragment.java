/*
 * Full-screen pager that shows a diagnosis's sympticons followed by its images at large size, one
 * zoomable page each, with previous and next buttons, a page-counter title and an HTML
 * description. newInstance packs the request params, both lists, a start index, a cache revision
 * and an orientation flag into the arguments; onCreate reads them and onCreateView builds the
 * pager, while the current index survives recreation through saved state. Each page change sends
 * an Event through AddFindingTask on the injected executor and logs an analytics event, then
 * refreshes buttons, title and description. The injected executor, remote service and analytics
 * tracker must be set before pages are shown.
 */
package app.handout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsTracker;
import app.image.ImageLoader;
import app.image.ImageQuality;
import app.image.ImageRequest;
import app.image.ImageSize;
import app.image.SympticonRequest;
import tasks.AddFindingTask;
import app.ui.ActionBarSetup;
import app.ui.EventParameter;
import app.ui.TextFormatter;

import com.zentato.android.MainActivity;
import com.zentato.android.R;
import com.zentato.android.model.Diagnosis;
import com.zentato.android.model.DiagnosisRequestParams;
import com.zentato.android.remote.Event;
import com.zentato.android.remote.ZentaToApi;
import com.zentato.android.view.TouchImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.Executor;

public class ZoomFragment extends Fragment {
    private ZoomPagerAdapter adapter;
    private ViewPager viewPager;
    /**
     * Index in the sympticons-then-images order; set from the startPosition argument, replaced by
     * the saved "currentPosition" on recreation, and advanced by the page listener.
     */
    private int currentIndex;
    private TextView descriptionView;
    private Button prevButton;
    private Button nextButton;
    private ActionBar toolbarController;
    private DiagnosisRequestParams params;
    private List images;
    private List sympticons;
    /**
     * Read from the "lockOnExit" argument and handed to restoreOrientation by the back callback
     * built in onCreate.
     */
    private Boolean lockOnExit;

    Executor executor;
    ZentaToApi remoteService;
    AnalyticsTracker analytics;
    /**
     * Cleared in each onCreateView so a rebuilt view logs its first page once more when it starts
     * at index 0.
     */
    Boolean initialViewLogged = false;

    /**
     * Pager adapter whose pages are TouchImageView instances that also serve as their own page
     * keys; it holds its own copies of both lists in the fragment's sympticons-first order.
     */
    private static class ZoomPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private final ZoomFragment owner;
        private final List images;
        private final List sympticons;
        /**
         * Pages detached in destroyItem() wait here until instantiateItem() takes them back for reuse.
         */
        private final Queue recycledViews;
        // Page currently shown; its zoom is reset when another page becomes the primary item.
        private TouchImageView currentView;

        private int startPosition;

        ZoomPagerAdapter(ZoomFragment owner) {
            this.owner = owner;

            recycledViews = new LinkedList();
            images = new ArrayList();
            sympticons = new ArrayList();
        }

        private void toggleControls(View v) {
            owner.updateControls();
        }

        /**
         * Clearing before addAll makes each call a full replacement, and later changes to the
         * caller's lists do not reach the adapter.
         */
        void setItems(List images, List sympticons, int startPosition) {
            this.images.clear();
            this.images.addAll(images);
            this.sympticons.clear();
            this.sympticons.addAll(sympticons);
            this.startPosition = startPosition;
            notifyDataSetChanged();
        }

        /**
         * The object is the view instantiateItem() returned, so it can be detached directly and queued for
         * reuse.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);

            recycledViews.add((TouchImageView) object);
        }

        /**
         * Page count is both lists together, e.g. 2 sympticons and 4 images give 6 pages.
         */
        @Override
        public int getCount() {
            return images.size() + sympticons.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TouchImageView photoView;

            // A queued view is reused only when at least two are waiting, so one always stays
            // queued; resetMatrix clears the zoom left from the page it showed before.
            if (recycledViews.size() >= 2) {
                photoView = (TouchImageView) recycledViews.remove();
                photoView.resetMatrix();

            } else {
                photoView = new TouchImageView(container.getContext());
            }
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The loading drawable fills the page until the request completes, and on a reused
            // view it also covers the previous picture.
            photoView.setImageResource(R.drawable.image_loading);
            if (position < sympticons.size()) {
                // Sympticon pages load at ImageQuality.LARGE and image pages at ImageSize.LARGE,
                // each with the cache revision read from the fragment's arguments.
                ImageLoader.with(photoView)
                        .load(new SympticonRequest(((Diagnosis.Sympticon)sympticons.get(position)).getId(), ImageQuality.LARGE))
                        .signature(new com.bumptech.glide.signature.ObjectKey(owner.readCacheRevision()) )
                        .into(photoView);

                photoView.setContentDescription("Sympticon_" + ((Diagnosis.Sympticon)sympticons.get(position)).getId());
            } else {
                int imagePosition = position - sympticons.size();

                ImageLoader.with(photoView)
                        .load(new ImageRequest(((Diagnosis.Image)images.get(imagePosition)).getId(), ImageSize.LARGE))
                        .signature(new com.bumptech.glide.signature.ObjectKey(owner.readCacheRevision()))
                        .into(photoView);

                // Null when the image has no text, which leaves the page without a content
                // description.
                photoView.setContentDescription(buildDescription(position));
            }

            photoView.setOnClickListener(v -> {
                toggleControls(v);
            });

            // The view doubles as the page key, which is why isViewFromObject() compares by identity.
            container.addView(photoView);

            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * On the first call currentView is still null, so no page is reset.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (currentView != null && currentView != object) {
                currentView.resetMatrix();
            }

            super.setPrimaryItem(container, position, object);

            currentView = (TouchImageView)object;
        }

        /**
         * Returns the ID of the Image or Sympticon at the provided position.
         */
        int getImageId(int position) {
            // Same split as the rest of the adapter: with 3 sympticons, position 4 returns
            // images.get(1).getId().
            if (position < sympticons.size()) {
                return ((Diagnosis.Sympticon)sympticons.get(position)).getId();
            } else {
                return ((Diagnosis.Image)images.get(position - sympticons.size())).getId();
            }
        }

        /**
         * Builds the Image description i.e. "[Caption]<p/>[Description]<p/>[Attribution]"
         */
        String buildDescription(int position) {
            // Sympticon pages carry no text, so they get null and the description view stays
            // hidden.
            if (position < sympticons.size()) {
                return null;
            }

            int imagePosition = position - sympticons.size();
            Diagnosis.Image image = (Diagnosis.Image)images.get(imagePosition);

            // Missing fields become empty strings before TextFormatter.format, so format only ever
            // receives non-null text.
            String caption = TextFormatter.format(image.getCaption() == null ? "" : image.getCaption());
            String attribution = TextFormatter.format(image.getAttribution() == null ? "" : image.getAttribution());
            String description = TextFormatter.format(image.getDescription() == null ? "" : image.getDescription());
            if (!image.isPublisherConsentRequired()) {
                description = "";
            }

            StringBuilder sb = new StringBuilder();
            // A "<p/>" goes in only when something is already written and the next part is
            // non-empty: caption "C", empty description and attribution "A" give "C<p/>A", and
            // all-empty text gives null.
            sb.append(caption);
            sb.append((sb.length() > 0) && (!description.isEmpty()) ? "<p/>" : "");
            sb.append(description);
            sb.append((sb.length() > 0) && (!attribution.isEmpty()) ? "<p/>" : "");
            sb.append(attribution);

            return sb.length() > 0 ? sb.toString() : null;
        }

        /**
         * Supplies the image_type analytics value: the fixed "Sympticon" or the image's own type.
         */
        String getImageType(int position) {
            if (position < sympticons.size()) {
                return "Sympticon";
            } else {
                return ((Diagnosis.Image)images.get(position - sympticons.size())).getImageType();
            }
        }

        int getStartPosition() {
            return startPosition;
        }

        boolean isSympticon(int position) {
            return (position >= sympticons.size());
        }
    }

    /**
     * Depth-style transition: the page at or left of center slides normally on top, while the page
     * to its right fades and shrinks in place beneath it.
     */
    private static class DepthPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            // Exactly 1.0 restores the offset and opacity.
            if (position == 1.0f) {
                page.setTranslationX(0.0f);
                page.setAlpha(1.0f);
            } else if (position > 0.0f) {
                // For 0 < position < 1, e.g. 0.25: alpha is 0.75, scale is 1 - 0.33 * 0.25 =
                // 0.9175 around the center, and translationX is -0.25 * width, cancelling the
                // pager's sideways shift.
                page.setAlpha(1.0f - position);

                float scaleFactor =  1.0f - 0.33f*position;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(page.getWidth() * 0.5f);
                page.setPivotY(page.getHeight() * 0.5f);
                page.setTranslationX(-(page.getWidth() * position));
            } else {
                // Position 0 and below is brought to front at full size and opacity with no
                // offset, so it covers the shrinking page during a swipe.
                page.bringToFront();
                page.setAlpha(1.0f);
                page.setScaleX(1);
                page.setScaleY(1);
                page.setPivotX(page.getWidth() * 0.5f);
                page.setPivotY(page.getHeight() * 0.5f);
                page.setTranslationX(0.0f);
            }
        }
    }

    /**
     * Every field is a string except the viewed id, which is an int; the key for that id and the
     * size label are picked by adapter.isSympticon(position).
     */
    private Event createEvent(int diagnosisId, int moduleId, int position, String controlIndicated) {
        Event e = new Event(160);
        e.putString("viewId", "150");
        e.putString("controlId", controlIndicated);
        e.putString("moduleId", Integer.toString(moduleId));
        e.putString("diagnosisId", Integer.toString(diagnosisId));

        if (adapter.isSympticon(position)) {
            e.putInt("viewedImageId", adapter.getImageId(position));
            e.putString("viewedImageSize", "Large");
        } else {
            e.putInt("viewedSympticonId", adapter.getImageId(position));
            e.putString("viewedImageSize", "Large Sympticon");
        }
        return e;
    }

    /**
     * e.g. {"a", "b"} becomes "a,b".
     */
    private String joinCommaSeparated(String[] arr) {
        return String.join(",", arr);
    }

    private String readCacheRevision() {
        // Falls back to "" when the fragment has no arguments or no "cacheRevision" entry.
        return getArguments() != null ? getArguments().getString("cacheRevision", "") : "";
    }

    private static Integer readStartPosition(Bundle b) {
        // getInt yields 0 when "startPosition" is absent.
        return b.getInt("startPosition");
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        dagger.android.support.AndroidSupportInjection.inject(this);

        // The host must be MainActivity or the cast throws; the bottom navigation hidden here is
        // shown again in onDestroyView.
        MainActivity activity = (MainActivity)getActivity();
        if (activity != null) {
            activity.hideBottomNav();
        }

        // Keys match those written by newInstance; the lists hold Diagnosis.Image and
        // Diagnosis.Sympticon values.
        params = getArguments().getParcelable("params");
        images = getArguments().getParcelableArrayList("images");
        sympticons = getArguments().getParcelableArrayList("sympticons");
        lockOnExit = getArguments().getBoolean("lockOnExit");
        // Without arguments the start index is 0.
        currentIndex = Optional.ofNullable(getArguments())
                .map(ZoomFragment::readStartPosition)
                .orElse(0);

        // The back callback first restores the activity's orientation using lockOnExit, then makes
        // its two further calls.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                ((MainActivity)requireActivity()).restoreOrientation(lockOnExit);

                remove();

                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        };

        requireActivity().getOnBackPressedDispatcher()
                .addCallback(this, callback);
    }

    /**
     * Stores the action bar for updateTitle, updateDescription and updateControls, which all
     * return early while it is null; the diagnosis name is parsed as HTML before being passed to
     * it.
     */
    private void bindToolbar(ActionBar actionBar) {
        toolbarController = actionBar;

        toolbarController.setDisplayHomeAsUpEnabled(false);
        toolbarController.setTitle(androidx.core.text.HtmlCompat.fromHtml(params.getDiagnosisName(), 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_zoom_image, container, false);
        // Reset so the start-at-0 log below runs again for this view.
        initialViewLogged = false;

        // After recreation the saved index wins over the startPosition argument.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("currentPosition");
        }

        Toolbar toolbar = (Toolbar)v.findViewById(R.id.toolbar);
        // bindToolbar runs only when setupActionBar invokes this lambda, which is what sets
        // toolbarController.
        ActionBarSetup.setupActionBar(getActivity(), toolbar, (ac) -> {
            bindToolbar(ac);
        });

        adapter = new ZoomPagerAdapter(this);

        viewPager = (ViewPager)v.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new DepthPageTransformer());

        descriptionView = (TextView)v.findViewById(R.id.description);

        prevButton = (Button)v.findViewById(R.id.prevButton);
        // The next button's state is set further down, once the adapter has items, because its
        // check needs the page count.
        prevButton.setEnabled(currentIndex > 0);
        prevButton.setOnClickListener((View view) -> this.showPrevious(view));
        nextButton = (Button)v.findViewById(R.id.nextButton);
        nextButton.setOnClickListener((View view) -> this.showNext(view));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // currentIndex still holds the previous page here, so the control id records the
                // direction: same page "310", earlier page "300", later page "305"; the index must
                // be updated only after this.
                String s = position == currentIndex ? "310" : (position < currentIndex ? "300" : "305");
                // Needs executor and remoteService injected before the first page change.
                new AddFindingTask(remoteService)
                        .executeOnExecutor(executor, createEvent(params.getDiagnosisId(), params.getModuleId(), position, s));

                logFullImageViewed(params, position);
                currentIndex = position;
                updateTitle();

                prevButton.setEnabled(position > 0);
                // Next is disabled on the last page, e.g. at position 5 of 6 pages.
                nextButton.setEnabled(position < (adapter.getCount()-1));

                updateDescription();
            }
        });

        // The total count is also passed as the adapter's startPosition, which updateTitle
        // compares with the page count.
        int totalCount = images.size() + sympticons.size();
        adapter.setItems(images, sympticons, totalCount);
        // false jumps to the start page without animation.
        viewPager.setCurrentItem(currentIndex, false);
        // Only a start at index 0 is logged here; any other start is left to the page listener
        // registered above.
        if (currentIndex == 0 && !initialViewLogged) {
            initialViewLogged = true;
            logFullImageViewed(params, currentIndex);
        }
        nextButton.setEnabled(currentIndex < (adapter.getCount()-1));
        updateTitle();
        updateDescription();

        return v;
    }

    /**
     * Records the diagnosis name and id plus the page's id and type; pigment and body_location,
     * comma-joined from the image's skin types and body locations, are added only for image pages,
     * i.e. positions at or past the sympticon count.
     */
    private void logFullImageViewed(DiagnosisRequestParams p, int position) {
        Map<String, String> map = new HashMap();
        map.put(EventParameter.diagnosis_name.name(), p.getDiagnosisName());
        map.put(EventParameter.diagnosis_id.name(), String.valueOf(p.getDiagnosisId()));
        map.put(EventParameter.image_id.name(), String.valueOf(adapter.getImageId(position)));
        map.put(EventParameter.image_type.name(), adapter.getImageType(position));
        if (position > sympticons.size() - 1) {
            int imagePosition = position - sympticons.size();
            map.put(EventParameter.pigment.name(), joinCommaSeparated(((Diagnosis.Image)images.get(imagePosition)).getSkinTypes()));
            map.put(EventParameter.body_location.name(), joinCommaSeparated(((Diagnosis.Image)images.get(imagePosition)).getBodyLocations()));
        }
        analytics.logEvent("Full Image Viewed", map);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreateView so the pager reopens on the same page.
        outState.putInt("currentPosition", currentIndex);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        MainActivity activity = (MainActivity)getActivity();
        if (activity != null) {
            activity.showBottomNav();
        }
    }

    private void showPrevious(View view) {
        // The page listener then updates currentIndex, the buttons, the title and the description.
        viewPager.setCurrentItem(currentIndex - 1);
    }

    private void showNext(View view) {
        viewPager.setCurrentItem(currentIndex + 1);
    }

    /**
     * Packs everything onCreate and readCacheRevision read; startPosition indexes the
     * sympticons-then-images order, so 0 is the first sympticon when any exist.
     */
    public static ZoomFragment newInstance(
            DiagnosisRequestParams params,
            ArrayList images,
            ArrayList sympticons,
            int startPosition,
            String cacheRevision,
            Boolean lockOnExit
    ) {
        ZoomFragment itemFragment = new ZoomFragment();
        Bundle b = new Bundle();
        b.putParcelable("params", params);
        b.putParcelableArrayList("images", images);
        b.putParcelableArrayList("sympticons", sympticons);
        b.putInt("startPosition", startPosition);
        b.putString("cacheRevision", cacheRevision);
        b.putBoolean("lockOnExit", lockOnExit);
        itemFragment.setArguments(b);

        return itemFragment;
    }

    // Toggles the toolbar together with the navigation buttons and the description.
    private void updateControls() {
        // Nothing happens until bindToolbar has stored the action bar.
        if (toolbarController == null) {
            return;
        }

        // When toolbarController.isShowing() is true the buttons and description are hidden; otherwise the
        // buttons return and updateDescription decides whether text shows.
        if (toolbarController.isShowing()) {
            toolbarController.hide();
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
        } else {
            toolbarController.show();
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            updateDescription();
        }
    }

    private void updateTitle() {
        if (toolbarController == null) {
            return;
        }

        // The shown index is 1-based: currentIndex 2 of 6 pages formats as 3 and 6; the second
        // string also takes startPosition.
        int startPosition = adapter.getStartPosition();
        int count = adapter.getCount();
        String s = (startPosition == count)
                ?
                getResources().getString(R.string.image__of_, currentIndex + 1, count) :
                getResources().getString(R.string.image__of__filtering_, currentIndex + 1, count, startPosition);

        toolbarController.setSubtitle(s);
    }

    private void updateDescription() {
        // Hidden when no action bar is bound or its isShowing() is false, which keeps the description in
        // step with updateControls.
        if ( (toolbarController == null) || !toolbarController.isShowing()) {
            descriptionView.setVisibility(View.GONE);
            return;
        }

        // buildDescription returns HTML or null; null hides the view and skips setText.
        String description = adapter.buildDescription(currentIndex);
        descriptionView.setVisibility(description != null ? View.VISIBLE : View.GONE);
        if (description != null) {
            descriptionView.setText(androidx.core.text.HtmlCompat.fromHtml(description, 0));
        }
    }
}
