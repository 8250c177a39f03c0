/*
 * Returns fixed values: a ResponseAdapter built over AdSupplier(12), the version number 2 and the
 * ApiService class reference; each createService call builds a new adapter.
 */
package coroutine.states

import app.network.response.ApiService
import app.network.response.ResponseAdapter
import app.network.response.ImageFetcher
import app.compose2.AdSupplier
import kotlin.reflect.KClass

class NetworkServiceFactory {
    fun createService(): ImageFetcher {
        return ResponseAdapter(AdSupplier(12))
    }

    fun getVersion(): Int {
        val version = 2
        return version
    }

    fun getServiceClass(): KClass<ApiService> {
        val cls = ApiService::class
        return cls
    }
}
