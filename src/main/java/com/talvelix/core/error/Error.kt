/*
 * Describes an application error by its group, numeric code, display string resources, name and
 * optional cause.
 */
package com.talvelix.core.error

import com.talvelix.core.res.StringRes

interface Error {

    val groupId: String

    val code: Int

    val titleRes: StringRes

    val messageRes: StringRes

    val name: String

    val cause: Throwable?
}
