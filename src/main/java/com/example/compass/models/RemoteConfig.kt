/*
 * Mutable record holding a name, display flags, a counter, an id and a dialog time.
 */
package com.example.compass.models

data class RemoteConfig(
    var name: String,
    var show: Boolean,
    var counter: Int,
    var id: String,
    var dialogShow:Boolean,
    var dialogTime: Long
)
