/*
 * Binds the sub-playlist screen: a header with back, more and title views; a playlist cover, title
 * and subtitle; a loading area with an animation; nested layouts for the empty, empty-playlist and
 * permission states; and the song RecyclerView. inflate walks the layout id by id and wraps four
 * of the found views in their own binding types before passing everything to the constructor. The
 * constructor then copies several fields into a second set of names, so callers reach the same
 * objects under either name. Any missing view aborts inflate with a NullPointerException carrying
 * that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.uband.mp3.and.R;

import app.db.binding.DownloadWorker;
import app.install.TaskHandler;
import app.media.util.MediaUtilsKt;
import app.text.StringDecoder;
import app.listener.AdListener2;

public final class FragmentSubPlaylistBinding {
    public final ConstraintLayout rootView;

    /**
     * Plain View found under R.id.blur_bg. The background field refers to the same object.
     */
    public final View blurBackground;

    /**
     * This field holds the AdListener2 built by AdListener2.bind from the empty_layout view, not
     * the view itself. emptyState refers to the same object.
     */
    public final AdListener2 emptyLayout;

    /**
     * Built in inflate from the empty_playlist_layout view and its btn_add and tv_content
     * children. noSongsLayout refers to the same object.
     */
    public final DownloadWorker emptyPlaylistLayout;

    public final AppCompatImageView headerBack;

    public final AppCompatImageView headerMore;

    /**
     * Built by MultiKindHolder.bindPlayAll from the header_recycle view. It is also reachable as
     * playAllLayout.
     */
    public final androidx.fragment.app.MultiKindHolder headerRecycle;

    public final AppCompatTextView headerTitle;

    public final LinearLayoutCompat loadingLayout;

    public final LottieAnimationView loadingView;

    public final ConsecutiveScrollerLayout mainContent;

    /**
     * Built by TaskHandler.fromView from the permission_layout view. It is also reachable as
     * permissionState.
     */
    public final TaskHandler permissionLayout;

    public final AppCompatImageView playlistCover;

    public final AppCompatTextView playlistSubTitle;

    public final AppCompatTextView playlistTitle;

    /**
     * The only RecyclerView in this binding. recyclerView and contentLayout hold this same
     * reference, so an adapter set through one name is seen through the others.
     */
    public final RecyclerView recyclerview;

    // The same views under the names that the playlist callbacks use
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final RecyclerView contentLayout;
    public final AdListener2 emptyState;
    public final DownloadWorker noSongsLayout;
    public final TaskHandler permissionState;
    public final androidx.fragment.app.MultiKindHolder playAllLayout;
    /**
     * songCountText is the playlistSubTitle view itself, not a separate text view. Text written
     * through either name shows in the same place.
     */
    public final AppCompatTextView songCountText;
    public final View background;

    public FragmentSubPlaylistBinding(ConstraintLayout rootView,
            View blurBackground, AdListener2 emptyLayout,
            DownloadWorker emptyPlaylistLayout, AppCompatImageView headerBack,
            AppCompatImageView headerMore,
            androidx.fragment.app.MultiKindHolder headerRecycle,
            AppCompatTextView headerTitle, LinearLayoutCompat loadingLayout,
            LottieAnimationView loadingView,
            ConsecutiveScrollerLayout mainContent,
            TaskHandler permissionLayout,
            AppCompatImageView playlistCover,
            AppCompatTextView playlistSubTitle,
            AppCompatTextView playlistTitle, RecyclerView recyclerview) {
        this.rootView = rootView;
        this.blurBackground = blurBackground;
        this.emptyLayout = emptyLayout;
        this.emptyPlaylistLayout = emptyPlaylistLayout;
        this.headerBack = headerBack;
        this.headerMore = headerMore;
        this.headerRecycle = headerRecycle;
        this.headerTitle = headerTitle;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.mainContent = mainContent;
        this.permissionLayout = permissionLayout;
        this.playlistCover = playlistCover;
        this.playlistSubTitle = playlistSubTitle;
        this.playlistTitle = playlistTitle;
        this.recyclerview = recyclerview;
        // Each alias gets the same argument as its primary field. Because all of these fields are
        // final and set only here, the two names can never refer to different views.
        this.root = rootView;
        this.recyclerView = recyclerview;
        this.contentLayout = recyclerview;
        this.emptyState = emptyLayout;
        this.noSongsLayout = emptyPlaylistLayout;
        this.permissionState = permissionLayout;
        this.playAllLayout = headerRecycle;
        this.songCountText = playlistSubTitle;
        this.background = blurBackground;
    }

    /**
     * parent only lends layout parameters to the inflated root. attachToRoot is false, so the
     * caller attaches rootView itself.
     */
    public static FragmentSubPlaylistBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_sub_playlist, parent, false);
        int id = R.id.blur_bg;
        // id is updated before each lookup, so after a break it names the view that was not found.
        // If header_more is missing, the lookups from blur_bg through header_layout have already
        // succeeded, and the exception names R.id.header_more.
        missingId: {
            View blurBackground = MediaUtilsKt.findViewByIdDeep(id, root);
            if (blurBackground == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            View emptyLayout = MediaUtilsKt.findViewByIdDeep(id, root);
            if (emptyLayout == null) {
                break missingId;
            }
            // The empty layout is wrapped as soon as its lookup succeeds. If a later lookup fails,
            // this wrapper is dropped along with everything else and the method throws.
            AdListener2 binding_emptyLayout = AdListener2.bind(emptyLayout);

            id = R.id.empty_playlist_layout;
            View emptyPlaylistLayout = MediaUtilsKt.findViewByIdDeep(id, root);
            if (emptyPlaylistLayout == null) {
                break missingId;
            }

            // these two views are looked up inside the empty playlist layout
            id = R.id.btn_add;
            AppCompatTextView btnAdd = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(id, emptyPlaylistLayout);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(id, emptyPlaylistLayout);
            if (tvContent == null) {
                break missingId;
            }
            // The empty-playlist view must be a LinearLayout for this cast to succeed. The wrapper
            // receives it together with the two text views found under it.
            DownloadWorker binding_emptyPlaylistLayout = new DownloadWorker((LinearLayout) emptyPlaylistLayout, btnAdd, tvContent,
                    13);

            id = R.id.header_back;
            AppCompatImageView headerBack = (AppCompatImageView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (headerBack == null) {
                break missingId;
            }

            // header_layout is only checked for presence. A layout file without it makes inflate
            // throw, even though no field takes this view.
            id = R.id.header_layout;
            LinearLayout headerLayout = (LinearLayout) MediaUtilsKt.findViewByIdDeep(id, root);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.header_more;
            AppCompatImageView headerMore = (AppCompatImageView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (headerMore == null) {
                break missingId;
            }

            id = R.id.header_recycle;
            View headerRecycleView = MediaUtilsKt.findViewByIdDeep(id, root);
            if (headerRecycleView == null) {
                break missingId;
            }
            // The header_recycle view is wrapped by bindPlayAll, and the constructor stores the
            // wrapper rather than the raw view.
            androidx.fragment.app.MultiKindHolder headerRecycle = androidx.fragment.app.MultiKindHolder.bindPlayAll(headerRecycleView);

            id = R.id.header_title;
            AppCompatTextView headerTitle = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            LinearLayoutCompat loadingLayout = (LinearLayoutCompat) MediaUtilsKt.findViewByIdDeep(id, root);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LottieAnimationView loadingView = (LottieAnimationView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.main_content;
            ConsecutiveScrollerLayout mainContent = (ConsecutiveScrollerLayout) MediaUtilsKt.findViewByIdDeep(id, root);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.permission_layout;
            View permissionLayout = MediaUtilsKt.findViewByIdDeep(id, root);
            if (permissionLayout == null) {
                break missingId;
            }
            // The raw permission_layout view goes to TaskHandler.fromView, and only the result
            // reaches the constructor.
            TaskHandler binding_permissionLayout = TaskHandler.fromView(permissionLayout);

            id = R.id.playlist_cover;
            AppCompatImageView playlistCover = (AppCompatImageView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (playlistCover == null) {
                break missingId;
            }

            // Like header_layout, playlist_cover_bg must exist and have this type, or inflate
            // fails.
            id = R.id.playlist_cover_bg;
            AppCompatImageView playlistCoverBg = (AppCompatImageView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (playlistCoverBg == null) {
                break missingId;
            }

            id = R.id.playlist_sub_title;
            AppCompatTextView playlistSubTitle = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (playlistSubTitle == null) {
                break missingId;
            }

            id = R.id.playlist_title;
            AppCompatTextView playlistTitle = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (playlistTitle == null) {
                break missingId;
            }

            // This is the last of nineteen lookups. Reaching the return means every id, including
            // btn_add and tv_content inside the empty-playlist layout, was found with the expected
            // type.
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (recyclerview == null) {
                break missingId;
            }

            // The root element of fragment_sub_playlist must be a ConstraintLayout for this cast.
            // The argument order here must match the constructor's parameter list exactly.
            return new FragmentSubPlaylistBinding((ConstraintLayout) root, blurBackground,
                    binding_emptyLayout, binding_emptyPlaylistLayout, headerBack, headerMore,
                    headerRecycle, headerTitle, loadingLayout, loadingView, mainContent,
                    binding_permissionLayout, playlistCover, playlistSubTitle, playlistTitle,
                    recyclerview);
        }
        // This is reached only through a break, with id holding the failing lookup. Its full
        // resource name is appended to the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
