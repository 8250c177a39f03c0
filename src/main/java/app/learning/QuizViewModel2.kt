package app.learning

/** The lesson quiz screen model is the one the Hilt component provides. */
typealias QuizViewModel2 = learningviewmodels.LessonQuizViewModel
