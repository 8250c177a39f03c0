package com.example.compass.ui.screen.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.home.callbacks.viewMoreBtn
import com.elrino.learning.activities.LearningActivity
import com.example.compass.R
import com.example.compass.ScreenTest
import com.example.compass.TestCompassApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home screen's "more" sheet and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class HomeMoreTest {

    @Test fun learningRowOpensTheLearningScreen() = ScreenTest.open<HomeFragment>(R.id.homeFragment) { activity, _, home ->
        home.binding.viewMoreBtn.performClick()
        ScreenTest.idle()
        val sheet = home.parentFragmentManager.findFragmentByTag("MoreFeatureBottomSheet") as DialogFragment
        fun find(v: View): TextView? = when {
            v is TextView && v.text == activity.getString(R.string.home_learning) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(sheet.requireView())!!.performClick()
        ScreenTest.idle()
        assertEquals(LearningActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
