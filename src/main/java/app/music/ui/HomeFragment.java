/*
 * Shows the home screen. On the first view creation it inflates the layout, binds four child views
 * and keeps that binding for all later calls. It then checks the media-read permission: if it is
 * missing, permissionLauncher asks for it; otherwise setupTabs fills the pager with three pages
 * and links them to the tabs. A button reached through the binding routes taps to onClick, which
 * launches an intent carrying this app's package name through settingsLauncher. Every view
 * creation also makes the activity's navigation view visible.
 */
package app.music.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.MultiKindHolder;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;


import app.ads.CallbackDispatcher;
import app.ads2.AdListenerHolder;
import base.BaseFragment;
import app.install.TaskHandler;
import app.permissions.PermissionChecker;
import contracts.RequestPermissionContract;
import download.CallbackAdapter;
import app.text.StringDecoder;
import util.ViewFinder;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    // The permission to read the device's music that the manifest declares for this SDK level
    public static final String MEDIA_PERMISSION = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Built on the first onCreateView and never cleared in this class, so later onCreateView calls
     * return the same views without inflating again.
     */
    public MultiKindHolder binding;

    /**
     * Registered while the fields initialise, because AndroidX requires registerForActivityResult
     * to be called before the fragment is created; the permission result goes to
     * CallbackAdapter(this, 19).
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new RequestPermissionContract(0),
            new CallbackAdapter(this, 19)
    );

    /**
     * Registered at construction for the same reason; the result of the launched activity goes to
     * CallbackDispatcher(this, 22).
     */
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            new CallbackDispatcher(this, 22)
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            // Views are looked up one by one; the first missing one is reported by its resource name.
            View view = inflater.inflate(R.layout.verify_fragment_home, container, false);
            // missingId always names the view being looked up and moves on only after a lookup
            // succeeds; for example, if the tabs are absent, it is still R.id.tabs when the lookup
            // stops.
            int missingId = R.id.header_layout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.header_layout, view);
            boolean bound = false;
            if (headerLayout != null) {
                missingId = R.id.permission_layout;
                View permissionView = ViewFinder.findChildViewById(R.id.permission_layout, view);
                if (permissionView != null) {
                    TaskHandler permissionLayout = TaskHandler.fromView(permissionView);
                    missingId = R.id.tabs;
                    TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(R.id.tabs, view);
                    if (tabs != null) {
                        missingId = R.id.view_pager;
                        ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(R.id.view_pager, view);
                        if (viewPager != null) {
                            // Reached only when all four lookups succeed, so binding is never set
                            // with a null child.
                            binding = new MultiKindHolder((ConstraintLayout) view, headerLayout, permissionLayout, tabs, viewPager, 18);
                            bound = true;
                        }
                    }
                }
            }
            if (!bound) {
                // The exception message ends with the full resource name of the first view that
                // was not found.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
            }
            ((AppCompatButton) ((TaskHandler) binding.Ꭾ).secondary).setOnClickListener(this);

            String permission;
            if (Build.VERSION.SDK_INT >= 33) {
                permission = StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                );
            } else {
                permission = StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                );
            }
            permission = MEDIA_PERMISSION;
            // Any nonzero result counts as not granted.
            boolean notGranted = PermissionChecker.checkSelfPermission(getContext(), permission) != 0;
            if (notGranted) {
                // setupTabs is not called on this branch, so the pager stays empty for now.
                permissionLauncher.launch(permission);
            } else {
                setupTabs();
            }
        }
        ((XixiVerifyActivity)getActivity()).setNavViewVisible(true);
        return binding.જ();
    }

    /**
     * Each call registers one more page-change callback and attaches one more mediator on the same
     * pager, so a second call would duplicate both.
     */
    public void setupTabs() {
        ((ViewPager2) binding.ม).setOffscreenPageLimit(-1);
        // This array sets the tab order (0 music, 1 album, 2 artist). The adapter and the
        // mediator's tab configurer both get it, so each tab label matches its page.
        String[] tabTitles = {getString(R.string.title_music), getString(R.string.title_album), getString(R.string.title_artist)};
        TabPagerAdapter adapter = new TabPagerAdapter(this, tabTitles);
        ((ViewPager2) binding.ม).setAdapter(adapter);
        // the fragment keeps its view and pages across the back stack: no pager state to restore
        ((ViewPager2) binding.ม).setSaveEnabled(false);
        ViewPager2 viewPager = (ViewPager2) binding.ม;
        viewPager.registerOnPageChangeCallback(new androidx.viewpager2.adapter.TabPageChangeCallback(this, 2));

        // Links the tabs to the pager.
        TabLayout tabs = (TabLayout) binding.ო;
        ViewPager2 pager = (ViewPager2) binding.ม;
        // attach() must come after setAdapter, because TabLayoutMediator throws if the pager has
        // no adapter when it is attached.
        new TabLayoutMediator(tabs, pager, new AdListenerHolder(23, this, tabTitles)).attach();
    }

    @Override
    public void onClick(View v) {
        // Only the request_premission view is handled; taps on any other view are ignored.
        if (v.getId() == R.id.request_premission) {
            Intent intent = new Intent(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
            // The URI has the given scheme, this app's package name as its scheme-specific part
            // and no fragment.
            intent.setData(Uri.fromParts(StringDecoder.decode(
                    new byte[] {}, new byte[] {}
            ), getContext().getPackageName(), null));
            settingsLauncher.launch(intent);
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
