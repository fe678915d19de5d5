/*
 * Loads moment themes into a list, fetches each theme's moments one request at a time, and pushes
 * the list and the per-theme moment cache to the view after each change. The list and the cache
 * keyed by theme id are shared state that methods change in place before calling showList. Opening
 * a theme page or the publish page records the selected theme and position. onActivityResult and
 * onCreateMoment read that selection and then clear it. An entry of type -1 at the end of the list
 * offers theme creation while fewer than five type-0 themes exist.
 */
package app.moment.theme

import router.Router
import router.withParam
import moment.AppLogger
import momentbase.ThemeImages
import navigation.NavigationOptions
import momentdata.MomentThemeRepository
import android.app.Activity
import android.content.Intent
import com.daltavia.business.moment.ui.addtheme.MomentAddThemeActivity
import com.daltavia.business.moment.ui.fragment.MemberDetailFragment as MemberMomentFragment
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentTheme
import util.StringUtils
import commonutil.JsonUtils
import common.NetworkUtils

class MomentThemePresenter(
    private val view: MomentThemeView,
    private val repository: MomentThemeRepository
) {

    private val tag = MomentThemePresenter::class.java.simpleName
    /**
     * Themes in display order; onThemeListLoaded and onCreateTheme keep the create-theme entry
     * last.
     */
    private val list = arrayListOf<MomentTheme>()
    /**
     * Moments per theme id, passed to the view with every showList; nothing here clears it, so
     * entries survive a theme reload.
     */
    private val momentCacheMap = hashMapOf<String, List<Moment>>()

    /**
     * Set when a theme page or the publish page opens; reset to null and -1 once a result or new
     * moment is handled.
     */
    private var selectedTheme: MomentTheme? = null
    private var selectedPosition = -1

    fun loadThemes() {
        // onThemeListLoaded hides the loading indicator on both success and failure.
        view.showLoading()

        repository.getThemes { success, themes, message ->
            onThemeListLoaded(success, themes, message)
        }
    }

    // type 为 0 的主题少于 5 个时才可追加新建主题项
    fun canAddCreateTheme(): Boolean {
        AppLogger.logger.i(tag, "canAddCreateTheme:: list size =" + list.size)
        // An empty list gets no create entry.
        if (list.isEmpty()) {
            return false
        }
        // Example: five type-0 themes give false and four give true; themes of other types and the
        // create entry don't count.
        if (list.filter { it.type == 0 }.size >= 5) {
            return false
        }
        return true
    }


    private fun onThemeListLoaded(
        success: Boolean,
        themes: List<MomentTheme>?,
        message: String?
    ) {
        if (success) {

            list.clear()
            // A null theme list leaves the list empty, so it gets no create entry either.
            list.addAll(themes?.toMutableList() ?: emptyList())

            if (canAddCreateTheme()) {
                list.add(createAddThemeItem())
            }
            // The list is shown first with whatever moments are already cached, then shown again
            // as each theme's moments arrive.
            view.showList(list, momentCacheMap)
            loadThemeMoments(0)
            view.showEmptyDataView(false, message)
        } else {
            view.showEmptyDataView(true, message)
        }
        view.hideLoading()
    }

    /**
     * Each callback requests the next index, so requests run one after another and stop once index
     * reaches the list size. Example: [A with id, B without id, create entry] loads A, skips B and
     * the entry, and ends at index 3.
     */
    fun loadThemeMoments(index: Int) {
        if (index < list.size) {
            val item = list[index]

            // 新建主题项或没有 id 的主题不请求动态
            if (item.type < 0 || StringUtils.isEmpty(item.id)) {
                // Skipped items go straight to the next index without a request.
                loadThemeMoments(index + 1)
                return
            }

            // item is captured now, so the callback stores moments under this theme's id even if
            // the list has changed since.
            repository.getThemeMoments(item.id) { success, moments ->
                onThemeMomentsLoaded(index, item, success, moments)
            }

        }
    }

    private fun onThemeMomentsLoaded(
        index: Int,
        item: MomentTheme,
        success: Boolean,
        moments: List<Moment>?
    ) {
        AppLogger.logger.i(tag, "getMomentListWithQueue:: index=$index success=${success}, size=${moments?.size}")
        if (success) {
            // A failed or empty response leaves the cache unchanged and doesn't refresh the view.
            if (moments?.isNotEmpty() == true) {
                momentCacheMap[item.id ?: ""] = moments
                view.showList(list, momentCacheMap)
            }
        }
        // The chain continues whatever the outcome.
        loadThemeMoments(index + 1)
    }

    /**
     * The result returns with request code 17 to onActivityResult, which reads the selection
     * stored here.
     */
    fun openThemeMomentPage(theme: MomentTheme?, position: Int) {
        selectedTheme = theme
        selectedPosition = position

        Router.build("/moment/member_moment")
            .withParam("moment_theme", theme)
            .withParam("moment_type", MemberMomentFragment.themeMomentType())
            .withParam("delete_comment_from_page", "主题动态页")
            .withOptions(NavigationOptions(requestCode = 17, activity = view.activity))
            .navigate()
    }


    // 打开发布动态页面
    fun openPublishPage(theme: MomentTheme?, position: Int) {
        selectedTheme = theme;
        selectedPosition = position;

        // Request code 18 has no branch in onActivityResult; onCreateMoment relies on the
        // selection stored here.
        Router.build("/moment/publish")
            .withParam("creat_moment_refer_page", "theme_moment")
            .withParam("open_pictures", "true")
            .withParam("moment_theme", theme)
            .withOptions(NavigationOptions(requestCode = 18, activity = view.activity))
            .navigate()
    }

    fun openAddThemeActivity() {
        val intent = Intent(view.activity, MomentAddThemeActivity::class.java)
        view.activity?.startActivityForResult(intent, 19)
    }

    /**
     * Only OK results that carry data are handled. The selection is cleared afterwards in every
     * case, so the handlers must read it before that.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLogger.logger.i(tag, "onActivityResult:: requestCode=${requestCode}, resultCode=${resultCode}")

        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                17 -> {
                    onMomentListReturned(data)
                }
                19 -> {
                    // A missing extra, or one that is not a theme, becomes null, and onCreateTheme
                    // ignores it.
                    val theme = data.getSerializableExtra("moment_theme") as? MomentTheme
                    onCreateTheme(theme)
                }
            }
        }

        selectedTheme = null
        selectedPosition = -1
    }


    // 新动态属于当前选中的主题时，把该主题移到最前并插入这条动态
    fun onCreateMoment(moment: String?) {
        AppLogger.logger.i(tag, "onCreateMoment:: moment=$moment")

        // These early returns leave the selection in place.
        if (!NetworkUtils.isNetworkAvailable(view.activity) || StringUtils.isEmpty(moment)) {
            return
        }
        val newMoment = JsonUtils.fromJson(moment, Moment::class.java)
        val theme = selectedTheme

        // Only a moment whose subject id equals the selected theme's id changes anything.
        if (theme != null && newMoment != null && theme.id == newMoment.subject?.id) {
            // The theme moves to index 0, and the new moment is put first in a copy of its cached
            // moments.
            list.remove(theme)
            list.add(0, theme)
            val momentList = arrayListOf<Moment>()
            momentList.addAll(momentCacheMap[theme.id] ?: emptyList())
            momentList.add(0, newMoment)
            momentCacheMap[theme.id ?: ""] = momentList

            view.showList(list, momentCacheMap)
        }
        selectedTheme = null
        selectedPosition = -1
    }

    fun onCreateTheme(theme: MomentTheme?) {
        AppLogger.logger.i(tag, "onCreateTheme:: ")
        if (theme == null) {
            return
        }

        // 移除添加主题item
        val itemAdd = list.lastOrNull()
        // Removing the trailing create entry first keeps it last after the new theme is appended.
        if (itemAdd != null && itemAdd.type == -1) {
            list.remove(itemAdd)
        }

        list.add(theme)

        // If the new theme makes five type-0 themes, the entry is not added back.
        if (canAddCreateTheme()) {
            list.add(createAddThemeItem())
        }

        view.showList(list, momentCacheMap)
    }

    fun createAddThemeItem(): MomentTheme {
        val theme = MomentTheme()
        theme.title = "新建主题"
        theme.desc = "没有合适的主题？那自己创建一个吧"
        theme.imgRes = ThemeImages.createThemeIcon
        // Type -1 marks this entry: loadThemeMoments skips it and onCreateTheme finds it by this
        // value.
        theme.type = -1
        return theme
    }

    @Suppress("UNCHECKED_CAST")
    fun onMomentListReturned(data: Intent) {
        val momentList = data.getSerializableExtra("moment_list") as? ArrayList<Moment>
        // This runs before onActivityResult clears the selection; with no selected theme, nothing
        // is stored.
        val theme = selectedTheme ?: return

        (momentCacheMap as HashMap<String, List<Moment>?>)[theme.id ?: ""] = momentList

        // The view is told to refresh rather than being sent the list again.
        view.refreshList()
    }

    companion object
}
