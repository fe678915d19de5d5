/*
 * Decides whether request signing and its logging are on. Each check passes when the built-in
 * version is at or above the configured minimum, compared part by part, or when the current
 * member's id is in white_list.
 */
@file:JvmName("RequestSignSdkConfigKt")

package com.daltavia.model.config

import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.utils.VestAppUtils

fun RequestSignSdkConfig.enabled(): Boolean {
  // Versions compare numerically, part by part: against "daltavia-8.10.0" the 6 is below the 10, so
  // the check fails.
  return VestAppUtils.compareVersions("daltavia-8.6.228", enable_min_version ?: "") >= 0 || inWhiteList()
}

fun RequestSignSdkConfig.inWhiteList(): Boolean {
  val mem = ExtCurrentMember.mine(AppContextHolder.getContext()).member_id
  // A missing or non-numeric member_id becomes -1, which matches only if the whitelist contains
  // -1.
  val myId = (mem?.toIntOrNull()) ?: -1

  return white_list?.contains(myId) == true
}

fun RequestSignSdkConfig.logEnabled(): Boolean {
  val min = log_config?.enable_min_version
  return VestAppUtils.compareVersions("daltavia-8.6.228", min ?: "") >= 0 || inWhiteList()
}
