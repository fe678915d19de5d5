package com.obrovan.apm.core.tools.scence

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Scenes read back in first-entered order, a stackable scene appends to its key and exiting
// drops the whole key; member roles read back sorted and without repeats until reset.
@RunWith(RobolectricTestRunner::class)
class SceneServiceImplTest {

    @Test
    fun scenesStackAndRolesSort() {
        val service: ISceneService = SceneServiceImpl()
        service.enterScene("page", "home", false)
        service.enterScene("room", "r1", true)
        service.enterScene("room", "pk", true)
        service.enterScene("page", "live", false)
        assertEquals("live,r1,pk", service.getSceneValue())
        service.exitScene("room")
        assertEquals("live", service.getSceneValue())

        service.setMemberRole("presenter")
        service.setMemberRole("guest")
        service.setMemberRole("presenter")
        assertEquals("guest,presenter", service.getMemberRole())
        service.resetMemberRole()
        assertEquals("", service.getMemberRole())
    }
}
