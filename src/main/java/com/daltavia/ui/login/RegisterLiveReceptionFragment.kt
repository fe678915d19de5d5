/*
 * Shows a post-registration invitation to join a live reception room. initView fills the texts and
 * icon from a RegisterLiveReceptionBean in the arguments and keeps its from, group and
 * source-material values. Connect asks WaitReceptionPresenter for a room using the source
 * material; the presenter answers through handleGotRoomResult or handleGotoVideoRoom. Both
 * answers, like the skip button, open MainActivity with room extras and finish the host activity.
 * The group letter selects the analytics title used in tracking.
 */
package com.daltavia.ui.login

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.login.bean.RegisterLiveReceptionBean
import com.daltavia.ui.login.bean.RegisterLiveReceptionRoom
import contract.ReceptionPresenter
import contract.ReceptionView
import image.load
import me.daltavia.R
import reception.WaitReceptionPresenter
import util.StringUtils
import zj.SensorsTracker
import display.ScreenUtils
import mc.dp
import viewbinding.RegisterLiveReceptionBinding

class RegisterLiveReceptionFragment : BaseFragment(), ReceptionView {
	/**
	 * Throws if read before onCreateContentView has assigned _binding.
	 */
	private val binding: RegisterLiveReceptionBinding
		get() {
			return _binding!!
		}

	private var _binding: RegisterLiveReceptionBinding? = null
	
	/**
	 * The presenter receives this fragment as its view and reports results back through the
	 * ReceptionView callbacks below.
	 */
	private val mPresenter: ReceptionPresenter = WaitReceptionPresenter(this)
	
	private var mReceptionRoom: RegisterLiveReceptionRoom? = null
	
	private var mFrom: String? = null
	
	private var mGroup: String? = null
	
	private var sourceMaterial: String? = null
	
	/**
	 * Maps group letters to tracking titles: for example, "B" gives "才艺互动接待". A null group or any
	 * letter other than A to D gives an empty string.
	 */
	private fun getMSensorTitle(): String {
		return if (mGroup != null) {
			when (mGroup) {
				"A" -> "聚会接待"
				"B" -> "才艺互动接待"
				"C" -> "美女聊天接待"
				"D" -> "语音个播交友接待"
				else -> ""
			}
		} else {
			""
		}
	}
	
	/**
	 * Both rooms default to null, so the skip button can open MainActivity with no room extras.
	 * page_from is added only when mFrom is non-empty. Finishing the host activity afterwards
	 * keeps this screen from staying behind MainActivity.
	 */
	private fun gotoMainActivity(receptionRoom: RegisterLiveReceptionRoom? = null, videoRoom: VideoRoom? = null) {
		val intent = Intent(mContext, MainActivity::class.java)
		if (!StringUtils.isEmpty(mFrom)) {
			intent.putExtra("page_from", mFrom)
		}
		if (receptionRoom != null) {
			intent.putExtra("register_reception_room", receptionRoom)
		}
		if (videoRoom != null) {
			intent.putExtra("video_room", videoRoom)
		}
		startActivity(intent)
		finish()
	}
	
	private fun initListener() {
		binding.skipButton.setOnClickListener({
			v -> gotoMainActivity()
			SensorsDataAutoTrackHelper.trackViewOnClick(v)
		})
		// The tracking title sent with the click comes from mGroup, so it is empty when the
		// arguments carried no group.
		binding.connectButton.setOnClickListener(object : NoDoubleClickListener() {
			override fun onNoDoubleClick(v: View?) {
				mPresenter.requestReception(sourceMaterial)
				SensorsTracker.trackClick(getMSensorTitle(), "立刻连线")
			}
		})
	}
	
	private fun initView() {
		// 设置背景
		mView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.register_live_reception_bg)
		// 设置状态栏占位
		(binding.skipButton.layoutParams as? ConstraintLayout.LayoutParams)
				?.setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0)
		(arguments?.getSerializable(BUNDLE_KEY_RECEPTION_INFO) as? RegisterLiveReceptionBean)?.apply {
			mFrom = from
			mGroup = group
			sourceMaterial = source_material
			if (getIn_register()) binding.registerTag.visibility = View.VISIBLE
			binding.titleText.text = getTitle() ?: ""
			binding.messageText.text = getMessage() ?: ""
			binding.iconImage.load(getIcon(), cornerRadius = dp(4))
			binding.connectButton.text = getButton() ?: ""
		}
	}
	
	fun finish() {
		activity?.finish()
	}
	
	/**
	 * An empty room_id passes the room on unchanged. For a VideoRoom, a new
	 * RegisterLiveReceptionRoom that carries only the tracking title goes along with a VideoRoom
	 * holding the id. For example, type "VideoRoom" with id "42" yields extras
	 * register_reception_room (title only) and video_room (room_id "42"). Any other type passes
	 * the room unchanged.
	 */
	override fun handleGotRoomResult(room: RegisterLiveReceptionRoom?) {
		mReceptionRoom = room
		mReceptionRoom?.setSensorTitle(getMSensorTitle())
		if (StringUtils.isEmpty(room?.room_id)) {
			gotoMainActivity(receptionRoom = room)
		} else {
			if (room?.room_type == "VideoRoom") {
				RegisterLiveReceptionRoom().apply {
					setSensorTitle(getMSensorTitle())
				}.also {
					val videoRoom = VideoRoom().apply { this.room_id = room.room_id }
					gotoMainActivity(
							receptionRoom = it,
							videoRoom = videoRoom
					)
				}
			} else {
				gotoMainActivity(receptionRoom = room)
			}
		}
	}
	
	/**
	 * Sends the room stored by the last handleGotRoomResult, which is null if that callback has
	 * not run.
	 */
	override fun handleGotoVideoRoom(room: VideoRoom?) {
		gotoMainActivity(mReceptionRoom, room)
	}
	
	override fun initDataAndView() {
		initView()
		initListener()
	}
	
	override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
		_binding = RegisterLiveReceptionBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
	}
	
	override fun onResume() {
		super.onResume()
		// The title depends on mGroup, which initView sets from the arguments.
		SensorsTracker.trackPageStart(getMSensorTitle())
	}
	
	companion object {
		/**
		 * The argument key under which initView reads the RegisterLiveReceptionBean.
		 */
		const val BUNDLE_KEY_RECEPTION_INFO = "reception_info"
	}
}
