package com.talvelix.core.network.responses

import java.util.UUID

data class IdResponse(
    val id: UUID
)
