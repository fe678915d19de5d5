/*
 * Maps numeric result codes to Chinese user-facing messages in one shared mutable map, so callers
 * can look up a code's text directly.
 */
package app.errors

object ErrorMessages {

	/**
	 * A HashMap keeps no key order, and looking up an unlisted code yields null. Because the map
	 * is a public var, any caller can change its entries or replace the whole map at runtime.
	 */
	var messages = hashMapOf<Int, String>(
		200 to "操作成功",
		201 to "客户端版本不对，需升级sdk",
		301 to "被封禁",
		302 to "用户名或密码错误",
		315 to "IP限制",
		403 to "非法操作或没有权限",
		404 to "对象不存在",
		405 to "参数长度过长",
		406 to "对象只读",
		408 to "客户端请求超时",
		413 to "验证失败(短信服务,",
		414 to "参数错误",
		415 to "客户端网络问题",
		416 to "频率控制",
		417 to "重复操作",
		418 to "通道不可用(短信服务,",
		419 to "数量超过上限",
		422 to "账号被禁用",
		431 to "HTTP重复请求",
		500 to "服务器内部错误",
		503 to "服务器繁忙",
		508 to "消息撤回时间超限",
		509 to "无效协议",
		514 to "服务不可用",
		998 to "解包错误",
		999 to "打包错误",
		801 to "群人数达到上限",
		802 to "没有权限",
		803 to "群不存在",
		804 to "用户不在群",
		805 to "群类型不匹配",
		806 to "创建群数量达到限制",
		807 to "群成员状态错误",
		808 to "申请成功",
		809 to "已经在群内",
		810 to "邀请成功",
		9102 to "通道失效", 9103 to "已经在他端对这个呼叫响应过了",

		11001 to "通话不可达，对方离线状态",

		13001 to "IM主连接状态异常",
		13002 to "聊天室状态异常",
		13003 to "账号在黑名单中,不允许进入聊天室",
		13004 to "在禁言列表中,不允许发言",

		10431 to "输入email不是邮箱", // 输入email不是邮箱
		10432 to "输入mobile不是手机号码", //输入mobile不是手机号码
		10433 to "注册输入的两次密码不相同", //注册输入的两次密码不相同
		10434 to "企业不存在", //企业不存在
		10435 to "登陆密码或账号不对", //登陆密码或账号不对
		10436 to "app不存在", // app不存在
		10437 to "email已注册", //email已注册
		10438 to "手机号已注册", //手机号已注册
		10441 to "app名字已经存在", //app名字已经存在

        1000 to "登录过期，点击重试"
	)
}
