/*
 * Server answer of POST v3/video_rooms/nobel_operation_records (getNobleOperationRecords),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class NobleRecordBeans implements Serializable {
}
