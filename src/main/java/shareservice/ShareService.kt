/*
 * The share service that core.share.ShareManager hands out by class (getService(ShareService::class.java)).
 */
package shareservice

import belbero.BelbeRo

interface ShareService : BelbeRo
