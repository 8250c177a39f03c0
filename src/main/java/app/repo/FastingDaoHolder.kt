/*
 * Fetches the fasting DAO once at construction and exposes it as dao.
 */
package app.repo

import com.example.compass.data.database.FastingDatabase

class FastingDaoHolder(
    fastingDatabase: FastingDatabase,
) {
    val dao = fastingDatabase.fastingDao()
}
