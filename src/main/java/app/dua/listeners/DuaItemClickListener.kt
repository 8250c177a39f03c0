package app.dua.listeners

/**
 * Click target of the dua names list: owner is the screen that opens the chosen purpose's duas.
 */
class DuaItemClickListener(@JvmField val owner: Any)
