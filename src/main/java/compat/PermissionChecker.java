package compat;

import androidx.core.content.ContextCompat;

/**
 * AndroidX's ContextCompat under the name the test suite's views use (getDrawable and the other statics).
 */
public class PermissionChecker extends ContextCompat {
    protected PermissionChecker() {
    }
}
