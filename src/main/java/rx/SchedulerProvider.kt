/*
 * The RxJava schedulers the view models subscribe on: io for database and network work.
 */
package rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object SchedulerProvider {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()
}
