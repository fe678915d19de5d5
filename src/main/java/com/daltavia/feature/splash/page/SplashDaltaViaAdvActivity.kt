/*
 * The splash advert page MainActivity opens (start) when the server has a splash advert. It shows
 * the advert image with a skip button counting down the advert's show time, reports the exposure
 * on the event bus (MainActivity counts it), and closes when the count ends, on skip, or after a
 * tap on the advert opens its page. Closing posts SplashLoadEvent: the launcher under it builds the home.
 */
package com.daltavia.feature.splash.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.daltavia.event.EventBusManager
import com.daltavia.feature.splash.page.bean.DaltaViaAdvSplash
import androidx.databinding.DataBindingUtil
import com.daltavia.feature.splash.page.databinding.ActivitySplashDaltaviaAdvBinding
import com.daltavia.feature.splash.page.databinding.ActivitySplashDaltaviaAdvBindingImpl
import router.Router
import splashevent.SplashLoadEvent
import splashresources.SplashPageLayoutIds

class SplashDaltaViaAdvActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashDaltaviaAdvBinding
    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = 0

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            if (secondsLeft <= 0) {
                finish()
            } else {
                showSkip()
                handler.postDelayed(this, 1000L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val splash = intent.getSerializableExtra(EXTRA_SPLASH) as? DaltaViaAdvSplash
        if (splash == null) {
            finish()
            return
        }
        // Bound straight through the page's binding class, so the page shows even before every
        // other module's data-binding mapper is in the app.
        binding = ActivitySplashDaltaviaAdvBindingImpl(
            DataBindingUtil.getDefaultComponent(),
            layoutInflater.inflate(SplashPageLayoutIds.activitySplashDaltaviaAdvLayoutId, null, false),
        )
        setContentView(binding.root)
        if (!splash.image.isNullOrEmpty()) {
            Glide.with(this).load(splash.image).into(binding.miSplashImg)
        }
        binding.miSplashVersion.text = runCatching {
            "v" + packageManager.getPackageInfo(packageName, 0).versionName
        }.getOrDefault("")
        binding.textSkip.setOnClickListener { finish() }
        val openAdvert = android.view.View.OnClickListener {
            if (!splash.url.isNullOrEmpty()) {
                Router.openUrl(splash.url)
                finish()
            }
        }
        binding.ivGoAd.setOnClickListener(openAdvert)
        binding.miSplashImg.setOnClickListener(openAdvert)
        secondsLeft = if (splash.show_time > 0) splash.show_time else 3
        showSkip()
        handler.postDelayed(tick, 1000L)
        EventBusManager.post(splash)
    }

    private var closed = false

    override fun finish() {
        super.finish()
        if (!closed) {
            closed = true
            EventBusManager.post(SplashLoadEvent())
        }
    }

    private fun showSkip() {
        binding.textSkip.text = "跳过 $secondsLeft"
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_SPLASH = "splash_adv"

        @JvmStatic
        fun start(context: Context, splash: DaltaViaAdvSplash) {
            val intent = Intent(context, SplashDaltaViaAdvActivity::class.java)
                .putExtra(EXTRA_SPLASH, splash)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
