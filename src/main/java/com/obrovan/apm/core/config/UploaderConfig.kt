/*
 * Upload settings of the APM tracker, delivered with the server's APM config and handed to the
 * tracker as they are.
 */
package com.obrovan.apm.core.config

import injection.Inject

@Inject
class UploaderConfig
