package learningviewmodels

import app.learning.LessonViewModel
import repositories.ContentRepositoryImpl

/**
 * Chapter test screen model: the quiz state and scoring live in [LessonViewModel].
 */
class ChapterQuizViewModel(contentRepository: ContentRepositoryImpl) : LessonViewModel(contentRepository)
