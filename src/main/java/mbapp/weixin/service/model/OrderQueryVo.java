/*
 * Query request holding only an order id, read through getOrderId.
 */
package mbapp.weixin.service.model;

public class OrderQueryVo
{
    private String orderId;

    public String getOrderId()
    {
        return orderId;
    }
}
