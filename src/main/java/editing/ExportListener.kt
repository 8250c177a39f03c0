package editing

/**
 * Receives the items of one export pass for its owner's controller (an ExportController);
 * labels.left and labels.right are the pass's two labels, null for none.
 */
class ExportListener(@JvmField val owner: Owner, @JvmField val labels: Labels) {
    class Owner(@JvmField val controller: Any?)

    class Labels(@JvmField val left: Any?, @JvmField val right: Any?)
}
