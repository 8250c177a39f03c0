package icons

import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Reads a platform Icon's type, resource and URI through the getters of API 28; the argument must
 * be an android.graphics.drawable.Icon.
 */
@RequiresApi(Build.VERSION_CODES.P)
object IconApi28 {
    @JvmStatic
    fun getType(icon: Any): Int = (icon as Icon).type

    @JvmStatic
    fun getResId(icon: Any): Int = (icon as Icon).resId

    @JvmStatic
    fun getResPackage(icon: Any): String? = (icon as Icon).resPackage

    @JvmStatic
    fun getUri(icon: Any): Uri? = (icon as Icon).uri
}
