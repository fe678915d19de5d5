/*
 * A member's "big R" (top spender) medal: its static image, the SVGA art shown on the profile and
 * the schema that a tap on it opens.
 */
package com.obrovan.core.liveroom.repo.bean

class BigRMedalBean {
    var static: String = ""
    var dynamic: String = ""
    var schema: String = ""
}
