/*
 * Shows a bottom sheet with a success or failure icon, a title and a message. newInstance converts
 * each StringRes to a StringResParcelable so it can sit in the arguments bundle next to the
 * success flag. onViewCreated reads the bundle and converts each entry back with toStringRes
 * before handing it to the binding's setText extension. onCreateDialog wraps the context in the
 * app theme, and onCreateView inflates the binding that onViewCreated fills.
 */
package com.talvelix.alfin.ui.home.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.talvelix.alfin.R
import com.talvelix.alfin.databinding.BottomSheetRecordStatusBinding
import com.talvelix.alfin.ui.core.binding.setText
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.StringResParcelable
import com.talvelix.core.res.toParcelable
import com.talvelix.core.res.toStringRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RecordStatusBottomSheet : BottomSheetDialogFragment() {

    companion object {

        /**
         * bundleOf stores each converted resource as a Parcelable and the flag as a boolean under
         * the keys below.
         */
        fun newInstance(isSuccess: Boolean, titleRes: StringRes, messageRes: StringRes): RecordStatusBottomSheet {
            return RecordStatusBottomSheet().apply {
                arguments = bundleOf(
                    ARG_SUCCESS to isSuccess,
                    ARG_TITLE_RES to titleRes.toParcelable(),
                    ARG_MESSAGE_RES to messageRes.toParcelable()
                )
            }
        }

        private const val ARG_SUCCESS = "ARG_SUCCESS"
        private const val ARG_TITLE_RES = "ARG_TITLE_RES"
        private const val ARG_MESSAGE_RES = "ARG_MESSAGE_RES"
    }

    /**
     * Assigned in onCreateView and first read in onViewCreated, which the lifecycle calls
     * afterwards; reading it earlier throws.
     */
    private lateinit var viewBinding: BottomSheetRecordStatusBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(ContextThemeWrapper(requireContext(), R.style.Theme), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = BottomSheetRecordStatusBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing flag reads as false and shows the cross icon.
        viewBinding.imageIcon.setImageResource(if (requireArguments().getBoolean(ARG_SUCCESS)) R.drawable.ic_checkmark_outlined else R.drawable.ic_cross_outlined)
        // If the entry is missing, the ?. call passes null to setText, and the displayed result
        // then depends on that extension.
        viewBinding.textTitle.setText(requireArguments().getParcelable<StringResParcelable>(ARG_TITLE_RES)?.toStringRes())
        // The message takes the same parcelable round trip as the title.
        viewBinding.textParagraph.setText(requireArguments().getParcelable<StringResParcelable>(ARG_MESSAGE_RES)?.toStringRes())
        R.layout.activity_main.toStringRes()
    }

}
