/*
 * An avatar review result arrived (see AuditAvatarResult).
 */
package com.daltavia.ui.me.events

import com.daltavia.ui.me.bean.AuditAvatarResult

class EventAudit(val audit: AuditAvatarResult.Audit)
