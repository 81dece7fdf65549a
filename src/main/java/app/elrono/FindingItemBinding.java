/*
 * Binds one answer row of a key-question list, where an AnswerItem drives a root ConstraintLayout,
 * a title TextView and two CheckBoxes. setViewModel stores the item, sets dirty bit 0x1 and
 * requests a rebind. invalidateAll sets bit 0x2. executeBindings later takes and clears the dirty
 * flags under the object lock, reads the item once, and works out visibility, enabled state, label
 * and background tint. It writes them to the views only when bit 0x1 or 0x2 is set. mDirtyFlags is
 * the only shared state, and every access to it is guarded by synchronized(this).
 */
package app.elrono;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.android.R;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The firstCheckBox, answerText, secondCheckBox and viewModel fields are inherited from
 * KeyQuestionAnswerBinding, which receives the three views through the constructor.
 */
public class FindingItemBinding extends KeyQuestionAnswerBinding {
    @Override public boolean setVariable(int variableId, Object variable) { return false; } // the generated dispatch was not kept; no caller sets variables by id

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Other Invalidate Flags
    private long mDirtyFlags = -1L;
    
    public FindingItemBinding(DataBindingComponent fragments, View root) {
        // mapBindings fills a 4-slot array: index 0 is the root layout, 1 the second check box, 2
        // the answer text and 3 the first check box, as the private constructor reads them.
        this(fragments, root, mapBindings(fragments, root, 4, sIncludes, sViewsWithIds));
    }
    private FindingItemBinding(DataBindingComponent fragments, View root, Object[] bindings) {
        super(fragments, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            );
        this.firstCheckBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.answerText.setTag(null);
        this.secondCheckBox.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the views even with no item set: a null
        // item gives GONE check boxes, disabled states, null text, label 0 and a tint built from
        // 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, and hasPendingBindings reports any nonzero
                // flag as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The item is stored before bit 0x1 is set, so the next executeBindings reads the new item;
     * the change is announced under property id 8.
     */
    @Override
    public void setViewModel(AnswerItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Always returns false because no fields of the item are observed, so a change inside an
     * AnswerItem only shows after setViewModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setViewModel that arrives
            // during binding sets a fresh bit and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnswerItem viewModel = this.viewModel;
        // Only bits 0x1 and 0x2 decide whether views are written; the higher bits are added
        // locally during this call.
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        boolean viewModelIsSelected;
        int viewModelIsFindingFlaggedViewVISIBLEViewGONE;
        int viewModelHasLinkedFindingsViewVISIBLEViewGONE;
        int viewModelGetTypeLabel;
        boolean viewModelHasParent;
        java.lang.String viewModelTitle;
        boolean viewModelExpanded;

        if (viewModelDirtyFlags != 0) {
            boolean viewModelHasLinkedFindings;
            boolean viewModelIsFindingFlagged;
            // Each getter is read once; a null item falls back to a null title, label 0 and every
            // condition false.
            if (viewModel != null) {
                // read viewModel.hasLinkedFindings
                viewModelHasLinkedFindings = viewModel.getHasLinkedFindings();
                // read viewModel.getTypeLabel(root.getContext())
                viewModelGetTypeLabel = viewModel.getTypeLabel(getRoot().getContext());
                // read viewModel.hasParent
                viewModelHasParent = viewModel.getHasParent();
                // read viewModel.isFindingFlagged
                viewModelIsFindingFlagged = viewModel.isFindingFlagged();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.expanded
                viewModelExpanded = viewModel.isExpanded();
                // read viewModel.isSelected
                viewModelIsSelected = viewModel.isSelected();
            } else {
                viewModelTitle = null;
                viewModelHasLinkedFindings = false;
                viewModelGetTypeLabel = 0;
                viewModelHasParent = false;
                viewModelIsFindingFlagged = false;
                viewModelExpanded = false;
                viewModelIsSelected = false;
            }
            if (viewModelDirtyFlags != 0) {
                // Higher bits record which branch each condition took: 0x4/0x8 flagged, 0x10/0x20
                // selected, 0x40/0x80 has parent, 0x100/0x200 tint and 0x400/0x800 linked
                // findings.
                dirtyFlags |= viewModelHasLinkedFindings ? 0x800L : 0x400L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasParent) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelIsFindingFlagged ? 0x8L : 0x4L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The second check box starts GONE and becomes VISIBLE only for a flagged finding.
            viewModelIsFindingFlaggedViewVISIBLEViewGONE = View.GONE;
            viewModelHasLinkedFindingsViewVISIBLEViewGONE = viewModelHasLinkedFindings ? View.VISIBLE : View.GONE;
            if (viewModelIsFindingFlagged) {
                viewModelIsFindingFlaggedViewVISIBLEViewGONE = View.VISIBLE;
            }
        } else {
            // Placeholders only; no view is written in this case, because the final update tests
            // the same bits.
            viewModelTitle = null;
            viewModelIsFindingFlaggedViewVISIBLEViewGONE = 0;
            viewModelGetTypeLabel = 0;
            viewModelHasLinkedFindingsViewVISIBLEViewGONE = 0;
            viewModelHasParent = false;
            viewModelIsSelected = false;
            viewModelExpanded = false;
        }
        // read viewModel.isElronoFinding only when the item is not selected
        boolean viewModelIsSelectedOrElronoFinding = (dirtyFlags & 0x10L) != 0 && viewModel != null ? viewModel.isElronoFinding() : false;
        // read viewModel.expanded only when the item has no parent
        boolean viewModelHasParentOrExpanded;
        // Bit 0x40 is set only when the item has no parent, so isExpanded is read here only for
        // top-level items.
        if ((dirtyFlags & 0x40L) != 0 && viewModel != null) {
            viewModelHasParentOrExpanded = viewModel.isExpanded();
        } else {
            viewModelHasParentOrExpanded = false;
        }
        long highlightDirtyFlags = dirtyFlags & 0x3L;
        int colorStatesViewModelHasParentOrExpandedDark;
        if (highlightDirtyFlags != 0) {
            // The enabled state is selected OR isElronoFinding. A selected item is enabled without
            // isElronoFinding ever being called, because bit 0x10 is clear.
            if (viewModelIsSelected) {
                viewModelIsSelectedOrElronoFinding = true;
            }
            // The tint condition is hasParent OR expanded. For example, a child item is always
            // darkened, and a top-level item only while it is expanded.
            if (viewModelHasParent) {
                viewModelHasParentOrExpanded = true;
            }
            if (highlightDirtyFlags != 0) {
                dirtyFlags |= viewModelHasParentOrExpanded ? 0x200L : 0x100L;
            }
            // When the condition is false, 0 is passed instead of the dark color read from the
            // root layout's resources.
            colorStatesViewModelHasParentOrExpandedDark = viewModelHasParentOrExpanded ? getColorFromResource(rootLayout, R.color.dark) : 0;
        } else {
            colorStatesViewModelHasParentOrExpandedDark = 0;
            viewModelIsSelectedOrElronoFinding = false;
        }
        // All views are written together, and only when bit 0x1 or 0x2 was set for this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstCheckBox.setVisibility(viewModelHasLinkedFindingsViewVISIBLEViewGONE);
            // The first check box is enabled exactly when the item is expanded, and it is shown
            // only if the item has linked findings.
            this.firstCheckBox.setEnabled(viewModelExpanded);
            this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(colorStatesViewModelHasParentOrExpandedDark));
            TextViewBindingAdapter.setText(this.answerText, viewModelTitle);
            // Gets the int from getTypeLabel, which is 0 when there is no item.
            AnswerHelpers.setLabel(this.secondCheckBox, viewModelGetTypeLabel);
            this.secondCheckBox.setVisibility(viewModelIsFindingFlaggedViewVISIBLEViewGONE);
            this.secondCheckBox.setEnabled(viewModelIsSelectedOrElronoFinding);
        }
    }
}
