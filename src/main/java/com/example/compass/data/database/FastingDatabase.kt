package com.example.compass.data.database

import R3.v_2
import app.dispatch.ForwardingHandler

/**
 * FastingDatabase_Impl builds the handler once for each database instance.
 */
abstract class FastingDatabase : v_2() {

    abstract fun fastingDao(): ForwardingHandler

}
