/*
 * Inflates the settings layout, fills in the version and the formatted cache size, and sends taps
 * on four items to onClick, which tells them apart by view id. onCreateView must run first because
 * it sets binding and cacheSize. The clear-cache tap only asks for confirmation; it hands this
 * fragment to a CallbackDispatcher of kind 20.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.uband.mp3.and.R;

import app.ads.CallbackDispatcher;
import app.core.IntentUtils;
import base.BaseFragment;
import cache.CacheUtil;
import format.SizeFormatter;
import huam.hero.offline.roplix.Xixi1App;
import app.download.DownloadHelper;

/**
 * The settings tab of the full home: privacy policy and user agreement in a browser, feedback e-mail,
 * the cache with its size and a clear button (confirmed, then cleared by CallbackDispatcher kind 20),
 * the version.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {
    public static final String PAGE = "settings";

    public Binding binding;
    /**
     * Measured once in onCreateView and shown through SizeFormatter; onClick does not change it.
     */
    public long cacheSize;

    /** The views that the tab updates. */
    public static final class Binding {
        public final LinearLayout root;
        public final AppCompatTextView cacheSizeText;
        public final AppCompatTextView versionText;

        /**
         * The cast requires the layout's root to be a LinearLayout; the two text views are looked
         * up by id and are null if the layout lacks those ids.
         */
        Binding(View root) {
            this.root = (LinearLayout) root;
            this.cacheSizeText = root.findViewById(R.id.cache_size);
            this.versionText = root.findViewById(R.id.version_name);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_setting, container, false);
        // Kept in a field so the version and cache-size texts can still be reached after creation.
        binding = new Binding(view);
        ((AppCompatTextView) view.findViewById(R.id.header_title)).setText(R.string.setting);
        binding.versionText.setText(Xixi1App.appVersion);
        cacheSize = CacheUtil.getCacheSize();
        binding.cacheSizeText.setText(SizeFormatter.format(cacheSize));
        // All four items share this fragment as their listener.
        view.findViewById(R.id.privacy_policy).setOnClickListener(this);
        view.findViewById(R.id.user_protocal).setOnClickListener(this);
        view.findViewById(R.id.feedback).setOnClickListener(this);
        view.findViewById(R.id.clear_cache).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.privacy_policy) {
            IntentUtils.openStore(getContext());
        } else if (id == R.id.user_protocal) {
            IntentUtils.openWebsite(getContext());
        } else if (id == R.id.feedback) {
            IntentUtils.sendFeedback(getActivity());
        } else if (id == R.id.clear_cache) {
            // Nothing is cleared here; the dialog gets a dispatcher that holds this fragment and
            // kind 20.
            DownloadHelper.showConfirmDialog(getContext(), getString(R.string.ads_clear_cache_hint), new CallbackDispatcher(this, 20));
        }
    }
}
