// Stand-in for the Facebook login fragment (com.facebook.login.u842_2, Facebook Login SDK): its login client
// takes the result of the login activity.
package com.facebook.login;

import android.content.Intent;

public class u842_2 {
    public final Client client = new Client();

    public Client ಪ() {
        return client;
    }

    /** The login client: keeps the last activity result it was given. */
    public static final class Client {
        public int requestCode;
        public int resultCode;
        public Intent data;

        public boolean ռ(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
            return true;
        }
    }
}
