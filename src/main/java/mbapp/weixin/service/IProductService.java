/*
 * Product listing and stock queries, each taking and returning a JSON string.
 */
package mbapp.weixin.service;

public interface IProductService {

	String getProductList(String params);
	
	String getProductStock(String params);
}
