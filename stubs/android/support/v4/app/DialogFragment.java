// Replacement for the support library's v4 DialogFragment: the support/androidx libraries are not
// served by Maven Central in a usable form. A Fragment without a view that shows the Dialog from
// onCreateDialog while it is started and removes itself when the dialog is dismissed.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    private Dialog mDialog;
    private boolean mDismissed = true;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().addInto(null, this, tag).commit();
    }

    public int show(FragmentTransaction transaction, String tag) {
        mDismissed = false;
        return transaction.addInto(null, this, tag).commit();
    }

    /**
     * There is no dismiss() here, unlike the library.
     */
    public void dismissAllowingStateLoss() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mManager != null) {
            mManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog == null) {
            // Always null here, while the library passes the saved state.
            mDialog = onCreateDialog(null);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mDialog == dialog) {
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
        mDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            Dialog dialog = mDialog;
            mDialog = null;
            dialog.dismiss();
        }
    }
}
