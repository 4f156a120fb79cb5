/*
 * Runs one of several small callbacks, chosen by operationType, on a single argument. The generic
 * invoke casts the argument and routes types 0, 4 and 5 to the Throwable overload and types 1 and
 * 2 to the database overload. It handles type 3 (an activity result) and every other type (a
 * locked reset) inline. capturedContext and payload are cast to a different type in each branch,
 * so a wrong pairing fails with ClassCastException.
 */
package callback

import androidx.fragment.app.FragmentActivity
import async.DeferredResult
import com.facebook.internal.Validate
import com.facebook.login.LoginFragment
import com.facebook.FacebookSdk
import connection.ConnectionHolder
import database.SqlDatabase
import device.DeviceUtils
import events.EventDispatcher
import app.callbacks2.Invoker1
import futures.FutureCompleter
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import store.StatementHolder
import tasks.AdLoadListener

// operationType selects which callback body runs
class CallbackLambda(
    val operationType: Int,
    val capturedContext: Any?,
    val payload: Any?
) : Lambda<Any?>(1), Invoker1 {

    /**
     * Each branch returns Unit, except types 1 and 2, which return the database overload's result.
     */
    override fun invoke(value: Any?): Any? {
        return when (operationType) {
            0 -> {
                invoke(value as Throwable?)
                Unit
            }
            1 -> invoke(value as SqlDatabase)
            2 -> invoke(value as SqlDatabase)
            3 -> {
                val callbackResult = value as androidx.activity.result.ActivityResult
                // -1 is Activity.RESULT_OK. On success the login client consumes the result; any
                // other code finishes the activity held in payload.
                if (callbackResult.resultCode == -1) {
                    val callbackManager = (capturedContext as LoginFragment).loginClient
                    // The SDK must be initialized before its request-code offset is read.
                    // Validate.sdkInitialized throws otherwise.
                    Validate.sdkInitialized()
                    // The request code passed on is the SDK's callback offset plus 0.
                    callbackManager.onActivityResult(FacebookSdk.getCallbackRequestCodeOffset() + 0, callbackResult.resultCode, callbackResult.data)
                } else {
                    (payload as FragmentActivity).finish()
                }
                Unit
            }
            4 -> {
                invoke(value as Throwable?)
                Unit
            }
            5 -> {
                invoke(value as Throwable?)
                Unit
            }
            else -> {
                val request = capturedContext as ConnectionHolder
                val handler = payload as DeviceUtils
                // reset runs while holding the ConnectionHolder's monitor, so it cannot interleave
                // with other code synchronized on the same holder.
                synchronized(request) {
                    handler.reset()
                }
                Unit
            }
        }
    }

    /**
     * For type 0 this completes a future from a deferred outcome. Type 4 removes a pending
     * runnable. Any other type, which is 5 when called from the generic invoke, dispatches payload
     * as an event.
     */
    fun invoke(value: Throwable?) {
        when (operationType) {
            0 -> {
                val request = capturedContext as FutureCompleter
                // A null value means the deferred finished normally. A CancellationException
                // cancels the future with interruption; any other throwable becomes its exception.
                if (value != null) {
                    when (value) {
                        is CancellationException -> {
                            // finished is set in every outcome, even when the future is already
                            // done.
                            request.finished = true
                            val settableFuture = request.entry
                            // The references are cleared only when this call actually completed
                            // the future. If cancel returns false, request, entry and callback
                            // stay set.
                            if (settableFuture != null && settableFuture.future.cancel(true)) {
                                request.request = null
                                request.entry = null
                                request.callback = null
                            }
                        }
                        else -> {
                            request.finished = true
                            val settableFuture = request.entry
                            if (settableFuture != null && settableFuture.future.setException(value)) {
                                request.request = null
                                request.entry = null
                                request.callback = null
                            }
                        }
                    }
                } else {
                    // getCompleted is read only on the success path, where the deferred is known
                    // to have finished.
                    val completedValue = (payload as DeferredResult).getCompleted()
                    request.finished = true
                    val settableFuture = request.entry
                    if (settableFuture != null && settableFuture.future.set(completedValue)) {
                        request.request = null
                        request.entry = null
                        request.callback = null
                    }
                }
            }
            // Only the payload runnable is removed from the listener's handler; other queued
            // callbacks stay.
            4 -> {
                (capturedContext as AdLoadListener).handler.removeCallbacks(payload as Runnable)
            }
            else -> {
                (capturedContext as EventDispatcher).dispatch(payload)
            }
        }
    }

    fun invoke(sqLiteDatabase: SqlDatabase): Any? {
        return when (operationType) {
            1 -> {
                // capturedContext is the SQL text and payload the bind arguments. The call's
                // result is always null.
                sqLiteDatabase.execSQL(capturedContext as String?, payload as Array<Any?>?)
                null
            }
            else -> {
                capturedContext as StatementHolder
                sqLiteDatabase.prepare(null)
                // this path always ends in a NullPointerException
                throw NullPointerException()
            }
        }
    }
}
