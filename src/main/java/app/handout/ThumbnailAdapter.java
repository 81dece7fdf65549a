/*
 * Feeds a RecyclerView list in which the sympticon list comes first and the image list follows, so
 * one adapter position maps to one item across both lists. setData or setDataWithRevision replaces
 * the params and both lists and refreshes every row. bindItem then asks each ThumbnailHolder to
 * load its item through ImageLoader with the current cache revision. Finished loads and taps go to
 * the one ThumbnailListener given at construction, which every holder shares. params must be set
 * through a setter before any row is bound, because bindItem reads its diagnosis and module ids.
 */
package app.handout;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.image.ImageQuality;
import app.image.ImageRequest;
import app.image.ImageSize;
import app.image.ListenersKtKt;
import app.image.SympticonRequest;

import com.zentato.android.R;
import com.zentato.android.model.Diagnosis;
import com.zentato.android.model.DiagnosisRequestParams;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter {
    private final ThumbnailListener listener;
    private final int layoutId;

    /**
     * Raw lists hold Diagnosis.Image and Diagnosis.Sympticon values respectively; they start empty
     * and the setters replace them with the caller's lists rather than copying them.
     */
    private List images;
    private List sympticons;
    private DiagnosisRequestParams params;
    /**
     * Handed unchanged into every load request, so a new value from setDataWithRevision applies to
     * loads started by later binds, which that setter's notifyDataSetChanged brings about.
     */
    private String cacheRevision;

    public ThumbnailAdapter(ThumbnailListener listener, int layoutId, String cacheRevision) {
        this.listener = listener;
        this.layoutId = layoutId;
        this.cacheRevision = cacheRevision;
        images = new ArrayList<>();
        sympticons = new ArrayList<>();
    }

    private void onThumbnailClick(ThumbnailHolder thumbnailHolder, int imageId, boolean isSympticon, View v) {
        // getBindingAdapterPosition is negative (RecyclerView.NO_POSITION) when the holder no
        // longer stands for an item, so such a click is dropped instead of reporting a stale
        // position.
        int position = thumbnailHolder.getBindingAdapterPosition();
        if (position < 0) {
            return;
        }

        // The listener gets both whole lists and the combined position, so it can address the
        // tapped item in the same sympticons-first order.
        listener.onItemClick(params, images, sympticons, imageId, isSympticon, position);
    }

    boolean isSympticonPosition(int position) {
        return (position < sympticons.size());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, e.g. null images and 3 sympticons give 3.
        return (images == null ? 0 : images.size()) + (sympticons == null ? 0 : sympticons.size());
    }

    public void bindItem(ThumbnailHolder holder, int position) {
        int imageId;
        boolean isSympticon;

        // Positions below the sympticon count are sympticons; the rest index into images after
        // subtracting that count, e.g. with 2 sympticons position 5 reads images.get(3).
        if (position < sympticons.size()) {
            imageId = ((Diagnosis.Sympticon)sympticons.get(position)).getId();
            isSympticon = true;

            holder.loadSympticon(params.getDiagnosisId(), params.getModuleId(), imageId, cacheRevision, listener);
        } else {
            int imagePosition = position - sympticons.size();
            imageId = ((Diagnosis.Image)images.get(imagePosition)).getId();
            isSympticon = false;

            holder.loadImage(params.getDiagnosisId(), params.getModuleId(), imageId, cacheRevision, listener);
        }

        // The click listener is replaced on every bind so a recycled holder reports its current
        // item's id; the position is looked up again only at tap time.
        holder.imageView.setOnClickListener(v -> {
            onThumbnailClick(holder, imageId, isSympticon, v);
        });
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout id given to the constructor without attaching it, since RecyclerView
        // adds the view itself; the layout must contain R.id.imageView for ThumbnailHolder.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        return new ThumbnailHolder(v);
    }

    /**
     * Keeps the cache revision already set; only setDataWithRevision replaces it.
     */
    public void setData(DiagnosisRequestParams params, List images, List sympticons) {
        this.params = params;
        this.images = images;
        this.sympticons = sympticons;
        notifyDataSetChanged();
    }

    public void setDataWithRevision(DiagnosisRequestParams params, List images, List sympticons, String cacheRevision) {
        this.params = params;
        this.images = images;
        this.sympticons = sympticons;
        this.cacheRevision = cacheRevision;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ThumbnailHolder instances.
        bindItem((ThumbnailHolder)holder, position);
    }

    public static class ThumbnailHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        ThumbnailHolder(View itemView) {
            super(itemView);

            imageView = (ImageView)itemView.findViewById(R.id.imageView);
        }

        /**
         * Requests the image at ImageSize.MEDIUM with the cache revision; once it loads, the
         * callback sets the content description and notifies the listener.
         */
        void loadImage(int diagnosisId, int moduleId, int imageId, String cacheRevision, ThumbnailListener listener) {
            ImageLoader.with(imageView)
                    .load(new ImageRequest(imageId, ImageSize.MEDIUM))
                    .signature(new com.bumptech.glide.signature.ObjectKey(cacheRevision) )
                    .placeholder(R.drawable.image_loading)
                    .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
                    .listener(ListenersKtKt.createRequestListener((Drawable drawable) -> {
                        onMediumImageLoaded(imageId, listener, diagnosisId, moduleId, drawable);
                    }))
                    .into(imageView);
        }

        private void onMediumImageLoaded(int imageId, ThumbnailListener listener, int diagnosisId, int moduleId, Drawable drawable) {
            // The plain image id is used here while sympticons get a "Sympticon_" prefix, so the
            // two kinds of thumbnail stay distinguishable.
            imageView.setContentDescription(String.valueOf(imageId));

            listener.onMediumImageShown(diagnosisId, moduleId, imageId, "Medium");
        }

        /**
         * Same chain as loadImage but for a SympticonRequest at ImageQuality.LARGE, reported to
         * the listener with the label "Large Sympticon".
         */
        void loadSympticon(int diagnosisId, int moduleId, int imageId, String cacheRevision, ThumbnailListener listener) {
            ImageLoader.with(imageView)
                    .load(new SympticonRequest(imageId, ImageQuality.LARGE))
                    .signature(new com.bumptech.glide.signature.ObjectKey(cacheRevision))
                    .placeholder(R.drawable.image_loading)
                    .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
                    .listener(ListenersKtKt.createRequestListener((Drawable drawable) -> {
                        onSympticonImageLoaded(imageId, listener, diagnosisId, moduleId, drawable);
                    }))
                    .into(imageView);
        }

        private void onSympticonImageLoaded(int imageId, ThumbnailListener listener, int diagnosisId, int moduleId, Drawable drawable) {
            imageView.setContentDescription("Sympticon_" + imageId);

            listener.onSympticonShown(diagnosisId, moduleId, imageId, "Large Sympticon");
        }
    }
}
