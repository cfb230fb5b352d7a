/*
 * Base for long-lived components that move through a NotStarted, Running, Paused lifecycle.
 * Subclass hooks run only on valid transitions, and calls made in the wrong state are ignored.
 * Work launched in coroutineScope runs on the IO dispatcher under a supervisor job, so one failing
 * child does not cancel its siblings. stop cancels all of those children.
 */
package com.talvelix.core.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import org.koin.core.component.KoinComponent

abstract class Service : KoinComponent {
    private val parentJob = SupervisorJob()

    protected val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    var status = Status.NotStarted

    fun start() {
        if (status == Status.NotStarted) {
            onStart()
            onResume()
            status = Status.Running
        }
    }

    fun resume() {
        if (status == Status.Paused) {
            onResume()
            status = Status.Running
        }
    }

    fun pause() {
        if (status == Status.Running) {
            onPause()
            status = Status.Paused
        }
    }

    fun stop() {
        // Stopping from Running runs onPause first, so subclasses always see a pause before a
        // stop.
        if (status == Status.Running || status == Status.Paused) {
            if (status == Status.Running) {
                onPause()
            }
            onStop()
            status = Status.NotStarted
            // Cancels the work launched in coroutineScope while keeping the scope usable
            parentJob.cancelChildren()
        }
    }

    open fun onStart() {
    }

    open fun onStop() {
    }

    open fun onResume() {
    }

    open fun onPause() {
    }

    enum class Status {
        NotStarted, Running, Paused
    }
}
