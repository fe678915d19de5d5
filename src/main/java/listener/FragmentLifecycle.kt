/*
 * The lifecycle of the fragment a PlayLink game runs in, handed on to the game's host step by step.
 */
package listener

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface FragmentLifecycle {
    fun onAttach(context: Context?) {}
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {}
    fun onViewCreated(view: View?, savedInstanceState: Bundle?) {}
    fun onActivityCreated(savedInstanceState: Bundle?) {}
    fun onViewStateRestored(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onFragmentResume() {}
    fun onFragmentPause() {}
    fun onStop() {}
    fun onSaveInstanceState(outState: Bundle?) {}
    fun onHiddenChanged(hidden: Boolean) {}
    fun onUserVisibleHint(isVisibleToUser: Boolean) {}
    fun onDestroyView() {}
    fun onDestroy() {}
    fun onDetach() {}
}
