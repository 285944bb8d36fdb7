/*
 * Order operations that each take and return a JSON string.
 */
package mbapp.weixin.service;

public interface IOrderService {

	String insertOrderRelation(String params);
	
	String getOrderInfoById(String params);
	
	String updateOrderAndStock(String params);
}
