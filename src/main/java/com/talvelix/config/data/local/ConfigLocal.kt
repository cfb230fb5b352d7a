/*
 * Stores one Config per Domain as a JSON file under parentFile and signals each save or delete on
 * onSaveConfig. Reads return null on any failure.
 */
package com.talvelix.config.data.local

import com.talvelix.config.data.local.json.ConfigJson
import com.talvelix.config.data.local.json.toConfig
import com.talvelix.config.data.local.json.toConfigJson
import com.talvelix.config.domain.entities.Config
import com.talvelix.core.log.Log
import com.talvelix.core.network.adapters.JavaTimeAdapter
import com.squareup.moshi.Moshi
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ConfigLocal(val parentFile: File) {

    private val mapper = Moshi.Builder().add(JavaTimeAdapter()).build()
        .adapter(ConfigJson::class.java)

    /**
     * Backed by a MutableSharedFlow with no replay or buffer, so an emit with no collector is
     * dropped.
     */
    val onSaveConfig: SharedFlow<Unit> = MutableSharedFlow()

    fun hasConfig(domain: Domain) =
        getConfigFile(domain).exists()

    /**
     * A missing file gives null, and unreadable or malformed content is logged and also gives
     * null.
     */
    fun getConfig(domain: Domain): Config? = try {
        getConfigFile(domain)
            .takeIf { it.exists() }
            ?.readText()
            ?.let(mapper::fromJson)
            ?.toConfig()
    } catch (e: Exception) {
        Log.w("ConfigLocal", e)
        null
    }

    suspend fun saveConfig(config: Config, domain: Domain) {
        getConfigFile(domain).writeText(mapper.toJson(config.toConfigJson()))
        asMutable(onSaveConfig).emit(Unit)
    }

    suspend fun deleteConfig(domain: Domain) {
        // The delete result is ignored, so the signal fires even when nothing was deleted.
        getConfigFile(domain).delete()
        asMutable(onSaveConfig).emit(Unit)
    }

    /**
     * Emits once per Domain, twice in all.
     */
    suspend fun deleteAllConfigs() =
        Domain.values().forEach { deleteConfig(it) }

    private fun getConfigFile(domain: Domain) =
        File(parentFile, domain.fileName)

    private fun <T> asMutable(source: SharedFlow<T>): MutableSharedFlow<T> {
        return source as MutableSharedFlow
    }

    enum class Domain {
        USER, REMOTE;

        /**
         * Locale.ROOT keeps names stable on any device, e.g. REMOTE gives config_remote.json.
         */
        val fileName: String get() = "config_${name.lowercase(Locale.ROOT)}.json"
    }
}
