/*
 * A three-step rating shared by battery and memory status, from High down to Critic.
 */
package com.talvelix.bluetooth.headband.domain.entities

enum class Level {
  High,
  Low,
  Critic
}
