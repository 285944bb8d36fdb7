/*
 * Serves product listings and single-product stock lookups: each method parses the JSON request
 * into a model bean, requires one id field, asks the injected product component for data, converts
 * the result back to JSON and records it through setResultData before returning rtnData as a
 * string. A boolean flag separates query failure from conversion failure, so each gets its own
 * EROR9999 outcome and only a successful query reaches conversion.
 */
package mbapp.weixin.service.impl;

import core.base.service.impl.BaseServiceImpl;
import core.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import mbapp.weixin.component.IProductComponent;
import mbapp.weixin.dao.model.WProduct;
import mbapp.weixin.dao.model.WProductStock;
import mbapp.weixin.service.IProductService;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductServiceImpl extends BaseServiceImpl implements IProductService {

	@Resource(name = "productComponent")
	private IProductComponent productComponent;
	
	private final String className = ProductServiceImpl.class.getName() + ".";
	
	@Override
	public String getProductList(String params) {
		log.info(this.getClass().getName() + " getProductList() Start");
		log.debug(params);
		boolean result = false;
		JSONObject jsonObj = new JSONObject(params);
		WProduct product = (WProduct) JsonUtil.jsonToBean(
				jsonObj, WProduct.class);		
		// Only categoryId is required; the whole parsed product is then passed on as the query
		// filter.
		if (product.getCategoryId() == null){			
			log.error("请求参数不能为空。");
			setResultData("EROR9999", null, new String[]{"请求参数不能为空"});
			return rtnData.toString();
		}
		// Starts as an empty list but is replaced by the component's result when the query
		// succeeds.
		List<WProduct> list = new ArrayList<WProduct>();
		try {
			list = productComponent.getProductList(product);
			result = true;
		} catch (Exception e) {
			log.info(className+" getProductList 查询出错："+e.getMessage());
			setResultData("EROR9999", null, new String[]{});
		}
		if (result){
			jsonObj = new JSONObject();
			try {
				JSONArray retData = JsonUtil.coverModelToJSONArrayForClassType(list);
				// Rows are returned as an array under the key result, the same shape as the order
				// detail response.
				jsonObj.put("result", retData);
				setResultData("INFO0000", jsonObj, new String[]{});
			}
			catch (Exception e) {
				log.error(className+"getProductList 数据转换失败：："+e.getMessage());
				setResultData("EROR9999", null, new String[]{e.getMessage()});
			}
		}
		
		log.info(this.getClass().getName() + " getProductList() End");
		return rtnData.toString();
	}

	@Override
	public String getProductStock(String params) {
		log.info(this.getClass().getName() + " getProductStock() Start");
		log.debug(params);
		boolean result = false;
		JSONObject jsonObj = new JSONObject(params);
		WProductStock product = (WProductStock) JsonUtil.jsonToBean(
				jsonObj, WProductStock.class);		
		// Only productId is read from the parsed stock bean; it is the sole argument passed to the
		// component.
		if (product.getProductId() == null){			
			log.error("请求参数不能为空。");
			setResultData("EROR9999", null, new String[]{"请求参数不能为空"});
			return rtnData.toString();
		}
		WProductStock stock = null;
		try {
			stock = productComponent.getProductStock(product.getProductId());
			result = true;
		} catch (Exception e) {
			log.info(className+" getProductStock 查询出错："+e.getMessage());
			setResultData("EROR9999", null, new String[]{});
		}
		if (result){
			jsonObj = new JSONObject();
			try {
				// The single stock record becomes the whole response object, replacing the empty
				// one built above rather than being nested under result.
				jsonObj = JsonUtil.coverModelToJSONObjectForClassType(stock);
				setResultData("INFO0000", jsonObj, new String[]{});
			}
			catch (Exception e) {
				log.error(className+"getProductStock 数据转换失败：："+e.getMessage());
				setResultData("EROR9999", null, new String[]{e.getMessage()});
			}
		}
		log.info(this.getClass().getName() + " getProductStock() End");
		return rtnData.toString();
	}
}
