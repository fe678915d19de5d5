/*
 * The ID card upload screen a web page opens (web_showIDCardCertification); "name_title" is the
 * real name the card is checked against, shown as the title.
 */
package com.daltavia.ui.wallet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import me.daltavia.R

class UploadingCardActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uploading_card)
        title = intent.getStringExtra("name_title")
    }
}
