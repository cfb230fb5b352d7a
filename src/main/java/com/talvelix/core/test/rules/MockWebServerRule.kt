/*
 * JUnit rule that starts a mock HTTP server before each test it guards and shuts it down
 * afterwards.
 */
package com.talvelix.core.test.rules

import okhttp3.mockwebserver.MockWebServer
import org.junit.rules.ExternalResource

class MockWebServerRule : ExternalResource() {
    val server = MockWebServer()

    override fun before() {
        super.before()
        server.start()
    }

    override fun after() {
        super.after()
        server.shutdown()
    }
}
