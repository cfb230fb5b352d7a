package com.talvelix.bluetooth.headband.data.requests.ext

import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * Returns the content of the first entry whose name equals filename exactly. It throws
 * FileNotFoundException when no entry matches, and the stream is closed either way.
 */
fun ByteArray.unzip(filename: String): ByteArray {
    ZipInputStream(ByteArrayInputStream(this))
        .use { stream ->
            // Iterate entries until we found the one requested
            val entry: ZipEntry =
                generateSequence { stream.nextEntry }
                    .find { it.name == filename }
                    ?: throw FileNotFoundException(filename)
            // Read the entry's actual content up to its end, the declared size may be unknown
            return stream.readBytes()
        }
}
