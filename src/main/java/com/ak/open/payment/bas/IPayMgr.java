package com.ak.open.payment.bas;

import com.ak.open.payment.bas.dto.PayCfg;

/**
 * 统一管理各个支付商支付接口
 * @see APayMgr
 */
public interface IPayMgr<PC extends PayCfg, PS extends IProjPayService> {

	/**
	 * 追加一个 Map 键值
	 * @param isReplace true 存在key就替换值
	 */
	void putPayS(final String projName, final PC cfg, boolean isReplace);

	/** 删除一个 Map 键值 */
	void delPayS(String projName);

	/**
	 * 按 projName 获取本地存储信息
	 * @param projName 项目名称
	 * @return 具体的支付实现类实例
	 * @see #putPayS
	 */
	PS getPayS(final String projName);

}
