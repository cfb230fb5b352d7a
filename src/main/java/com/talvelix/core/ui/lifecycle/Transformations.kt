/*
 * Derives LiveData from other LiveData through MediatorLiveData: each helper creates a new
 * mediator, adds one observer per source and stores mapFunction's result as the mediator's value
 * whenever a source emits. The combineLatest variants pair the emitting source's new value with
 * the other sources' current values. Sources are observed only while the returned LiveData has
 * active observers.
 */
package com.talvelix.core.ui.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

@Suppress("unused")
object Transformations {

    fun <X, R> map(
        source: LiveData<X>,
        mapFunction: (X) -> R
    ): LiveData<R> {
        // Unlike combineLatest, no initial value is set, so the result stays empty until source
        // emits while observed.
        val data = MediatorLiveData<R>()
        data.addSource(source) {
            data.value = mapFunction(it)
        }
        return data
    }

    fun <X, Y, R> combineLatest(
        sourceX: LiveData<X>,
        sourceY: LiveData<Y>,
        mapFunction: (X?, Y?) -> R
    ): LiveData<R> {
        // Sources must be distinct LiveData objects, because addSource throws if the same one is
        // added again with a different observer.
        val data = MediatorLiveData<R>()
        data.addSource(sourceX) {
            data.value = mapFunction(it, sourceY.value)
        }
        data.addSource(sourceY) {
            data.value = mapFunction(sourceX.value, it)
        }
        // Sets a value before any source emits, and unset sources arrive as null: X holding 1 with
        // Y unset gives mapFunction(1, null).
        data.value = mapFunction(sourceX.value, sourceY.value)
        return data
    }

    fun <W, X, Y, Z, R> combineLatest(
        sourceW: LiveData<W>,
        sourceX: LiveData<X>,
        sourceY: LiveData<Y>,
        sourceZ: LiveData<Z>,
        mapFunction: (W?, X?, Y?, Z?) -> R
    ): LiveData<R> {
        val data = MediatorLiveData<R>()
        data.addSource(sourceW) {
            data.value = mapFunction(it, sourceX.value, sourceY.value, sourceZ.value)
        }
        data.addSource(sourceX) {
            data.value = mapFunction(sourceW.value, it, sourceY.value, sourceZ.value)
        }
        data.addSource(sourceY) {
            data.value = mapFunction(sourceW.value, sourceX.value, it, sourceZ.value)
        }
        data.addSource(sourceZ) {
            data.value = mapFunction(sourceW.value, sourceX.value, sourceY.value, it)
        }
        // Same eager seeding as the two-source variant, with null for each unset source.
        data.value = mapFunction(sourceW.value, sourceX.value, sourceY.value, sourceZ.value)
        return data
    }

    fun <X, Y, Z, R> combineLatest(
        sourceX: LiveData<X>,
        sourceY: LiveData<Y>,
        sourceZ: LiveData<Z>,
        mapFunction: (X?, Y?, Z?) -> R
    ): LiveData<R> {
        val data = MediatorLiveData<R>()
        data.addSource(sourceX) {
            data.value = mapFunction(it, sourceY.value, sourceZ.value)
        }
        data.addSource(sourceY) {
            data.value = mapFunction(sourceX.value, it, sourceZ.value)
        }
        data.addSource(sourceZ) {
            data.value = mapFunction(sourceX.value, sourceY.value, it)
        }
        data.value = mapFunction(sourceX.value, sourceY.value, sourceZ.value)
        return data
    }

}
