package com.example.compass.utility

import playassets.AssetPackClient
import playassets.AssetPackClientFactory
import playassets.AssetPackClientImpl
import playassets.AssetPackComponent
import playassets.PackStateListener
import playassets.PackStateService
import playassets.PackStates
import filenames.FileNameUtil
import injection.InstanceProvider
import util.LogUtil
import callbacks.ClientCallback
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.assetpacks.bn
import java.io.File

class AssetManager {
    val TAG = "Asset_Manager"

    private var assetPackManager: AssetPackClient? = null

    /**
     * Returns null when the client is not initialized or the pack has no location.
     */
    private fun getAbsoluteAssetPath(assetPackName: String): String? {
        var absoluteAssetPath: String? = null

        (assetPackManager as AssetPackClientImpl?)?.getPackLocation(assetPackName)?.let { assetPackPath ->
            // Joins the pack's assets path with an empty file name and normalizes the result
            val prefixLength = FileNameUtil.prefixLength("")
            absoluteAssetPath = when {
                prefixLength < 0 -> null
                prefixLength > 0 -> FileNameUtil.normalize("")
                else -> assetPackPath.assetsPath?.let { path ->
                    when {
                        path.isEmpty() -> FileNameUtil.normalize("")
                        // Exactly one separator ends up between the path and the file name: "a/b"
                        // becomes "a/b/", and "a/b/" is left as is.
                        FileNameUtil.isSeparator(path[path.length - 1]) -> FileNameUtil.normalize(path.plus(""))
                        else -> FileNameUtil.normalize(path.plus("/"))
                    }
                }
            }!!
        }

        return absoluteAssetPath
    }

    fun checkPackAlreadyDownloaded(packName : String) : Boolean{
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
     * Unlike getAlternativeAssetLocation, this does no existence check, and a missing location is
     * interpolated as the text null.
     */
    fun getAssetLocation(packName: String, fileName: String): String {
        val absoluteAssetPath = (assetPackManager as AssetPackClientImpl?)?.getPackLocation(packName)?.assetsPath
        return "$absoluteAssetPath/$fileName"
    }

    fun getAlternativeAssetLocation(packName: String, fileName: String): File?{
        val absoluteAssetPath = getAbsoluteAssetPath(packName) ?: return null
        val file =  File("$absoluteAssetPath${File.separator}$fileName")

        return if(file.exists()) file else null
    }

    fun downloadPackWithListener(packName: String, packStateListener: PackStateListener){
        try {
            when(assetPackManager){
                null ->{
                    val packs : ArrayList<String?> = ArrayList()
                    packs.add(packName)

                    (assetPackManager as AssetPackClientImpl?)?.fetch(packs)
                }
                else -> {
                    // Registering the listener never returns normally
                    (assetPackManager as AssetPackClientImpl).registerListener()
                    throw NullPointerException()
                }
            }

        }catch (e : Exception){
            LogUtil.logWithPrefix("downloadPack: ", e.message, TAG)
        }
    }

    fun getPackStatus(packName: String, packStatus: (Int) -> Unit){
        try {
            (assetPackManager as AssetPackClientImpl?)?.let {
                val packs : ArrayList<String?> = ArrayList()
                packs.add(packName)
                val task: Task<PackStates>? = (it.serviceProvider.get() as PackStateService)
                    .requestPackStates(packs, ClientCallback(it, 5), it.storage.packVersions())
                task?.addOnCompleteListener{completedTask -> handlePackStatusResult(completedTask, packStatus)}
            }
        }catch (e : Exception){
            // The callback still receives a value when the request itself throws.
            packStatus(8)
            LogUtil.logWithPrefix("getPackStatus: ", e.message, TAG)
        }
    }

    private fun handlePackStatusResult(
        task: Task<PackStates>,
        packStatus: (Int) -> Unit
    ){
        try {
            // Reading result throws when the task failed, which lands in the catch below and
            // reports 8 instead.
            task.result?.let {
                it.packStates.entries.forEach {
                    // The callback runs once per entry in the returned states, so it may run more
                    // than once or not at all.
                    packStatus((it.value as bn).b)
                }
            }
            Log.d(TAG, "getPackStatus: Success")
        }catch (e : Exception){
            packStatus(8)
            LogUtil.logWithPrefix("getPackStatus: ", e.message, TAG)
        }
    }

    fun dispose(packStateListener: PackStateListener){
        (assetPackManager as AssetPackClientImpl?)?.let {
            val registry = it.listenerRegistry
            // The listener is removed and the registration updated under the registry's lock, so
            // both happen as one step with respect to other code locking the same registry.
            synchronized(registry) {
                registry.logger.log("unregisterListener")
                registry.listeners.remove(packStateListener)
                registry.updateRegistration()
            }
        }
        // Clearing the client lets a later initAssetManager call create a new one.
        assetPackManager = null
    }

    fun initAssetManager(context: Context) {
        // Only the first call creates a client; later calls keep the existing one, whatever
        // context they pass.
        if (assetPackManager == null) {
            val manager = synchronized(AssetPackClientFactory::class.java) {
                (AssetPackComponent.forContext(context).clientProvider as InstanceProvider).get() as AssetPackClient
            }
            assetPackManager = manager
        }

    }
}
