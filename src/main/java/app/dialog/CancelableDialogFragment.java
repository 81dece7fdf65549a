/*
 * Wraps a dialog built elsewhere in a framework DialogFragment, so the fragment manager shows and
 * restores it and a cancel reaches the listener given at creation. newInstance clears the dialog's
 * own cancel and dismiss listeners, so cancellation goes only through the fragment's onCancel,
 * which forwards to the stored listener. When no dialog is held, as in an instance made with the
 * no-argument constructor, onCreateDialog turns off dialog display and returns one empty
 * AlertDialog built once and reused.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import common.Preconditions;

public class CancelableDialogFragment extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog fallbackDialog;

    public static CancelableDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        CancelableDialogFragment cdf = new CancelableDialogFragment();
        Dialog checked = (Dialog) Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Listeners already on the dialog are dropped so that no second handler runs beside the
        // fragment's onCancel.
        checked.setOnCancelListener(null);
        checked.setOnDismissListener(null);
        cdf.dialog = checked;
        if (cancelListener != null) {
            cdf.cancelListener = cancelListener;
        }
        return cdf;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // A null listener means a cancel is ignored. newInstance never stores null, so this only
        // happens when no listener was given.
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog current = this.dialog;
        if (current != null) {
            return current;
        }
        // With display off, the empty fallback dialog is never shown as a window. It is returned
        // only because the method must return a dialog.
        setShowsDialog(false);
        if (this.fallbackDialog == null) {
            this.fallbackDialog = new AlertDialog.Builder((Context) Preconditions.checkNotNull(getActivity())).create();
        }
        return this.fallbackDialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}
