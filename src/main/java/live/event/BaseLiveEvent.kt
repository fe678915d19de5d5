/*
 * Abstract class with no body that implements RewardViewModel for its subclasses.
 */
package live.event

import app.melveren.repository.RewardViewModel

abstract class BaseLiveEvent : RewardViewModel
