/*
 * Runs the Wi-Fi step of a headband tutorial: it scans for networks, lets the user pick one and
 * enter credentials, then asks the WifiManager to connect and reports each outcome to analytics.
 * setupNewWifi moves to step 1 and scans, selectNetwork fills the input LiveData and advances, and
 * connect publishes its outcome through connectionResult. checkCurrentConfig takes a shorter path:
 * it reuses the stored SSID, jumps to the last step and connects. LiveData exposed as read-only is
 * written internally through asMutable().
 */
package com.talvelix.alfin.ui.home.tutorial.wifi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.analytics.Analytics
import com.talvelix.alfin.analytics.Event
import com.talvelix.alfin.domain.usecases.GetHeadband
import com.talvelix.alfin.ui.home.tutorial.Tutorial
import com.talvelix.alfin.ui.home.tutorial.TutorialViewModel
import com.talvelix.bluetooth.headband.domain.entities.WifiConfig
import com.talvelix.bluetooth.headband.domain.entities.WifiNetwork
import com.talvelix.bluetooth.headband.domain.entities.WifiScan
import com.talvelix.bluetooth.headband.domain.entities.WifiSecurity
import com.talvelix.bluetooth.headband.domain.entities.WifiStatus
import com.talvelix.bluetooth.headband.domain.error.HeadbandError
import com.talvelix.bluetooth.headband.domain.managers.WifiManager
import com.talvelix.core.Result
import com.talvelix.core.log.Log
import com.talvelix.core.usecase.execute
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.get
import org.koin.core.component.inject

class WifiTutorialViewModel(numberOfSteps: Int) : TutorialViewModel(numberOfSteps) {

    private val analytics by inject<Analytics>()
    private val wifiManager by inject<WifiManager>()

    val currentConfig: LiveData<WifiConfig?> =
        wifiManager.wifiConfig.asLiveData(viewModelScope.coroutineContext).asMutable().apply {
            value = wifiManager.wifiConfig.value
        }

    // variable that activates a mode where the user can only attempt to connect to the wifi network
    var checkInternetOnly = false
        /**
         * checkCurrentConfig sets this to true and selectNetwork sets it back to false. While it
         * is true, connect sends a WifiNetwork with only the SSID, and tryAgain retries instead of
         * going back.
         */
        private set

    val networks: LiveData<List<WifiScan>> = MutableLiveData(emptyList<WifiScan>())

    /**
     * On first access this blocks the calling thread until GetHeadband finishes. It falls back to
     * an empty string when the call fails or the headband has no model version.
     */
    val modelVersion by lazy { runBlocking { get<GetHeadband>().execute().getOrNull()?.modelVersion.orEmpty() } }

    // Scanning states
    val isScanning: LiveData<Boolean> = MutableLiveData(false)

    // Input datas
    val networkSsid = MutableLiveData("")
    val networkSecurity = MutableLiveData(WifiSecurity.None)
    val networkPassword = MutableLiveData("")
    val showPasswordOnly: LiveData<Boolean> = MutableLiveData(false)

