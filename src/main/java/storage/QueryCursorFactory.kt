/*
 * Creates SQLite cursors whose setup depends on factoryId: array binding, callback binding, or
 * handing off to a provider. providerInitData must hold the type that factoryId expects, or the
 * cast fails.
 */
package storage

import binding.QueryWrapper
import cursor.CursorProvider
import database.QueryCallback
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class QueryCursorFactory(
        @JvmField val providerInitData: Any?,
        @JvmField val factoryId: Int
) :
        SQLiteDatabase.CursorFactory
{
	override fun newCursor(
			db: SQLiteDatabase?,
			masterQuery: SQLiteCursorDriver?,
			editTable: String?,
			query: SQLiteQuery?
	): Cursor?
	{
		// Ids 0 and 1 bind the query and then wrap it in a plain SQLiteCursor. Any other id passes
		// all four arguments to the provider.
		when (factoryId)
		{
			0 ->
			{
				SqliteStore.bind(query, providerInitData as Array<Any?>)
				return SQLiteCursor(masterQuery, editTable, query)
			}
			1 ->
			{
				(providerInitData as QueryCallback).bindTo(QueryWrapper(query!!))
				return SQLiteCursor(masterQuery, editTable, query)
			}
			else -> return (providerInitData as CursorProvider).create(db, masterQuery, editTable, query) as Cursor?
		}
	}
}
