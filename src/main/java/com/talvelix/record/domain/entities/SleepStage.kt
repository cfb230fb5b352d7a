package com.talvelix.record.domain.entities

/**
 * None and Off are counted by Hypnogram like any other stage.
 */
enum class SleepStage {

    /** No hypnogram has been computed. */
    None,

    /** DPro has been turned off during the night */
    Off,

    /** DPro awakning. */
    Wake,

    /** DPro N1. */
    N1,

    /** DPro N2. */
    N2,

    /** DPro N3. */
    N3,

    /** DPro REM */
    Rem,
}
