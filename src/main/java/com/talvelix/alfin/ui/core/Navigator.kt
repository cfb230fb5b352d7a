/*
 * Turns each Route into an action on the fragment's navigation controller. Back pops the back
 * stack, and every other route navigates by an action id. NightInsight and Tutorial also pass an
 * argument bundle under the companion's keys. The base Fragment creates one lazily and calls
 * navigateTo for every route its view model emits.
 */
package com.talvelix.alfin.ui.core

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.talvelix.alfin.R

class Navigator(private val fragment: androidx.fragment.app.Fragment) {

    fun navigateTo(route: Route) {
        // findNavController throws if the fragment is not hosted in a navigation host.
        val navController = fragment.findNavController()
        // A new Route subtype needs its own branch here to be navigable.
        when (route) {
            is Route.Back -> navController.popBackStack()
            is Route.Intro -> navController.navigate(R.id.routeToFtu)
            is Route.Config -> navController.navigate(R.id.routeToConfig)
            is Route.SignIn -> navController.navigate(R.id.routeToSignIn)
            is Route.Location -> navController.navigate(R.id.routeToLocation)
            is Route.Home -> navController.navigate(R.id.routeToHome)
            is Route.NightInsight -> navController.navigate(
                R.id.routeToNightInsight, bundleOf(ARG_RECORD_ID to route.recordId.toString())
            )
            is Route.Tutorial -> navController.navigate(
                R.id.routeToTutorial, bundleOf(ARG_TUTORIAL to route.type)
            )
            is Route.Status -> navController.navigate(R.id.routeToStatus)
            is Route.NightMode -> navController.navigate(R.id.routeToNightMode)
            is Route.HeadbandInfo -> navController.navigate(R.id.routeToHeadbandInfo)
        }
    }

    companion object {
        /**
         * The record UUID is stored as its string form, so receivers must read a string and parse
         * it.
         */
        const val ARG_RECORD_ID = "RECORD_ID"
        /**
         * The Tutorial value goes into the bundle as is; bundleOf throws for a type a Bundle
         * cannot hold.
         */
        const val ARG_TUTORIAL = "TUTORIAL"
    }
}
