/*
 * Describes a compass design by name, image id, price and lock state, with a mutable selection
 * flag.
 */
package com.example.compass.models

class CompassDesignModel(val name: String, val image: Int, val price: String, val isLocked: Boolean, var isSelected: Boolean)
