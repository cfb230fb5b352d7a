/*
 * Outlined vertical button that shows an image above a label, with the label colour following the
 * selected state. The initial selection, text and image come from XML attributes. setText and
 * setImageResource change them later, and setSelected recolours the label on every state change.
 */
package com.talvelix.alfin.ui.core.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.use
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.ViewImageButtonBinding
import com.talvelix.alfin.ui.core.binding.setImageResource
import com.talvelix.alfin.ui.core.binding.setText
import com.talvelix.alfin.ui.core.binding.setTextColor
import com.talvelix.core.res.DrawableRes
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.ui.ext.dpToPx

@Suppress("MagicNumber")
class ImageButton(context: Context, attributes: AttributeSet) :
    LinearLayout(context, attributes) {

    /**
     * Declared before init so that it already exists when init sets isSelected, which runs the
     * setSelected override below.
     */
    private val viewBinding =
        ViewImageButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = 20.dpToPx
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.btn_outlined_surface)

        // Missing attributes give an unselected button, null text and no image. use recycles the
        // typed array afterwards.
        context.obtainStyledAttributes(attributes, R.styleable.ImageButton).use { a ->
            isSelected = a.getBoolean(R.styleable.ImageButton_selected, false)
            viewBinding.text.text = a.getString(R.styleable.ImageButton_text)
            viewBinding.image.setImageDrawable(a.getDrawable(R.styleable.ImageButton_src))
        }
    }

    fun setText(string: StringRes) {
        viewBinding.text.setText(string)
    }

    fun setImageResource(drawableRes: DrawableRes) {
        viewBinding.image.setImageResource(drawableRes)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // A selected label takes the theme's colorPrimary; an unselected one takes colorSecondary.
        val textTint = if (selected) {
            R.attr.colorPrimary.toColorResAttr()
        } else {
            R.attr.colorSecondary.toColorResAttr()
        }

        viewBinding.text.setTextColor(textTint)
    }
}
