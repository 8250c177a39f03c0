/*
 * Gives callers LansalorModel lists instead of entities. If the table is empty, it fills the table
 * from a bundled JSON asset first. The other suspend functions pass their arguments straight to
 * the matching DAO lookup or count update.
 */
package app.lansalor

import app.database.query.LansalorDao
import com.example.compass.models.LansalorModel
import com.example.compass.utility.AyatAndDuaRepo
import com.example.compass.utility.CompassApplication

class LansalorRepository(private val lansalorDao: LansalorDao) {
    /**
     * Returns the stored rows when any exist. Otherwise it seeds the table from the lansalor.json
     * asset and returns the parsed list.
     */
    suspend fun getLansalorList(): List<LansalorModel> {
        // A non-empty table means seeding has already happened, so the asset is read only while
        // the table is empty.
        val cachedLansalor = lansalorDao.getAll()
        if (cachedLansalor.isNotEmpty()) {
            return cachedLansalor.map { LansalorModel(it.lansalorArabic, it.lansalorRoman, it.lansalorCount, it.lansalorTotalCount, it.sortOrder) }
        } else {
            val ayatAndDuaRepo = AyatAndDuaRepo()
            val lansalorListFromJson = ayatAndDuaRepo.getLansalorListFromJson(CompassApplication.instance.assets.open("lansalor.json"))
            // Rows are inserted one by one, each with sortOrder 0. Later calls read these rows
            // back with sortOrder 0, while this first call returns the values parsed from the
            // JSON.
            lansalorListFromJson.forEach { lansalorModel ->
                lansalorDao.insert(LansalorEntity(lansalorModel.lansalorArabic, lansalorModel.lansalorRoman, lansalorModel.lansalorCount, lansalorModel.lansalorTotalCount, 0))
            }
            return lansalorListFromJson
        }
    }

    /**
     * Returns the entity found by its Arabic text, so the caller can see its sort order and total
     * count.
     */
    suspend fun findLansalorByArabicWithSortAndTotal(arabic: String): LansalorEntity =
        lansalorDao.findLansalorByArabicWithSortAndTotal(arabic)

    suspend fun resetLansalorCount(count: Int, arabic: String) = lansalorDao.resetLansalorCount(count, arabic)

    suspend fun updateLansalorCount(loop: Int, arabic: String) = lansalorDao.updateLansalorCount(loop, arabic)

    suspend fun incrementLansalorCount(total: Int, arabic: String) = lansalorDao.incrementLansalorCount(total, arabic)
}
