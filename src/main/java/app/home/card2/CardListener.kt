package app.home.card2

import com.daltavia.home_common.bean.CardMember

/**
 * 卡片交互回调
 * 除 selectMember 外均为空的默认实现，按需重写对应的方法即可
 */
interface CardListener {

    // 滑动回调
    fun onScroll(scrollX: Float, scrollY: Float) {}

    // 滑动成员卡片，toRight 表示方向
    fun slideMember(member: CardMember, toRight: Boolean) {}

    // 点击房间
    fun jumpRoomWithStatus(member: CardMember) {}

    // 跳转至礼物页
    fun jumpGiftsPage(targetId: String) {}

    // 跳转至成员详情
    fun jumpMemberDetail(member: CardMember) {}

    // 选中成员
    fun selectMember(member: CardMember)

    // 滑动到指定页
    fun scrollToPage(page: Int) {}

}
