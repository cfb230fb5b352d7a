/*
 * Connects a bottom navigation bar to fragment swapping. Selecting an item looks up the
 * destination with that item's id in the nav graph, loads its fragment class, and replaces the
 * container's content in a fragment transaction, bypassing NavController.navigate and its back
 * stack. At setup, the currently selected item's fragment is shown immediately.
 */
package com.talvelix.alfin.ui.core.ext

import android.content.Context

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator

import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 *  Like setupWithNavController from navigation-ui, but replaces fragments manually
 *  instead of navigating with navController.navigate.
 * */
fun BottomNavigationView.setupWithNavController(
    navController: NavController,
    fragmentManager: FragmentManager,
    @IdRes containerId: Int
) {

    // The listener returns true even when no destination matches, so the tapped item still shows
    // as selected.
    setOnNavigationItemSelectedListener { item ->
        findNode(navController, item.itemId)?.let { destination ->
            destination.getFragmentClass(context)?.let { fragmentClass ->
                fragmentManager.replace(containerId, fragmentClass)
            }
        }
        true
    }
    // Reselecting the current item does nothing, so its fragment is not recreated.
    setOnNavigationItemReselectedListener { /* ignore */ }

    (findNode(navController, this.selectedItemId)?.let { destination ->
        destination.getFragmentClass(context)?.let { fragmentClass ->
            fragmentManager.replace(containerId, fragmentClass)
        }
    })
}

private fun FragmentManager.replace(@IdRes containerId: Int, fragmentClass: Class<out Fragment>) {
    this.beginTransaction()
        .apply {
            replace(containerId, fragmentClass, null)
        }
        .commit()
}

/**
 * Every destination passed here must be a fragment destination; any other kind makes the cast
 * throw.
 */
private fun NavDestination.getFragmentClass(context: Context): Class<out Fragment> {
    return FragmentFactory
        .loadFragmentClass(
            context.classLoader,
            (this as FragmentNavigator.Destination).className
        )
}

private fun findNode(navController: NavController, @IdRes resId: Int): NavDestination? {
    // The root graph's id resolves to the graph itself. Any other id is searched from the graph
    // that holds the last back-stack entry, or from the root graph when the back stack is empty.
    return if (navController.graph.id == resId) {
        // if we're navigating to the root,
        // start from the graph, rather than the current destination
        navController.graph
    } else {
        // Search in the graph containing the current destination
        val currentGraph = when (val current =
            if (navController.currentBackStack.value.isEmpty()) navController.graph else navController.currentBackStack.value.last().destination) {
            is NavGraph -> current
            else -> current.parent!!
        }
        currentGraph.findNode(resId)
    }
}
