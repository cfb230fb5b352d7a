/*
 * Lets callers outside an activity run a suspending action inside a short-lived, untouchable
 * activity, for example to request permissions or await an activity result. launch stores the
 * action and its continuation in a shared set, starts the activity with the entry's hash code and
 * suspends. onCreate finds that entry, runs the action, finishes and resumes the caller with the
 * result. The activity's own suspend helpers each park one continuation and resume it from the
 * matching system callback.
 */
package com.talvelix.core.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ProxyActivity : Activity() {
    private data class ActionInfo(
        val action: suspend ProxyActivity.() -> Any?,
        val continuation: Continuation<Any?>
    )

    companion object {
        /**
         * Holds pending actions across launches; an entry is removed once its activity picks it
         * up.
         */
        private val actions = HashSet<ActionInfo>()

        suspend fun <T> launch(context: Context, action: suspend (ProxyActivity) -> T): T {
            return suspendCoroutine {
                val info = ActionInfo(
                    action,
                    it as Continuation<Any?>
                )
                actions.add(info)
                // The started activity finds its pending action by this hash code
                context.startActivity(Intent(context, ProxyActivity::class.java).apply {
                    putExtra("hash_code", info.hashCode())
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                })
            }
        }
    }

    private var continuationOnRequestPermission: Continuation<Map<String, Int>>? = null
    private var continuationOnActivityResult: Continuation<Intent?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The proxy ignores touches, so it does not take user input while the action runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        MainScope().launch {
            val actionInfo = actions.first { intent.getIntExtra("hash_code", 0) == it.hashCode() }
            actions.remove(actionInfo)
            val result = actionInfo.action.invoke(this@ProxyActivity)
            finish()
            // The activity finishes before the caller resumes, so the caller continues while the
            // proxy is already closing.
            actionInfo.continuation.resume(result)
        }
    }

    suspend fun requestPermissions(permissions: Array<String>) =
        suspendCoroutine<Map<String, Int>> {
            continuationOnRequestPermission = it
            requestPermissions(permissions, 0)
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        continuationOnRequestPermission?.run {
            // Pairs each requested permission with its grant code by position; for example, two
            // permissions give a two-entry map.
            resume(grantResults.mapIndexed { index, result -> permissions[index] to result }
                .toMap())
        }
    }

    suspend fun startActivityForResult(intent: Intent) = suspendCoroutine<Intent?> {
        continuationOnActivityResult = it
        startActivityForResult(intent, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        continuationOnActivityResult?.run {
            resume(
                if (resultCode == RESULT_OK) {
                    data
                } else {
                    null
                }
            )
        }
    }
}
