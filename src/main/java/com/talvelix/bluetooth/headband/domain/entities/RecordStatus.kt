/*
 * What the headband is recording: nothing, a night, or an EEG session.
 */
package com.talvelix.bluetooth.headband.domain.entities

enum class RecordStatus {
  None,
  NightInProgress,
  EegInProgress;
}
