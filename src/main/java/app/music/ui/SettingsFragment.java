/*
 * Shows the settings screen: a header title, the app version, and three rows that each start an
 * outside action through IntentUtils. onCreateView inflates the layout once, finds each required
 * view and wraps them in a RowBinding that later calls reuse. onClick routes taps by view id.
 * Every time the view is returned, the host is told to show its navigation bar, so the host must
 * be a XixiVerifyActivity.
 */
package app.music.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.RowBinding;

import com.uband.mp3.and.R;

import huam.hero.offline.roplix.Xixi1App;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

import base.BaseFragment;

import app.text.StringDecoder;

import app.core.IntentUtils;

import util.ViewFinder;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null until the first successful onCreateView; after that the same view tree is returned each
     * time the fragment's view is requested.
     */
    public RowBinding binding;

    @Override
    public final void onClick(View view) {
        int id = view.getId();

        // The back button goes through the activity's own back handling.
        if (id == R.id.header_back) {
            ((XixiVerifyActivity) getActivity()).onBackPressed();
            return;
        }

        // Each row id maps to exactly one IntentUtils call; an id that matches no branch does
        // nothing.
        if (id == R.id.privacy_policy) {
            IntentUtils.openStore(getContext());
        } else if (id == R.id.user_protocal) {
            IntentUtils.openWebsite(getContext());
        } else if (id == R.id.feedback) {
            Activity activity = getActivity();
            IntentUtils.sendFeedback(activity);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (this.binding == null) {
            View view = layoutInflater.inflate(R.layout.fragment_verify_setting, viewGroup, false);

            // i follows the id currently being looked up, so if a lookup returns null the
            // exception below names that id. For example, if the header title is missing, i holds
            // R.id.header_title when the chain stops and that resource name goes into the message.
            int i = R.id.feedback;

            final LinearLayoutCompat feedbackLayout = (LinearLayoutCompat) ViewFinder.findViewByIdDeep(R.id.feedback, view);

            if (feedbackLayout != null) {

                i = R.id.header_title;

                final AppCompatTextView headerTitleView = (AppCompatTextView) ViewFinder.findViewByIdDeep(R.id.header_title, view);

                if (headerTitleView != null) {

                    i = R.id.privacy_policy;

                    final LinearLayoutCompat privacyLayout = (LinearLayoutCompat) ViewFinder.findViewByIdDeep(R.id.privacy_policy, view);

                    if (privacyLayout != null) {

                        i = R.id.user_protocal;

                        final LinearLayoutCompat userProtocolLayout = (LinearLayoutCompat) ViewFinder.findViewByIdDeep(R.id.user_protocal, view);

                        if (userProtocolLayout != null) {

                            i = R.id.version_name;

                            final AppCompatTextView versionTextView = (AppCompatTextView) ViewFinder.findViewByIdDeep(R.id.version_name, view);

                            if (versionTextView != null) {

                                // The binding is built only once all five views are found, and
                                // they are passed in the order they were looked up.
                                this.binding = new RowBinding(
                                        (LinearLayout) view,
                                        feedbackLayout,
                                        headerTitleView,
                                        privacyLayout,
                                        userProtocolLayout,
                                        versionTextView,
                                        10);

                                ((AppCompatTextView) this.binding.Ꮻ).setText(R.string.setting);

                                ((AppCompatTextView) this.binding.ੲ).setText(Xixi1App.appVersion);

                                ((LinearLayoutCompat) this.binding.భ).setOnClickListener(this);
                                ((LinearLayoutCompat) this.binding.જ).setOnClickListener(this);
                                ((LinearLayoutCompat) this.binding.ဪ).setOnClickListener(this);

                                ((XixiVerifyActivity) getActivity()).setNavViewVisible(true);

                                // Returning here skips the throw below, which is reached only when
                                // a lookup failed.
                                return (LinearLayout) this.binding.root;
                            }
                        }
                    }
                }
            }

            // Builds a message from a decoded prefix plus the missing view's resource name and
            // throws it. A layout that lacks any of the five ids therefore fails as soon as the
            // view is created.
            final Resources resources = view.getResources();
            final String resName = resources.getResourceName(i);
            final String newStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            final String fullStr = newStr.concat(resName);
            throw new NullPointerException(fullStr);
        }

        ((XixiVerifyActivity) getActivity()).setNavViewVisible(true);
        // Later calls reuse the cached binding without inflating again, but still ask the activity
        // to show its navigation bar.
        return (LinearLayout) this.binding.root;
    }
}
