/*
 * The real-name / face verification prompt of the auth feature (app/auth/di/AuthModule makes one
 * per activity and AuthArgs).
 */
package com.daltavia.feature.auth.ui

interface AuthView {
    /** Shows the prompt over its activity. */
    fun show()
}
