/*
 * Picks the headband image from the model version and battery level. Only the exact string v3
 * selects the v3 images, and null or any other version uses the v2 images.
 */
package com.talvelix.alfin.ui.core.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.talvelix.alfin.R
import com.talvelix.bluetooth.headband.domain.entities.Level

@BindingAdapter("modelVersion", "batteryLevel")
fun ImageView.setHeadbandImage(modelVersion: String?, batteryLevel: Level) {
    setImageResource(
        if (modelVersion == "v3") {
            // Only Level.High shows green, and every other level shows red.
            if (batteryLevel == Level.High) {
                R.drawable.headband_v3_led_green
            } else {
                R.drawable.headband_v3_led_red
            }
        } else {
            // v2 shows blue only at Level.High as well.
            if (batteryLevel == Level.High) {
                R.drawable.headband_v2_led_blue
            } else {
                R.drawable.headband_v2_led_orange
            }
        }
    )
}
