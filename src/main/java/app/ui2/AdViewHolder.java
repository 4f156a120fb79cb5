/*
 * Binds one RecyclerView row to an ad-load test for a NetworkConfig and updates it as
 * AdLoadListener callbacks arrive. onAdLoaded and onAdFailed log an event, call setLoading(false)
 * (which stores the flag and runs refresh), and make format- or error-specific view changes. Any
 * change made after that call overrides what refresh drew. networkConfig and model must be
 * assigned before refresh or a callback runs.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.mediationtestsuite.dataobjects.AdFormat;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;
import com.google.android.ads.mediationtestsuite.viewmodels.TestState;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.uband.mp3.and.R;

import java.util.WeakHashMap;

import app.ads.callback.AdLoadListener;
import app.click.ClickHandler;
import app.db.binding.TaskDao;
import app.events.EventOrigin;
import app.logging.EventLogger;
import app.support.ViewSupport;
import app.support.ViewTint;
import app.testsuite.AdLoader;
import app.testsuite.BannerAdLoader;
import app.testsuite.ContextProvider;
import app.testsuite.NativeAdLoader;
import app.testsuite.TestSuite;
import app.util.MediationAdapterHelper;
import app.widget.ImageTint;

public final class AdViewHolder extends RecyclerView.ViewHolder implements AdLoadListener {

    public final ClickHandler loadClickListener;
    public final LoadAdClickListener loadListener;
    public final LoadAdClickListener showListener;

    public final TextView titleView;
    public final TextView detailView;
    public final Button actionButton;
    public final FrameLayout adFrame;
    public final ConstraintLayout nativeAssets;
    public final ImageView imageView;

    /**
     * refresh dereferences this without a null check, so it must be set before setLoading or any
     * load callback.
     */
    public NetworkConfig networkConfig;
    /**
     * onAdLoaded casts this to BannerAdLoader for ordinal 0 and to NativeAdLoader for ordinal 2,
     * so it must hold the loader of the matching format.
     */
    public AdLoader model;

    public boolean loading = false;

    /**
     * Views are looked up once and reused by every callback. detailView gets LinkMovementMethod so
     * links in the HTML that refresh may set respond to taps.
     */
    public AdViewHolder(View itemView, Activity activity) {
        super(itemView);

        this.imageView = (ImageView) itemView.findViewById(R.id.gmts_image_view);
        this.titleView = (TextView) itemView.findViewById(R.id.gmts_title_text);
        this.detailView = (TextView) itemView.findViewById(R.id.gmts_detail_text);
        this.actionButton = (Button) itemView.findViewById(R.id.gmts_action_button);
        this.adFrame = itemView.findViewById(R.id.gmts_ad_view_frame);
        this.nativeAssets = (ConstraintLayout) itemView.findViewById(R.id.gmts_native_assets);
        this.detailView.setMovementMethod(LinkMovementMethod.getInstance());

        this.loadClickListener = new ClickHandler(this, 5);
        this.loadListener = new LoadAdClickListener(this, activity, 0);
        this.showListener = new LoadAdClickListener(this, activity, 1);
    }

    @Override
    public final void onAdLoaded(AdLoader adapterModel) {
        EventLogger.log(new TaskDao(0x15, networkConfig, EventOrigin.AD_SOURCE), itemView.getContext());

        // The ordinal comes from the callback's own loader, but the cases read the model field, so
        // both must be the same loader. Ordinal 0 takes the banner path, 2 the native path, and
        // every other ordinal ends with a Show ad button.
        int format = adapterModel.config.ੲ().જ().ordinal();

        switch (format) {
            case 0: {
                View view = ((BannerAdLoader) model).adView;
                // addView throws if the view already has a parent, so a repeated callback or a
                // rebound row does not attach the same ad view twice.
                if (view != null && view.getParent() == null) {
                    adFrame.addView(view);
                }
                // 0x8 equals View.GONE. For a banner format, refresh leaves this visibility and
                // the frame's alone unless components are missing.
                actionButton.setVisibility(0x8);
                adFrame.setVisibility(View.VISIBLE);
                setLoading(false);
                return;
            }
            case 2: {
                // setLoading(false) runs first, so the visibility changes below override refresh's
                // non-banner handling, which hides the frame and may show Load ad.
                setLoading(false);
                NativeAdLoader nativeModel = (NativeAdLoader) model;
                NativeAd native_ad = nativeModel.nativeAd;
                // With no ad to describe, the button returns to starting a load through
                // loadListener and the asset panel is hidden.
                if (native_ad == null) {
                    actionButton.setOnClickListener(loadListener);
                    actionButton.setText(R.string.gmts_button_load_ad);
                    actionButton.setVisibility(View.VISIBLE);

                    nativeAssets.setVisibility(View.GONE);
                    return;
                }

                Context ctx = itemView.getContext();
                // Each asset present adds one formatted line plus a newline, and the video line is
                // always added. Example: headline and body only, with no images or icon, gives
                // three lines: headline, body, video false.
                StringBuilder builder = new StringBuilder();

                if (!MediationAdapterHelper.isEmpty(native_ad.getHeadline())) {
                    builder.append(ctx.getString(R.string.gmts_native_headline, native_ad.getHeadline()));
                    builder.append("\n");
                }

                if (!MediationAdapterHelper.isEmpty(native_ad.getBody())) {
                    builder.append(ctx.getString(R.string.gmts_native_body, native_ad.getBody()));
                    builder.append("\n");
                }

                if (!MediationAdapterHelper.isEmpty(native_ad.getAdvertiser())) {
                    builder.append(ctx.getString(R.string.gmts_native_advertiser, native_ad.getAdvertiser()));
                    builder.append("\n");
                }

                if (!MediationAdapterHelper.isEmpty(native_ad.getCallToAction())) {
                    builder.append(ctx.getString(R.string.gmts_native_cta, native_ad.getCallToAction()));
                    builder.append("\n");
                }

                if (!MediationAdapterHelper.isEmpty(native_ad.getPrice())) {
                    builder.append(ctx.getString(R.string.gmts_native_price, native_ad.getPrice()));
                    builder.append("\n");
                }

                // The null check must come before the comparison, which unboxes the rating; a
                // rating of 0 or less is left out.
                if (native_ad.getStarRating() != null && native_ad.getStarRating() > 0) {
                    builder.append(ctx.getString(R.string.gmts_native_star_rating, native_ad.getStarRating()));
                    builder.append("\n");
                }

                if (!MediationAdapterHelper.isEmpty(native_ad.getStore())) {
                    builder.append(ctx.getString(R.string.gmts_native_store, native_ad.getStore()));
                    builder.append("\n");
                }

                if (native_ad.getMediaContent() != null && native_ad.getMediaContent().hasVideoContent()) {
                    builder.append(ctx.getString(R.string.gmts_native_contains_video_true));
                } else {
                    builder.append(ctx.getString(R.string.gmts_native_contains_video_false));
                }
                builder.append("\n");

                // Only the first image is listed. isEmpty short-circuits so get(0) never runs on
                // an empty list, and a null URI adds nothing.
                if (native_ad.getImages().isEmpty() || native_ad.getImages().get(0).getUri() == null) {
                } else {
                    builder.append(ctx.getString(R.string.gmts_native_image, native_ad.getImages().get(0).getUri().toString()));
                    builder.append("\n");
                }

                if (native_ad.getIcon() != null && native_ad.getIcon().getUri() != null) {
                    builder.append(ctx.getString(R.string.gmts_native_icon, native_ad.getIcon().getUri().toString()));
                    builder.append("\n");
                }

                String description = builder.toString();
                ((TextView) nativeAssets.findViewById(R.id.gmts_detail_text)).setText(description);
                actionButton.setVisibility(0x8);
                nativeAssets.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                // refresh may label the button Load ad for non-banner formats. Setting the Show ad
                // text and showListener after it makes them win.
                setLoading(false);
                actionButton.setText(R.string.gmts_button_show_ad);

                actionButton.setOnClickListener(showListener);
                break;
            }
        }
    }

    @Override
    public final void onAdFailed(LoadAdError error) {
        EventLogger.log(new TaskDao(0x15, networkConfig, EventOrigin.AD_SOURCE), itemView.getContext());

        Context ctx = itemView.getContext();
        // The error code selects a failure TestResult, whose text becomes the title.
        TestResult result = TestResult.getFailureResult(error.getCode());
        // This runs before the texts below so they replace the title and detail refresh just
        // wrote. The listener must be reset afterwards because setLoading(false) keeps the
        // loading-state listener.
        setLoading(false);

        actionButton.setOnClickListener(loadListener);
        String text = result.getText(ctx);
        titleView.setText(text);

        int text2 = TestSuite.getStrings().failureDetailRes();
        detailView.setText(text2);
    }

    /**
     * Only true rewires the listener. false leaves whatever is attached, so callers that end
     * loading attach their own listener if the button stays usable.
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;

        if (loading) {
            actionButton.setOnClickListener(loadClickListener);
        }
        refresh();
    }

    public final void refresh() {
        actionButton.setEnabled(true);
        // For any format other than banner, the ad frame is made invisible, and when ო() is true
        // the button is shown labelled Load ad; banner rows keep their frame as is.
        if (!networkConfig.ੲ().જ().equals(AdFormat.BANNER)) {
            adFrame.setVisibility(View.INVISIBLE);

            if (networkConfig.ო()) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.gmts_button_load_ad);
            }
        }

        TestState state = networkConfig.ٿ().getTestState();
        imageView.setImageResource(state.ਜ਼);
        ColorStateList background = ColorStateList.valueOf(imageView.getResources().getColor(state.ภ));
        WeakHashMap map = ViewSupport.viewMap;
        ViewTint.setBackgroundTintList(imageView, background);

        ImageTint.setTintList(imageView, ColorStateList.valueOf(imageView.getResources().getColor(state.ۦ)));

        if (loading) {
            // While loading, a fixed image and blue tints replace the state colours just applied,
            // and the button shows the cancel string.
            imageView.setImageResource(2131231563);

            Resources res = imageView.getResources();
            int bg = res.getColor(R.color.gmts_blue_bg);
            Resources res2 = imageView.getResources();
            int blue = res2.getColor(R.color.gmts_blue);

            ViewTint.setBackgroundTintList(imageView, ColorStateList.valueOf(bg));
            ImageTint.setTintList(imageView, ColorStateList.valueOf(blue));
            titleView.setText(R.string.gmts_ad_load_in_progress_title);

            actionButton.setText(R.string.gmts_button_cancel);
        } else {
            // Example: ཟ() and ო() both true shows the load-success title and hides the detail
            // view. ཟ() true, ო() false and UNTESTED shows not tested and Load ad. Any other
            // result shows its text and Try again. ཟ() false shows missing components.
            if (networkConfig.ཟ()) {
                if (networkConfig.ო()) {
                    String format = networkConfig.ੲ().જ().getDisplayString();
                    String title = ContextProvider.get().getString(R.string.gmts_ad_format_load_success_title, format);

                    titleView.setText(title);
                    detailView.setVisibility(View.GONE);
                    return;
                }

                TestResult result = networkConfig.ٿ();
                TestResult result2 = TestResult.UNTESTED;
                if (result.equals(result2)) {
                    actionButton.setText(R.string.gmts_button_load_ad);

                    titleView.setText(R.string.gmts_not_tested_title);
                    detailView.setText(TestSuite.getStrings().untestedDetailRes());
                } else {
                    String text = networkConfig.ٿ().getText(itemView.getContext());

                    titleView.setText(text);
                    int text2 = TestSuite.getStrings().failureDetailRes();
                    detailView.setText(text2);

                    actionButton.setText(R.string.gmts_button_try_again);
                }
            } else {
                titleView.setText(R.string.gmts_error_missing_components_title);

                String missingComponents = networkConfig.ᇎ(imageView.getContext());
                detailView.setText(Html.fromHtml(missingComponents));
                // The button is visible but disabled, so no load can start from this row while
                // components are missing.
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setEnabled(false);
            }
        }
    }

}
