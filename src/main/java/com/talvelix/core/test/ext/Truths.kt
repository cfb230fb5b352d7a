/*
 * Entry point that wraps an exception in ExceptionSubject, so tests can chain its error assertions
 * fluently.
 */
package com.talvelix.core.test.ext

import com.google.common.truth.FailureMetadata
import com.google.common.truth.Truth

fun assertThat(exception: Exception): ExceptionSubject {
    return Truth.assertAbout { metadata: FailureMetadata, e: Exception? ->
        ExceptionSubject(metadata, e)
    }.that(exception)
}
