/*
 * Names seven player actions, from showing the video or companion to closing, pausing and idling.
 */
package app.vast.player;

public enum PlayerAction {
    SHOW_VIDEO,
    SHOW_COMPANION,
    CLOSE_PLAYER,
    PAUSE_PLAYER,
    IDLE_PLAYER,
    VIDEO_COMPLETED_BEFORE_PAUSE,
    SHOW_COMPANION_AFTER_CLICK;

    private PlayerAction() {
    }

}
