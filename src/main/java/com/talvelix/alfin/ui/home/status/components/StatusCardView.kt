/*
 * Inflates the status card layout into this ConstraintLayout. It also gives the card a rounded
 * surface background and the same padding on every side.
 */
package com.talvelix.alfin.ui.home.status.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.ViewStatusCardBinding
import com.talvelix.core.ui.ext.dpToPx

class StatusCardView(
    context: Context,
    attributes: AttributeSet,
) : ConstraintLayout(context, attributes) {
    val viewBinding: ViewStatusCardBinding

    init {
        viewBinding =
            ViewStatusCardBinding.inflate(
                LayoutInflater.from(context),
                this,
            )
        setBackgroundResource(R.drawable.bg_rounded_surface_16dp)
        // 20 dp is converted to pixels and truncated to an Int, so the padding scales with screen
        // density.
        val padding = 20F.dpToPx.toInt()
        setPadding(padding, padding, padding, padding)
    }
}
