/*
 * Provides a base view model and lazy delegates that fetch view models from the owner's store on
 * first access. The base class exposes one-shot route and error streams, which subclasses write
 * through the data property. It also turns flows, preference stores and use cases into LiveData.
 */
package com.talvelix.alfin.ui.core.lifecycle

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talvelix.alfin.ui.core.Route
import com.talvelix.core.error.ErrorException
import com.talvelix.core.ui.lifecycle.SingleLiveData
import com.talvelix.core.usecase.ObservableUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent

/**
 * Being lazy, the provider is created on first access, so the owner's store must be usable by
 * then.
 */
inline fun <reified T: ViewModel> ViewModelStoreOwner.viewModel() = lazy {
    ViewModelProvider(owner = this).get(T::class.java)
}

inline fun <reified T: ViewModel> ViewModelStoreOwner.viewModel(crossinline factory: () -> ViewModelProvider.Factory) = lazy {
    ViewModelProvider(owner = this, factory = factory()).get(T::class.java)
}

open class ViewModel : androidx.lifecycle.ViewModel(), KoinComponent {

    val route: LiveData<Route> = SingleLiveData()
    val error: LiveData<ErrorException> = SingleLiveData()

    /**
     * The data setter relies on this cast, so any LiveData written through data must actually be
     * mutable, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> LiveData<T>.asMutable() = this as MutableLiveData<T>

    /**
     * Reads and sets the value of a LiveData this view model exposes as read-only.
     */
    var <T> LiveData<T>.data: T?
        get() = value
        set(value) { asMutable().value = value }

    /**
     * Transform results that are null are dropped rather than emitted, so observers never receive
     * null.
     */
    fun <T, R> Flow<T>.asLiveData(transform: suspend (value: T) -> R?): LiveData<R> =
        mapNotNull(transform).asLiveData(viewModelScope.coroutineContext)

    fun <T> DataStore<Preferences>.asLiveData(transform: suspend (value: Preferences) -> T?): LiveData<T> =
        data.mapNotNull(transform).asLiveData(viewModelScope.coroutineContext)

    // Errors thrown by the use case flow are swallowed
    inline fun <reified T, R> ObservableUseCase<T, Unit>.asLiveData(noinline transform: suspend (value: T) -> R?): LiveData<R> =
        runBlocking(viewModelScope.coroutineContext) {
            // The empty catch ends the flow on any error, so observers simply stop getting values.
            asFlow(Unit).catch {  }.mapNotNull(transform).asLiveData()
        }
}
