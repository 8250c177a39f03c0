package menu

/** The menu a popup shows. */
typealias ActionMenu = androidx.appcompat.view.menu.MenuBuilder
