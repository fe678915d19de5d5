/*
 * Host of a member's detail page (route /member/detail). Its launch extras (target_id, detail_from,
 * recommend_id, ...) are filled into the fields below by MemberDetailActivityInjection, and the
 * same extras become the arguments of the detail fragment that it shows: the flavor's profile page
 * (member_detail.router), else the default one (route /member/detail/fragment). Back goes to the
 * fragment, which hands the relation result (clickPursue, conversationId) to the caller and
 * finishes.
 */
package com.daltavia.ui.member_detail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.VestAppUtils
import me.daltavia.R
import router.Router

class MemberDetailActivity : AppCompatActivity() {
    var targetId: String? = null
    var comeFrom: String? = null
    var recomid: String? = null
    var visitorRecomId: String? = null
    var exp_id: String? = null
    var ignoreVisitor: Boolean = false
    var teamId: String? = null
    var unreal: Int = 0
    var videoRoomId: String? = null
    var sourceId: String? = null
    var fromSingle: Boolean = false
    var cupid: String? = null
    var memberInfo: V2Member? = null
    var liveRoomId: String? = null
    var actionFrom: String? = null
    var relationship: Boolean = false
    var aiDetail: Boolean = false
    var distance: String? = null
    var pushId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        setContentView(R.layout.activity_member_detail)
        val tag = "MemberDetailFragment"
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            // The flavor's profile page (member_detail.router) when it names one, else the default.
            val router = VestAppUtils.getFlavorConfig()?.member_detail?.router ?: "/member/detail/fragment"
            val fragment = Router.createFragment(router) as? Fragment ?: MemberDetailFragment()
            fragment.arguments = Bundle(intent.extras ?: Bundle())
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, tag).commit()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = supportFragmentManager.findFragmentByTag(tag) as? MemberDetailBaseFragment
                if (fragment != null) fragment.onBackPressed() else finish()
            }
        })
    }
}
