/*
 * Wraps a single integer, record_id, in a read-only property.
 */
package analytics.event

class RecordIdHolder(val record_id: Int)
