package com.talvelix.bluetooth

/**
 * Define the list of supported Bluetooth
 */
enum class Bluetooth {
    /**
     * Both values reach OperationWorker through BluetoothClient.type.
     */
    LowEnergy,
    Classic
}
