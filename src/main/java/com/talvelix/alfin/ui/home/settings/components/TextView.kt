/*
 * Inflates a name/value settings row into this LinearLayout and fills it from the name and value
 * XML attributes. The clickable state decides whether the row's icon shows. Setting a value
 * recolours the name.
 */
package com.talvelix.alfin.ui.home.settings.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.ViewSettingsTextBinding
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.ui.ext.getColor

class TextView(
    context: Context,
    attributes: AttributeSet
) : LinearLayout(context, attributes, 0, R.style.Settings_Text) {

    private val viewBinding: ViewSettingsTextBinding

    init {
        viewBinding = ViewSettingsTextBinding.inflate(LayoutInflater.from(context), this)

        // name is set before value, so the value setter's colour change is the one that lasts.
        context.obtainStyledAttributes(attributes, R.styleable.TextView).apply {
            name = getString(R.styleable.TextView_name)
            value = getString(R.styleable.TextView_value)
        }.recycle()

        // Sends the current clickable state back through the setClickable override, so the icon
        // matches the state from the style or attributes.
        isClickable = isClickable
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)

        viewBinding.icon.isVisible = clickable
    }

    var name: CharSequence?
        get() = viewBinding.textName.text
        set(value) {
            viewBinding.textName.text = value
        }

    var value: CharSequence?
        get() = viewBinding.textValue.text
        set(value) {
            viewBinding.textValue.text = value
            // A non-null value, even an empty string, turns the name colorSecondary; null turns it
            // colorPrimary.
            viewBinding.textName.setTextColor(
                context.getColor(if (value != null) R.attr.colorSecondary.toColorResAttr() else R.attr.colorPrimary.toColorResAttr())
            )
        }

}
