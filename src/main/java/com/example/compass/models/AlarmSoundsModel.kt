/*
 * Holds one sound's name and id, with mutable selected and playing flags.
 */
package com.example.compass.models

class AlarmSoundsModel(val soundName: String, val soundID: Int, var selected: Boolean, var isPlaying: Boolean)
