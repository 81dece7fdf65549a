/*
 * Concrete binding for the article screen. It watches five LiveData values from the view model and
 * pushes their values into the views. A change notification sets one bit in dirtyFlags, and
 * executeBindings takes a snapshot of those bits under a lock, clears them, re-reads only the
 * LiveData whose bits are set, and writes only the views that depend on them. setViewModel and
 * invalidateAll set higher bits that force every value to be read again.
 */
package app.article;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.ViewBindingsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rd.PageIndicatorView;
import com.zentato.android.R;
import com.zentato.android.remote.articles.FullArticle;
import com.zentato.android.remote.articles.FullArticleCustomFields;
import com.zentato.android.remote.articles.Title;

import java.util.List;

public class FragmentArticleBindingImpl extends FragmentArticleBinding {
   @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * The layout's root ConstraintLayout, taken from bindings slot 0.
    */
   private final ConstraintLayout carouselContainer;
   // Bits 0-4 mark changed LiveData fields, bit 5 a new view model, bit 6 a full rebind.
   private long dirtyFlags = -1L;

   static {
      // These views have ids but no bindings of their own. Slots 0-8 are filled from the views the
      // layout marks for binding, and slots 9-12 from this map.
      sViewsWithIds.put(R.id.scrollView2, 9);
      sViewsWithIds.put(R.id.article_constraint_layout, 10);
      sViewsWithIds.put(R.id.image_carousel_layout, 11);
      sViewsWithIds.put(R.id.image_carousel_viewpager, 12);
   }

