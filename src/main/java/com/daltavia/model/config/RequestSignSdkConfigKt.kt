/*
 * Decides whether request signing and its logging are on. Each check passes when the built-in
 * version string sorts at or above the configured minimum, or when the current member's id is in
 * white_list.
 */
@file:JvmName("RequestSignSdkConfigKt")

package com.daltavia.model.config

import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.ext.ExtCurrentMember

fun RequestSignSdkConfig.enabled(): Boolean {
  // This is a plain string comparison, character by character: against "daltavia-8.6.100" the 2 beats
  // the 1, so the check passes.
  return "daltavia-8.6.228" >= (enable_min_version ?: "") || inWhiteList()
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
  return "daltavia-8.6.228" >= (min ?: "") || inWhiteList()
}
