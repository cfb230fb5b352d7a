/*
 * Truth subject for exceptions. It adds a check that the exception is an ErrorException whose
 * carried Error equals the expected one, with the error reported under the label "error".
 */
package com.talvelix.core.test.ext

import com.talvelix.core.error.Error
import com.talvelix.core.error.ErrorException
import com.google.common.truth.FailureMetadata
import com.google.common.truth.Subject

class ExceptionSubject(
    metadata: FailureMetadata,
    private val actual: Exception?
) : Subject(metadata, actual) {
    fun isEqualToError(error: Error) {
        isInstanceOf(ErrorException::class.java)
        check("error").that((actual as? ErrorException)?.error).isEqualTo(error)
    }
}
