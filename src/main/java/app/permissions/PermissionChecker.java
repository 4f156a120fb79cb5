package app.permissions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

// Runtime permission checks and receiver registration across SDK levels.
public abstract class PermissionChecker {

    // A permission without a name needs no grant
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null || permission.isEmpty()) {
            return PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(context, permission);
    }

    // flags are Context.RECEIVER_* flags, which SDK 33 and later take
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, flags);
        }
        return context.registerReceiver(receiver, filter);
    }
}
