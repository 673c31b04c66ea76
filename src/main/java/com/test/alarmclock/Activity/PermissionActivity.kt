/*
 * Shows a consent screen that needs privacy-policy acceptance and the draw-over-other-apps
 * permission before MainActivity opens. onCreate inflates the layout, checks that every expected
 * view exists and builds the binding from the root and four of them. It then starts the banner and
 * interstitial ads and wires PermissionClickListener variant 0 to the description text, 1 to the
 * action text and 2 to the title text. The listener sets policyAccepted, and onResume reads it:
 * with the overlay permission and acceptance it re-runs the description click, and with the
 * permission alone it opens MainActivity. overlayLauncher is registered in onCreate so the
 * listener can open the overlay settings screen.
 */
package com.test.alarmclock.Activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.test.alarmclock.AdsGoogle
import com.test.alarmclock.Ex
import com.test.alarmclock.MainActivity
import com.test.alarmclock.R
import com.test.alarmclock.databinding.ActivityPermissionBinding

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

open class PermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null parent with attachToRoot false returns the layout root itself, which is later
        // cast to RelativeLayout.
        val alarmActivityDecor = null
        // This sets the night mode for the whole app, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val inflate = this.layoutInflater.inflate(R.layout.activity_permission, alarmActivityDecor, false)

        // Every view of the layout must be present, else report the first missing one
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(inflate, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(id)))


        // Most lookups here only check that the view is present and discard the result; only the
        // check box and three texts kept in variables reach the binding.
        requireView<RelativeLayout>(R.id.adViewContainer)
        requireView<RelativeLayout>(R.id.bannerContainer)
        val openDefaultCheck: CheckBox = requireView(R.id.consentCheck)
        requireView<ConstraintLayout>(R.id.consentLayout1)
        requireView<ConstraintLayout>(R.id.consentLayout2)
        requireView<ConstraintLayout>(R.id.consentLayout3)
        requireView<ConstraintLayout>(R.id.consentLayout4)
        requireView<ImageView>(R.id.consentIcon1)
        requireView<ImageView>(R.id.consentIcon2)
        requireView<ImageView>(R.id.consentIcon3)
        requireView<ImageView>(R.id.consentIcon4)
        requireView<ImageView>(R.id.consentIcon5)
        requireView<ImageView>(R.id.headerIcon)
        requireView<ConstraintLayout>(R.id.consentLayout5)

        val titleText: TextView = requireView(R.id.consentTitle)
        val descriptionText: TextView = requireView(R.id.consentDescription)
        requireView<TextView>(R.id.consentText1)
        requireView<TextView>(R.id.consentText2)
        requireView<TextView>(R.id.consentText3)
        requireView<TextView>(R.id.consentText4)
        requireView<TextView>(R.id.consentText5)
        requireView<TextView>(R.id.consentText6)
        requireView<TextView>(R.id.consentText7)
        val actionText: TextView = requireView(R.id.consentAction)

        // The click listener reads the check box stored here to decide whether the policy was
        // accepted.
        this.binding = ActivityPermissionBinding(
            inflate as RelativeLayout,
            openDefaultCheck,
            titleText,
            descriptionText,
            actionText
        )
        setContentView(inflate as RelativeLayout)
        // The instance is created only for its side effects and is not kept.
        AdsGoogle(this)
        // This must run after setContentView, or findViewById cannot find the ad container in the
        // activity's content.
        AdsGoogle.showBanner(findViewById<RelativeLayout>(R.id.adViewContainer), this)
        AdsGoogle.loadInterstitial(this)
        // ORing keeps the existing paint flags of each text while adding flag 8.
        this.binding.actionText.paintFlags = this.binding.actionText.paintFlags or 8
        this.binding.titleText.paintFlags = this.binding.titleText.paintFlags or 8
        this.binding.actionText.setOnClickListener(PermissionClickListener(this, 1))
        this.binding.titleText.setOnClickListener(PermissionClickListener(this, 2))
        // registerForActivityResult has to be called while the activity is being created, before
        // it starts, so the launcher is set up here rather than on click.
        val result = ActivityResultContracts.StartActivityForResult()
        val resultCallback = PermissionResultListener(this)
        this.overlayLauncher = registerForActivityResult(
            result,
            resultCallback
        )
        this.binding.descriptionText.setOnClickListener(PermissionClickListener(this, 0))
    }

    lateinit var binding: ActivityPermissionBinding

    lateinit var overlayLauncher: ActivityResultLauncher<Intent>

    var policyAccepted = false

    companion object {
        /**
         * Runs getprop for the MIUI version property and treats any non-empty first line of output
         * as MIUI.
         */
        @JvmStatic
        fun isMiui(): Boolean {
            var line: String? = null
            val prop: Process
            var buf: BufferedReader? = null
            try {
                prop = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
                buf = BufferedReader(
                    InputStreamReader(prop.inputStream), 1024
                )
                line = buf.readLine()
                buf.close()
            } catch (e: IOException) {
                // A failed exec or read is logged and leaves line null, so the result is false.
                Ex.logException(e)
            } finally {
                if (buf != null) {
                    try {
                        buf.close()
                    } catch (e: IOException) {
                        Ex.logException(e)
                        e.printStackTrace()
                    }
                }
            }
            // A null or empty line, from no output or a failure, yields false.
            return !TextUtils.isEmpty(line)
        }
    }


    /**
     * This also runs when the user returns from the overlay settings screen, so a permission
     * granted there is acted on.
     */
    override fun onResume() {
        super.onResume()

        // Check if permission has been granted
        if (Settings.canDrawOverlays(this) && policyAccepted) {
            // Permission granted, proceed with overlay logic
            binding.descriptionText.callOnClick()
        } else if (Settings.canDrawOverlays(this)) {
            // Permission already granted, go straight to the main screen
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                )
            )
            // Finishing removes the consent screen, so going back from MainActivity does not
            // return here.
            finish()
        }
    }
}
