/*
 * Posted when the server confirms a payment (PayResultHandler's pay detail query).
 */
package com.daltavia.ui.pay.bean

class PaySuccessResultEvent
