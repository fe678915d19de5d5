package router

import com.daltavia.utils.VestAppUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The moment feed asks the router whether this is a vest build, in the form RecommendMomentFragment writes. */
@RunWith(RobolectricTestRunner::class)
class VestAppRouteTest {

    @Test
    fun isVestAppRouteAnswersWhatVestAppUtilsHolds() {
        assertEquals(VestAppUtils.isVestApp(), Router.getService("/app/is_vest_app") as? Boolean ?: false)
    }
}
