/*
 * Gives Koin-enabled instrumented tests the target app's context, read from the instrumentation
 * registry on each access.
 */
package com.talvelix.core.test

import android.content.Context
import androidx.test.platform.app.InstrumentationRegistry
import org.koin.test.KoinTest

interface InstrumentedTest : KoinTest {
    val context: Context
        get() = InstrumentationRegistry.getInstrumentation().targetContext
}
