/*
 * Selects which tutorial to show; TutorialFragment maps each value to its factory.
 */
package com.talvelix.alfin.ui.home.tutorial

enum class Tutorial {
    Pairing, Battery, Memory, Wifi, Position
}
