package auth

/** The signed-in user of the remote store; a null uid is the signed-out user. */
data class User(@JvmField val uid: String?)
