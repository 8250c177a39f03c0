package app.courses

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineDispatcher
import startup.AppStartup

class ChapterRepository(
    val ioDispatcher: CoroutineDispatcher
) {
    val firestore: FirebaseFirestore = AppStartup.firestore()
    /**
     * Name of the chapter subcollection under each course document, used by ChapterLoader.
     */
    val collectionName: String = "chapters"
}
