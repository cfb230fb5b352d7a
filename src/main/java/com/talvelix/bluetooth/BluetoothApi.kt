package com.talvelix.bluetooth

/**
 * One device link: BluetoothClient wraps connect in a timeout and calls disconnect only while
 * isConnected returns true.
 */
interface BluetoothApi: BluetoothStream {

    /**
     * Define the type of Bluetooth managed by the device
     */
    val type: Bluetooth

    /**
     * Get the connected device.
     * @return The device with the possible connection state
     */
    val device: BluetoothDevice?

    /**
     * Connect to the device.
     * @param device device to connect to
     */
    fun connect(device: BluetoothDevice): Unit

    /**
     * Flag that indicates if the device is connected.
     * @return true if the device is connected, false otherwise
     */
    fun isConnected(): Boolean

    /**
     * Disconnect from the device
     */
    fun disconnect(): Unit
}
