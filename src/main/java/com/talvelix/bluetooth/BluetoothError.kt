/*
 * Defines the Bluetooth errors as a closed set of Error implementations. Each has a fixed numeric
 * code and a message resource. All of them share the "BT" group and one title resource.
 */
package com.talvelix.bluetooth

import com.talvelix.core.error.Error
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toStringRes

sealed class BluetoothError(override val code: Int, override val messageRes: StringRes, cause: Throwable? = null) : Error {
    object BluetoothNotEnabled : BluetoothError(code = 1, messageRes = R.string.error_bt_001_message.toStringRes())
    object PermissionsNotGranted : BluetoothError(code = 2, messageRes = R.string.error_bt_002_message.toStringRes())
    object DeviceNotConnected : BluetoothError(code = 3, messageRes = R.string.error_bt_003_message.toStringRes())
    object UnexpectedDisconnection : BluetoothError(code = 4, messageRes = R.string.error_bt_004_message.toStringRes())
    /**
     * The cause is handed on to the base class and stored there.
     */
    class CommunicationFailure(cause: Throwable?) : BluetoothError(code = 5, messageRes = R.string.error_bt_005_message.toStringRes(), cause)
    /**
     * The id is passed to toStringRes along with the message resource.
     */
    class RequestNotSupported(val id: String) : BluetoothError(code = 6, messageRes = R.string.error_bt_006_message.toStringRes(id))

    /**
     * Computed from the runtime class, so each subtype reports its own simple name, for example
     * "CommunicationFailure".
     */
    override val name = this::class.java.simpleName
    override val groupId = "BT"
    override val titleRes = R.string.error_title.toStringRes()
    /**
     * Re-exposes the constructor's cause. Only CommunicationFailure passes one; the object errors
     * leave it null.
     */
    override val cause = cause
}
