/*
 * Marks a function whose running time the APM monitor records.
 */
package com.obrovan.apm.core.tools.monitor.jobs.function

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RecordCost
