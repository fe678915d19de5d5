/*
 * The MMKV store with the given id. MMKV must have been initialised first.
 */
package Yb

import com.tencent.mmkv.MMKV

class MmkvStore(id: String) : PrefsStore(MMKV.mmkvWithID(id))
