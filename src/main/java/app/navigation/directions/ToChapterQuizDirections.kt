/*
 * Describes navigation to the chapter quiz, carrying one ChapterTest under the "chapterTest"
 * argument key. The arguments getter picks the Bundle method by checking at runtime whether
 * ChapterTest implements Parcelable or Serializable. A type implementing neither makes reading
 * arguments throw UnsupportedOperationException.
 */
package app.navigation.directions

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.elrino.learning.model.ChapterTest
import com.example.compass.R
import java.io.Serializable

data class ToChapterQuizDirections(val chapterTest: ChapterTest) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as a
        // Parcelable. The check is on the class, so every instance takes the same path.
        if (Parcelable::class.java.isAssignableFrom(ChapterTest::class.java)) {
            result.putParcelable("chapterTest", chapterTest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChapterTest::class.java)) {
            result.putSerializable("chapterTest", chapterTest as Serializable)
        } else {
            throw UnsupportedOperationException(
                ChapterTest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override val actionId: Int get() =
        R.id.to_chapter_quiz

    override fun toString(): String = "ToChapterQuiz(chapterTest=$chapterTest)"
}
