/*
 * Declares persistence operations for order item records: insert, lookup, update, delete by id,
 * and a query of items keyed by an order id.
 */
package mbapp.weixin.dao;

import java.util.List;

import mbapp.weixin.dao.model.WOrderItem;

import org.springframework.stereotype.Repository;

@Repository("orderItemDao")
public interface IWOrderItemDao {
	
    int insert(WOrderItem record);

    WOrderItem selectById(String id);

    List<WOrderItem> selectByList(WOrderItem record);

    int updateById(WOrderItem record);
    
    int deleteById(String id);
    
    List<WOrderItem> selectStockProductByOrderId(final String OrderId);
}
