/*
 * Tests the inherited delPayS and getMchAppServMgr of APayMgr through two abstract provider
 * managers, each instantiated as an anonymous subclass. ProvMgr stores a proxy service per project
 * so that deletion can be observed. NoCtorProvMgr uses Integer as its first type argument to
 * exercise failed instance creation.
 */
package com.ak.open.payment.bas;

import com.ak.open.payment.bas.dto.PayCfg;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

/** APayMgr 测试，以支付商管理类及其项目子类调用 */
public class APayMgrTest {

	/** 支付商管理类 */
	abstract static class ProvMgr extends APayMgr<StringBuilder, PayCfg, IProjPayService> {
		@Override
		public void putPayS(String projName, PayCfg cfg, boolean isReplace) {
			// Ignores cfg and isReplace and always stores a proxy whose every method returns null,
			// so a repeated name replaces the entry.
			paySMap.put(projName, (IProjPayService) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] {IProjPayService.class}, (proxy, method, args) -> null));
		}

		@Override
		public IProjPayService getPayS(String projName) {
			return paySMap.get(projName);
		}
	}

	/** Mgr 无公共无参构造的支付商管理类 */
	abstract static class NoCtorProvMgr extends APayMgr<Integer, PayCfg, IProjPayService> {
		@Override
		public void putPayS(String projName, PayCfg cfg, boolean isReplace) {
		}

		@Override
		public IProjPayService getPayS(String projName) {
			return null;
		}
	}

	@Test
	public void delPaySRemovesOnlyTheNamedProject() {
		ProvMgr mgr = new ProvMgr() {};
		mgr.putPayS("shop", new PayCfg(), false);
		mgr.putPayS("game", new PayCfg(), false);
		mgr.delPayS("game");
		assertEquals(Collections.singleton("shop"), mgr.getPaySMap().keySet());
		// Deleting a name that was never added leaves the map unchanged.
		mgr.delPayS("unknown");
		assertEquals(Collections.singleton("shop"), mgr.getPaySMap().keySet());
	}

	@Test
	public void getMchAppServMgrCreatesFirstTypeArgumentOnce() {
		ProvMgr mgr = new ProvMgr() {};
		Object first = mgr.getMchAppServMgr();
		assertEquals(StringBuilder.class, first.getClass());
		// The same instance comes back on the second call, so the client is created once and then
		// kept.
		assertSame(first, mgr.getMchAppServMgr());
	}

	@Test
	public void getMchAppServMgrFailsWithoutPublicNoArgConstructor() {
		try {
			new NoCtorProvMgr() {}.getMchAppServMgr();
			fail();
		} catch (RuntimeException e) {
			// Integer has no public no-arg constructor, so creation fails and the
			// InstantiationException arrives wrapped in a RuntimeException.
			assertEquals(InstantiationException.class, e.getCause().getClass());
		}
	}
}
