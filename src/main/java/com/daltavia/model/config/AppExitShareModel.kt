/*
 * Remote exit-share settings shown when leaving the app (ConfigurationMore.app_exit).
 */
package com.daltavia.model.config

import base.BaseModel

class AppExitShareModel : BaseModel()
