/*
 * String resource id with its format arguments; the vararg constructor copies the arguments into a
 * list.
 */
package com.talvelix.core.res

data class StringRes(
    val resId: Int,
    val args: List<Any>,
) {
    constructor(
        resId: Int,
        vararg args: Any
    ) : this(
        resId = resId,
        args = args.toList(),
    )
}
