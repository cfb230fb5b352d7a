/*
 * Night recording switches for stimulations and the microphone, both off unless set.
 */
package com.talvelix.bluetooth.headband.domain.entities

data class NightConfig(val enableStimulations: Boolean = false, val enableMicrophone: Boolean = false)
