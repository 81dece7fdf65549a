/*
 * Concrete binding for the article_item card: it maps the layout's views into the
 * ArticleItemBinding fields and, once setArticle or invalidateAll marks it dirty, executeBindings
 * writes the article's date, HTML-rendered title and excerpt, read-time label and thumbnail
 * visibility. mDirtyFlags is shared state guarded by synchronized(this): setters OR in bits, and
 * executeBindings takes and clears them in one step. Either dirty bit triggers the same full
 * update, so the five views are always rewritten together. The share button is mapped but never
 * written here.
 */
package app.databinding.articles;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;
import com.zentato.android.remote.articles.Article;
import com.zentato.android.remote.articles.CustomFields;
import com.zentato.android.remote.articles.Excerpt;
import com.zentato.android.remote.articles.Title;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ArticleItemBindingImpl extends ArticleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only share_button is located by id, landing in bindings[6]; mapBindings fills slots 0 to
        // 5 without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_button, 6);
    }
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView mboundView0;

    public ArticleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven binding slots, indices 0 to 6, covering the root card and six child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Slots map as 2
        // metadata, 5 excerpt, 1 thumbnail, 3 readTime, 4 title and 6 shareButton.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (Button) bindings[6]
            );
        // Clears the tags mapBindings used to find these views; shareButton is skipped because it
        // was matched by id.
        this.metadata.setTag(null);
        this.excerpt.setTag(null);
        this.thumbnail.setTag(null);
        this.readTime.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1; executeBindings tests 0x3, so this bit alone forces a full rebind
                // even when no article has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the 0x4 and 0x8 bits are only ever set on
            // executeBindings' local copy, never here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no observable fields, change notifications never cause a rebind; only setArticle
        // and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setArticle that arrives mid-binding sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Article article = this.article;
        boolean articleHasImage = false;
        String articleDisplayDate = null;
        Title articleTitle = null;
        CustomFields articleCustomFields = null;
        Excerpt articleExcerpt = null;
        String articleTitleText = null;
        String articleReadOrViewTime = null;
        String articleExcerptText = null;
        int thumbnailVisibility = 0;
        Spanned titleSpanned = null;
        String readTimeText = null;
        Spanned excerptSpanned = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null article every local keeps its default, so hasImage stays false and
                // all texts stay null.
                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.customFields
                    articleCustomFields = article.getCustom_fields();
                    // read article.excerpt
                    articleExcerpt = article.getExcerpt();
                    // read article.hasImage
                    articleHasImage = article.getHasImage();
                    // read article.displayDate(root.getContext())
                    articleDisplayDate = article.displayDate(getRoot().getContext());
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(articleHasImage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                articleTitleText = (articleTitle != null) ? articleTitle.getRenderedTitle() : null;
                articleReadOrViewTime = (articleCustomFields != null) ? articleCustomFields.getRead_or_view_time() : null;
                articleExcerptText = (articleExcerpt != null) ? articleExcerpt.getExcerptText() : null;
                // read article.hasImage ? View.VISIBLE : View.GONE
                thumbnailVisibility = ((articleHasImage) ? (View.VISIBLE) : (View.GONE));


                titleSpanned = (articleTitleText != null) ? Html.fromHtml(articleTitleText) : null;
                // Example: a read-or-view time of "5" becomes "5 Minute Read".
                readTimeText = ((articleReadOrViewTime) + (" Minute Read"));
                excerptSpanned = (articleExcerptText != null) ? Html.fromHtml(articleExcerptText) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.metadata, articleDisplayDate);
            TextViewBindingAdapter.setText(this.excerpt, excerptSpanned);
            // Example: hasImage true gives View.VISIBLE; false, or a null article, gives View.GONE
            // so the thumbnail takes no space.
            this.thumbnail.setVisibility(thumbnailVisibility);
            TextViewBindingAdapter.setText(this.readTime, readTimeText);
            TextViewBindingAdapter.setText(this.title, titleSpanned);
        }
    }
    @Override
    public void setArticle(@Nullable Article article) {
        // The field is assigned before the dirty bit is set, so the pass that requestRebind
        // schedules sees the new article.
        this.article = article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the article variable
        notifyPropertyChanged(9);
        // requestRebind schedules executeBindings rather than running it immediately, so several
        // setter calls can collapse into one pass.
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
        flag 2 (0x4L): article.hasImage ? View.VISIBLE : View.GONE
        flag 3 (0x8L): article.hasImage ? View.VISIBLE : View.GONE
    flag mapping end*/
}
