/*
 * An exclusive room ("hut") IM notice of a live room, as HutRepo.observeGlobalMsg hands it on.
 */
package com.obrovan.core.liveroom.ui.hut.bean

abstract class AbsHutBean
