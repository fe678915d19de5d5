/*
 * The avatar upload screen.
 */
package com.daltavia.ui.me

import androidx.appcompat.app.AppCompatActivity

class UploadAvatarActivity : AppCompatActivity()
