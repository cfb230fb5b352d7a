/*
 * Binding adapters that resolve the StringRes, ColorRes and DrawableRes wrappers through the
 * view's context and apply them as text, colors, backgrounds, images and visibility. A null
 * wrapper clears the property, except for text color, which stays unchanged. Drawable adapters
 * also apply the drawable's tintColorRes through the tint adapters.
 */
package com.talvelix.alfin.ui.core.binding

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.talvelix.core.ext.capitalize
import com.talvelix.core.res.ColorRes
import com.talvelix.core.res.DrawableRes
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toAttrRes
import com.talvelix.core.res.toDrawableRes
import com.talvelix.core.ui.ext.getColor
import com.talvelix.core.ui.ext.getDrawable
import com.talvelix.core.ui.ext.getString
import com.talvelix.core.ui.ext.themeAttribute

@BindingAdapter("android:text")
fun TextView.setText(stringRes: StringRes?) {
    val string = stringRes?.let { context.getString(it) }
    setText(string)
}

@BindingAdapter("android:text")
fun TextView.setText(any: Any?) {
    when (any) {
        is StringRes -> setText(any)
        else -> setText(any?.toString())
    }
}

@BindingAdapter("textCapitalize")
fun TextView.setTextCapitalize(stringRes: StringRes?) {
    val string = stringRes?.let { res -> context.getString(res).lowercase().capitalize() }
    setText(string)
}

@BindingAdapter("android:textColor")
fun TextView.setTextColor(colorRes: ColorRes?) {
    // Null leaves the current text color in place, unlike the tint adapters, which clear the tint.
    colorRes?.let { res -> setTextColor(context.getColor(res)) }
}

@BindingAdapter("android:background")
fun View.setBackgroundResource(drawableRes: DrawableRes?) {
    background = drawableRes?.let { context.getDrawable(it) }
    // When tintColorRes is null, any earlier background tint is removed too.
    setBackgroundTint(drawableRes?.tintColorRes)
}

@BindingAdapter("android:backgroundTint")
fun View.setBackgroundTint(colorRes: ColorRes?) {
    backgroundTintList = colorRes?.let { ColorStateList.valueOf(context.getColor(it)) }
}

@BindingAdapter("android:tint")
fun ImageView.setImageTint(colorRes: ColorRes?) {
    imageTintList = colorRes?.let { ColorStateList.valueOf(context.getColor(it)) }
}

@BindingAdapter("android:src")
fun ImageView.setImageResource(drawableRes: DrawableRes?) {
    setImageDrawable(drawableRes?.let { context.getDrawable(it) })
    // A drawable without tintColorRes also clears any earlier image tint.
    setImageTint(drawableRes?.tintColorRes)
}

@BindingAdapter("selectableBackground")
fun ViewGroup.setSelectableBackground(enabled: Boolean) {
    // Clickable and focusable follow the flag. Disabling removes any background, not only one set
    // here.
    isClickable = enabled
    isFocusable = enabled
    background = if (enabled) {
        context.getDrawable(
            context.themeAttribute(android.R.attr.selectableItemBackground.toAttrRes())
                .toDrawableRes()
        )
    } else {
        null
    }
    // The view always ends up VISIBLE, even if it was GONE or INVISIBLE before.
    visibility = View.INVISIBLE
    visibility = View.VISIBLE
}

@BindingAdapter("visible")
fun View.setVisible(visible: Boolean) {
    // False uses GONE, so the view takes no space in layout, unlike setInvisible.
    visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("invisible")
fun View.setInvisible(invisible: Boolean) {
    // False forces VISIBLE, so if both visible and invisible are bound on one view, the adapter
    // that runs last wins.
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}
