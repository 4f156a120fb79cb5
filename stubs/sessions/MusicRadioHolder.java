// Stand-in for a Firebase sessions event (sessions.MusicRadioHolder): the session it tells of.
package sessions;

public final class MusicRadioHolder {
    public final String sessionId;

    public MusicRadioHolder(String sessionId) {
        this.sessionId = sessionId;
    }
}
