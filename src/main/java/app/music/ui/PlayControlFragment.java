/*
 * Shows the full-screen player. onCreateView inflates and binds eighteen child views, registers
 * playerListener with PlaybackManager and changeListener with MusicLibraryManager, hides the
 * activity's play bar, attaches a player and draws the controls through updateControls.
 * onDestroyView undoes each of these steps in the same order and drops the binding. updateControls
 * re-reads the play state, random and loop modes and the current song each time it runs, and it
 * sets the title, subtitle, skip buttons and a blurred album-art background. Every button shares
 * onClick, which dispatches on the view id to PlaybackManager, the mode toggles, dialogs or ad
 * display.
 */
package app.music.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeekBarTouchBlocker;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.uband.mp3.and.R;

import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

import base.BaseFragment;
import app.music.util.AnalyticsUtils;
import app.musicmenu.PlaybackManager;
import app.core.AppPrefs;
import app.core.MediaUtils;
import ads.tracking.EventKeyConstants;
import app.offline.MusicLibraryManager;
import app.ads3.AdManager;
import app.text.StringDecoder;
import app.playlist.LoaderEntry;
import app.util.AppUtils;
import download.CallbackAdapter;
import app.ui.subalbum.BackgroundTarget;
import app.ui.holders.ObjectCarrier;
import app.model.Content;
import app.ui.binding.PlayControlBinding;
import app.player.ui.AdLoadListener;
import data.records.FlagRecord;
import util.ViewFinder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import imagefx.BitmapTransform;

