/*
 * One Context-holding object implements four separate callback interfaces. It reports
 * install-referrer results as analytics events and records completion in shared preferences. It
 * also supplies a raw-resource loader that opens streams by resource id, and builds database open
 * helpers set to use the no-backup directory. The only link between the roles is that buildLoader
 * passes this object to RawResourceLoader.
 */
package app.referrer

import android.content.Context
import android.content.res.Resources
import android.util.Log
import bundles.BundleUtils
import com.adjust.sdk.GooglePlayInstallReferrerDetails
import com.adjust.sdk.OnGooglePlayInstallReferrerReadListener
import com.facebook.appevents.l_2
import dbcallback.OpenHelperCallback
import dbconfig.OpenHelperConfiguration
import dbhelper.DatabaseOpenHelper
import openhelper.OpenHelper
import openhelper.OpenHelperFactory
import resourceloading.Loader
import resourceloading.LoaderFactory
import resourceloading.LoaderRegistry
import resourceloading.RawResourceLoader
import resourceloading.RawResourceOpener
import java.io.IOException
import java.io.InputStream

class InstallReferrerTracker(val context: Context) :
    OnGooglePlayInstallReferrerReadListener, LoaderFactory, RawResourceOpener, OpenHelperFactory {
    /**
     * The registry argument is ignored, and each call returns a new RawResourceLoader that uses
     * this object to open and close streams.
     */
    override fun buildLoader(referrerClient: LoaderRegistry): Loader {
        return RawResourceLoader(
            context,
            this
        )
    }

    /**
     * Both referrer fields are logged and sent as the tracking_install_adjust event, and only then
     * is the done flag saved.
     */
    override fun onInstallReferrerRead(referrerDetails: GooglePlayInstallReferrerDetails) {
        Log.i("AppReferrer", "onInstallReferrerRead: ${referrerDetails.installReferrer}")
        Log.i("AppReferrer", "onInstallReferrerRead: ${referrerDetails.installVersion}")
        val params = BundleUtils.create()
        params.putString("referrer", referrerDetails.installReferrer)
        params.putString("version", referrerDetails.installVersion)
        l_2.i0(
            params,
            "tracking_install_adjust"
        )
        // apply writes to disk asynchronously, so a process killed right after this call may lose
        // the flag.
        context.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("TRACKING_INSTALL_REFERRER_DONE", true)
            .apply()
    }

    /**
     * The failure reason is discarded, so the event carries no parameters.
     */
    override fun onFail(reason: String?) {
        l_2.i0(null, "tracking_install_fail")
    }

    override fun dataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    /**
     * st is a raw resource id, and the theme is not used.
     */
    override fun open(st: Int, theme: Resources.Theme?, resources: Resources): Any {
        return resources.openRawResource(st)
    }

    @Throws(IOException::class)
    override fun close(data: Any) {
        (data as InputStream).close()
    }

    /**
     * Requires a callback and a non-empty name, then returns a DatabaseOpenHelper on this object's
     * context rather than the one in the given configuration.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val callback = configuration.callback as OpenHelperCallback
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        val name = configuration.name as String?
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        // Rebuilds the configuration on this context with the no-backup directory enabled
        val noBackupConfiguration = OpenHelperConfiguration(context, name, callback, true)
        return DatabaseOpenHelper(
            noBackupConfiguration.context as Context?,
            noBackupConfiguration.name as String?,
            noBackupConfiguration.callback as OpenHelperCallback?,
            noBackupConfiguration.useNoBackupDirectory
        )
    }

}
