/*
 * Checks rules of the Home screens on views built in a themed Robolectric context: a night card's
 * status text, how HypnogramView splits epochs into phase segments and transitions, the slider's
 * progress under touch, and the text of night metrics. The hypnogram test also checks that
 * Hypnogram's durations and percentages agree with the same epochs.
 */
package com.talvelix.alfin.ui.home

import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.github.mikephil.charting.data.LineDataSet
import com.google.common.truth.Truth.assertThat
import com.talvelix.alfin.R
import com.talvelix.alfin.ui.home.insight.NightMetric
import com.talvelix.alfin.ui.home.insight.components.HypnogramView
import com.talvelix.alfin.ui.home.insight.components.Slider
import com.talvelix.alfin.ui.home.insight.components.chart.HypnogramChart
import com.talvelix.alfin.ui.home.insight.entities.SleepPhase
import com.talvelix.alfin.ui.home.insight.entities.toSleepStages
import com.talvelix.alfin.ui.home.insight.setValues
import com.talvelix.alfin.ui.home.sessions.setRecordStatus
import com.talvelix.core.ui.ext.getString
import com.talvelix.record.domain.entities.Epoch
import com.talvelix.record.domain.entities.Hypnogram
import com.talvelix.record.domain.entities.Record.Status
import com.talvelix.record.domain.entities.SleepStage
import java.time.Duration
import java.time.LocalTime
import java.util.UUID
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeRulesTest {
    /**
     * The app theme is applied so that the custom views can resolve their attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme)
    /**
     * An empty attribute set, so each view is built with its defaults.
     */
    private val attributes = Robolectric.buildAttributeSet().build()

    @Test
    fun `a night card tells a short recording first, then its upload status`() {
        val text = TextView(context)
        fun shown(status: Status, short: Boolean) = text.apply { setRecordStatus(status, short) }.text.toString()
        // A short recording shows "Short recording" even when processing has completed.
        assertThat(shown(Status.ProcessingCompleted, true)).isEqualTo("Short recording")
        assertThat(shown(Status.Unknown, false)).isEqualTo("Unknown status")
        assertThat(shown(Status.PartiallyUploaded, false)).isEqualTo("Data not sent")
        assertThat(shown(Status.FullyUploaded, false)).isEqualTo("Data sent")
    }

    @Test
    fun `epochs of one stage make a segment, and Light counts N1 and N2`() {
        val stages = listOf(SleepStage.Wake, SleepStage.Wake, SleepStage.N1, SleepStage.N2, SleepStage.N3, SleepStage.Off)
        // Six epochs 30 s apart; chart x is the epoch's index, 0 to 5.
        val epochs = stages.mapIndexed { i, stage -> Epoch(LocalTime.MIDNIGHT.plusSeconds(30L * i), stage) }
        val view = HypnogramView(context, attributes).apply { setValues(epochs) }
        val data = view.children.filterIsInstance<HypnogramChart>().single().sleepData!!
        fun LineDataSet.xs() = List(entryCount) { getEntryForIndex(it).x }
        fun xs(phase: SleepPhase) = data.sleepPhases.getValue(phase).map { it.xs() }
        assertThat(xs(SleepPhase.Awake)).containsExactly(listOf(0f, 1f))
        // N1 and N2 both belong to Light but are different stages, so they form two one-point
        // segments instead of one.
        assertThat(xs(SleepPhase.Light)).containsExactly(listOf(2f, 2f), listOf(3f, 3f)).inOrder()
        assertThat(xs(SleepPhase.None)).containsExactly(listOf(5f, 5f))
        // Joins between phases, none to or from an off-head stretch
        assertThat(data.transitions.map { it.xs() }).containsExactly(listOf(1f, 2f), listOf(2f, 3f), listOf(3f, 4f)).inOrder()

        val hypnogram = Hypnogram(UUID.randomUUID(), epochs)
        // Two Light epochs of 30 s each give one minute.
        assertThat(hypnogram.getDurationOf(*SleepPhase.Light.toSleepStages())).isEqualTo(Duration.ofMinutes(1))
        // One N3 epoch out of all six, Off included, gives 1/6.
        assertThat(hypnogram.getPercentageOf(*SleepPhase.Deep.toSleepStages())).isWithin(1e-6f).of(1 / 6f)
    }

    @Test
    fun `the slider's progress runs from 0 to 1 between its ends while it is held`() {
        val slider = Slider(context, attributes)
        // Laid out 400 px wide, so progress is x / 400, clamped to the range 0 to 1.
        slider.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        slider.layout(0, 0, 400, 200)
        val sliding = mutableListOf<Boolean>()
        slider.onSliderListener = Slider.OnSliderListener { _, isSliding -> sliding += isSliding }
        fun touch(action: Int, x: Float) = slider.apply { onTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0)) }.progress
        // x = -50 is clamped to 0, 200 gives 0.5 and 450 is clamped to 1.
        assertThat(touch(MotionEvent.ACTION_DOWN, -50f)).isEqualTo(0f)
        assertThat(touch(MotionEvent.ACTION_MOVE, 200f)).isEqualTo(0.5f)
        assertThat(touch(MotionEvent.ACTION_MOVE, 450f)).isEqualTo(1f)
        touch(MotionEvent.ACTION_UP, 450f)
        // The listener fires once on touch down and once on release, not for each move.
        assertThat(sliding).containsExactly(true, false).inOrder()
    }

    @Test
    fun `night metrics show their value with its unit, or a dash`() {
        fun shown(metric: NightMetric) = metric.toViewAttributes().run {
            // Only the parts that are present are listed, so a missing value or unit drops out.
            listOfNotNull(context.getString(titleRes), value?.toString(), unitRes?.let(context::getString), textRes?.let(context::getString))
        }
        // 470 minutes is 7 h 50 min, printed as "7h50".
        assertThat(shown(NightMetric.SleepDuration(Duration.ofMinutes(470)))).containsExactly("Sleep duration", "7h50").inOrder()
        assertThat(shown(NightMetric.Duration(Duration.ofMinutes(45)))).containsExactly("Duration", "45 min").inOrder()
        // With the flag set to true, the breaths/min unit is shown after the value.
        assertThat(shown(NightMetric.RespiratoryRate(15, true))).containsExactly("Average respiratory rate", "15", "breaths/min").inOrder()
        // A null heart rate shows a dash and no unit.
        assertThat(shown(NightMetric.HeartRate(null, false))).containsExactly("Heart rate", "-").inOrder()
        assertThat(shown(NightMetric.Efficiency(87))).containsExactly("Efficiency", "87%").inOrder()
        assertThat(shown(NightMetric.Percentage(null))).containsExactly("Percentage", "-").inOrder()
    }
}
