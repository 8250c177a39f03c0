package imaging

/** Receives the steps of an image request; every step is optional. */
interface ImageEventListener
