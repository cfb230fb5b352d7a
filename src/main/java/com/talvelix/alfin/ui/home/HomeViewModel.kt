/*
 * Backs the home screen: at construction it checks the Bluetooth permission, mirrors the
 * headband's model version and each batch of new records into LiveData, and starts syncing.
 * onStart starts auto-pairing and the Wi-Fi check, and cancels any stop request left by
 * onBackPressed. onCleared stops pairing only when no stop request is pending, then stops the
 * Wi-Fi check and sync. The welcome flag is read from the DataStore once, at construction.
 */
package com.talvelix.alfin.ui.home

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.APP_DATASTORE
import com.talvelix.alfin.domain.services.AutoCheckWifiService
import com.talvelix.alfin.domain.services.SyncService
import com.talvelix.alfin.domain.usecases.ObserveHeadband
import com.talvelix.alfin.local.HOME_WELCOME_SEEN
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.lifecycle.ViewModel
import com.talvelix.bluetooth.headband.domain.managers.RecordManager
import com.talvelix.bluetooth.headband.domain.services.AutoPairingService
import com.talvelix.core.ext.contains
import com.talvelix.core.permission.Permission
import com.talvelix.core.permission.PermissionStatus
import com.talvelix.core.permission.PermissionsManager
import com.talvelix.core.ui.lifecycle.SingleLiveData
import com.talvelix.core.usecase.execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeViewModel : ViewModel(), KoinComponent {

    // region DataStore
    private val dataStore: DataStore<Preferences> by inject(APP_DATASTORE)
    // endregion

    // region Services and use cases
    private val syncService: SyncService by inject()
    private val autoPairingService: AutoPairingService by inject()
    private val autoCheckWifiService: AutoCheckWifiService by inject()
    private val permissionsManager: PermissionsManager by inject()
    private val observeHeadband: ObserveHeadband by inject()
    private val recordManager: RecordManager by inject()
    // endregion

    // region Outputs
    val modelVersion: LiveData<String?> = MutableLiveData()
    /**
     * Evaluated only when the instance is built, so a later DataStore write from hideWelcome does
     * not change it; only the direct assignment does.
     */
    var showWelcomeAtStartup = !dataStore.contains(HOME_WELCOME_SEEN)
        private set
    val hasDownloadedNewReports = SingleLiveData<Int>()
    // endregion

    // region Initialization

    init {
        checkPermissions()
        observeHeadband.execute(viewModelScope.coroutineContext) {
            (modelVersion as MutableLiveData).value = it.getOrNull()?.modelVersion
        }
        recordManager.newRecords.onEach {
            // Posts the size of each emitted batch, so a batch of 3 new records posts 3.
            hasDownloadedNewReports.value = it.count()
        }.launchIn(viewModelScope)
        syncService.start()
    }

    // endregion

    // region Lifecycle

    fun onStart() {
        autoPairingService.start()
        // Returning to the screen after a back press drops the stop requested in onBackPressed, so
        // pairing keeps running.
        if (autoPairingService.hasPendingStopRequest) {
            autoPairingService.cancelPendingStopRequest()
        }
        autoCheckWifiService.start()
    }

    // endregion

    // region Help

    fun hideWelcome(forever: Boolean) {
        // Cleared in memory first, so the welcome hides at once whatever the outcome of the
        // background write.
        showWelcomeAtStartup = false

        if (forever) {
            viewModelScope.launch(Dispatchers.IO) {
                dataStore.edit {
                    it[HOME_WELCOME_SEEN] = true
                }
            }
        }
    }

    // endregion

    // region Private

    private fun checkPermissions() {
        viewModelScope.launch {
            // Any status other than Granted sends the inherited route to Location.
            if (permissionsManager.checkPermission(Permission.Bluetooth) != PermissionStatus.Granted) {
                (route as MutableLiveData).value = Route.Location
            }
        }
    }

    // endregion

    fun onBackPressed() {
        autoPairingService.requestStop()
    }

    override fun onCleared() {
        super.onCleared()
        // After a back press the stop is already requested, so stop is not called again here.
        if (!autoPairingService.hasPendingStopRequest) {
            autoPairingService.stop()
        }
        autoCheckWifiService.stop()
        syncService.stop()
    }

}