    // Output datas
    val showPassword: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(networkSecurity) {
            // The password field is needed for every security type except None.
            value = it != WifiSecurity.None
        }
    }

    /**
     * This is true when the SSID is not blank and, unless security is None, the password is not
     * empty. For example, SSID "Home" with an empty password is true under None and false for any
     * other type. The SSID check uses isNullOrBlank, so " " fails, while the password check uses
     * isNullOrEmpty, so " " passes.
     */
    val canConnect: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // When security is set to none, we don't ask for a password
        fun setNoSecurityCondition() {
            value = !networkSsid.value.isNullOrBlank()
        }

        fun setSecurityCondition() {
            value = !networkSsid.value.isNullOrBlank() && !networkPassword.value.isNullOrEmpty()
        }

        addSource(networkSsid) { ssid ->
            if (networkSecurity.value == WifiSecurity.None) {
                value = !ssid.isNullOrBlank()
            } else {
                value = !ssid.isNullOrBlank() && !networkPassword.value.isNullOrEmpty()
            }
        }
        addSource(networkSecurity) { security ->
            if (security == WifiSecurity.None) {
                setNoSecurityCondition()
            } else {
                setSecurityCondition()
            }
        }
        addSource(networkPassword) { password ->
            if (networkSecurity.value == WifiSecurity.None) {
                setNoSecurityCondition()
            } else {
                value = !networkSsid.value.isNullOrBlank() && !password.isNullOrEmpty()
            }
        }

        // default value
        if (networkSecurity.value == WifiSecurity.None) {
            setNoSecurityCondition()
        } else {
            setSecurityCondition()
        }
    }

    // Connection states
    val isConnecting: LiveData<Boolean> = MutableLiveData(false)
    val connectionResult: LiveData<Result<Unit>> = MutableLiveData()

    override fun canGoBack(currentStep: Int): Boolean {
        // Going back is allowed on every step except the first.
        return currentStep > 0
    }

    fun checkCurrentConfig() {
        checkInternetOnly = true
        networkSsid.asMutable().value = currentConfig.value?.ssid.orEmpty()
        // Steps are zero-based, so numberOfSteps - 1 is the final step.
        currentStep.asMutable().value = numberOfSteps -1
        connect()
    }

    fun setupNewWifi() {
        currentStep.asMutable().value = 1
        scanNetworks()
    }

    fun scanNetworks() {
        if (isScanning.value == false) {
            viewModelScope.launch {
                isScanning.asMutable().value = true
                // The list is cleared before scanning, so a failed scan leaves it empty and only
                // sets error.
                networks.asMutable().value = emptyList()

                val res = wifiManager.scan()

                isScanning.asMutable().value = false
                if (res.isSuccess) {
                    networks.asMutable().value = res.getOrNull()!!
                } else {
                    error.asMutable().value = res.errorOrNull()
                }
                analytics.capture(Event.ScanWifi(res.isSuccess))
            }
        }
    }

    fun selectNetwork(index: Int) {
        // An index out of range gives null. The form then has an empty SSID, security None and
        // showPasswordOnly false, so the user types the network in by hand. A real network sets
        // showPasswordOnly to true.
        val network = networks.value?.getOrNull(index)

        showPasswordOnly.asMutable().value = network != null
        networkSsid.value = network?.ssid ?: ""
        networkSecurity.value = network?.security ?: WifiSecurity.None
        // The password is cleared on every selection, so one network's password is never sent to
        // another.
        networkPassword.value = ""
        checkInternetOnly = false

        next()
    }

    fun connect() {
        viewModelScope.launch {
            isConnecting.asMutable().value = true
            // Back and close are blocked during the attempt. Afterwards only close is turned back
            // on.
            isBackAvailable.asMutable().value = false
            isCloseAvailable.asMutable().value = false

            val network =
                if (!checkInternetOnly) WifiNetwork(
                    networkSsid.value!!,
                    networkPassword.value!!,
                    networkSecurity.value!!,
                    true
                ) else WifiNetwork(networkSsid.value!!)
            val res = wifiManager.connectToWifi(
                network
            )
            if (res.isFailure) {
                Log.w(res.errorOrNull()!!)
            }
            val isSuccess = res.isSuccess
            val errorReason = res.errorOrNull()?.error

            analytics.capture(Event.TryWifi(
                auto = false,
                isHotspot = WifiConfig(networkSsid.value!!, WifiStatus.Ok).isHotspot(),
                success = isSuccess,
                error = errorReason
            ))
            // The result is published before isConnecting turns false.
            connectionResult.asMutable().value = res
            isConnecting.asMutable().value = false
            isBackAvailable.asMutable().value = false
            isCloseAvailable.asMutable().value = true
        }
    }

    fun tryAgain() {
        // In setup mode, WifiConnectionFailure goes back one step so the credentials can be
        // entered again. Any other error, or check-only mode, calls connect again with the same
        // inputs.
        when (connectionResult.value?.errorOrNull()?.error) {
            HeadbandError.WifiConnectionFailure -> if (!checkInternetOnly) back() else connect()
            else -> connect()
        }
    }

    override fun onCleared() {
        super.onCleared()

        // When no connection was ever attempted, success is reported as false.
        analytics.capture(
            Event.CloseTutorial(
                Tutorial.Wifi,
                connectionResult.value?.isSuccess ?: false,
                modelVersion,
                null,
                null
            )
        )
    }
}
