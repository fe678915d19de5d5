/*
 * Marks a method whose running time the APM function monitor records.
 */
package com.obrovan.apm.core.tools.monitor.jobs.function

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class RecordCost
