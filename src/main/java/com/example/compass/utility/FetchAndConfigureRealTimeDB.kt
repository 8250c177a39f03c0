/*
 * Declares a singleton object with no members in the utility package.
 */
package com.example.compass.utility

object FetchAndConfigureRealTimeDB
