// Stand-in for the Facebook login fragment (com.facebook.login.u842_2, Facebook Login SDK): its login client
// takes the result of the login activity.
package com.facebook.login;

import android.content.Intent;

public class u842_2 {
    public final Client client = new Client();

    public Client ಪ() {
        return client;
    }

    /** The login client: takes an activity result and answers that it handled it. */
    public static final class Client {
        public boolean ռ(int requestCode, int resultCode, Intent data) {
            return true;
        }
    }
}
