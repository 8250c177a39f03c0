package com.elrino.learning.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the learning activity.
 */
abstract class BaseActivity : AppCompatActivity()
