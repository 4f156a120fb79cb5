package auth;

/** How an auth-token request ended. */
public enum TokenResponseCode {
    OK, BAD_CONFIG, AUTH_ERROR
}
