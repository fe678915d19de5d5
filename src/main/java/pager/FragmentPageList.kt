/*
 * The pages of a fragment pager: each a title, a fragment class and its arguments. Built with
 * create(context).add(...).build(); a page makes its fragment when the adapter asks for it.
 */
package pager

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentPageList private constructor(val context: Context?, private val pages: List<Page>) {

    class Page(val title: CharSequence, private val fragmentClass: Class<out Fragment>, private val args: Bundle?) {
        /** A new fragment of the page's class, with the page's arguments. */
        fun createFragment(context: Context?, position: Int): Fragment {
            val fragment = fragmentClass.getDeclaredConstructor().newInstance()
            fragment.arguments = args
            return fragment
        }
    }

    class Builder(private val context: Context?) {
        private val pages = ArrayList<Page>()

        fun add(title: CharSequence, fragmentClass: Class<out Fragment>, args: Bundle?): Builder {
            pages.add(Page(title, fragmentClass, args))
            return this
        }

        fun build(): FragmentPageList = FragmentPageList(context, pages.toList())
    }

    val size: Int
        get() = pages.size

    fun get(position: Int): Page = pages[position]

    companion object {
        @JvmStatic
        fun create(context: Context?): Builder = Builder(context)
    }
}
