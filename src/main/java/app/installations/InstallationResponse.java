/*
 * An immutable value holding one installation's state, as made by CrashReportService.build.
 */
package app.installations;

/** A stored installation: its id, registration status, auth and refresh tokens with their times, last error. */
public final class InstallationResponse {
    public final String fid;
    public final ResponseStatus status;
    public final String authToken;
    public final String refreshToken;
    /**
     * Both times are stored exactly as given; nothing here checks whether the token has expired.
     */
    public final long tokenCreationEpochInSecs;
    public final long expiresInSecs;
    public final String fisError;

    public InstallationResponse(String fid, ResponseStatus status, String authToken, String refreshToken,
                                long tokenCreationEpochInSecs, long expiresInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.expiresInSecs = expiresInSecs;
        this.fisError = fisError;
    }
}
