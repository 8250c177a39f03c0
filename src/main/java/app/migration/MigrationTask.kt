package app.migration

/** A one-off data migration over its database (a storage.Database). */
class MigrationTask(@JvmField val database: Any?)
