package app.feedback

/** One chosen survey answer; [value] is what is posted to the form. */
data class FeedbackEntry(val value: String)
