/*
 * One row of GET v3/gifts/consume_records (getConsumeRecords), read from JSON by the Gson
 * converter: a gift consume record (the gift, how many, when).
 */
package com.daltavia.ui.me.bean;

import com.daltavia.ui.gift.bean.GiftConsumeRecord;

public class Consume extends GiftConsumeRecord {
}
