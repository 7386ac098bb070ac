// Replacement for the support library's v4 FragmentTransaction: the support/androidx libraries are
// not served by Maven Central in a usable form. Operations are recorded and run in order on commit,
// synchronously. The back stack is not kept: addToBackStack only numbers the commit.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentTransaction {
    private static final int ADD = 1, REPLACE = 2, REMOVE = 3, HIDE = 4, SHOW = 5;

    private static class Op {
        int cmd;
        int containerId;
        ViewGroup container;
        Fragment fragment;
        String tag;
    }

    private final FragmentManager mManager;
    private final ArrayList<Op> mOps = new ArrayList<>();
    private boolean mAddToBackStack;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    private FragmentTransaction op(int cmd, int containerId, Fragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("fragment is null");
        }
        Op op = new Op();
        op.cmd = cmd;
        op.containerId = containerId;
        op.fragment = fragment;
        mOps.add(op);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return op(ADD, containerViewId, fragment);
    }

    /** Adds into the given view (pager pages) or, with container null, without a view (dialogs). */
    FragmentTransaction addInto(ViewGroup container, Fragment fragment, String tag) {
        op(ADD, View.NO_ID, fragment);
        mOps.get(mOps.size() - 1).container = container;
        mOps.get(mOps.size() - 1).tag = tag;
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return op(REPLACE, containerViewId, fragment);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(REMOVE, View.NO_ID, fragment);
    }

    public FragmentTransaction hide(Fragment fragment) {
        return op(HIDE, View.NO_ID, fragment);
    }

    public FragmentTransaction show(Fragment fragment) {
        return op(SHOW, View.NO_ID, fragment);
    }

    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        return this;
    }

    /**
     * Runs every operation at once on the calling thread. It never throws after the activity's
     * state is saved or on a second commit. This is unlike the support library, whose commit
     * schedules the work for the main thread and throws IllegalStateException in both of those
     * cases.
     */
    public int commit() {
        for (Op op : mOps) {
            ViewGroup container = op.container;
            if ((op.cmd == ADD || op.cmd == REPLACE) && op.containerId != View.NO_ID) {
                container = (ViewGroup) mManager.mActivity.findViewById(op.containerId);
                if (container == null) {
                    throw new IllegalArgumentException("No view found for id 0x"
                            + Integer.toHexString(op.containerId) + " for fragment " + op.fragment);
                }
            }
            switch (op.cmd) {
                case REPLACE:
                    for (Fragment old : new ArrayList<>(mManager.mAdded)) {
                        if (old.mContainer == container) {
                            mManager.removeFragment(old);
                        }
                    }
                    // fall through
                case ADD:
                    mManager.addFragment(op.fragment, container, op.tag);
                    break;
                case REMOVE:
                    mManager.removeFragment(op.fragment);
                    break;
                default:
                    mManager.setHidden(op.fragment, op.cmd == HIDE);
                    break;
            }
        }
        mOps.clear();
        return mAddToBackStack ? mManager.mBackStackIndex++ : -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }
}
