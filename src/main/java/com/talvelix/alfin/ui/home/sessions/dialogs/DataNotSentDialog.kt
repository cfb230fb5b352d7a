/*
 * Shows a full-screen dialog whose headband picture depends on a model version string passed in at
 * creation. newInstance stores that version in the fragment arguments, and modelVersion reads it
 * back whenever the image is chosen. onCreateDialog builds the themed window, onCreateView
 * inflates the layout, and onViewCreated styles the card and wires both buttons to dismiss. Every
 * dismissal reaches onDismiss, which passes it on to the caller's listener.
 */
package com.talvelix.alfin.ui.home.sessions.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.DialogDataNotSentBinding
import com.talvelix.core.res.toColorRes
import com.talvelix.core.ui.ext.dpToPx
import com.talvelix.core.ui.ext.getColor
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class DataNotSentDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogDataNotSentBinding
    /**
     * Plain field set by the caller and not kept in arguments, so it lives only on this instance.
     */
    var onDismissListener: DialogInterface.OnDismissListener? = null

    /* Utils */

    private val modelVersion: String
        get() = requireArguments().getString(ARG_MODEL_VERSION, "")

    /* Lifecycle */

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(ContextThemeWrapper(requireContext(), R.style.Theme), R.style.Dialog_Fullscreen).apply {
            // window can be null, hence the safe call; when present, its status bar is tinted to
            // match the dialog.
            window?.statusBarColor = requireContext().getColor(R.color.primaryDarkBlue3.toColorRes())
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogDataNotSentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.run {
            // Replaces the card background with a drawable that rounds all four corners by 10dp.
            card.background = MaterialShapeDrawable(
                ShapeAppearanceModel.Builder()
                    .setAllCorners(CornerFamily.ROUNDED, 10.dpToPx.toFloat())
                    .build()
            )
            // Only the exact string "v3" selects the v3 picture; any other value, including the
            // empty default when the argument is absent, shows the v2 one.
            imageHeadband.setImageResource(
                if (modelVersion == "v3") {
                    R.drawable.wifi_headband_v3_cable
                } else {
                    R.drawable.wifi_headband_v2_cable
                }
            )
            // Both buttons only dismiss, and each dismissal reaches onDismiss below.
            buttonClose.setOnClickListener { dismiss() }
            button.setOnClickListener { dismiss() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super, so the listener runs once the fragment has handled its own
        // dismissal.
        onDismissListener?.onDismiss(dialog)
    }

    /* Companion */

    companion object {

        private const val ARG_MODEL_VERSION = "model-version"

        /**
         * Keeping the version in the arguments bundle lets a recreated fragment read it again.
         */
        fun newInstance(modelVersion: String) = DataNotSentDialog().apply {
            arguments = bundleOf(
                ARG_MODEL_VERSION to modelVersion
            )
        }
    }
}
