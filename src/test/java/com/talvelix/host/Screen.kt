package com.talvelix.host

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * What a person sees and does on the running app under Robolectric: the windows' texts, taps by
 * text, id or description, typing, and time passing. Shared by the start (AppHost) and the tests.
 */
object Screen {

    /** Lets [millis] pass for the main looper's clock and for the app's background work. */
    fun settle(millis: Long = 100) {
        val end = System.currentTimeMillis() + millis
        do {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
            startActivities()
        } while (System.currentTimeMillis() < end)
        ShadowLooper.idleMainLooper()
    }

    private val started = mutableListOf<ActivityController<out Activity>>()

    /** As the system does: starts the app's own activities that it asked for, ends those that finished. */
    private fun startActivities() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        started.removeAll { it.get().application !== RuntimeEnvironment.getApplication() }
        while (app.peekNextStartedActivity()?.component?.packageName == RuntimeEnvironment.getApplication().packageName) {
            val intent = app.nextStartedActivity
            started += Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        }
        started.filter { it.get().isFinishing }.forEach { started -= it.pause().stop().destroy() }
    }

    private val answered = mutableSetOf<Any>()

    private fun asking() = started.map { it.get() }.firstOrNull { shadowOf(it).lastRequestedPermission.let { r -> r != null && r !in answered } }

    /** The permissions an activity asks for, as the system's dialog lists them; null when none is asked. */
    fun permissionsAsked(): List<String>? = asking()?.let { shadowOf(it).lastRequestedPermission.requestedPermissions.toList() }

    /** Answers the system's permission dialog: grants (or denies) what was asked. */
    fun answerPermissions(grant: Boolean): Boolean {
        val activity = asking() ?: return false
        val request = shadowOf(activity).lastRequestedPermission.also { answered += it }
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        settle()
        return true
    }

    /** Waits up to [millis] until [condition] holds; returns whether it did. */
    fun until(millis: Long = 5000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            settle(50)
            if (condition()) return true
        }
        return condition()
    }

    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.getMethod("getViewRootNames").invoke(instance) as Array<String>
        return names.mapNotNull { global.getMethod("getRootView", String::class.java).invoke(instance, it) as View? }
            .filter { it.isShown }
    }

    private fun views(view: View): Sequence<View> = sequence {
        if (view.visibility != View.VISIBLE) return@sequence
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /** The views of the windows, the top window first. */
    fun all(): List<View> = roots().reversed().flatMap { views(it).toList() }

    /** The texts shown, fields as `[text or hint]`, switches and boxes as `(on)` or `(off)` before their text. */
    fun texts(): List<String> = roots().flatMap { root ->
        views(root).mapNotNull { view ->
            when {
                view is EditText -> "[${view.text.ifEmpty { view.hint ?: "" }}]"
                view is CompoundButton -> "(${if (view.isChecked) "on" else "off"}) ${view.text}"
                view is TextView && view.text.isNotBlank() -> view.text.toString()
                else -> null
            }
        }.toList()
    }

    fun shows(text: String) = texts().any { it.contains(text, ignoreCase = true) }

    /** A view by `@id`, exact text, hint, content description or, last, a text containing [target]. */
    fun find(target: String): View? {
        val all = all()
        if (target.startsWith("@")) return all.firstOrNull { it.id != View.NO_ID && name(it) == target.drop(1) }
        return all.firstOrNull { (it as? TextView)?.text?.toString() == target }
            ?: all.firstOrNull { (it as? TextView)?.hint?.toString() == target }
            ?: all.firstOrNull { it.contentDescription?.toString() == target }
            ?: all.firstOrNull { (it as? TextView)?.text?.toString()?.contains(target, ignoreCase = true) == true }
    }

    private fun name(view: View) = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** Taps the view (a list's row, or its nearest clickable parent); false when there is none or it is disabled. */
    fun tap(target: String): Boolean {
        var view = find(target) ?: return false
        (view.parent as? AdapterView<*>)?.let { list ->
            return list.performItemClick(view, list.getPositionForView(view), 0).also { settle() }
        }
        while (!view.isClickable) view = view.parent as? View ?: break
        if (!view.isEnabled) return false
        // performClick is false for a view without a click listener, a switch among them: it was tapped all the same.
        view.performClick()
        settle()
        return true
    }

    fun type(target: String, text: String): Boolean {
        val field = find(target) as? EditText ?: return false
        field.setText(text)
        settle()
        return true
    }

    fun shot(file: File) {
        val root = roots().last()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
