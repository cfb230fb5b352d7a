/*
 * A data binding adapter that tints an ImageView's background from its threshold and quality
 * attributes.
 */
@file:JvmName("EegStepFragmentKt")

package com.talvelix.alfin.ui.home.tutorial.position.steps

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.talvelix.alfin.R
import com.talvelix.alfin.ui.core.binding.setBackgroundTint
import com.talvelix.core.res.toColorRes

@BindingAdapter("threshold", "quality")
fun ImageView.setBackgroundTint(threshold: Float, quality: Float?) {
    // The tint applies only when quality is known and below the threshold. For example, quality
    // 0.3 with threshold 0.5 tints the background, while null or equal values pass null.
    val colorRes = if (quality != null && quality < threshold) {
        R.color.primaryDarkBlue3.toColorRes()
    } else {
        null
    }
    setBackgroundTint(colorRes)
}
