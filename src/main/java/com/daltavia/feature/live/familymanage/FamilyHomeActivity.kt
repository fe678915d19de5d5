/*
 * A family's home page (the member card's family wall opens it with family_id and is_my_family):
 * the family's profile (GET v3/family_union/family_info through FamilyRepo) under its name, and a
 * "my family" mark when the viewer belongs to it.
 */
package com.daltavia.feature.live.familymanage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import family.manage.FamilyRepo
import kotlinx.coroutines.launch
import me.daltavia.R
import org.koin.java.KoinJavaComponent

class FamilyHomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_home)
        val familyId = intent.getStringExtra("family_id") ?: return finish()
        requireViewById<View>(R.id.family_home_mine).visibility =
            if (intent.getBooleanExtra("is_my_family", false)) View.VISIBLE else View.GONE
        val repo = KoinJavaComponent.get<FamilyRepo>(FamilyRepo::class.java)
        lifecycleScope.launch {
            val info = runCatching { repo.getFamilyInfo(familyId) }.getOrNull() ?: return@launch
            requireViewById<TextView>(R.id.family_home_name).text = info.name
        }
    }
}
