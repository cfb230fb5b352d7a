/*
 * Wraps a PostHog client. identify attaches the API domain to a user, and capture sends an Event's
 * name and properties with its userProperties nested under "$set". reset ends the current
 * identity.
 */
package com.talvelix.alfin.analytics

import com.posthog.android.PostHog
import com.posthog.android.Properties

class Analytics(private val postHog: PostHog) {
    fun identify(userId: String, apiDomain: String) = postHog.identify(
        userId,
        // identify() sends these under "$set" itself: they are the person's properties.
        Properties().putValue(
            "api_domain",
            apiDomain
        )
    )

    fun capture(event: Event) = postHog.capture(
        event.name,
        Properties().apply {
            putAll(event.properties)
            putValue(
                "\$set",
                event.userProperties
            )
        }
    )

    fun reset() {
        // "$reset" is captured before reset(), while the current identity is still attached.
        postHog.capture("\$reset")
        postHog.reset()
    }
}
