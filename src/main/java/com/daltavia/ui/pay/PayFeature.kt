/*
 * Defines the pay feature's internal logger, tagged "feature:pay".
 */
package com.daltavia.ui.pay

import logging.Logger2

internal val payFeature = Logger2.createLogger("feature:pay")
