/*
 * Tracks the tutorial position as a step index starting at 0. From that index it derives, through
 * overridable rules, whether back and close are allowed. next and back move one step at a time and
 * become a close request past either end. close emits a CLOSE action through SingleLiveData.
 */
package com.talvelix.alfin.ui.home.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.talvelix.alfin.ui.core.lifecycle.ViewModel
import com.talvelix.core.ui.lifecycle.SingleLiveData

abstract class TutorialViewModel(protected val numberOfSteps: Int) : ViewModel() {
    val action: LiveData<Action> = SingleLiveData()

    val currentStep: LiveData<Int> = MutableLiveData(0)

    val isBackAvailable: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(currentStep) { setValue(canGoBack(it)) }
    }

    val isCloseAvailable: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(currentStep) { setValue(canClose(it)) }
    }

    fun next() {
            // With 3 steps, next at step 2 would give 3, which is not below 3, so it closes
            // instead.
            if (currentStep.value!! + 1 < numberOfSteps) {
                (currentStep as MutableLiveData<Int>).value = currentStep.value!! + 1
            } else {
                close()
            }
    }

    fun back() {
            // At step 0, back closes; the fragment calls back only when isBackAvailable is true.
            if (currentStep.value!! - 1 >= 0) {
                (currentStep as MutableLiveData<Int>).value = currentStep.value!! - 1
            } else {
                close()
            }
    }

    fun close() {
        (action as MutableLiveData<Action>).value = Action.CLOSE
    }

    protected open fun canGoBack(currentStep: Int) = currentStep > 0

    protected open fun canClose(currentStep: Int) = true

    class Factory(val numberOfSteps: Int) : ViewModelProvider.Factory {

        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
            // Each subclass needs a public constructor taking a single Int, or this reflective
            // call throws.
            return modelClass.getConstructor(Int::class.java).newInstance(numberOfSteps)
        }
    }
}
