/*
 * Shows the first purchase that BillingManager reports, with its purchase date and an expiry date
 * worked out from the plan type, both in day/month/year form; if there is no purchase, the screen
 * closes.
 */
package com.example.compass.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.billing2.BillingManager
import products.BillingItems as PermissionRequestCode
import androidx.core.content.ContextCompat as ContextColors
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.ui.binding.CardItemBinding
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.compass.R

class PurchasedActivity : AppCompatActivity() {


    lateinit var binding: CardItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and wrapped by hand into CardItemBinding from
        // its purchased_* views.
        val root = layoutInflater.inflate(R.layout.activity_purchased, null) as ConstraintLayout
        binding = CardItemBinding(root, root.findViewById(R.id.purchased_back), root.findViewById(R.id.purchased_expiry),
            root.findViewById(R.id.purchased_manage), root.findViewById(R.id.purchased_date), 0)
        setContentView(binding.root)
        window.statusBarColor = ContextColors.getColor(this@PurchasedActivity, R.color.quran_status_bar)

        // Only the first value of the purchased-items map, in its iteration order, is used; any
        // others are ignored.
        val purchaseList = BillingManager.purchasedItems.value.map { it.value }
        val purchaseItem = purchaseList.firstOrNull()
        if (purchaseItem == null) {
            finish()
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = purchaseItem.purchaseTime
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            (binding.thirdView as TextView).text = sdf.format(calendar.time)

            val calendar2 = Calendar.getInstance()
            calendar2.timeInMillis = purchaseItem.purchaseTime

            // Expiry adds one plan period to the purchase time. Calendar clamps overflowing days,
            // so a monthly plan bought on 31 January expires on 28 or 29 February, and any other
            // plan type gets one year.
            when (purchaseItem.billingItem) {
                PermissionRequestCode.yearly -> calendar2.add(Calendar.YEAR, 1)
                PermissionRequestCode.monthly -> calendar2.add(Calendar.MONTH, 1)
                PermissionRequestCode.weekly -> calendar2.add(Calendar.DATE, 7)
                else -> calendar2.add(Calendar.YEAR, 1)
            }
            val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            (binding.firstView as TextView).text = sdf2.format(calendar2.time).toString()
        }
        binding.secondView.setOnClickListener {
        }
        binding.image.setOnClickListener {

        }

    }

}
