/*
 * One holder type serves several unrelated roles, chosen by kind: a home screen binding, a home
 * feed section binding, the play bar binding made by bind, and an installation response builder.
 * Each constructor fills only the fields of its role and leaves the rest null or zero, so a reader
 * must know the kind before casting any field. In the builder role, callers set fid, value,
 * refreshToken, the two times and fisError directly and the status through setStatus, then call
 * build to copy them into an InstallationResponse.
 */
package app.files;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.uband.mp3.and.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.installations.InstallationResponse;
import app.installations.ResponseStatus;
import handlers.CrashReportHandler;
import util.ViewFinder;

/**
 * Views of a screen part, by kind: 14 the cut-down home (ad container, fragment container, Home and Settings
 * tabs, nav bar, play bar), 15 a home feed section, the play bar (bind); the crash report store's folders; 10 the
 * installation response builder.
 */
public final class CrashReportService {
    /**
     * The top view in every binding role; in the builder role it stays null, and getRoot then
     * returns null.
     */
    public Object root;
    /** The crash reporter's user id (an AtomicMarkableReference) and metadata store. */
    public Object userId;
    public Object metadataStore;
    public Object adContainer;
    public Object fragmentContainer;
    public Object firstView;
    public Object secondView;
    public Object thirdView;
    public Object nextView;
    public Object coverView;
    public Object playBar;
    public Object refreshIcon;
    public Object refreshLayout;
    public Object recyclerView;
    public Object straplineView;
    public Object titleView;
    public Object header;
    public Object crashDir;
    public Object sessionDir;
    public Object nativeDir;
    /**
     * In the builder role this holds the auth token; build casts it to String, so it must be a
     * String or null.
     */
    public Object value;
    public Object progressBar;
    public String fid;
    public String refreshToken;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;
    /**
     * Set through setStatus; build passes null if it was never called.
     */
    public ResponseStatus status;
    /**
     * Picks the role and is fixed at construction; bind uses 16 for the play bar.
     */
    public final int kind;

    /**
     * Form for the builder and folder roles: only kind is set, and callers fill the public fields
     * afterwards.
     */
    public CrashReportService(int kind) {
        this.kind = kind;
    }

    /**
     * The home and settings tabs land in firstView and secondView and the nav bar in thirdView, so
     * these generic fields hold different views than in the play bar role.
     */
    public CrashReportService(ConstraintLayout root, Object adContainer, Object fragmentContainer, Object homeTab,
            Object settingTab, Object navView, Object playBar, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.fragmentContainer = fragmentContainer;
        this.firstView = homeTab;
        this.secondView = settingTab;
        this.thirdView = navView;
        this.playBar = playBar;
        this.kind = kind;
    }

    public CrashReportService(View root, Object refreshIcon, Object refreshLayout, Object refreshTitle,
            Object recyclerView, Object straplineView, Object titleView, int kind) {
        this.root = root;
        this.refreshIcon = refreshIcon;
        // header and refreshLayout point to the same view, so either name reaches it.
        this.header = this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.straplineView = straplineView;
        this.titleView = titleView;
        this.kind = kind;
    }

    /** Binds the play bar: firstView play/pause, nextView next, coverView cover, thirdView title, secondView subtitle. */
    public static CrashReportService bind(View view) {
        // Each cast below takes the array index of its id in this call, so the id order and the
        // cast order must match.
        View[] views = ViewFinder.requireChildren(view, R.id.play_bar_play, R.id.play_bar_next, R.id.play_bar_cover,
                R.id.play_bar_title, R.id.play_bar_subtitle, R.id.play_bar_progress);
        CrashReportService binding = new CrashReportService(16);
        binding.root = view;
        binding.firstView = (AppCompatImageView) views[0];
        binding.nextView = (AppCompatImageView) views[1];
        binding.coverView = (AppCompatImageView) views[2];
        binding.thirdView = (AppCompatTextView) views[3];
        binding.secondView = (AppCompatTextView) views[4];
        binding.progressBar = (ContentLoadingProgressBar) views[5];
        return binding;
    }

    /** The installation builder (kind 10): the response's status. */
    public void setStatus(ResponseStatus status) {
        this.status = status;
    }

    public InstallationResponse build() {
        return new InstallationResponse(fid, status, (String) value, refreshToken, tokenCreationEpochInSecs,
                expiresInSecs, fisError);
    }

    /** Crash reports are kept on the device: nothing is uploaded. */
    public Task<Void> upload(String path, CrashReportHandler handler) {
        // Returns an already completed Task with a null result, so continuations added by the
        // caller run without waiting.
        return Tasks.forResult(null);
    }

    public View getRoot() {
        return (View) root;
    }

    /**
     * A null array becomes an empty immutable list instead of throwing; a non-null array is
     * wrapped rather than copied, so writes through the list reach the array.
     */
    public static List asList(Object[] values) {
        return values == null ? Collections.emptyList() : Arrays.asList(values);
    }
}
