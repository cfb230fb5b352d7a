/*
 * Thrown when a discovery response's id differs from the request's id.
 */
package com.talvelix.bluetooth.btc

internal class BtcDiscoveryException : Exception("Failed to discover available requests")
