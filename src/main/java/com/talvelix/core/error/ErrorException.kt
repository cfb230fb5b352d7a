/*
 * Wraps an Error in an Exception whose message and cause are read from that Error on every access.
 */
package com.talvelix.core.error

class ErrorException(val error: Error) : Exception() {

    /**
     * %03d zero-pads the code, so name "Timeout", group "NET" and code 7 give "Timeout (code:
     * NET-007)".
     */
    override val message: String
        get() = String.format(
            error.name + " (code: " + error.groupId + "-%03d)",
            error.code
        )

    override val cause: Throwable?
        get() = error.cause
}
