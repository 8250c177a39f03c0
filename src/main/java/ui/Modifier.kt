package ui

/** The Compose modifier. */
typealias Modifier = androidx.compose.ui.Modifier
