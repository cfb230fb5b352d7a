/*
 * Context helpers for two tasks. One builds a DataStore that stores preferences under
 * filesDir/datastore through SecurePreferencesSerializer backed by Aes256TinkCrypto. The other
 * opens a URL in a custom tab. If that throws, it falls back to a plain VIEW intent bound to
 * another app's activity, and shows a toast when no such activity exists.
 */
package com.talvelix.core.ext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.Preferences
import com.talvelix.core.R
import com.talvelix.core.datastore.SecurePreferencesSerializer
import com.talvelix.core.res.toColorResAttr
import com.talvelix.core.security.tink.Aes256TinkCrypto
import com.talvelix.core.ui.ext.getColor
import java.io.File

/**
 * Creates a DataStore instance with encryption.
 */
fun Context.createSecureDataStore(name: String): DataStore<Preferences> = DataStoreFactory.create(
    serializer = SecurePreferencesSerializer(
        crypto = Aes256TinkCrypto.getInstance(this)
    ),
    produceFile = { File(filesDir, "datastore/$name.preferences_pb") }
)

/**
 * Any exception thrown while building or launching the custom tab, such as no app being able to
 * handle it, leads to the fallback in the catch block.
 */
fun Context.openInCustomTab(url: String, packageName: String) {
    try {
        CustomTabsIntent.Builder()
            .setToolbarColor(getColor(android.R.attr.colorAccent.toColorResAttr()))
            .build()
            .launchUrl(this, Uri.parse(url))
    } catch (exception: Exception) {
        val uri = Uri.parse(url)
        val intentBrowser = Intent(Intent.ACTION_VIEW, uri)
        // MATCH_DEFAULT_ONLY limits results to activities that accept implicit intents, meaning
        // those declaring the DEFAULT category.
        val infoList = packageManager.queryIntentActivities(
            intentBrowser,
            PackageManager.MATCH_DEFAULT_ONLY,
        )
        var chosenInfo: ResolveInfo? = null
        for (info in infoList) {
            // The first handler whose process name does not contain packageName is chosen.
            // Handlers running in a process named like that package are skipped.
            if (!info.activityInfo.processName.contains(packageName)) {
                chosenInfo = info
                break
            }
        }

        if (chosenInfo != null) {
            // Restricts the intent to the chosen handler's package.
            intentBrowser.setPackage(chosenInfo.activityInfo.packageName)
            startActivity(intentBrowser)
        } else {
            // Reached when the query returns nothing or when every handler's process name contains
            // packageName.
            Toast.makeText(this, R.string.browser_not_available, Toast.LENGTH_LONG).show()
        }
    }
}
