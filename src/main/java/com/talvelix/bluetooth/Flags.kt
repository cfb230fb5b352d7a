/*
 * Options attached to a Request; DynamicSize is the only one defined.
 */
package com.talvelix.bluetooth

enum class Flags {
    DynamicSize
}
