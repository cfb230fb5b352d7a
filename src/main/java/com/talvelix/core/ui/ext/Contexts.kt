/*
 * Turns the core.res resource wrappers into concrete Android values through a Context, and hides
 * the soft keyboard for a given view. getColor sends theme colors through themeAttribute to get a
 * concrete color id first.
 */
package com.talvelix.core.ui.ext

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.talvelix.core.res.AttrRes
import com.talvelix.core.res.ColorRes
import com.talvelix.core.res.DrawableRes
import com.talvelix.core.res.FontRes
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.toAttrRes

fun Context.getString(stringRes: StringRes): String = if (stringRes.args.isEmpty()) {
    getString(stringRes.resId)
} else {
    // Arguments that are themselves StringRes are resolved to text first, recursively. All other
    // arguments go to the format unchanged.
    getString(stringRes.resId, *stringRes.args.map { (if (it is StringRes) getString(it) else it) }.toTypedArray())
}

fun Context.getColor(colorRes: ColorRes): Int {
    // For a theme color, resId names an attribute, and the resource id it resolves to is what
    // ContextCompat receives.
    val colorId = if (colorRes.isThemeColor) {
        themeAttribute(colorRes.resId.toAttrRes())
    } else {
        colorRes.resId
    }
    return ContextCompat.getColor(this, colorId)
}

fun Context.getDrawable(drawableRes: DrawableRes): Drawable {
    // A null lookup result ends in a NullPointerException here.
    return ContextCompat.getDrawable(this, drawableRes.resId)!!
}

fun Context.getFont(fontRes: FontRes): Typeface {
    return resources.getFont(fontRes.redId)!!
}

fun Context.themeAttribute(attrRes: AttrRes): Int {
    val themeId = with(TypedValue()) {
        // With resolveRefs true, references are followed, so resourceId holds the final resource
        // rather than the attribute.
        theme.resolveAttribute(attrRes.resId, this, true)
        resourceId
    }
    return themeId
}

fun Context.hideKeyboard(viewFocused: View) {
    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(viewFocused.windowToken, 0)
}
