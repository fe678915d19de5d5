/*
 * Drives the phone-code screen under Robolectric and returns the intent it starts for the given
 * class. The screen is built for a fixed number and four digits are typed one at a time. The main
 * looper then advances in 100 ms steps until a started intent names [next] or 20 s pass, and the
 * screen is torn down either way.
 */
package testsupport

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.daltavia.ui.login.PhoneValidateActivity
import me.daltavia.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The phone login screen: four typed digits send the code; gives the screen [next] that its answer opens. */
fun enterPhoneCode(next: Class<*>): Intent {
    val app = RuntimeEnvironment.getApplication()
    val login = Robolectric.buildActivity(PhoneValidateActivity::class.java, Intent(app, PhoneValidateActivity::class.java).putExtra("page_phone_num", "13812345678")).setup()
    val code = login.get().findViewById<EditText>(R.id.edit_code)!!
    "1234".forEach { code.setText(it.toString()) }
    val deadline = System.currentTimeMillis() + 20_000
    var started: Intent? = null
    while (started == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Started intents for other screens are taken off the queue and dropped while searching.
        started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == next.name }
        if (started == null) Thread.sleep(20)
    }
    login.pause().stop().destroy()
    return started ?: throw AssertionError("${next.name} not started")
}
