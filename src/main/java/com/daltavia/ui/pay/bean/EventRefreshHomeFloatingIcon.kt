/*
 * Posted after a payment or a config change, so the home screen reloads its floating icon.
 */
package com.daltavia.ui.pay.bean

class EventRefreshHomeFloatingIcon
