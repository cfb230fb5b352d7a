package com.talvelix.bluetooth.headband.data.managers

import java.util.UUID

/**
 * Parsed once when this file's class loads and shared as one package-internal instance.
 */
internal val NULL_ID = UUID.fromString("00000000-0000-0000-0000-000000000000")
