package com.ak.open.payment.bas.dto;

import lombok.Data;

/** 下单参数实体类，可由各实现类扩展 */
@Data
public class PrePayParams {

	/** 商户订单号 */
	public String orderId;

	/** 产品描述 */
	protected String productDesc;

	/** 支付超时时间 */
	protected String expireTime;

	/** 商户附加数据 */
	protected String attach;

	/** 总金额 */
	protected int amount;

	/** 客户端在三方支付处使用的Ip */
	protected String payerIp;

}
