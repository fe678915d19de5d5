/*
 * Declares the guest section type with no fields beyond what it inherits.
 */
package com.obrovan.vest_config.guest

import base.AliPayRepository

class VestAppGuestConfig: AliPayRepository()