public class PlayControlFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and nulled in onDestroyView; updateControls and onClick use it without a
     * null check, so they must run only while the view exists.
     */
    public PlayControlBinding binding;

    /**
     * Refreshed from PlaybackManager on each updateControls; onClick opens the more dialog only
     * while it is non-null.
     */
    public Content currentSong;

    /**
     * The same instance is passed to addListener and removeListener, so the registration can be
     * found and removed on destroy.
     */
    public final ObjectCarrier playerListener = new ObjectCarrier(this, 12);

    /**
     * Paired with MusicLibraryManager in the same way as playerListener.
     */
    public final ItemEventHandler changeListener = new ItemEventHandler(this, 3);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up one by one; the first missing one is reported by its resource name.
        bind:
        {
            // onDestroyView nulls binding, so each new view normally goes through this block and
            // inflates afresh.
            if (binding == null) {
                View view = inflater.inflate(R.layout.fragment_verify_play_control, container, false);
                // missingId tracks the lookup in progress; for example, if the seek bar is absent,
                // it stays R.id.player_seekbar and that name ends up in the exception.
                int missingId = R.id.control_layout;
                LinearLayout controlLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.control_layout, view);
                if (controlLayout != null) {
                    missingId = R.id.header_back;
                    AppCompatImageView headerBack = (AppCompatImageView) ViewFinder.findChildViewById(R.id.header_back, view);
                    if (headerBack != null) {
                        missingId = R.id.header_layout;
                        LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.header_layout, view);
                        if (headerLayout != null) {
                            missingId = R.id.player_loop_mode;
                            ImageView loopModeButton = (ImageView) ViewFinder.findChildViewById(R.id.player_loop_mode, view);
                            if (loopModeButton != null) {
                                missingId = R.id.player_more;
                                AppCompatImageView moreButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.player_more, view);
                                if (moreButton != null) {
                                    missingId = R.id.player_next;
                                    ImageView nextButton = (ImageView) ViewFinder.findChildViewById(R.id.player_next, view);
                                    if (nextButton != null) {
                                        missingId = R.id.player_play_pause;
                                        ImageView playPauseButton = (ImageView) ViewFinder.findChildViewById(R.id.player_play_pause, view);
                                        if (playPauseButton != null) {
                                            missingId = R.id.player_play_time;
                                            TextView playTimeView = (TextView) ViewFinder.findChildViewById(R.id.player_play_time, view);
                                            if (playTimeView != null) {
                                                missingId = R.id.player_playlist;
                                                AppCompatImageView playlistButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.player_playlist, view);
                                                if (playlistButton != null) {
                                                    missingId = R.id.player_prevs;
                                                    ImageView prevButton = (ImageView) ViewFinder.findChildViewById(R.id.player_prevs, view);
                                                    if (prevButton != null) {
                                                        missingId = R.id.player_rand_mode;
                                                        AppCompatImageView randomModeButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.player_rand_mode, view);
                                                        if (randomModeButton != null) {
                                                            missingId = R.id.player_seekbar;
                                                            SeekBar seekBar = (SeekBar) ViewFinder.findChildViewById(R.id.player_seekbar, view);
                                                            if (seekBar != null) {
                                                                missingId = R.id.player_subtitle;
                                                                AppCompatTextView subtitleView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.player_subtitle, view);
                                                                if (subtitleView != null) {
                                                                    missingId = R.id.player_title;
                                                                    AppCompatTextView titleView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.player_title, view);
                                                                    if (titleView != null) {
                                                                        missingId = R.id.player_total_time;
                                                                        TextView totalTimeView = (TextView) ViewFinder.findChildViewById(R.id.player_total_time, view);
                                                                        if (totalTimeView != null) {
                                                                            missingId = R.id.player_view;
                                                                            PlayerView playerView = (PlayerView) ViewFinder.findChildViewById(R.id.player_view, view);
                                                                            if (playerView != null) {
                                                                                missingId = R.id.seekbar_layout;
                                                                                ConstraintLayout seekbarLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.seekbar_layout, view);
                                                                                if (seekbarLayout != null) {
                                                                                    missingId = R.id.title_layout;
                                                                                    ConstraintLayout titleLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.title_layout, view);
                                                                                    if (titleLayout != null) {
                                                                                        // Only when all eighteen lookups succeed is binding
                                                                                        // built, with its children in the order the
                                                                                        // constructor expects.
                                                                                        binding = new PlayControlBinding((ConstraintLayout) view,
                                                                                                controlLayout, headerBack, headerLayout, loopModeButton, moreButton,
                                                                                                nextButton, playPauseButton, playTimeView, playlistButton, prevButton,
                                                                                                randomModeButton, seekBar, subtitleView, titleView, totalTimeView,
                                                                                                playerView, seekbarLayout, titleLayout);
                                                                                        // Leaves the labelled block, so it skips the throw
                                                                                        // below.
                                                                                        break bind;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName gives the full
                // package:type/entry name.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
            }
        }

        // Both registrations happen on every view creation and are matched by the removals in
        // onDestroyView; without those removals, events would keep reaching this fragment after
        // its binding is null.
        PlaybackManager.getInstance().addListener(playerListener);
        MusicLibraryManager.getInstance().addListener(changeListener);

        ((XixiVerifyActivity)getActivity()).setPlayBarVisible(false);

        ((PlayerView) binding.playerView).setPlayer(PlaybackManager.getInstance().createPlayer());

        // Runs after the player is attached and before any click listener is set, so the first
        // frame already shows the current state.
        updateControls();

        // Every control shares this fragment as its listener; onClick tells them apart by view id.
        binding.headerBack.setOnClickListener(this);
        binding.playlistButton.setOnClickListener(this);
        ((ImageView) binding.playPauseButton).setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        ((ImageView) binding.loopModeButton).setOnClickListener(this);
        ((ImageView) binding.prevButton).setOnClickListener(this);
        ((ImageView) binding.nextButton).setOnClickListener(this);
        binding.randomModeButton.setOnClickListener(this);
        ((SeekBar) binding.seekBar).setOnTouchListener(new SeekBarTouchBlocker(this, 3));
        ((SeekBar) binding.seekBar).setOnSeekBarChangeListener(new AdLoadListener(this, 1));

        // Returns the root passed first to the PlayControlBinding constructor, which is the
        // inflated layout.
        return (ConstraintLayout) binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listeners are removed before binding is cleared, so no later event finds a null
        // binding through this fragment.
        PlaybackManager.getInstance().removeListener(playerListener);
        MusicLibraryManager.getInstance().removeListener(changeListener);
        ((XixiVerifyActivity)getActivity()).setPlayBarVisible(true);
        // Cleared so the next onCreateView inflates a new layout instead of reusing detached
        // views.
        binding = null;
    }

    public void updateControls() {

        // Reads the isPlaying flag each time, so the icon reflects the state at the moment of the
        // call.
        if (PlaybackManager.getInstance().isPlaying) {
            ((ImageView) binding.playPauseButton).setImageDrawable(getContext().getDrawable(R.mipmap.playpage_icon_pause));
        } else {
            ((ImageView) binding.playPauseButton).setImageDrawable(getContext().getDrawable(R.mipmap.playpage_icon_play));
        }

        // A stored 0 (also the default when unset) means random is off; any other value shows the
        // selected icon.
        if (AppPrefs.prefs().getInt(EventKeyConstants.EVENT_KEY_03, 0) == 0) {
            binding.randomModeButton.setImageResource(R.mipmap.ic_random_normal);
        } else {
            binding.randomModeButton.setImageResource(R.mipmap.ic_random_selected);
        }

        // Mode 1 shows loop-one, 2 loop-all and 0 normal; any other value leaves the previous icon
        // in place.
        int loopMode = AnalyticsUtils.getRepeatMode();
        if(loopMode == 1) {
            ((ImageView) binding.loopModeButton).setImageResource(R.mipmap.ic_loop_one);
        }
        if(loopMode == 2) {
            ((ImageView) binding.loopModeButton).setImageResource(R.mipmap.ic_loop_all);
        }
        if(loopMode == 0) {
            ((ImageView) binding.loopModeButton).setImageResource(R.mipmap.ic_loop_normal);
        }

        // This may be null; findById then throws, the catch below prints it, and the null check
        // further down skips the view updates.
        currentSong = PlaybackManager.getInstance().currentSong;
        try {
            // A local song renamed in the app keeps its new name as a flag record under its id.
            FlagRecord songEntity = MusicLibraryManager.getInstance().database.getFlagDao().findById(currentSong.id);
            // This writes the stored name into the same Content object that PlaybackManager holds,
            // so the renamed title appears wherever that object is read.
            if (songEntity != null) {
                currentSong.title = songEntity.name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (currentSong != null) {

            binding.titleView.setText(currentSong.title);
            if (binding != null) {
                if (binding.titleView != null) {
                    binding.titleView.setSelected(true);
                }
            }
            binding.subtitleView.setText(currentSong.subtitle);

            // Next and previous are enabled only when the queue has a track in that direction.
            if (PlaybackManager.getInstance().hasNext()) {
                ((ImageView) binding.nextButton).setEnabled(true);
            } else {
                ((ImageView) binding.nextButton).setEnabled(false);
            }

            if (PlaybackManager.getInstance().hasPrevious()) {
                ((ImageView) binding.prevButton).setEnabled(true);
            } else {
                ((ImageView) binding.prevButton).setEnabled(false);
            }

            // A non-numeric id makes parseLong throw, and the empty catch then leaves the
            // background as it was. The art request times out after 30000 ms, that is 30 seconds.
            try {
                RequestBuilder request = Glide.with(getContext()
                        .getApplicationContext())
                        .load(MediaUtils.loadAlbumArt(
                                getContext(),
                                Long.parseLong(currentSong.id),
                                currentSong.modifiedTime,
                                false,
                                false))
                        .timeout(30000)
                        .apply(RequestOptions.bitmapTransform(new BitmapTransform(25)));
                // The loaded bitmap goes to BackgroundTarget(this, 8) rather than straight into a
                // view.
                request.into(new BackgroundTarget(this, 8));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Delegates to the activity's back handling, which pops or finishes as the activity
        // decides.
        if (v.getId() == R.id.header_back) {
            ((XixiVerifyActivity)getActivity()).onBackPressed();
        } else if (v.getId() == R.id.player_playlist) {
            // The button becomes unclickable before the dialog opens, so a quick second tap cannot
            // open another one; the button is handed to the dialog helper.
            binding.playlistButton.setClickable(false);
            AppUtils.showVerifyPlaylistDialog(getContext(), binding.playlistButton, false);
        } else if (v.getId() == R.id.player_more) {
            // Without a current song there is nothing to act on, so the tap is ignored. On
            // dismissal the dialog calls DialogDismissListener(this, 1), and CallbackAdapter(this,
            // 20) handles the dialog's result.
            if (currentSong != null) {
                binding.moreButton.setClickable(false);
                AppUtils.showLocalMoreDialog(getContext(), currentSong, null, 0, false, new CallbackAdapter(this, 20))
                        .setOnDismissListener(new DialogDismissListener(this, 1));
            }
        } else if (v.getId() == R.id.player_rand_mode) {
            // Toggles first and then reads the preference again, using the same 0-means-off rule
            // as updateControls, so the icon shows the new state.
            AnalyticsUtils.toggleRandomMode();
            if (AppPrefs.prefs().getInt(EventKeyConstants.EVENT_KEY_03, 0) == 0) {
                binding.randomModeButton.setImageResource(R.mipmap.ic_random_normal);
            } else {
                binding.randomModeButton.setImageResource(R.mipmap.ic_random_selected);
            }
        } else if (v.getId() == R.id.player_prevs) {
            PlaybackManager.getInstance().playPrevious();
        } else if (v.getId() == R.id.player_play_pause) {
            // isPlaying is read after the toggle, so an ad is requested only when this tap started
            // playback and not when it paused it.
            PlaybackManager.getInstance().togglePlayPause();
            if (PlaybackManager.getInstance().isPlaying) {
                AdManager.getInstance().showAd(StringDecoder.decode(
                        new byte[] {}, new byte[] {}
                ), new LoaderEntry());
            }
        } else if (v.getId() == R.id.player_next) {
            // Unlike play/pause, skipping forward always requests an ad; skipping back never does.
            PlaybackManager.getInstance().playNext();
            AdManager.getInstance().showAd(StringDecoder.decode(
                    new byte[] {}, new byte[] {}
            ), new LoaderEntry());
        } else if (v.getId() == R.id.player_loop_mode) {
            // After the mode changes, updateControls redraws every control here, and the activity
            // is told to refresh its own player state.
            AnalyticsUtils.cycleLoopMode();
            updateControls();
            ((XixiVerifyActivity)getActivity()).updatePlayerState();
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
