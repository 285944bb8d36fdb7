/*
 * Contract for creating an order with its invoice and items, reading an order by id, and applying
 * a payment notification to order status and stock.
 */
package mbapp.weixin.component;

import java.util.List;

import mbapp.weixin.dao.model.WOrderInsertVo;
import mbapp.weixin.dao.model.WOrderSearchResult;
import mbapp.weixin.dao.model.WXPayNotifyModel;

public interface IOrderComponent
{
    /**
     * 生成订单
     * 
     * @param orderInsert
     */
    String insertOrderRelation(WOrderInsertVo orderInsert) throws Exception;

    List<WOrderSearchResult> getOrderInfoById(String id);

    /**
     * 更新订单
     * 
     * @param notify
     */
    boolean updateOrderAndStock(WXPayNotifyModel notify);
}
