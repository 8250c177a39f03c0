/*
 * Extends DownloadManager with fields built at construction: a database helper on the application
 * context, then a cache in the app cache directory that uses that helper, a task runner and a
 * scheduler.
 */
package com.example.compass.services

import cache.Cache
import cache.CacheEvictor
import com.example.compass.utility.CompassApplication
import database.DatabaseHelper
import download.DownloadManager
import scheduler.Scheduler
import tasks.TaskRunner

class MelriFenDownloadManager : DownloadManager() {
    val application = CompassApplication.instance
    val databaseHelper = DatabaseHelper(application.applicationContext, "exoplayer_internal.db", null, 1)
    val downloadCache = Cache(application.cacheDir, CacheEvictor(), databaseHelper)
    val taskRunner = TaskRunner(1)
    val scheduler = Scheduler(0)
}
