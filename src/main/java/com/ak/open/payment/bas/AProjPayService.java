/*
 * Holds one project's payment configuration, typed to a PayCfg subclass, for subclasses through
 * cfg.
 */
package com.ak.open.payment.bas;

import com.ak.open.payment.bas.dto.PayCfg;

/**
 * 项目对应的支付服务类抽象类
 * @param <T> 支付配置类,如 PayCfg
 */
public abstract class AProjPayService<T extends PayCfg> {

	protected T cfg;

	public T getCfg() {
		return cfg;
	}

	public void setCfg(T cfg) {
		this.cfg = cfg;
	}

}
