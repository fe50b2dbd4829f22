package com.ak.open.payment.bas.dto;

/** 查单结果基类，可由各实现类扩展 */
public class PayTrans {

}
