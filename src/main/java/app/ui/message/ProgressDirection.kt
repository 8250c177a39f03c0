package app.ui.message

/** The axis a progress line or dashed divider is drawn along. */
enum class ProgressDirection {
    Horizontal,
    Vertical,
}
