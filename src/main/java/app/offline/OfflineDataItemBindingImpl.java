/*
 * Concrete binding for one offline-data list card. It captures the card's views once, then copies
 * values from an OfflineDataState into them whenever a rebind runs. setViewModel and invalidateAll
 * only mark dirty bits and request a rebind. executeBindings later takes a snapshot of those bits
 * under the object's lock, clears them, reads every state getter and pushes text, visibility and
 * progress to the views. Because onFieldChange observes nothing, changes inside the state object
 * reach the screen only after another setViewModel or invalidateAll call.
 */
package app.offline;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zentato.android.R;
import com.zentato.android.model.OfflineData;
import com.zentato.android.remote.offline.OfflineDataState;

public class OfflineDataItemBindingImpl extends OfflineDataItemBinding  {

    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * The root MaterialCardView, taken from bindings[0]; the shown code uses it only so that its
     * tag can be cleared.
     */
    private final MaterialCardView mboundView0;

    /**
     * Public entry point: mapBindings walks the root and fills a 12-slot array, which the private
     * constructor then unpacks by index.
     */
    public OfflineDataItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The slot order is fixed: bindings[0] is the card, slots 1 to 10 are the remaining views, and
     * slot 11 is the barrier found by id through sViewsWithIds. Any change to an index here must
     * match both the layout and that table.
     */
    private OfflineDataItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (Barrier) bindings[11]
            , (Button) bindings[10]
            , (TextView) bindings[4]
            , (Button) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[1]
            , (ToggleButton) bindings[9]
            );
        // Each captured view's tag is reset to null, except the barrier's.
        this.buttonCancel.setTag(null);
        this.cardTitle.setTag(null);
        this.downloadButton.setTag(null);
        this.itemDescription.setTag(null);
        this.itemSize.setTag(null);
        this.itemUpdateDate.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.progressMessage.setTag(null);
        this.selectedToggle.setTag(null);
        // Runs after every field is assigned and before invalidateAll, so the first rebind sees a
        // complete binding.
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and requests the first rebind. Until a state is set,
        // that rebind runs with a null viewModel.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. The initial -1 also counts as pending.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0x2 and drops any other pending bits. Bit 0x2 alone still
                // passes the 0x3 test in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 21 is the viewModel variable id, the one setViewModel notifies
        if (21 == variableId) {
            setViewModel((OfflineDataState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside OfflineDataState is observed, so this method never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock in one step. A setViewModel that lands
        // after this block sets a fresh bit and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so one pass uses a single state object even if
        // setViewModel runs at the same time.
        OfflineDataState javaDataModelOfflineDataState = viewModel;
        int itemDownloadButtonVisibilty = 0;
        OfflineData javaDataModelOfflineDataModelOfflineDataOfflineData = null;
        boolean viewModelIsSelected = false;
        boolean viewModelIsBusy = false;
        int viewModelClampedProgress = 0;
        boolean viewModelIsActive = false;
        java.lang.String viewModelGetSizeTextViewU0020CastUByThisInfoContextSizeTextAny = null;
        java.lang.String viewModelGetStatusTextViewU0020CastUByThisInfoContextSubStatusTextAny = null;
        int itemUploadProgressVisibility = 0;
        int viewModelBusyProgressVisibility = 0;
        java.lang.String viewModelGetActionLabelViewU0020CastUByThisInfoContext = null;
        boolean isRunning = false;
        boolean viewModelIsIdle = false;
        boolean viewModelIsInstalled = false;
        java.lang.String viewModelGetDateString = null;
        int viewModelInstallingVisibility = 0;
        int viewModelProgressVisibility = 0;
        boolean viewModelIsInstalling = false;
        boolean viewModelIsIndeterminate = false;
        int viewModelCheckBoxVisibilty = 0;
        boolean viewModelIsFolder = false;
        java.lang.String offlineDataTitle = null;
        java.lang.String offlineDataProgressMessage = null;

        // Bit 0x1 comes from setViewModel and bit 0x2 from invalidateAll. Either one recomputes
        // every value, because nothing is bound more selectively.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state, every flag stays false and every string stays null. For
                // example, the progress bar then gets GONE, progress 0 and determinate mode.
                if (javaDataModelOfflineDataState != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = javaDataModelOfflineDataState.isActiveState();
                    // read viewModel.isBusy
                    viewModelIsBusy = javaDataModelOfflineDataState.isBusy();
                    // read viewModel.getClampedProgress()
                    viewModelClampedProgress = javaDataModelOfflineDataState.getProgressPercent();
                    // read viewModel.isActive
                    viewModelIsActive = javaDataModelOfflineDataState.isDownloadable();
                    // read viewModel.getSizeText(root.context)
                    viewModelGetSizeTextViewU0020CastUByThisInfoContextSizeTextAny = javaDataModelOfflineDataState.sizeText(getRoot().getContext());
                    // read viewModel.getStatusText(root.context)
                    viewModelGetStatusTextViewU0020CastUByThisInfoContextSubStatusTextAny = javaDataModelOfflineDataState.statusText(getRoot().getContext());
                    // read viewModel.getActionLabel(root.context)
                    viewModelGetActionLabelViewU0020CastUByThisInfoContext = javaDataModelOfflineDataState.downloadLabel(getRoot().getContext());
                    // read viewModel.isRunning
                    isRunning = javaDataModelOfflineDataState.isRunning();
                    // read viewModel.isIdle
                    viewModelIsIdle = javaDataModelOfflineDataState.isInstalledState();
                    // read viewModel.isInstallable
                    viewModelIsInstalled = javaDataModelOfflineDataState.isInstallable();
                    // read viewModel.getDateString()
                    viewModelGetDateString = javaDataModelOfflineDataState.getFormattedDate();
                    // read viewModel.isIndeterminate
                    viewModelIsIndeterminate = javaDataModelOfflineDataState.isInstalling();
                    // read viewModel.isInstalling
                    viewModelIsInstalling = javaDataModelOfflineDataState.isInstalling();
                    // read viewModel.isFolder
                    viewModelIsFolder = javaDataModelOfflineDataState.isSupported();
                    // read viewModel.offlineData
                    javaDataModelOfflineDataModelOfflineDataOfflineData = javaDataModelOfflineDataState.getOfflineData();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(isRunning) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsBusy) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsInstalling) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsIdle) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsInstalled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isRunning ? View.VISIBLE : View.GONE
                itemUploadProgressVisibility = isRunning ? View.VISIBLE : View.GONE;
                // read viewModel.isActive ? View.VISIBLE : View.GONE
                itemDownloadButtonVisibilty = viewModelIsActive ? View.VISIBLE : View.GONE;
                // read viewModel.isInstalling ? View.VISIBLE : View.GONE
                viewModelInstallingVisibility = viewModelIsInstalling ? View.VISIBLE : View.GONE;
                // read viewModel.isInstallable ? View.VISIBLE : View.GONE
                viewModelCheckBoxVisibilty = viewModelIsInstalled ? View.VISIBLE : View.GONE;
                // read viewModel.isBusy ? View.VISIBLE : View.GONE
                viewModelBusyProgressVisibility = viewModelIsBusy ? View.VISIBLE : View.GONE;
                // read viewModel.isIdle ? View.VISIBLE : View.GONE
                viewModelProgressVisibility = viewModelIsIdle ? View.VISIBLE : View.GONE;

                // The title and progress message come from the nested OfflineData, not from the
                // state. If that object is null, both views receive null text.
                if (javaDataModelOfflineDataModelOfflineDataOfflineData != null) {
                    // read viewModel.offlineData.getProgressMessage()
                    offlineDataProgressMessage = javaDataModelOfflineDataModelOfflineDataOfflineData.getDescription();
                    // read viewModel.offlineData.getTitle()
                    offlineDataTitle = javaDataModelOfflineDataModelOfflineDataOfflineData.getName();
                }
        }
        // Same mask as above: views are written only in a pass that also computed the values, so a
        // pass with no dirty bits never pushes the zero defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            // The cancel button's visibility follows isInstallable, not a running or busy flag.
            this.buttonCancel.setVisibility(viewModelCheckBoxVisibilty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, offlineDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadButton, viewModelGetActionLabelViewU0020CastUByThisInfoContext);
            // The download button is shown only while isActive is true, and its label comes from
            // getActionLabel with the root's context.
            this.downloadButton.setVisibility(itemDownloadButtonVisibilty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDescription, viewModelGetStatusTextViewU0020CastUByThisInfoContextSubStatusTextAny);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSize, viewModelGetSizeTextViewU0020CastUByThisInfoContextSizeTextAny);
            // itemSize is shown only while the state is busy, and itemUpdateDate only while it is
            // installing; the label view receives the date string.
            this.itemSize.setVisibility(viewModelBusyProgressVisibility);
            this.itemUpdateDate.setVisibility(viewModelInstallingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelGetDateString);
            // Progress, indeterminate mode and visibility all come from the same snapshot; the bar
            // is visible only while isRunning is true.
            this.progressBar.setProgress(viewModelClampedProgress);
            this.progressBar.setIndeterminate(viewModelIsIndeterminate);
            this.progressBar.setVisibility(itemUploadProgressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressMessage, offlineDataProgressMessage);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectedToggle, viewModelIsSelected);
            // The toggle is enabled only for folders and shown only while isIdle is true.
            this.selectedToggle.setEnabled(viewModelIsFolder);
            this.selectedToggle.setVisibility(viewModelProgressVisibility);
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No layouts are included; only the barrier is located by id, and it is mapped to binding slot
     * 11.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 11);
    }

    @Override
    public void setViewModel(OfflineDataState Variable) {
        // The field is written before the lock is taken. Bit 0x1 is then OR-ed in, which keeps any
        // 0x2 still pending from invalidateAll.
        this.viewModel = Variable;
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        // Observers are notified with the variable's id before the rebind is requested; the views
        // themselves change only in the later executeBindings pass.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
}
