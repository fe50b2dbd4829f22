/*
 * Keeps per-project payment services in a concurrent map keyed by project name, and lazily builds
 * one shared manager instance whose class comes from a generic type argument.
 */
package com.ak.open.payment.bas;

import com.ak.open.payment.bas.dto.PayCfg;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 统一管理各个支付商支付接口
 * @param <Mgr> 支付客户端子类
 * @param <PC> 支付配置类
 * @param <PS> 支付服务实现类
 * @see IProjPayService
 */
public abstract class APayMgr<Mgr, PC extends PayCfg, PS extends IProjPayService>
		implements IPayMgr<PC, PS> {

	/** 实现类以具体项目名称作为key,存储相应的支付服务 */
	protected Map<String, PS> paySMap = new ConcurrentHashMap<>();

	/**
	 * Volatile so that double-checked locking hands other threads a fully built instance.
	 */
	protected volatile Mgr mchAppServMgr;

	/**
	 * 删除一个键值,内部调用 Map.remove
	 */
	@Override
	public void delPayS(String projName) {
		paySMap.remove(projName);
	}

	/** 获取内存中所有的支付服务实例 */
	public Map<String, PS> getPaySMap() {
		// Returns the live map, so changes callers make alter the stored services.
		return paySMap;
	}

	/** 通过反射获取 Mgr 实现类 */
	@SuppressWarnings("unchecked")
	protected Mgr getMchAppServMgr() {
		if (mchAppServMgr == null) {
			synchronized (this) {
				// Checked again under the lock so racing threads create only one instance.
				if (mchAppServMgr == null) {
					// The runtime class's parent must extend a parameterized type whose first
					// argument is a class with a no-argument constructor; otherwise the cast or
					// creation fails, rethrown as RuntimeException.
					try {
						//getClass()返回此Object的运行时类 getSuperclass()
						//返回表示此Class所表示的实体的超类的Class
						//getGenericSuperclass:返回表示此Class所表示的实体(类、接口、基本类型或void)的直接超类的Type
						Type genericSuperclass = this.getClass().getSuperclass().getGenericSuperclass();
						//如果您想获取的信息位于一个泛型类的类型声明上，此时需要先对原始类型进行统一表示，
						//然后利用ParameterizedType对解析得到的信息进行类型转换，
						//以获得诸如泛型参数这样的特有方法：
						ParameterizedType pt = (ParameterizedType) genericSuperclass;
						//getActualTypeArguments()获取泛型参数的具体类型（也就是说获取"<>"中的类型）
						//它返回的是一个Type类型的数组，
						//这里取第一个泛型参数，即 Mgr 的具体类型。
						Class<Mgr> mgrClass = (Class<Mgr>) pt.getActualTypeArguments()[0];
						mchAppServMgr = mgrClass.newInstance();
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
		return mchAppServMgr;
	}

}
