/*
 * Id subtype built from a string or a UUID; it never equals an Id of another class.
 */
package com.talvelix.bluetooth

import java.util.UUID

class StartId : Id {
    constructor(value: String) : super(value)
    constructor(uuid: UUID) : this(uuid.toString())
}
