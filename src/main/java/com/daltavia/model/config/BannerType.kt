/*
 * The cashier banner page a VIP offer opens on, by the entry it comes from (the page types of
 * NewBannerType): the visitors page for the recent-visitor entries.
 */
package com.daltavia.model.config

object BannerType {
    const val VISITORS_TYPE = NewBannerType.VISITOR
}
