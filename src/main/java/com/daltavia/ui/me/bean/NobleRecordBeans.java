/*
 * Server answer of POST v3/video_rooms/nobel_operation_records (getNobleOperationRecords),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class NobleRecordBeans implements Serializable {
}
