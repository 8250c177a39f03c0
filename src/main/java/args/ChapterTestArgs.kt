package args

import androidx.navigation.NavArgs
import com.elrino.learning.model.ChapterTest

/** The chapter quiz screen's navigation argument: the chapter test it runs. */
data class ChapterTestArgs(
    val chapterTest: ChapterTest
) : NavArgs
