/*
 * Answers platform-version questions: it reports API 31 or later, counting a preview build whose
 * codename sorts at or after "S". Codenames are compared as text. On API 30 and above, loading the
 * object also queries several extension versions.
 */
package app.compat

import android.os.Build
import java.util.Locale

object ApiLevels {
    const val NONE = 0

    /**
     * Runs once, when the object is first used.
     */
    init {
        val sdkInt = Build.VERSION.SDK_INT
        val extensions = ExtensionVersions.instance
        // The returned versions are discarded.
        if (sdkInt >= 30) extensions.versionFor(android.os.Build.VERSION_CODES.R)
        if (sdkInt >= 30) extensions.versionFor(android.os.Build.VERSION_CODES.S)
        if (sdkInt >= 30) extensions.versionFor(android.os.Build.VERSION_CODES.TIRAMISU)
        if (sdkInt >= 30) extensions.versionFor(1000000)
    }

    @JvmStatic
    fun isVersionAtLeast(expected: String, actual: String): Boolean {
        // An empty actual codename fails for any expected value.
        if ("" == actual) return false
        // The comparison ignores case and is lexicographic. "T" against "S" passes, and "REL"
        // against "S" fails because "R" sorts before "S".
        return actual.uppercase(Locale.ROOT).compareTo(expected.uppercase(Locale.ROOT)) >= 0
    }

    @JvmStatic
    fun isAtLeastApi31(): Boolean = Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S || (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && isVersionAtLeast("S", Build.VERSION.CODENAME))
}
