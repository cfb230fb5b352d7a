/*
 * Calls the data-binding adapters directly on bare views in a Robolectric app, and reads back
 * text, drawables, visibility and adapters. They cover date and time formatting, record-status
 * texts, headband images per model and battery level, view state and list adapters. No activity or
 * dependency container is involved.
 */
package com.talvelix.alfin.ui.core.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.common.truth.Truth.assertThat
import com.talvelix.alfin.R
import com.talvelix.alfin.ui.core.binding.adapter.SimpleBindingListAdapter
import com.talvelix.bluetooth.headband.domain.entities.Level
import com.talvelix.core.res.toStringRes
import com.talvelix.record.domain.entities.Record.Status
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application is configured, so the app's own startup does not run for these view-level
 * checks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingAdaptersTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so every test starts with a fresh TextView.
     */
    private val text = TextView(context)

    @Test
    fun `dates and times print in their own zone, today and null have their words`() {
        // 01:30 at +02:00 is 23:30 on 4 March in UTC. The expected "March 5" and "1:30 am" show
        // that the value is printed in its own offset.
        val date = ZonedDateTime.of(2024, 3, 5, 1, 30, 0, 0, ZoneOffset.ofHours(2))
        text.setTextDate(date)
        assertThat(text.text.toString()).isEqualTo("March 5, 2024")
        text.setTextDate(ZonedDateTime.now())
        assertThat(text.text.toString()).isEqualTo("Today")
        text.setTextTime(date)
        assertThat(text.text.toString()).isEqualTo("1:30 am")
        // A null time prints "-" instead of leaving the previous text.
        text.setTextTime(null)
        assertThat(text.text.toString()).isEqualTo("-")
    }

    @Test
    fun `record statuses and string resources become their text`() {
        text.setText(Status.FullyUploaded)
        assertThat(text.text.toString()).isEqualTo("Data sent")
        text.setText(Status.PartiallyUploaded)
        assertThat(text.text.toString()).isEqualTo("Data not sent")
        text.setText(Status.Unknown)
        assertThat(text.text.toString()).isEqualTo("No data yet")
        // The cast to Any selects the overload that takes a resource wrapper rather than a Status.
        text.setText(R.string.today.toStringRes() as Any)
        assertThat(text.text.toString()).isEqualTo("Today")
        // A null status clears the text.
        text.setText(null as Status?)
        assertThat(text.text.toString()).isEmpty()
    }

    @Test
    fun `the headband image follows model and battery level`() {
        val image = ImageView(context)
        fun shown(model: String?, level: Level): Int {
            image.setHeadbandImage(model, level)
            return shadowOf(image.drawable).createdFromResId
        }
        assertThat(shown("v3", Level.High)).isEqualTo(R.drawable.headband_v3_led_green)
        assertThat(shown("v3", Level.Low)).isEqualTo(R.drawable.headband_v3_led_red)
        // A null model falls back to the v2 images.
        assertThat(shown(null, Level.High)).isEqualTo(R.drawable.headband_v2_led_blue)
        assertThat(shown("v2", Level.Critic)).isEqualTo(R.drawable.headband_v2_led_orange)
    }

    @Test
    fun `visibility and selectable background`() {
        val view = FrameLayout(context)
        view.setVisible(false)
        assertThat(view.visibility).isEqualTo(View.GONE)
        view.setInvisible(true)
        assertThat(view.visibility).isEqualTo(View.INVISIBLE)
        view.setSelectableBackground(false)
        assertThat(view.isClickable).isFalse()
        assertThat(view.background).isNull()
        assertThat(view.visibility).isEqualTo(View.VISIBLE)
    }

    @Test
    fun `a list gets one adapter, which a null list leaves as it is`() {
        val list = RecyclerView(context)
        list.setListAdapter(listOf("a", "b"), R.layout.item_record, null)
        val adapter = list.adapter as SimpleBindingListAdapter<*>
        // A null list must neither replace the adapter nor clear its current list.
        list.setListAdapter<String>(null, R.layout.item_record, null)
        assertThat(list.adapter).isSameInstanceAs(adapter)
        assertThat(adapter.currentList).containsExactly("a", "b").inOrder()
        // The item layout id is used as the view type.
        assertThat(adapter.getItemViewType(0)).isEqualTo(R.layout.item_record)
    }
}
