package app.ui.listeners

/**
 * Launched on each page change of the lansalor pager (PageChangeCallback kind 0), after screenName is set to the
 * selected dhikr: the same work as InitialPageTask, reading that dhikr again so its counter shows.
 */
typealias SelectedPageTask = InitialPageTask
