package app.ramadan

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.example.compass.R
import java.io.File
import java.util.Date

/**
 * Shares a Ramadan wish card [image]: writes it as a JPEG under the cache's cache_images folder and
 * sends it (ACTION_SEND, through a chooser) as a content:// uri of the app's file provider.
 */
fun shareWishImage(context: Context, image: Bitmap) {
    // The name uses epoch seconds. For example, 1700000000123 ms gives
    // "QiblaCompass_Ramadan_Wish_1700000000.jpg". Two shares within one second get the
    // same name.
    val newFileName = "QiblaCompass_Ramadan_Wish_" + Date().time / 1000 + ".jpg"
    val imagesDir = File(context.cacheDir, "cache_images")
    imagesDir.mkdirs()
    // getUriForFile throws IllegalArgumentException unless the authority is registered and
    // cache_images lies under a configured path. The authority is the app's package + ".provider"
    // (the manifest's FileProvider, paths in res/xml/provider_paths.xml).
    val externalContentUri = FileProvider.getUriForFile(
        context,
        context.packageName + ".provider",
        File(imagesDir, newFileName)
    )
    val outputStream = context.contentResolver.openOutputStream(externalContentUri)
    // With a null stream nothing is written, but the share intent is still sent.
    outputStream?.use {
        image.compress(Bitmap.CompressFormat.JPEG, 100, it)
    }
    val share = Intent(Intent.ACTION_SEND)
    share.type = "image/JPEG"
    share.putExtra(Intent.EXTRA_STREAM, externalContentUri)
    share.putExtra(
        Intent.EXTRA_TEXT,
        context.getString(R.string.share_with, "Qibla Compass") + ": https://bit.ly/3bkbh9q"
    )
    context.startActivities(arrayOf<Intent>(Intent.createChooser(share, "Share with")))
}
