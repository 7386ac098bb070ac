/*
 * Checks the permission requester's flow. It reports whether the pending permissions are granted,
 * and when asked to request them it first shows a rationale dialog if the system asks for one.
 * Allow in that dialog passes the whole pending set and its request code to the system, Deny
 * requests nothing, and with no rationale needed the request goes out at once.
 */
package com.bramerel.grid.collagemaker.splash.permissionsdispatcher;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    /**
     * Only CAMERA gets a rationale flag in these tests, so the dialog depends on the second entry
     * while both entries are requested.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Test
    public void rationaleDialogAllowRequestsThePermissions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        PermissionRequester requester = new PermissionRequester(activity);
        requester.setPendingRequest(STORAGE, 42);
        // Nothing is granted in a fresh Robolectric activity, so the check fails.
        assertFalse(requester.checkPermissions());

        requester.requestPermissions();
        shadowOf(getMainLooper()).idle();

        // the rationale comes first; nothing is requested until the person answers it
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.permission_rationale),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Allow passes the whole pending array, in order, with the request code set earlier.
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertEquals(42, request.requestCode);
    }

    @Test
    public void denyRequestsNothingAndNoRationaleRequestsDirectly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        PermissionRequester requester = new PermissionRequester(activity);
        requester.setPendingRequest(STORAGE, 7);
        // The same requester is reused below, so the pending array and code 7 stay set for the
        // second request.
        requester.requestPermissions();
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Deny closes the dialog without any request reaching the system.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // without a rationale to show, the request goes straight to the system
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        requester.requestPermissions();
        // No idle is needed here: without a rationale, the request is made during
        // requestPermissions itself.
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);

        // granted permissions pass the check
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // Granting both pending permissions on the application makes the check pass.
        assertTrue(requester.checkPermissions());
    }
}
