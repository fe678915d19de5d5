/*
 * "Me" page of the guest mode: there is no member yet, so it only invites the guest to register;
 * the button reports the register click like the guest home's register button.
 */
package com.daltavia.feature.member.guest

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import guest.GuestEventTracker

class GuestTabMeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "登录后查看我的资料"
            gravity = Gravity.CENTER
            setOnClickListener { GuestEventTracker.trackRegisterClick() }
        }
}