   public FragmentArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Creates 13 slots, numbered 0 to 12, to cover both the bound views and the id-only views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
   }

   private FragmentArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 5 is the number of observed LiveData slots, ids 0 to 4. Each bindings index is cast to
      // the view type that its slot holds in this layout.
      super(bindingComponent, root, 5, (TextView)bindings[4], (ConstraintLayout)bindings[10], (TextView)bindings[7], (TextView)bindings[5], (AppCompatImageView)bindings[6], (TextView)bindings[3], (ConstraintLayout)bindings[11], (ViewPager2)bindings[12], (PageIndicatorView)bindings[2], (ProgressBar)bindings[1], (ScrollView)bindings[9], (Button)bindings[8]);
      // Clears the binding tags that the layout put on the bound views.
      this.authorView.setTag((Object)null);
      this.categoryView.setTag((Object)null);
      this.dateView.setTag((Object)null);
      this.imageIcon.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.carouselContainer = (ConstraintLayout)bindings[0];
      this.carouselContainer.setTag((Object)null);
      this.pageIndicator.setTag((Object)null);
      this.progressBar.setTag((Object)null);
      this.shareButton.setTag((Object)null);
      this.setRootTag(root);
      // The first full bind is scheduled from the constructor, so views are filled without a
      // separate call.
      this.invalidateAll();
   }

   private boolean onChangeViewModelAuthorData(MutableLiveData owner, int fieldId) {
      // Only fieldId 0, a change of the observed value, marks the binding dirty. Any other id
      // returns false and changes nothing.
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelBodyData(MutableLiveData owner, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelCategoryData(MutableLiveData owner, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelImageData(MutableLiveData owner, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelTitleData(MutableLiveData owner, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Each local field id matches the updateLiveDataRegistration slot in executeBindings: 0 is
      // category, 1 progress visibility, 2 article, 3 selected page and 4 image. Each handler sets
      // bit 1 << id, whatever its method name says.
      switch (localFieldId) {
         case 0:
            return this.onChangeViewModelTitleData((MutableLiveData)object, fieldId);
         case 1:
            return this.onChangeViewModelBodyData((MutableLiveData)object, fieldId);
         case 2:
            return this.onChangeViewModelAuthorData((MutableLiveData)object, fieldId);
         case 3:
            return this.onChangeViewModelCategoryData((MutableLiveData)object, fieldId);
         case 4:
            return this.onChangeViewModelImageData((MutableLiveData)object, fieldId);
         default:
            return false;
      }
   }

   @Override
   public void setViewModel(ArticleViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 32 appears in every mask used in executeBindings, so a new view model re-reads all
         // five LiveData values.
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(33);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are copied and zeroed under the lock. A change that arrives during binding
         // therefore sets a fresh bit and triggers another pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ArticleViewModel viewModel = this.viewModel;
      CharSequence category;
      int progressVisibility;
      int articleVisibility;
      String titleText;
      String author;
      boolean authorEmpty;
      int imageCount;
      int selectedPage;
      String dateText;
      int imageVisibility;
      boolean titleMissing;
      // 0x7f covers bits 0 to 6. When none of them is set, every view is left alone.
      if ((dirtyFlags & 0x7fL) != 0L) {
         // Category is read again on its own bit (1), a new view model (32) or a full rebind (64).
         // After setViewModel, for example, 32 & 0x61 is nonzero, so category is read.
         if ((dirtyFlags & 0x61L) != 0L) {
            LiveData categoryData = viewModel != null ? viewModel.getErrorMessage() : null;
            // Points slot 0 at the current LiveData, so later changes to it reach onFieldChange
            // with id 0.
            this.updateLiveDataRegistration(0, categoryData);
            category = categoryData != null ? (CharSequence)categoryData.getValue() : null;
         } else {
            category = null;
         }

         if ((dirtyFlags & 0x62L) != 0L) {
            LiveData progressData = viewModel != null ? viewModel.getLoadingVisibility() : null;
            this.updateLiveDataRegistration(1, progressData);
            // A missing value unboxes to 0, which is View.VISIBLE, so the progress bar stays shown
            // when no value is present.
            progressVisibility = ViewDataBinding.safeUnbox(progressData != null ? (Integer)progressData.getValue() : null);
         } else {
            progressVisibility = 0;
         }

         long articleFlags = dirtyFlags & 0x64L;
         if (articleFlags != 0L) {
            LiveData articleData = viewModel != null ? viewModel.getArticle() : null;
            this.updateLiveDataRegistration(2, articleData);
            FullArticle article = articleData != null ? (FullArticle)articleData.getValue() : null;
            boolean hasArticle = article != null;
            if (articleFlags != 0L) {
               // Bits above 64 exist only in this local copy and record which branch was taken. Of
               // these, only 0x800 is read again later.
               dirtyFlags |= hasArticle ? 16384L : 8192L;
            }

            Title title;
            FullArticleCustomFields customFields;
            if (article != null) {
               title = article.getTitle();
               customFields = article.getCustomFields();
               // The date text is formatted with the root view's context.
               dateText = article.formatDate(this.getRoot().getContext());
            } else {
               dateText = null;
               title = null;
               customFields = null;
            }

            // 0 is View.VISIBLE and 8 is View.GONE. With no article, every article view is hidden.
            articleVisibility = hasArticle ? 0 : 8;
            titleText = title != null ? title.getRenderedTitle() : null;
            List images;
            if (customFields != null) {
               author = customFields.getGuest_post_details();
               images = customFields.getImage_carousel();
            } else {
               author = null;
               images = null;
            }

            titleMissing = titleText == null;
            // Only the exact empty string counts as empty. A null author takes the by_author path,
            // with null as its format argument.
            authorEmpty = "".equals(author);
            if ((dirtyFlags & 0x64L) != 0L) {
               dirtyFlags |= titleMissing ? 256L : 128L;
            }

            if ((dirtyFlags & 0x64L) != 0L) {
               dirtyFlags |= authorEmpty ? 0x1000L : 0x800L;
            }

            // With no custom fields or no image list, the page indicator gets a count of 0.
            imageCount = images != null ? images.size() : 0;
         } else {
            // These defaults are never written to views, because every article view update is
            // guarded by the same 0x64 mask.
            dateText = null;
            authorEmpty = false;
            imageCount = 0;
            articleVisibility = 0;
            titleText = null;
            author = null;
            titleMissing = false;
         }

         if ((dirtyFlags & 0x68L) != 0L) {
            LiveData pageData = viewModel != null ? viewModel.getPending() : null;
            this.updateLiveDataRegistration(3, pageData);
            selectedPage = ViewDataBinding.safeUnbox(pageData != null ? (Integer)pageData.getValue() : null);
         } else {
            selectedPage = 0;
         }

         long imageFlags = dirtyFlags & 0x70L;
         if (imageFlags != 0L) {
            LiveData imageData = viewModel != null ? viewModel.getImageUrl() : null;
            this.updateLiveDataRegistration(4, imageData);
            // Any non-null image string counts as present, even an empty one.
            boolean hasImage = (imageData != null ? (String)imageData.getValue() : null) != null;
            if (imageFlags != 0L) {
               dirtyFlags |= hasImage ? 1024L : 512L;
            }

            imageVisibility = hasImage ? 0 : 8;
         } else {
            imageVisibility = 0;
         }
      } else {
         dateText = null;
         imageVisibility = 0;
         category = null;
         titleMissing = false;
         progressVisibility = 0;
         authorEmpty = false;
         imageCount = 0;
         selectedPage = 0;
         articleVisibility = 0;
         titleText = null;
         author = null;
      }

      long articleFlags = dirtyFlags & 0x64L;
      // A missing title is replaced by the literal "title" before HTML parsing. For example, a
      // null article gives titleText null, so "title" is parsed.
      Spanned title = articleFlags != 0L ? Html.fromHtml(titleMissing ? "title" : titleText) : null;
      // The by_author string is formatted only when bit 0x800 was set above, meaning the author is
      // not the empty string.
      String authorLine = (dirtyFlags & 0x800L) != 0L ? this.authorView.getResources().getString(R.string.by_author, author) : null;
      // An empty author shows the by_zentato string. Any other author shows the formatted
      // by_author line.
      String authorText = articleFlags != 0L ? (authorEmpty ? this.authorView.getResources().getString(R.string.by_zentato) : authorLine) : null;
      // All views that depend on the article are written together, so their text and visibility
      // always come from the same article value.
      if (articleFlags != 0L) {
         TextViewBindingAdapter.setText(this.authorView, authorText);
         this.authorView.setVisibility(articleVisibility);
         this.categoryView.setVisibility(articleVisibility);
         TextViewBindingAdapter.setText(this.dateView, dateText);
         this.dateView.setVisibility(articleVisibility);
         TextViewBindingAdapter.setText(this.titleView, title);
         this.titleView.setVisibility(articleVisibility);
         ViewBindingsKt.setPageCount(this.pageIndicator, imageCount);
         this.shareButton.setVisibility(articleVisibility);
      }

      // Each of these writes runs only when its own LiveData bit, the view model bit or the
      // full-rebind bit is set. Views whose sources did not change are skipped.
      if ((dirtyFlags & 0x61L) != 0L) {
         TextViewBindingAdapter.setText(this.categoryView, category);
      }

      if ((dirtyFlags & 0x70L) != 0L) {
         this.imageIcon.setVisibility(imageVisibility);
      }

      if ((dirtyFlags & 0x68L) != 0L) {
         ViewBindingsKt.setPageSelection(this.pageIndicator, selectedPage);
      }

      if ((dirtyFlags & 0x62L) != 0L) {
         this.progressBar.setVisibility(progressVisibility);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // True while any bit is set, including the all-ones start value before the first bind.
         return this.dirtyFlags != 0L ? true : false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces all pending bits with 64 rather than adding to them. Nothing is lost, because
         // 64 is included in every mask and forces every value to be read.
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }
}
