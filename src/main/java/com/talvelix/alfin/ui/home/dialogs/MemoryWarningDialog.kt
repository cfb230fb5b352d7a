/*
 * Builds a full-screen dialog whose content is a rounded card with a headband cable picture chosen
 * from the model version given to newInstance. The version travels in the fragment arguments
 * bundle, so the dialog can read it again after recreation. onCreateDialog supplies the themed
 * window, onCreateView inflates the binding, and onViewCreated fills the views and wires both
 * buttons to dismiss. Callers can set onDismissListener to learn when the dialog closes.
 */
package com.talvelix.alfin.ui.home.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment

import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.DialogMemoryWarningBinding
import com.talvelix.core.res.toColorRes
import com.talvelix.core.ui.ext.getColor
import com.talvelix.core.ui.ext.dpToPx
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class MemoryWarningDialog : DialogFragment() {

    companion object {

        /**
         * Create instances through this factory, because modelVersion calls requireArguments,
         * which throws when no arguments bundle was set.
         */
        fun newInstance(modelVersion: String): MemoryWarningDialog {
            val fragment = MemoryWarningDialog()

            fragment.arguments = Bundle().apply {
                putString(ARG_MODEL_VERSION, modelVersion)
            }

            return fragment
        }

        private const val ARG_MODEL_VERSION = "model-version"
    }

    /**
     * Read again on each access; a missing entry yields an empty string, which falls through to
     * the v2 image.
     */
    private val modelVersion: String
        get() = requireArguments().getString(ARG_MODEL_VERSION, "")

    private lateinit var viewBinding: DialogMemoryWarningBinding

    var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The wrapper applies R.style.Theme to the context, while Dialog_Fullscreen is the style
        // passed to the dialog itself.
        return Dialog(ContextThemeWrapper(requireContext(), R.style.Theme), R.style.Dialog_Fullscreen).apply {
            window?.setStatusBarColor(requireContext().getColor(R.color.primaryDarkBlue3.toColorRes()))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        DialogMemoryWarningBinding.inflate(inflater, container, false)
            .also { viewBinding = it }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the card background with a shape drawable whose four corners are rounded by 10
        // dp converted to pixels.
        viewBinding.card.background = MaterialShapeDrawable(ShapeAppearanceModel.Builder().setAllCorners(CornerFamily.ROUNDED, 10.dpToPx.toFloat()).build())

        // Only the exact string "v3" selects the v3 image; any other value, including an empty
        // one, shows the v2 image.
        viewBinding.imageHeadband.setImageResource(if (modelVersion == "v3") R.drawable.wifi_headband_v3_cable else R.drawable.wifi_headband_v2_cable)

        viewBinding.buttonClose.setOnClickListener {
            dismiss()
        }

        viewBinding.button.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The listener runs after super on every dismissal, whether it comes from either button or
     * another path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }
}
