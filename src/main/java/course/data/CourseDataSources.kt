package course.data

import remotedata.CloudFileDataSource as a_2
import app.learning.sync.CourseRepositoryImpl

/**
 * Holds the cloud and local sources exactly as given.
 */
class CourseDataSources(
    val cloudFileDataSource: a_2,
    val localDataSource: CourseRepositoryImpl,
)
