package com.ak.open.payment.bas.dto;

/** 支付配置基类，可由各实现类扩展 */
public class PayCfg {

}
