// Stand-in for the media player library's host of a player.
package player;

public class PlayerHost {
}
