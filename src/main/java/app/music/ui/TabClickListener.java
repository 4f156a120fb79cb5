/*
 * Switches between two tabs of XixiVerifyActivity, a HomeFragment and a SettingsFragment. The tab
 * a listener selects is fixed by the constructor that built it: home-first argument order gives
 * tabOrder 0 and settings-first gives 1. A click marks its own tab text selected and the other
 * unselected. It then shows one fragment and hides the other in a single transaction.
 */
package app.music.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

public final class TabClickListener implements View.OnClickListener {

    public final HomeFragment firstFragment;
    public final SettingsFragment secondFragment;
    public final XixiVerifyActivity activity;
    /**
     * Only 0 or 1 is ever set; onClick treats any value other than 0 as the second tab.
     */
    public final int tabOrder;

    public TabClickListener(XixiVerifyActivity activity, HomeFragment homeFragment, SettingsFragment settingsFragment) {
        this.tabOrder = 0;
        this.activity = activity;
        this.firstFragment = homeFragment;
        this.secondFragment = settingsFragment;
    }
    /**
     * Only the argument order differs from the first constructor, and that order alone decides the
     * tab, since both constructors fill the same fields.
     */
    public TabClickListener(XixiVerifyActivity activity, SettingsFragment settingsFragment,HomeFragment homeFragment) {
        this.tabOrder = 1;
        this.activity = activity;
        this.firstFragment = homeFragment;
        this.secondFragment = settingsFragment;
    }
    @Override
    public final void onClick(View view) {
        switch (this.tabOrder) {
            case 0:


                ((AppCompatTextView) this.activity.binding.firstView).setSelected(true);
                ((AppCompatTextView) this.activity.binding.secondView).setSelected(false);
                // Show and hide go into one transaction so they take effect together when it
                // commits.
                FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                beginTransaction.show(this.firstFragment);
                beginTransaction.hide(this.secondFragment);
                beginTransaction.commit();

                return;
            default:

                ((AppCompatTextView) this.activity.binding.firstView).setSelected(false);
                ((AppCompatTextView) this.activity.binding.secondView).setSelected(true);
                FragmentManager supportFragmentManager2 = this.activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction2 = supportFragmentManager2.beginTransaction();
                beginTransaction2.show(this.secondFragment);
                beginTransaction2.hide(this.firstFragment);
                beginTransaction2.commit();
        }
    }
}
