/*
 * Groups the cloud file source and the local course repository into one holder.
 */
package course.data

import remotedata.CloudFileDataSource
import app.learning.sync.CourseRepositoryImpl

class CourseDataSources(
    val cloudFileDataSource: CloudFileDataSource,
    val localDataSource: CourseRepositoryImpl,
)
