/*
 * Wraps a list of AllDua entries; data-class equality compares that list.
 */
package com.example.compass.models

import java.util.ArrayList

data class DuasContainer(val all_duas: ArrayList<AllDua>)
