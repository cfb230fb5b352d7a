/*
 * Tests the Retrofit client from createHttpClient against a MockWebServer. On a 2xx status the
 * body is parsed. A 404 is returned as a Response, and only accept throws for it. A 403, a 5xx
 * status, a malformed body and an unreachable server make the call itself throw ErrorException,
 * carrying a NetworkError or a GenericError.
 */
package com.talvelix.core.network

import com.google.common.truth.Truth.assertThat
import com.talvelix.core.GenericError
import com.talvelix.core.error.ErrorException
import com.talvelix.core.network.responses.IdResponse
import com.talvelix.core.test.ext.assertThat
import com.talvelix.core.test.rules.MockWebServerRule
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import retrofit2.http.GET
import java.util.UUID

class CallAdapterTest {
    @get:Rule
    val rule = MockWebServerRule()

    private interface Api {
        @GET("thing/")
        suspend fun thing(): Response<IdResponse>
    }

    /**
     * lazy delays reading the server URL until a test body runs, after the rule has been applied.
     */
    private val api by lazy {
        createHttpClient(baseUrl = rule.server.url("/").toString()).create(Api::class.java)
    }

    /**
     * Returns the ErrorException that block throws. If nothing throws, fail ends the test, and
     * error only gives the try a value of type Exception. Any other exception type propagates.
     */
    private fun failureOf(block: suspend () -> Unit): Exception = try {
        runBlocking { block() }
        fail("no error")
        error("unreachable")
    } catch (e: ErrorException) {
        e
    }

    @Test
    fun `a 2xx body is parsed and other codes reach accept`() = runBlocking {
        val id = UUID.randomUUID()
        rule.server.enqueue(MockResponse().setBody("""{"id":"$id"}"""))
        assertThat(api.thing().accept(200).body.id).isEqualTo(id)

        rule.server.enqueue(MockResponse().setResponseCode(404))
        val response = api.thing()
        assertThat(response.code).isEqualTo(404)
        // The 404 response is already in hand, so this error can come only from accept(200).
        assertThat(failureOf { response.accept(200) }).isEqualToError(NetworkError.HttpCodeNotAccepted(404))
    }

    @Test
    fun `status codes and failures map to errors`() {
        rule.server.enqueue(MockResponse().setResponseCode(403))
        assertThat(failureOf { api.thing() }).isEqualToError(NetworkError.BadAuthentication)
        // Both 500 and 503 map to the same error.
        for (code in listOf(500, 503)) {
            rule.server.enqueue(MockResponse().setResponseCode(code))
            assertThat(failureOf { api.thing() }).isEqualToError(NetworkError.ServerInternalError)
        }
        rule.server.enqueue(MockResponse().setBody("""{"id":"not a uuid"}"""))
        // A body whose id is not a UUID becomes GenericError.Unknown, so only its type is
        // compared.
        assertThat((failureOf { api.thing() } as ErrorException).error).isInstanceOf(GenericError.Unknown::class.java)
        // After shutdown the connection fails, which must map to ServerNotReachable.
        rule.server.shutdown()
        assertThat(failureOf { api.thing() }).isEqualToError(NetworkError.ServerNotReachable)
    }
}
