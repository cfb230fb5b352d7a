/*
 * Turns the config and record streams into a list of RecordItem values for the sessions screen,
 * and also publishes the headband's model version and whether records are syncing. The config
 * field is written inside the combine step before each list is published, so select can read it
 * once items holds entries. select sends taps either to the night insight route or to the not-sent
 * dialog, and refresh starts a record sync whose failure goes to error.
 */
package com.talvelix.alfin.ui.home.sessions

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.domain.services.SyncService
import com.talvelix.alfin.domain.usecases.ObserveHeadband
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.lifecycle.ViewModel
import com.talvelix.config.domain.entities.Config
import com.talvelix.config.domain.usecases.ObserveConfig
import com.talvelix.core.Result
import com.talvelix.core.error.ErrorException
import com.talvelix.core.log.Log
import com.talvelix.core.ui.lifecycle.SingleLiveData
import com.talvelix.core.usecase.execute
import com.talvelix.headband.domain.entities.Headband
import com.talvelix.record.domain.entities.Record
import com.talvelix.record.domain.usecases.ObserveRecords
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SessionsViewModel : ViewModel(), KoinComponent {

    private val syncService: SyncService by inject()
    private val observeHeadband: ObserveHeadband by inject()
    private val observeConfig: ObserveConfig by inject()
    private val observeRecords: ObserveRecords by inject()

    /**
     * Assigned only by the combine lambda, before the first list reaches items.
     */
    lateinit var config: Config
    var recyclerViewState: Parcelable? = null

    val modelVersion: LiveData<String?>
    val isRefreshing: LiveData<Boolean>
    val items: LiveData<List<RecordItem>>
    val showDataNotSentDialog: LiveData<Boolean> = SingleLiveData()

    init {
        this.modelVersion = MutableLiveData()
        this.isRefreshing = syncService.isSyncingRecords.asLiveData(viewModelScope.coroutineContext)
        // Starts empty, so any select call before the first emission throws on the index.
        this.items = MutableLiveData(emptyList())
    }

    init {
        observeHeadband.execute(viewModelScope.coroutineContext) { result: Result<Headband?> ->
            (modelVersion as MutableLiveData<String?>).value = result.getOrNull()?.modelVersion
        }
        viewModelScope.launch {
            combine(observeConfig.asFlow(Unit), observeRecords.asFlow(Unit)) { config, records ->
                this@SessionsViewModel.config = config
                // showStatus is the same for every item, taken from the config paired with this
                // records emission.
                records.map {
                    RecordItem(
                        record = it,
                        showStatus = config.nightCard.showRawDataUploadStatus,
                        shortRecording = it.getHasShortRecording(),
                    )
                }
            }
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .onEach { (items as MutableLiveData<List<RecordItem>>).value = it }
                .catch { e ->
                    if (e is ErrorException) (error as MutableLiveData<ErrorException?>).value = e
                    else Log.w(e)
                }.collect()
        }
    }

    fun select(index: Int) {
        val item = items.value!![index]
        // Taps on recordings under three minutes are ignored.
        if (item.shortRecording) return
        val record = item.record
        // PartiallyUploaded is checked first, so it shows the dialog even when cards are
        // clickable; any other status does nothing.
        when {
            record.status == Record.Status.PartiallyUploaded ->
                (showDataNotSentDialog as MutableLiveData<Boolean>).value = true
            config.nightCard.isClickable && record.status == Record.Status.ProcessingCompleted ->
                (route as MutableLiveData<Route>).value = Route.NightInsight(items.value!![index].record.id)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            val result = syncService.syncRecords()
            // A successful sync leaves error unchanged.
            if (result.isFailure) {
                (error as MutableLiveData<ErrorException?>).value = result.errorOrNull()
            }
        }
    }

    /**
     * For example, 2m59s counts as short, while exactly 3 minutes does not.
     */
    private fun Record.getHasShortRecording() = duration < Duration.ofMinutes(3)

}
