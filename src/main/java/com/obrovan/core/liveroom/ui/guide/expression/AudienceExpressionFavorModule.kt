package com.obrovan.core.liveroom.ui.guide.expression

import androidx.lifecycle.sr_2

/**
 * Audience expression favorite module.
 */
class AudienceExpressionFavorModule : sr_2
