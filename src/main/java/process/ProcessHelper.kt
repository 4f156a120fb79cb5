/*
 * Bundles several small hooks in one stateless class: a resolver returning the shared default
 * result, a float parser that scales what it reads, a DNS lookup, a ViewModel factory and
 * process-description helpers. currentProcess first searches the list getSameUidProcesses builds
 * from ActivityManager and, if its pid is missing there, builds a record from the platform's
 * process name. Both process paths fill a ProcessDetailsBuilder and record in setBits which
 * optional fields were set before build.
 */
package process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.net.InetAddress
import java.net.UnknownHostException

import lookup.HostLookup

import parsing.ReaderValues
import parsing.ValueParser

import processinfo.ProcessDetails
import processinfo.ProcessDetailsBuilder
import processinfo.ProcessDetailsValue

import readerrors.ReadException

import reading.ValueReader

import resolving.DefaultResult
import resolving.ResolveRequest
import resolving.ResolveResult
import resolving.Resolver

class ProcessHelper : ViewModelProvider.Factory, Resolver, ValueParser, HostLookup {

    override fun resolve(request: ResolveRequest): ResolveResult = DefaultResult.INSTANCE

    @Throws(ReadException::class)
    override fun parse(reader: ValueReader, scale: Float): Any {
        // For example, 1.5 read with scale 2 gives 3.0; the declared ReadException from reading
        // passes through.
        return ReaderValues.readFloat(reader) * scale
    }

    /**
     * A NullPointerException thrown inside the lookup is rethrown as an UnknownHostException with
     * it as cause, so callers handle one exception type.
     */
    fun lookup(hostname: String): List<*> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            val ableToResolve: UnknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            ableToResolve.initCause(e)
            throw ableToResolve
        }
    }

    /**
     * Requires an accessible no-argument constructor; a missing one, an abstract class or an
     * inaccessible one each become a RuntimeException naming the class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    fun currentProcess(context: Context): ProcessDetails {
        val myPid = Process.myPid()
        // API 33 and later take the name from Process.myProcessName and API 28 to 32 from
        // Application.getProcessName; older versions get no name.
        return getSameUidProcesses(context).find { it.pid == myPid } ?: createProcessInfo(
            when {
                Build.VERSION.SDK_INT >= 33 -> Process.myProcessName()
                Build.VERSION.SDK_INT >= 28 -> Application.getProcessName() ?: ""
                else -> ""
            },
            myPid
        )
    }

    fun createProcessInfo(
        name: String,
        pid: Int = 0,
        importance: Int = 0,
        foreground: Boolean = false
    ): ProcessDetailsValue {
        val builder = ProcessDetailsBuilder()
        builder.processName = name
        builder.pid = pid
        // Bits 1, 2 and 4 are all set, so importance and the default flag count as given even at
        // their defaults of 0 and false.
        val bits = (builder.setBits.toInt() or 1).toByte()
        builder.importance = importance
        builder.defaultProcess = foreground
        builder.setBits = (bits.toInt() or 2 or 4).toByte()
        return builder.build()
    }

    companion object {
        /**
         * The class has no instance fields, so these four instances behave identically.
         */
        @JvmField
        val primary = ProcessHelper()

        @JvmField
        val secondary = ProcessHelper()

        @JvmField
        val tertiary = ProcessHelper()

        @JvmField
        val quaternary = ProcessHelper()

        @JvmStatic
        fun getSameUidProcesses(context: Context): ArrayList<ProcessDetailsValue> {
            val myUid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            // A missing ActivityManager or a null process list yields an empty result, not an
            // error.
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val running: List<ActivityManager.RunningAppProcessInfo>? = manager?.runningAppProcesses
            val all = (running ?: emptyList()).toMutableList()
            val sameUid = ArrayList<Any?>()
            for (item in all) {
                if ((item as ActivityManager.RunningAppProcessInfo).uid == myUid) {
                    sameUid.add(item)
                }
            }
            val processes = ArrayList<ProcessDetailsValue>(sameUid.size)
            for (item in sameUid) {
                val info = item as ActivityManager.RunningAppProcessInfo
                val builder = ProcessDetailsBuilder()
                // One running process without a name aborts the whole call.
                val name = info.processName ?: throw NullPointerException("Null processName")
                builder.processName = name
                builder.pid = info.pid
                // set-flags: 1 = pid, 2 = importance, 4 = default process
                val bits = (builder.setBits.toInt() or 1).toByte()
                builder.importance = info.importance
                builder.setBits = (bits.toInt() or 2).toByte()
                // The process named like the application's main process is marked as the default
                // one.
                builder.defaultProcess = name == processName
                builder.setBits = (builder.setBits.toInt() or 4).toByte()
                processes.add(builder.build())
            }
            return processes
        }

        @JvmField
        var sharedFlag: Boolean = false

        @JvmField
        var sharedInstance: ProcessHelper? = null
    }
}
