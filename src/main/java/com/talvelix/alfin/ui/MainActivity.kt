package com.talvelix.alfin.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talvelix.alfin.databinding.ActivityMainBinding

/**
 * The app's single activity: its layout is the host of the `main` navigation graph.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
    }
}
