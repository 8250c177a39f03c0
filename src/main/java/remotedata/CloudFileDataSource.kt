package remotedata

import com.google.firebase.storage.FirebaseStorage
import kotlinx.serialization.json.Json

/**
 * Lesson pages and quiz files in cloud storage, with the Json that decodes the quiz files.
 */
class CloudFileDataSource(
    val storage: FirebaseStorage = FirebaseStorage.getInstance(),
    val json: Json = Json { ignoreUnknownKeys = true },
)
