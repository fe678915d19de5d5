/*
 * The charm-level upgrade dialog (route /charm_upgrade_dialog): the messages tab opens it with the
 * new level, its icon, a title and two descriptions; it shows them and the confirm button closes it.
 */
package com.daltavia.ui.me

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.daltavia.utils.ImageLoader
import me.daltavia.R
import me.daltavia.databinding.ActivityCharmLeveUpgradeDialogLayoutBinding
import router.Router

class CharmLevelUpgradeDialogActivity : AppCompatActivity() {
    /** Route parameters, filled by CharmLevelUpgradeDialogActivityInjection. */
    var level: Int = 0
    var levelIcon: String? = null
    var dialogTitle: String? = null
    var upgradeDesc: String? = null
    var desc: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCharmLeveUpgradeDialogLayoutBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_charm_leve_upgrade_dialog_layout)
        Router.inject(this)
        binding.tvTitle.text = dialogTitle
        binding.tvLevel.text = level.toString()
        binding.tvContent.text = upgradeDesc
        binding.tvDesc.text = desc
        ImageLoader.getInstance().load(this, binding.ivLevel, levelIcon, R.drawable.db)
        binding.btnConfirm.setOnClickListener { finish() }
    }
}
