package home.guest

import com.daltavia.feature.home.guest.bean.GuestMember

/**
 * description: 访客成员接口
 */
interface GuestMemberApi {

    /**
     * 根据性别获取访客列表
     * @param sex 需要获取的访客性别
     * @param category 分类
     * @param page 用于翻页查询的页数
     * @param cb 回调函数，返回参数分别为是否加载成功、成员列表、错误信息
     */
    fun getMemberList(
        sex: Int, category: String, page: Int,
        cb: ((success: Boolean, dataList: List<GuestMember>, errMsg: String) -> Unit)
    )
}
