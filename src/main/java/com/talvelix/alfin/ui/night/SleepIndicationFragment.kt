/*
 * Shows one page of night-mode guidance: an image, a paragraph and a sub-paragraph, all taken from
 * its arguments. newInstance packs the three resources into the arguments bundle, and
 * onViewCreated reads them back, so the content is rebuilt from arguments when the fragment is
 * recreated.
 */
package com.talvelix.alfin.ui.night

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.talvelix.alfin.R
import com.talvelix.alfin.ui.core.binding.setText
import com.talvelix.core.res.DrawableRes
import com.talvelix.core.res.StringRes
import com.talvelix.core.res.StringResParcelable
import com.talvelix.core.res.toParcelable
import com.talvelix.core.res.toStringRes

class SleepIndicationFragment : Fragment(R.layout.fragment_sleep_indication) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = view.findViewById<ImageView>(R.id.image)
        // The !! throws if the fragment was created without newInstance, since the image id is
        // read with no fallback.
        image.setImageResource(arguments!!.getInt(ARG_IMAGE_RES))

        val paragraph = view.findViewById<TextView>(R.id.textParagraph)
        // The text is stored as a parcelable wrapper and turned back into a StringRes; if the
        // argument is missing, null is passed to setText.
        paragraph.setText(arguments?.getParcelable<StringResParcelable>(ARG_PARAGRAPH_RES)?.toStringRes())

        val subParagraph = view.findViewById<TextView>(R.id.textSubParagraph)
        subParagraph.setText(arguments?.getParcelable<StringResParcelable?>(ARG_SUB_PARAGRAPH_RES)?.toStringRes())
    }

    companion object {
        private const val ARG_IMAGE_RES = "arg_image_res"
        private const val ARG_PARAGRAPH_RES = "arg_paragraph_res"
        private const val ARG_SUB_PARAGRAPH_RES = "arg_sub_paragraph_res"
        fun newInstance(
            imageRes: DrawableRes,
            paragraphRes: StringRes,
            subParagraphRes: StringRes
        ): SleepIndicationFragment {
            return SleepIndicationFragment().apply {
                // The image goes in as its raw resource id int, while the texts go through
                // toParcelable so the Bundle can hold them.
                arguments = bundleOf(
                    ARG_IMAGE_RES to imageRes.resId,
                    ARG_PARAGRAPH_RES to paragraphRes.toParcelable(),
                    ARG_SUB_PARAGRAPH_RES to subParagraphRes.toParcelable()
                )
            }
        }
    }
}
