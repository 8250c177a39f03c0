package com.example.compass.activities.lockscreens

import com.example.compass.R
import com.example.compass.activities.ScreenBindings
import app.ui.binding.DialogButtonsBinding
import intents.PendingIntentBuilder
import keyguard.KeyguardDismisser
import app.lockscreen.LockscreenWindowHelper
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class TestLockscreenActivity : AppCompatActivity() {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Same flow as the other lockscreens, but uses dismissTest for the keyguard request.
     */
    fun notifyAndDismiss(bundle: Bundle?) {
        PendingIntentBuilder(this).apply {
            reset()
            setup()
            setTarget(R.id.splashFragment)
            setExtras(bundle)
        }.build().send()
        finish()
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KeyguardDismisser.dismissTest(keyguardManager, this)
        }
    }

    lateinit var binding: DialogButtonsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            LockscreenWindowHelper.showTestOverLockscreen(this)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        binding = ScreenBindings.testLockscreen(layoutInflater)
        setContentView(binding.root)
        // Pads the view by the system bar insets, since enableEdgeToEdge() lets content draw under
        // the bars. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.testLockscreenMain)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.secondButton.setOnClickListener { finish() }
        // Sends the pending intent with no extras and asks to dismiss the keyguard; the second
        // button only closes.
        binding.firstButton.setOnClickListener {
            notifyAndDismiss(null)
        }
    }
}
