/*
 * Callback that receives the adapter position of a clicked row, on the UI thread.
 */
package com.talvelix.alfin.ui.core.binding.adapter

import androidx.annotation.UiThread

interface OnItemClickListener {

    @UiThread
    fun onItemClick(position: Int)
}
