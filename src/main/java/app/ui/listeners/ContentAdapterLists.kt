package app.ui.listeners

import app.adapters.ContentAdapter

/** Puts a new list of rows in the adapter (the duas of ShowDuasBackCallback); the caller then notifies it. */
fun ContentAdapter.setList(list: ArrayList<*>) {
    items = ArrayList<Any>(list.filterNotNull())
}
