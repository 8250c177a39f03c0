package app.learning

/** The lesson page screen model is the content view model the Hilt component provides. */
typealias LessonPageViewModel = learningviewmodels.ContentViewModel
