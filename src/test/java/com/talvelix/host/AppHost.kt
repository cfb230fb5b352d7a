package com.talvelix.host

import android.Manifest
import android.bluetooth.BluetoothAdapter
import com.talvelix.alfin.ui.MainActivity
import com.talvelix.stubs.backend.BackendStub
import com.talvelix.stubs.headband.Headband
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.system.exitProcess

/**
 * The start: runs the app the way its host runs it, in Robolectric, from its own Application and
 * main activity, with the backend and headband stand-ins of stubs/. It reads commands from standard
 * input, one a line, and after each prints the texts that the screen shows:
 *   tap TEXT|@id   type TEXT|HINT|@id VALUE   back   wait MS   shot FILE   quit
 */
fun main() {
    val backend = BackendStub.start()
    System.setProperty("talvelix.loginUrl", backend.loginUrl)
    System.setProperty("talvelix.apiUrl", backend.apiUrl)
    val result = JUnitCore.runClasses(AppHost::class.java)
    result.failures.forEach { println(it.trace) }
    backend.stop()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class AppHost {

    @Test
    fun run() {
        // Android grants the normal permissions of the manifest at install.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // The phone's Bluetooth is on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        Headband().attach()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        print()
        for (line in generateSequence { readLine() }) {
            val command = line.trim().substringBefore(' ')
            val argument = line.trim().substringAfter(' ', "")
            when (command) {
                "tap" -> if (!Screen.tap(argument)) println("! nothing to tap: $argument")
                "type" -> {
                    val field = if (argument.startsWith("@")) argument.substringBefore(' ') else argument.substringBeforeLast(' ')
                    if (!Screen.type(field, argument.removePrefix(field).trim())) println("! no field $field")
                }
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "wait" -> Screen.settle(argument.toLongOrNull() ?: 1000)
                "shot" -> Screen.shot(File(argument)).also { println("shot $argument") }
                "quit" -> return
                "" -> continue
                else -> println("! unknown command $command")
            }
            Screen.settle()
            print()
        }
    }

    private fun print() {
        println("----")
        Screen.texts().forEach(::println)
        System.out.flush()
    }
}
