/*
 * An activity-result contract for one runtime permission that forwards intent creation, result
 * parsing and the synchronous shortcut to the AndroidX RequestPermission contract it holds.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Asks for one runtime permission; the result tells whether it was granted. */
public final class RequestPermissionContract extends ActivityResultContract<String, Boolean> {
    public final int kind;
    private final ActivityResultContracts.RequestPermission request = new ActivityResultContracts.RequestPermission();

    public RequestPermissionContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String permission) {
        return request.createIntent(context, permission);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // Through the AndroidX contract, a missing intent or a result other than OK yields false
        // rather than null.
        return request.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, String permission) {
        // A non-null answer, as when the permission is already granted, settles the request
        // without launching the intent; null means the intent is launched.
        return request.getSynchronousResult(context, permission);
    }
}
