@file:JvmName("NetworkClients")

package coroutine.states

import okhttp3.OkHttpClient

/**
 * The client wrapped as a [CallFactoryNetworkClient], boxed, so that Java code (which can't call an
 * inline class's constructor) gets the same object a Kotlin caller would.
 */
fun OkHttpClient.asNetworkClient(): Any = CallFactoryNetworkClient(this)
