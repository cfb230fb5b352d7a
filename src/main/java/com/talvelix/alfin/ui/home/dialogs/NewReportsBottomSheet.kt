/*
 * Shows a bottom sheet with a headband LED image chosen from the model version and a pluralised
 * title and subtitle built from a report count. newInstance packs both values into the arguments.
 * Getter properties read them back from there each time they are used. onCreateDialog wraps the
 * context in the app theme, onCreateView inflates the binding, and onViewCreated fills the image
 * and texts and makes the single button close the sheet.
 */
package com.talvelix.alfin.ui.home.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.BottomSheetNewReportsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NewReportsBottomSheet : BottomSheetDialogFragment() {

    companion object {

        fun newInstance(modelVersion: String, numberOfNewReports: Int): NewReportsBottomSheet {
            return NewReportsBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_MODEL_VERSION, modelVersion)
                    putInt(ARG_NEW_REPORTS, numberOfNewReports)
                }
            }
        }

        private const val ARG_MODEL_VERSION = "model-version"
        private const val ARG_NEW_REPORTS = "new-reports"
    }

    private val modelVersion: String
        get() = requireArguments().getString(ARG_MODEL_VERSION, "")

    /**
     * getInt returns 0 when the key is absent, so a sheet created without newInstance uses the
     * zero count for both plurals.
     */
    private val numberOfNewReports: Int
        get() = requireArguments().getInt(ARG_NEW_REPORTS)

    private lateinit var viewBinding: BottomSheetNewReportsBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the fragment's own theme as the dialog style while the wrapper layers
        // R.style.Theme onto the context.
        return BottomSheetDialog(ContextThemeWrapper(requireContext(), R.style.Theme), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        BottomSheetNewReportsBinding.inflate(inflater, container, false)
            .also { viewBinding = it }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the exact string "v3" picks the v3 image; anything else, including an empty value,
        // shows the v2 image.
        viewBinding.image.setImageResource(if (modelVersion == "v3") R.drawable.headband_v3_led_green else R.drawable.headband_v2_led_blue)

        // The count is passed twice: once to choose the plural form and once to fill the format
        // argument. In English, 1 selects the one form and 3 the other form showing 3.
        viewBinding.textTitle.text = resources.getQuantityString(R.plurals.application_has_downloaded_n_reports, numberOfNewReports, numberOfNewReports)
        // getQuantityText only selects the plural form and applies no format arguments, so the
        // subtitle never includes the count itself.
        viewBinding.textSubtitle.text = resources.getQuantityText(R.plurals.find_them_in_sessions_tab, numberOfNewReports)
        viewBinding.button.setOnClickListener {
            dismiss()
        }
    }
}
