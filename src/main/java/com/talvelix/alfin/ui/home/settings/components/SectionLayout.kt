/*
 * Gives a settings section a shaped background from the Settings_Section style and puts a
 * separator view between content children as they are added. Separators carry SEPARATOR_TAG, so
 * onViewAdded can skip them and onLayout can find them. Each separator's visibility follows the
 * child just before it and is refreshed on every layout pass.
 */
package com.talvelix.alfin.ui.home.settings.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.getDimensionPixelOffsetOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isVisible
import com.talvelix.alfin.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Marks the separators this layout creates, so they can be told apart from content children.
 */
private const val SEPARATOR_TAG = "SEPARATOR_TAG"

class SectionLayout(
    context: Context,
    attributes: AttributeSet
) : LinearLayout(context, attributes, 0, R.style.Settings_Section) {

    init {
        // The shape is read from the Settings_Section style resource, not from the XML attributes,
        // so a layout cannot override it here; getResourceIdOrThrow throws if the style has no
        // shapeAppearance.
        val sectionAttributes = context.obtainStyledAttributes(
            R.style.Settings_Section,
            com.google.android.material.R.styleable.MaterialShape
        )

        background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder(
                context,
                sectionAttributes.getResourceIdOrThrow(com.google.android.material.R.styleable.MaterialShape_shapeAppearance),
                0
            ).build()
        )

        sectionAttributes.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // A separator is only shown when the child before it is visible
        children.forEachIndexed { index, view ->
            if (view.tag == SEPARATOR_TAG) {
                // onViewAdded never places a separator at index 0, so index - 1 points at a real
                // child.
                view.isVisible = get(index - 1).isVisible
            }
        }

        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)

        // The tag check stops the separator's own addView from inserting another separator. The
        // count check leaves the first child without one.
        if (child.tag != SEPARATOR_TAG && childCount > 1) {
            val index = indexOfChild(child)
            // Appending B to [A] gives index 1 == childCount - 1, so the separator goes at 1,
            // before B: [A, sep, B]. Inserting X at 0 into [A] puts it at 1: [X, sep, A].
            val separatorIndex = if (index != childCount - 1) index + 1 else index

            addView(createSeparator(), separatorIndex)
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
    }

    private fun createSeparator(): View {
        val separatorView = View(context, null, 0, R.style.Settings_Section_Separator).apply {
            tag = SEPARATOR_TAG
        }

        // The View constructor does not apply layout_ attributes from a style, so the margins are
        // read by hand; indices 0 and 1 follow the order of intArrayOf.
        val separatorAttr = separatorView.context.obtainStyledAttributes(
            R.style.Settings_Section_Separator,
            intArrayOf(android.R.attr.layout_marginStart, android.R.attr.layout_marginEnd)
        )

        separatorView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = separatorAttr.getDimensionPixelOffsetOrThrow(0)
            marginEnd = separatorAttr.getDimensionPixelOffsetOrThrow(1)
        }

        separatorAttr.recycle()

        return separatorView
    }
}
