/*
 * Captures Boolean as a reflective Type for the injector's variable lookup.
 */
package com.galtenix.login.guide

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<Boolean>()
