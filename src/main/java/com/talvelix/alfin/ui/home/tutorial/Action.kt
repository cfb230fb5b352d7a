/*
 * Lists the navigation requests a tutorial can emit; TutorialFragment acts only on CLOSE.
 */
package com.talvelix.alfin.ui.home.tutorial

enum class Action {
    BACK,
    NEXT,
    CLOSE,
}
