package inappupdate

/** Told when the user confirms installing a downloaded in-app update. */
fun interface InAppUpdateConfirmationListener {
    fun onConfirmClicked()
}
