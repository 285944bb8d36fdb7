/*
 * Contract for listing products by a filter model and looking up stock by product id.
 */
package mbapp.weixin.component;

import java.util.List;

import mbapp.weixin.dao.model.WProduct;
import mbapp.weixin.dao.model.WProductStock;

public interface IProductComponent
{
    List<WProduct> getProductList(WProduct input);

    WProductStock getProductStock(Integer productId);
}
