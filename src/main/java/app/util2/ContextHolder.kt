/*
 * Data class wrapping one Context; equality and hashing follow that context.
 */
package app.util2

import android.content.Context

data class ContextHolder(val context: Context)
