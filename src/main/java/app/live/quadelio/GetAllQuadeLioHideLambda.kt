/*
 * Delegates to loadCrystalGiftList and passes no member information.
 */
package app.live.quadelio

fun LiveQuadeLioViewModel.GetAllQuadeLioHideLambda(){
    loadCrystalGiftList()
}
