/*
 * Demonstrates a payment-provider manager that keeps one in-memory DemoPayService per project name
 * in the inherited paySMap. putPayS builds and initialises a service from a DemoCfg, and getPayS
 * looks it up. main then runs prepay, both queries and closeOrder on the shop project before
 * deleting game.
 */
import com.ak.open.payment.bas.APayMgr;
import com.ak.open.payment.bas.AProjPayService;
import com.ak.open.payment.bas.IProjPayService;
import com.ak.open.payment.bas.dto.PayCfg;
import com.ak.open.payment.bas.dto.PayTrans;
import com.ak.open.payment.bas.dto.PrePayParams;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 示例：支付商管理类，扮演本库的调用方 */
public abstract class PayDemo extends APayMgr<PayDemo.DemoClient, PayDemo.DemoCfg, PayDemo.DemoPayService> {

	/** 支付商客户端 */
	public static class DemoClient {}
	/** 支付商配置 */
	public static class DemoCfg extends PayCfg {
		final String mchId;
		DemoCfg(String mchId) { this.mchId = mchId; }
	}
	/** 支付商查单结果 */
	public static class DemoTrans extends PayTrans {
		final String payId;
		final PrePayParams order;
		String state = "NOTPAY";
		DemoTrans(String payId, PrePayParams order) { this.payId = payId; this.order = order; }
		public String toString() { return payId + " " + order.getOrderId() + " " + order.getAmount() + " " + state; }
	}
	/** 支付商支付服务 */
	public static class DemoPayService extends AProjPayService<DemoCfg>
			implements IProjPayService<DemoCfg, PrePayParams, DemoTrans> {
		/**
		 * Keyed by order id, so a second prepay with the same order id replaces the earlier
		 * transaction.
		 */
		private final Map<String, DemoTrans> orders = new ConcurrentHashMap<>();
		public void init(DemoCfg cfg) { setCfg(cfg); }
		public String prepay(PrePayParams params) {
			// The pay id joins the merchant id and the order id, e.g. mch1001 and order-42 give
			// mch1001-order-42; cfg must be set by init first.
			DemoTrans trans = new DemoTrans(cfg.mchId + "-" + params.getOrderId(), params);
			orders.put(params.getOrderId(), trans);
			return trans.payId;
		}
		public DemoTrans queryByPayId(String payId) {
			// Scans every stored transaction and returns null when no pay id matches.
			return orders.values().stream().filter(t -> t.payId.equals(payId)).findFirst().orElse(null);
		}
		public DemoTrans queryByOrderId(String orderId) { return orders.get(orderId); }
		/**
		 * The order id must already have been prepaid on this service, since get returns null for
		 * an unknown key.
		 */
		public void closeOrder(String orderId) { orders.get(orderId).state = "CLOSED"; }
	}
	public void putPayS(String projName, DemoCfg cfg, boolean isReplace) {
		// Without isReplace an existing project keeps its service and orders; with it a fresh
		// service replaces them.
		if (isReplace || !paySMap.containsKey(projName)) {
			DemoPayService payS = new DemoPayService();
			payS.init(cfg);
			paySMap.put(projName, payS);
		}
	}
	public DemoPayService getPayS(String projName) { return paySMap.get(projName); }
	/** 项目管理类 */
	static class ProjPayMgr extends PayDemo {}

	public static void main(String[] args) {
		ProjPayMgr mgr = new ProjPayMgr();
		mgr.putPayS("shop", new DemoCfg("mch1001"), false);
		mgr.putPayS("game", new DemoCfg("mch2002"), false);
		PrePayParams params = new PrePayParams();
		params.setOrderId("order-42");
		params.setAmount(990);
		DemoPayService shop = mgr.getPayS("shop");
		String payId = shop.prepay(params);
		System.out.println("payId: " + payId);
		System.out.println("byPayId: " + shop.queryByPayId(payId));
		System.out.println("byOrderId: " + shop.queryByOrderId(params.getOrderId()));
		shop.closeOrder(params.getOrderId());
		// Prints mch1001-order-42 order-42 990 CLOSED, reflecting the close above.
		System.out.println("closed: " + shop.queryByOrderId(params.getOrderId()));
		System.out.println("client: " + mgr.getMchAppServMgr());
		mgr.delPayS("game");
		// Only shop remains once game is deleted.
		System.out.println("projects: " + mgr.getPaySMap().keySet());
	}
}
