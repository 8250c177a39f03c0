/*
 * Holds one favouritable chapter range; sortIndex, declared in the body, stays out of equals,
 * hashCode, copy and toString.
 */
package app.chapter

data class FavouriteEntity(
    val juzzChapterId: Int,
    val arabicName: String,
    val englishName: String,
    val type: String,
    val startChapter: Int,
    val startVerse: Int,
    val endChapter: Int,
    val endVerse: Int,
    val totalVerses: Int,
    var isFavourite: Boolean,
    val category: String
) {
    var sortIndex: Int = 0
}
