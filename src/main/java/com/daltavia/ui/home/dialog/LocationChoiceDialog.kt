/*
 * The home tab's location choice (merged location test): the member picks whom the recommendations
 * come from, the whole country or the province they are in. The choice becomes the partner wish's
 * location (不限 for the whole country), is saved with the member, and ShowLocationEvent tells the
 * home tab to show it.
 */
package com.daltavia.ui.home.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.obrovan.data.account.bean.ClientLocation
import events.ShowLocationEvent

class LocationChoiceDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val member = ExtCurrentMember.mine(context)
        val province = ClientLocation.formatProvince(member.current_location?.province)
        val choices = if (province.isNullOrEmpty()) arrayOf(ALL) else arrayOf(ALL, province)
        return AlertDialog.Builder(requireContext())
            .setTitle("选择地区")
            .setItems(choices) { _, which ->
                member.requireRelationshipProposal().location = if (which == 0) ANY else choices[which]
                ExtCurrentMember.save(context, member)
                EventBusManager.post(ShowLocationEvent())
            }
            .create()
    }

    private companion object {
        const val ALL = "全国"
        const val ANY = "不限"
    }
}
