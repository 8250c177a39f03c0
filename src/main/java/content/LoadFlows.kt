package content

import app.content.ContentLoadFlow
import app.content.QuestionsLoadFlow
import app.state.ContentRemoteState
import com.elrino.learning.model.Quizzes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import remotedata.CloudFileDataSource

/** Loading, then the page text (Success) or Error. */
fun contentLoadFlow(source: CloudFileDataSource, path: String): Flow<ContentRemoteState> =
    flow { ContentLoadFlow(source, path) }

/** The quizzes of the file at [path]; nothing is emitted when it fails to load. */
fun questionsLoadFlow(source: CloudFileDataSource, path: String): Flow<Quizzes> =
    flow<ContentRemoteState> { QuestionsLoadFlow(source, path) }
        .mapNotNull { (it as? ContentRemoteState.Success)?.data as? Quizzes }
