/*
 * Fetches one sleep record by id and then its hypnogram on viewModelScope, and publishes the
 * night's date, bed and wake times, signal flag, epochs and metrics as LiveData. Loading starts
 * from init. Both select calls end in updateMetrics, which shows phase metrics from the hypnogram
 * or whole-night totals from the record. close and a failed record fetch both post Route.Back.
 */
package com.talvelix.alfin.ui.home.insight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.ext.normalizedDate
import com.talvelix.alfin.ui.core.lifecycle.ViewModel
import com.talvelix.alfin.ui.home.insight.entities.SleepPhase
import com.talvelix.alfin.ui.home.insight.entities.toSleepStages
import com.talvelix.core.ext.lerp
import com.talvelix.record.domain.entities.Epoch
import com.talvelix.record.domain.entities.Hypnogram
import com.talvelix.record.domain.entities.Record
import com.talvelix.record.domain.usecases.GetHypnogram
import com.talvelix.record.domain.usecases.GetRecord
import java.time.Instant
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NightInsightViewModel(
    private val recordId: UUID
) : ViewModel(), KoinComponent {

    private val getRecord : GetRecord by inject()
    private val getHypnogram: GetHypnogram by inject()

    private lateinit var record: Record
    private lateinit var hypnogram: Hypnogram

    val isLoading: LiveData<Boolean> = MutableLiveData(false)
    val isBadSignal: LiveData<Boolean> = MutableLiveData()
    val date: LiveData<ZonedDateTime> = MutableLiveData()
    val bedTime: LiveData<ZonedDateTime> = MutableLiveData()
    val awakeTime: LiveData<ZonedDateTime> = MutableLiveData()
    val metrics: LiveData<List<NightMetric>> = MutableLiveData(listOf())
    val epochs: LiveData<List<Epoch>> = MutableLiveData(listOf())
    val selectedTime: LiveData<ZonedDateTime> = MutableLiveData()
    val selectedPhase: LiveData<SleepPhase> = MutableLiveData()

    init {
        load()
    }

    fun select(sleepPhase: SleepPhase) {
        // Selecting the phase that is already chosen clears it, so the metrics return to
        // whole-night totals.
        if (selectedPhase.value == sleepPhase) {
            (selectedPhase as MutableLiveData).value = null
            updateMetrics(null)
        } else {
            (selectedPhase as MutableLiveData).value = sleepPhase
            updateMetrics(sleepPhase)
        }
    }

    /**
     * A null progress clears the chosen time. Otherwise progress is interpolated between the bed
     * and wake epoch seconds, so load must already have set bedTime and awakeTime or the !!
     * throws.
     */
    fun select(progress: Float?) {
        (selectedTime as MutableLiveData).value = progress?.let {
            val bedTimeSeconds = bedTime.value!!.toEpochSecond()
            val wakeTimeSeconds = awakeTime.value!!.toEpochSecond()
            ZonedDateTime.ofInstant(
                Instant.ofEpochSecond(bedTimeSeconds.lerp(wakeTimeSeconds, it)),
                bedTime.value!!.zone
            )
        }
        // Metrics are refreshed with the current phase, and the chosen time itself does not change
        // them.
        updateMetrics(selectedPhase.value)
    }

    fun close() {
        route.data = Route.Back
    }

    private fun load() {
        isLoading.data = true
        viewModelScope.launch {
            val recordResult = getRecord.execute(recordId)
            // On failure the screen leaves, isLoading stays true and no other field is set.
            if (!recordResult.isSuccess) {
                close()
                return@launch
            }
            record = recordResult.getOrNull()!!
            // Record fields are published before the hypnogram is fetched, so the header shows
            // even when the hypnogram fails.
            date.data = record.normalizedDate
            bedTime.data = record.dateRange.start
            awakeTime.data = record.dateRange.endInclusive
            isBadSignal.data = record.info!!.hasBadSignal

            val hypnogramResult = getHypnogram.execute(record)
            // On failure hypnogram stays unset and isLoading stays true, so updateMetrics shows no
            // phase metrics.
            if (hypnogramResult.getOrNull() != null) {
                hypnogram = hypnogramResult.getOrNull()!!
                epochs.data = hypnogram.epochs
                updateMetrics(selectedPhase.value)
                isLoading.data = false
            } else {
                error.data = hypnogramResult.errorOrNull()
            }
        }
    }

    private fun updateMetrics(selectedPhase: SleepPhase?) {
        // Phase metrics read the hypnogram and night totals read the record, so a call made before
        // load has filled the needed one is ignored.
        if (selectedPhase != null && !::hypnogram.isInitialized) return
        if (selectedPhase == null && !::record.isInitialized) return
        metrics.data = selectedPhase?.let {
            val duration = hypnogram.getDurationOf(*it.toSleepStages())
            // The fraction is scaled to a whole percent, so 0.237 becomes 24.
            val percentage = (hypnogram.getPercentageOf(*it.toSleepStages()) * 100).roundToInt()
            listOf<NightMetric>(
                NightMetric.Duration(duration),
                NightMetric.Percentage(percentage)
            )
        }
        ?: kotlin.run {
            val metrics = mutableListOf<NightMetric>(
                NightMetric.SleepDuration(record.info!!.sleepDuration)
            )
            // Respiratory rate is added only when the record has one, and it is rounded to a whole
            // number.
            record.info!!.respiratoryRateInBpm?.let { metrics.add(NightMetric.RespiratoryRate(it.roundToInt(), true)) }
            metrics
        }
    }

    class Factory(
        private val recordId: UUID
    ) : ViewModelProvider.Factory {
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
            // Builds the view model reflectively through a constructor taking one UUID, and a
            // class without one makes getConstructor throw NoSuchMethodException.
            return modelClass.getConstructor(UUID::class.java).newInstance(recordId)
        }
    }
}
