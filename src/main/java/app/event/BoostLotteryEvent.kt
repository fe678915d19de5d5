/*
 * Posted on the event bus by the boost-lottery deep link; the live room opens its lottery.
 */
package app.event

class BoostLotteryEvent
