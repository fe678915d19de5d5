/*
 * SafetyGuideActivityInjection calls getType() on this when it looks up safe_guide_from_page.
 */
package com.daltavia.ui.login

import com.google.gson.reflect.TypeToken

class SafetyGuideActivityPageFromType : TypeToken<String>()
