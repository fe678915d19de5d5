/*
 * Captures Boolean as a reflective Type for the injector's variable lookup.
 */
package com.galtenix.login.guide

import j8.TypeToken

class BooleanTypeToken : TypeToken<Boolean>()
