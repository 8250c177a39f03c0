/*
 * Groups four Int ids for a compass's north icon, dial, needle and qibla icon.
 */
package com.example.compass.models

class CompassIconsModel(val northIcon: Int, val dialIcon: Int, val needle: Int, val qiblaIcon: Int)
