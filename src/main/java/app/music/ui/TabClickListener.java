package app.music.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

public final class TabClickListener implements View.OnClickListener {

    public final HomeFragment firstFragment;
    public final SettingsFragment secondFragment;
    public final XixiVerifyActivity activity;
    public final int tabOrder;

    public TabClickListener(XixiVerifyActivity activity, HomeFragment homeFragment, SettingsFragment settingsFragment) {
        this.tabOrder = 0;
        this.activity = activity;
        this.firstFragment = homeFragment;
        this.secondFragment = settingsFragment;
    }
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


                ((AppCompatTextView) this.activity.binding.firstTab).setSelected(true);
                ((AppCompatTextView) this.activity.binding.secondTab).setSelected(false);
                FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                supportFragmentManager.getClass();
                androidx.fragment.app.ucaa_2 beginTransaction = new androidx.fragment.app.ucaa_2(supportFragmentManager);
                beginTransaction.ณ(this.firstFragment);
                beginTransaction.ຎ(this.secondFragment);
                beginTransaction.భ();

                return;
            default:

                ((AppCompatTextView) this.activity.binding.firstTab).setSelected(false);
                ((AppCompatTextView) this.activity.binding.secondTab).setSelected(true);
                FragmentManager supportFragmentManager2 = this.activity.getSupportFragmentManager();
                supportFragmentManager2.getClass();
                androidx.fragment.app.ucaa_2 beginTransaction2 = new androidx.fragment.app.ucaa_2(supportFragmentManager2);
                beginTransaction2.ณ(this.secondFragment);
                beginTransaction2.ຎ(this.firstFragment);
                beginTransaction2.భ();
        }
    }
}
