/*
 * Maps a URL to its string and back; an unparseable string throws MalformedURLException on read.
 */
package com.talvelix.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URL

class UrlAdapter {

    @ToJson
    fun urlToJson(url: URL): String {
        return url.toString()
    }

    @FromJson
    fun urlFromJson(value: String): URL {
        return URL(value)
    }
}
