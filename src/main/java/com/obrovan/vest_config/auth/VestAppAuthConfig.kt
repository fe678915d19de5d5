/*
 * Carries one UI style number for the auth section, defaulting to 0.
 */
package com.obrovan.vest_config.auth

import base.AliPayRepository

class VestAppAuthConfig: AliPayRepository(){

    var uiStyle = 0

}
