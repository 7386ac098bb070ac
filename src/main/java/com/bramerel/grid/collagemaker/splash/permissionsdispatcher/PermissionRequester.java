package com.bramerel.grid.collagemaker.splash.permissionsdispatcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.bramerel.grid.collagemaker.splash.permissionsdispatcher.lib.PermissionDecision;
import com.bramerel.grid.collagemaker.splash.permissionsdispatcher.lib.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * This class provides methods for checking and requesting runtime permissions.
 * Uses {@link Activity#requestPermissions(String[], int)} to request permissions.
 */

public class PermissionRequester {

    private String[] permissions;
    private int requestCode;

    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public void setPendingRequest(String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /**
     * Check whether the caller has been granted the permissions. Returns true
     * if the caller holds ALL the permissions, false otherwise.
     *
     * @return Returns true if the caller holds ALL the permissions, false otherwise.
     */
    public boolean checkPermissions() {
        // Without a pending request from setPendingRequest this reports not granted rather than
        // failing.
        if (activity == null || permissions == null) {
            return false;
        }
        return PermissionUtils.hasSelfPermissions(activity, permissions);
    }

    /**
     * NewApi is suppressed because Activity.requestPermissions only exists from API 23; callers
     * must ensure that level.
     */
    @SuppressLint("NewApi")
    /**
     * Requests the pending permissions, showing a rationale first when one is needed.
     */
    public void requestPermissions() {
        // Assumes setPendingRequest was called; null permissions here are passed on unchecked.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            //check whether permissions require an additional rationale to be shown
            showRationale(new PendingPermissionRequest(activity, permissions, requestCode));
        } else {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Displays a rationale for why the permissions are required to the user. The
     * dialog shown has an allow and a deny choice that invoke
     * {@link PermissionDecision#proceed()}
     * and {@link PermissionDecision#cancel()} respectively.
     *
     * @param decision object to call proceed or cancel on when the user makes their
     *                 choice in the dialog
     */
    /* package */
    void showRationale(PermissionDecision decision) {
        // One shared message is used for every permission set.
        showRationaleDialog(R.string.permission_rationale, decision);
    }

    /**
     * Show a rationale for requires the permissions in a dialog.
     *
     * @param messageResId resource id of the message to display in the dialog
     * @param decision     object to call proceed or cancel on when the user makes their
     *                     choice in the dialog
     */
    private void showRationaleDialog(@StringRes int messageResId, final PermissionDecision decision) {
        // Not cancelable, so the user must pick allow or deny and the decision always receives
        // exactly one call.
        new AlertDialog.Builder(activity).
                setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        decision.proceed();
                    }
                }).setNegativeButton(R.string.button_deny, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int which) {
                decision.cancel();
            }
        }).setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    /**
     * Permission request with callbacks for either granting or denying the
     * permissions.
     */
    private static final class PendingPermissionRequest implements PermissionDecision {

        private String[] permissions;
        private int requestCode;

        /**
         * Held weakly so an open dialog does not keep a finished activity alive; proceed then
         * silently does nothing.
         */
        private final WeakReference<Activity> activityRef;

        private PendingPermissionRequest(Activity activity, String[] permissions, int requestCode) {
            activityRef = new WeakReference<>(activity);
            this.permissions = permissions;
            this.requestCode = requestCode;
        }

        @Override
        @SuppressLint("NewApi")
        public void proceed() {
            Activity activity = activityRef.get();
            // The activity may be gone by the time the user answers the dialog.
            if (activity == null) {
                return;
            }
            activity.requestPermissions(permissions, requestCode);
        }

        @Override
        public void cancel() {
            //do nothing
        }
    }
}
