/*
 * Asks for the Bluetooth permission through the injected PermissionsManager and, once it is
 * granted, sets Route.Back on the inherited route.
 */
package com.talvelix.alfin.ui.ftu.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.lifecycle.ViewModel
import com.talvelix.core.permission.Permission
import com.talvelix.core.permission.PermissionStatus
import com.talvelix.core.permission.PermissionsManager
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class LocationViewModel : ViewModel() {
    private val permissionsManager: PermissionsManager by inject()

    fun enableLocation() {
        // Runs in viewModelScope, so a pending request is cancelled if the view model is cleared.
        viewModelScope.launch {
            // Already granted: emit the route straight away without requesting again.
            if (permissionsManager.checkPermission(Permission.Bluetooth) == PermissionStatus.Granted) {
                (route as MutableLiveData<Route>).value = Route.Back
                return@launch
            }
            // Reached only when the check did not return Granted; any other result of the request
            // leaves route untouched, so the screen stays where it is.
            val status = permissionsManager.requestPermission(Permission.Bluetooth)
            if (status == PermissionStatus.Granted) {
                (route as MutableLiveData<Route>).value = Route.Back
            }
        }
    }
}
