package com.ak.open.payment.bas;

import com.ak.open.payment.bas.dto.PayCfg;
import com.ak.open.payment.bas.dto.PayTrans;
import com.ak.open.payment.bas.dto.PrePayParams;

/** 具体项目支付接口 */
public interface IProjPayService<Cfg extends PayCfg, Param extends PrePayParams, Trans extends PayTrans> {

	/**
	 * 通过 PayCfg 子类做一些初始化工作
	 */
	void init(Cfg cfg);

	/**
	 * 第三方支付统一下单
	 * @param prepayParams 参数属性
	 * @return 支付编码
	 */
	String prepay(Param prepayParams);

	/**
	 * 第三方查单
	 * @param payId 第三方支付单号
	 * @return 查单结果
	 */
	Trans queryByPayId(String payId);

	/**
	 * 第三方查单
	 * @param orderId 商户单号
	 * @return 查单结果
	 */
	Trans queryByOrderId(String orderId);

	/**
	 * 关闭订单
	 * @param orderId 商户单号
	 */
	void closeOrder(String orderId);

}
