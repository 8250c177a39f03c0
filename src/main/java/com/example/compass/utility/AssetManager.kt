/*
 * Wraps the Play asset pack manager to locate, check, fetch and query the status of on-demand
 * asset packs. initAssetManager must run first, because most calls go through the nullable
 * assetPackManager and yield null, false or nothing while it is unset. Path lookups go through
 * getAbsoluteAssetPath and then build or check files beneath the resolved directory. Status
 * queries are asynchronous: getPackStatus starts the request, and handlePackStatusResult later
 * hands each status code to the caller's callback. dispose unregisters a listener and clears the
 * manager, so initAssetManager must run again before further use.
 */
package com.example.compass.utility

import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.AssetPackStates
import filenames.FileNameUtil
import util.LogUtil
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import java.io.File

class AssetManager {
    val TAG = "Asset_Manager"

    private var assetPackManager: AssetPackManager? = null

    /**
     * Returns null when the manager is unset, the pack has no location, or the prefix length is
     * negative.
     */
    private fun getAbsoluteAssetPath(assetPackName: String): String? {
        var absoluteAssetPath: String? = null

        assetPackManager?.getPackLocation(assetPackName)?.let { assetPackPath ->
            // Joins the pack's assets path with an empty file name and normalizes the result
            val prefixLength = FileNameUtil.prefixLength("")
            // Only a zero prefix length uses the pack path. For example, "/data/pack/assets" gets
            // "/" appended before normalizing, while "/data/pack/assets/" is normalized as is.
            absoluteAssetPath = when {
                prefixLength < 0 -> null
                prefixLength > 0 -> FileNameUtil.normalize("")
                else -> assetPackPath.assetsPath()?.let { path ->
                    when {
                        path.isEmpty() -> FileNameUtil.normalize("")
                        FileNameUtil.isSeparator(path[path.length - 1]) -> FileNameUtil.normalize(path.plus(""))
                        else -> FileNameUtil.normalize(path.plus("/"))
                    }
                }
            }
        }

        return absoluteAssetPath
    }

    fun checkPackAlreadyDownloaded(packName : String) : Boolean{
        // True only when the pack has a location and its path resolves to a non-null value.
        return getAbsoluteAssetPath(packName) != null
    }

    fun checkExists(packName : String, fileName : String): Boolean{
        Log.d(TAG, "checkExists: $packName     $fileName")
        val absoluteAssetPath = getAbsoluteAssetPath(packName)
        return when(absoluteAssetPath)
        {
            null ->  false
            else -> File("$absoluteAssetPath${File.separator}$fileName").exists()
        }
    }

    /**
     * Unlike the other lookups, this one uses the raw assets path and does no normalizing or
     * existence check.
     */
    fun getAssetLocation(packName: String, fileName: String): String {
        val absoluteAssetPath = assetPackManager?.getPackLocation(packName)?.assetsPath()
        return "$absoluteAssetPath/$fileName"
    }

    fun getAlternativeAssetLocation(packName: String, fileName: String): File?{
        // Returns null both when the pack is unresolved and when the file is absent under it.
        val absoluteAssetPath = getAbsoluteAssetPath(packName) ?: return null
        val file =  File("$absoluteAssetPath${File.separator}$fileName")

        return if(file.exists()) file else null
    }

    fun downloadPackWithListener(packName: String, packStateListener: AssetPackStateUpdateListener){
        try {
            when(assetPackManager){
                null ->{
                    val packs : ArrayList<String?> = ArrayList()
                    packs.add(packName)

                    assetPackManager?.fetch(packs)
                }
                else -> {
                    // The listener is registered before the fetch, so it hears every state change
                    assetPackManager!!.registerListener(packStateListener)
                    assetPackManager!!.fetch(listOf(packName))
                }
            }

        }catch (e : Exception){
            LogUtil.logWithPrefix("downloadPack: ", e.message, TAG)
        }
    }

    fun getPackStatus(packName: String, packStatus: (Int) -> Unit){
        try {
            assetPackManager?.let {
                val packs : ArrayList<String> = ArrayList()
                packs.add(packName)
                // The callback runs later from the completion listener, not before getPackStatus
                // returns.
                val task: Task<AssetPackStates>? = it.getPackStates(packs)
                task?.addOnCompleteListener{completedTask -> handlePackStatusResult(completedTask, packStatus)}
            }
        }catch (e : Exception){
            // Only exceptions thrown while starting the request land here; failures of the task
            // itself are caught in handlePackStatusResult.
            packStatus(8)
            LogUtil.logWithPrefix("getPackStatus: ", e.message, TAG)
        }
    }

    private fun handlePackStatusResult(
        task: Task<AssetPackStates>,
        packStatus: (Int) -> Unit
    ){
        try {
            // Reading result throws if the task failed, which sends control to the catch below. On
            // success the callback fires once per entry in the states map.
            task.result?.let {
                it.packStates().entries.forEach {
                    packStatus(it.value.status())
                }
            }
            Log.d(TAG, "getPackStatus: Success")
        }catch (e : Exception){
            packStatus(8)
            LogUtil.logWithPrefix("getPackStatus: ", e.message, TAG)
        }
    }

    fun dispose(packStateListener: AssetPackStateUpdateListener){
        assetPackManager?.unregisterListener(packStateListener)
        // After this, a new initAssetManager call obtains a fresh manager instance.
        assetPackManager = null
    }

    fun initAssetManager(context: Context) {
        // This guard keeps repeated calls from replacing a manager that is already set.
        if (assetPackManager == null) {
            val manager = AssetPackManagerFactory.getInstance(context)
            assetPackManager = manager
        }

    }
}
