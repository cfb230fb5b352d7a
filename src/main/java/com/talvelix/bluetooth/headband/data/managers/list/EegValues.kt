package com.talvelix.bluetooth.headband.data.managers.list

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The latest [capacity] EEG values, oldest first: adding past the capacity drops the oldest.
 * Readers iterate a snapshot, so the list can be filled while a collector draws it.
 */
internal class EegValues(private val capacity: Int) : CopyOnWriteArrayList<Float>() {
    override fun addAll(elements: Collection<Float>): Boolean {
        val added = super.addAll(elements)
        if (size > capacity) subList(0, size - capacity).clear()
        return added
    }
}
