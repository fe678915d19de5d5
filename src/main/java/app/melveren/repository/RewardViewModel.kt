/*
 * Marks the actions the love-video IM repository takes (BaseLiveEvent and its kinds).
 */
package app.melveren.repository

interface RewardViewModel
