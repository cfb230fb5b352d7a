package com.talvelix.alfin.ui.core

import java.util.UUID

/**
 * Routes with arguments are data classes, others objects. Each new subclass needs a matching
 * branch in Navigator.navigateTo.
 */
sealed class Route {
    /**
     * Navigate to the previous destination
     */
    object Back : Route()

    /**
     * Navigate to the onboarding
     */
    object Intro : Route()

    /**
     * Navigate to the configuration fragment
     */
    object Config : Route()

    /**
     * Navigate to the sign in fragment
     */
    object SignIn : Route()

    /**
     * Navigate to the location fragment
     */
    object Location : Route()

    /**
     * Navigate to the home fragment
     */
    object Home : Route()

    /**
     * Navigate to the night insight fragment
     */
    data class NightInsight(val recordId: UUID) : Route()

    /**
     * Navigate to the tutorial fragment
     */
    data class Tutorial(val type: com.talvelix.alfin.ui.home.tutorial.Tutorial) : Route()

    /**
     * Navigate to the status fragment
     */
    object Status : Route()

    /**
     * Navigate to the night mode fragment
     */
    object NightMode : Route()

    /**
     * Navigate to the headband info fragment
     */
    object HeadbandInfo : Route()
}
