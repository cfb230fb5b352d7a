/*
 * Three levels whose enum ordinals rise from Low (0) to High (2).
 */
package com.talvelix.bluetooth

enum class Priority { Low, Medium, High }
