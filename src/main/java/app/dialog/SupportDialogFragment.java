/*
 * Hosts a dialog built elsewhere inside an AndroidX DialogFragment and forwards its cancellation
 * to a listener given at creation. newInstance rejects a null dialog and removes the dialog's
 * existing cancel and dismiss listeners, so the fragment's onCancel is the only path to the stored
 * listener. If the fragment holds no dialog, as after construction without newInstance,
 * onCreateDialog stops the fragment showing a dialog and returns an empty AlertDialog. That dialog
 * is built from getContext() on first need and kept for later calls.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import common.Preconditions;

public class SupportDialogFragment extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog fallbackDialog;

    public static SupportDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        SupportDialogFragment sdf = new SupportDialogFragment();
        Dialog checked = (Dialog) Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Clearing both listeners keeps a handler set by the dialog's builder from running next to
        // the fragment's own callbacks.
        checked.setOnCancelListener(null);
        checked.setOnDismissListener(null);
        sdf.dialog = checked;
        if (cancelListener != null) {
            sdf.cancelListener = cancelListener;
        }
        return sdf;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog current = this.dialog;
        if (current != null) {
            return current;
        }
        // Display is turned off first, so the placeholder dialog below is created but never
        // appears on screen.
        setShowsDialog(false);
        if (this.fallbackDialog == null) {
            this.fallbackDialog = new AlertDialog.Builder((Context) Preconditions.checkNotNull(getContext())).create();
        }
        return this.fallbackDialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The local copy is checked for null. Without a listener a cancel has no effect beyond the
        // fragment's default handling.
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}
