/*
 * Converts a value into another form chosen by kind: bytes to a ByteBuffer, a Payload to its url,
 * a local Uri to a File, a resource id or a named resource Uri to an id-based android.resource
 * Uri, and otherwise a string to a Uri. Null means the value cannot be mapped.
 */
package uri

import app.coroutines.UriUtils
import android.content.res.Resources
import android.net.Uri
import http.Payload
import java.io.File
import java.nio.ByteBuffer
import request.ContextHolder

class UriMapper(@JvmField val kind: Int)
{

	fun map(result: Any, holder: ContextHolder): Any?
	{
		return when (kind)
		{
			0 -> ByteBuffer.wrap(result as ByteArray)
			2 -> (result as Payload).url
			1 ->
			{
				val uri = result as Uri
				// Only non-asset absolute paths with no scheme or a file scheme, and at least one
				// segment, are mapped.
				if (!UriUtils.isAssetUri(uri) && (uri.scheme == null || uri.scheme == "file") &&
					(uri.path.orEmpty().startsWith('/') && uri.pathSegments.firstOrNull() != null))
				{
					if (uri.scheme == "file")
					{
						uri.path?.let { File(it) }
					}
					else
					{
						File(uri.toString())
					}
				}
				else
				{
					null
				}
			}


			3 ->
			{
				val context = holder.value
				val resourceId = (result as Number).toInt()
				try
				{
					// An id with no entry name gives null instead of a Uri that points nowhere.
					context.resources.getResourceEntryName(resourceId) ?: return null
					Uri.parse("android.resource://${context.packageName}/$resourceId")
				}
				catch (e: Resources.NotFoundException)
				{
					null
				}
			}

			4 ->
			{
				val uri = result as Uri

				when
				{
					uri.scheme != "android.resource" -> null
					uri.authority.isNullOrBlank() -> null
					uri.pathSegments.size != 2 -> null
					else ->
					{
						val authority = uri.authority.orEmpty()
						val resources = holder.value.packageManager.getResourcesForApplication(authority)
						val type = uri.pathSegments[0]
						val name = uri.pathSegments[1]
						val id = resources.getIdentifier(name, type, authority)
						if (id == 0)
						{
							// A name missing from that package throws IllegalStateException
							// instead of returning null.
							error("Invalid android.resource URI: $uri")
						}
						Uri.parse("android.resource://$authority/$id")
					}
				}
			}

			else -> Uri.parse(result as String)
		}
	}

}
