/*
 * Turns the intro screen's sign-in request into a Route.SignIn value set on the inherited route.
 */
package com.talvelix.alfin.ui.ftu.intro

import androidx.lifecycle.MutableLiveData
import com.talvelix.alfin.ui.core.Route
import com.talvelix.alfin.ui.core.lifecycle.ViewModel

class IntroViewModel : ViewModel() {
    fun signIn() {
        (route as MutableLiveData<Route>).value = Route.SignIn
    }
}
