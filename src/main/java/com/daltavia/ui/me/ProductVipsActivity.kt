/*
 * The VIP products screen (buy VIP).
 */
package com.daltavia.ui.me

import androidx.appcompat.app.AppCompatActivity

class ProductVipsActivity : AppCompatActivity()
