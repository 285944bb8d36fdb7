/*
 * Declares persistence operations for order records: insert, lookup by id or by an example record,
 * update by id, and a query returning search results for one order id.
 */
package mbapp.weixin.dao;

import java.util.List;

import mbapp.weixin.dao.model.WOrder;
import mbapp.weixin.dao.model.WOrderSearchResult;

import org.springframework.stereotype.Repository;

@Repository("orderDao")
public interface IWOrderDao {
	
    int insert(WOrder record);

    WOrder selectById(String id);

    List<WOrder> selectByList(WOrder record);

    int updateById(WOrder record);
    
    List<WOrderSearchResult> selectOrderInfoById(final String OrderId);
}
