package com.obrovan.core.liveroom.ui.guide.expression

import androidx.lifecycle.LifecycleObserver

/**
 * Audience expression favorite module.
 */
class AudienceExpressionFavorModule : LifecycleObserver
