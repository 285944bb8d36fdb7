/*
 * The field names use the payment notice's underscored keys, such as out_trade_no, so name-based
 * mapping fills them. OrderServiceTest expects a total_fee one above the order sum to be refused.
 */
package mbapp.weixin.dao.model;

/**
 * 支付结果通知
 */
public class WXPayNotifyModel
{
    private String openid;

    /**
     * 订单号
     */
    private String out_trade_no;

    /**
     * 支付金额
     */
    private int total_fee;

    private String transaction_id;

    public String getOpenid()
    {
        return openid;
    }

    public String getOut_trade_no()
    {
        return out_trade_no;
    }

    public int getTotal_fee()
    {
        return total_fee;
    }

    public String getTransaction_id()
    {
        return transaction_id;
    }
}
