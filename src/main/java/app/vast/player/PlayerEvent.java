/*
 * Names the six events fed to the player's state machine, such as CLICKED.
 */
package app.vast.player;

public enum PlayerEvent {
    VIDEO_COMPLETED,
    VIDEO_SKIPPED,
    CLOSE_BUTTON_CLICKED,
    CLICKED,
    ERROR,
    RESUME;

    private PlayerEvent() {
    }

}
