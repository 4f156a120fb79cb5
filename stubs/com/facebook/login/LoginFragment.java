// Stand-in for the Facebook login fragment (com.facebook.login.LoginFragment, Facebook Login SDK): its login client
// takes the result of the login activity.
package com.facebook.login;

import android.content.Intent;

public class LoginFragment {
    public final Client client = new Client();

    public Client getLoginClient() {
        return client;
    }

    /** The login client: takes an activity result and answers that it handled it. */
    public static final class Client {
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return true;
        }
    }
}
