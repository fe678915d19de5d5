/*
 * Holds the nearby list in a VersionedLiveData for observers to share.
 */
package app.message.viewmodel

import androidx.lifecycle.ViewModel
import com.daltavia.ui.message.bean.NearbyBean
import com.daltavia.utils.VersionedLiveData

class NearbyViewModel : ViewModel() {

    val nearbyList = VersionedLiveData<List<NearbyBean>>()
}
