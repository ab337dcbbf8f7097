// Stand-in for Fragmentation (me.yokeyword:fragmentation, not served): SupportActivity, an AppCompatActivity
// that loads several root fragments into one container (tagged with their class names) and shows one at a time,
// through its support FragmentManager.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /** Adds all fragments to the container and shows the one at showPosition, the others hidden. */
    public void loadMultipleRootFragmentList(int containerId, int showPosition, List<ISupportFragment> fragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = (Fragment) fragments.get(i);
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) ft.hide(fragment);
        }
        ft.commitNowAllowingStateLoss();
    }

    /** Shows the given fragment and hides every other one of this activity. */
    public void showHideFragment(ISupportFragment showFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) showFragment);
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != showFragment && fragment instanceof ISupportFragment) ft.hide(fragment);
        }
        ft.commitNowAllowingStateLoss();
    }
}
