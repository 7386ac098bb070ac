// Replacement for the support library's v7 AppCompatActivity: the support/androidx libraries are not
// served by Maven Central in a usable form. The code uses no AppCompat feature of it, so it is the
// FragmentActivity (on android.app.Activity) under this name.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
