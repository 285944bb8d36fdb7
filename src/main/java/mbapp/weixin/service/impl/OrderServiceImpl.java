/*
 * Parses each JSON request string into a request bean, checks one required field, delegates the
 * work to the injected order component, and reports the outcome through setResultData, returning
 * rtnData as a string. All three methods share one shape: an early return on a blank required
 * field, a try block that maps component results and exceptions to result codes, and start and end
 * log lines. rtnData belongs to the base class, and each return path calls setResultData before
 * reading it.
 */
package mbapp.weixin.service.impl;

import core.base.service.impl.BaseServiceImpl;
import core.util.JsonUtil;

import java.util.List;

import javax.annotation.Resource;

import mbapp.constants.Constant;
import mbapp.weixin.component.IOrderComponent;
import mbapp.weixin.dao.model.WOrderInsertVo;
import mbapp.weixin.dao.model.WOrderSearchResult;
import mbapp.weixin.dao.model.WXPayNotifyModel;
import mbapp.weixin.service.IOrderService;
import mbapp.weixin.service.model.OrderQueryVo;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrderServiceImpl extends BaseServiceImpl implements IOrderService {

	@Resource(name = "orderComponent")
	private IOrderComponent orderComponent;
	
	private final String className = OrderServiceImpl.class.getName() + ".";
	
	/**
	 * Evaluated once when the instance is built, not per request; a null or empty user id from
	 * getUserId becomes "system". It stamps the creator and modifier of new orders.
	 */
	private String 	userID = getUserId() == null ? "system" : getUserId().isEmpty() ? "system" : getUserId();
	
	@Override
	public String insertOrderRelation(String params) {
		log.info(className + " insertOrderRelation() Start");	
		log.debug(params);
		JSONObject jsonObj = new JSONObject(params);
		WOrderInsertVo orderInsert = (WOrderInsertVo) JsonUtil.jsonToBean(
				jsonObj, WOrderInsertVo.class);		
		// A blank or whitespace-only openId rejects the request before any order is written.
		if (StringUtils.isBlank(orderInsert.getOpenId())){
			log.error("创建订单 失败！请求参数不能为空。");
			setResultData("EROR9999", null, new String[]{"请求参数不能为空"});
			return rtnData.toString();
		}
		String orderId = "";
		try {
			orderInsert.setRecCreateby(userID);
			orderInsert.setRecModifyby(userID);
			orderId = orderComponent.insertOrderRelation(orderInsert);
			// The component signals sold-out stock by returning the STOCK_SHORTAGE constant
			// instead of an order id, so this comparison has to come before the value is treated
			// as an id.
			if (Constant.STOCK_SHORTAGE.equals(orderId)){
				setResultData("EROR0027", "商品已售罄", new String[]{});
				log.error("创建订单 失败， 商品已售罄");
			}
			else {
				JSONObject orderJSON = new JSONObject();
				orderJSON.put("orderId", orderId);
				setResultData("INFO0000", orderJSON, new String[]{});
				log.info("创建订单 成功！");				
			}
		} catch (Exception e) {
			// Any exception from the component becomes EROR9999, with its message as the only
			// parameter.
			log.error("创建订单 失败！" + e.getMessage());
			setResultData("EROR9999", null, new String[]{e.getMessage()});
		}
		log.info(className + " insertOrderRelation() End");	
		return rtnData.toString();
	}
	
	

	@Override
	public String getOrderInfoById(String params) {
		log.info(this.getClass().getName() + " getOrderInfoById() Start");
		log.debug(params);
		// Stays false if the query throws, which skips the conversion block and leaves the
		// EROR9999 set in the catch as the response.
		boolean result = false;
		JSONObject jsonObj = new JSONObject(params);
		OrderQueryVo order = (OrderQueryVo) JsonUtil.jsonToBean(
				jsonObj, OrderQueryVo.class);		
		if (StringUtils.isBlank(order.getOrderId())){
			log.error("请求参数不能为空。");
			setResultData("EROR9999", null, new String[]{"请求参数不能为空"});
			return rtnData.toString();
		}
		List<WOrderSearchResult> orderInfo = null;
		try {
			orderInfo = orderComponent.getOrderInfoById(order.getOrderId());
			result = true;
		} catch (Exception e) {
			log.info(className+" getOrderInfoById 查询出错："+e.getMessage());
			setResultData("EROR9999", null, new String[]{});
		}
		if (result){
			jsonObj = new JSONObject();
			try {
				// The matching rows are returned as an array under the key result.
				JSONArray retData = JsonUtil.coverModelToJSONArrayForClassType(orderInfo);
				jsonObj.put("result", retData);
				setResultData("INFO0000", jsonObj, new String[]{});
			}
			catch (Exception e) {
				log.error(className+"getOrderInfoById 数据转换失败：："+e.getMessage());
				setResultData("EROR9999", null, new String[]{e.getMessage()});
			}
		}						
		log.info(this.getClass().getName() + " getOrderInfoById() End");
		return rtnData.toString();
	}

	@Override
	public String updateOrderAndStock(String params) {
		log.info(className + " updateOrderAndStock() Start");	
		log.debug(params);
		JSONObject jsonObj = new JSONObject(params);
		WXPayNotifyModel order = (WXPayNotifyModel) JsonUtil.jsonToBean(
				jsonObj, WXPayNotifyModel.class);		
		// Only the notification bean's openid is checked here; every other field is left to the
		// component.
		if (StringUtils.isBlank(order.getOpenid())){
			log.error("请求参数不能为空。");
			setResultData("EROR9999", null, new String[]{"请求参数不能为空"});
			return rtnData.toString();
		}
		
		try {
			// A false return from the component, unlike an exception, is reported to the caller as
			// a payment failure with a fixed message.
			if (!orderComponent.updateOrderAndStock(order)){
				log.error("更新订单状态和商品库存 失败！");
				setResultData("EROR9999", null, new String[]{"订单支付失败"});
			}
			else {
				setResultData("INFO0000", null, new String[]{});
				log.info("更新订单状态和商品库存 成功！");				
			}
		} catch (Exception e) {
			log.error("更新订单状态和商品库存 失败！" + e.getMessage());
			setResultData("EROR9999", null, new String[]{e.getMessage()});
		}
		log.info(className + " updateOrderAndStock() End");	
		return rtnData.toString();
	}

}
