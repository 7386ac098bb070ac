// Replacement for the support library's v4 FragmentManager: the support/androidx libraries are not
// served by Maven Central in a usable form. One per FragmentActivity; it runs transactions at once
// (no pending queue) and moves each added fragment to the activity's lifecycle state.
package android.support.v4.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    final FragmentActivity mActivity;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    int mCurState = INITIALIZING;
    int mBackStackIndex;

    FragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (f.mContainer != null && f.mContainer.getId() == id) {
                return f;
            }
        }
        return null;
    }

    void addFragment(Fragment f, ViewGroup container, String tag) {
        f.mManager = this;
        f.mContainer = container;
        f.mTag = tag;
        mAdded.add(f);
        moveToState(f, mCurState);
    }

    void removeFragment(Fragment f) {
        if (mAdded.remove(f)) {
            moveToState(f, INITIALIZING);
        }
    }

    void setHidden(Fragment f, boolean hidden) {
        f.mHidden = hidden;
        if (f.mView != null) {
            f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    void dispatchState(int state) {
        mCurState = state;
        for (Fragment f : new ArrayList<>(mAdded)) {
            moveToState(f, state);
        }
    }

    private void moveToState(Fragment f, int newState) {
        while (f.mState < newState) {
            if (f.mState == INITIALIZING) {
                f.mActivity = mActivity;
                f.onAttach((Context) mActivity);
                // savedInstanceState is always null and onActivityCreated is never called, unlike
                // the support library, which restores saved state and calls onActivityCreated
                // before onStart.
                f.onCreate(null);
                f.mState = CREATED;
                f.mView = f.onCreateView(mActivity.getLayoutInflater(), f.mContainer, null);
                if (f.mView != null) {
                    if (f.mContainer != null) {
                        f.mContainer.addView(f.mView);
                    }
                    if (f.mHidden) {
                        f.mView.setVisibility(View.GONE);
                    }
                    f.onViewCreated(f.mView, null);
                }
            } else if (f.mState == CREATED) {
                f.mState = STARTED;
                f.onStart();
            } else {
                f.mState = RESUMED;
                f.onResume();
            }
        }
        while (f.mState > newState) {
            if (f.mState == RESUMED) {
                f.mState = STARTED;
                f.onPause();
            } else if (f.mState == STARTED) {
                f.mState = CREATED;
                f.onStop();
            } else {
                f.onDestroyView();
                if (f.mView != null && f.mContainer != null) {
                    f.mContainer.removeView(f.mView);
                }
                f.mView = null;
                f.mState = INITIALIZING;
                f.onDestroy();
                // Teardown ends here without onDetach, which the support library calls after
                // onDestroy.
                f.mActivity = null;
            }
        }
    }
}
