/*
 * Order row: the id, the buyer's user code and openId, the total sum, a status code, the payment
 * transaction id, and creator and modifier fields. Some fields have only setters, so reading them
 * takes reflection such as JsonUtil's cover methods.
 */
package mbapp.weixin.dao.model;

import java.math.BigDecimal;

public class WOrder
{
    private String id;

    private String userCode;

    private String openId;

    /**
     * 订单总金额
     */
    private BigDecimal sum;

    /**
     * 订单状态
     */
    private Integer status;

    /**
     * 支付交易号
     */
    private String transactionId;

    private String recCreateby;

    private String recModifyby;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setUserCode(String userCode)
    {
        this.userCode = userCode;
    }

    public void setOpenId(String openId)
    {
        this.openId = openId;
    }

    public BigDecimal getSum()
    {
        return sum;
    }

    /**
     * OrderServiceTest expects this sum to equal the sum of price times quantity over the order's
     * items.
     */
    public void setSum(BigDecimal sum)
    {
        this.sum = sum;
    }

    public Integer getStatus()
    {
        return status;
    }

    /**
     * OrderServiceTest expects 1 for a newly placed order and 2 once a matching payment notice is
     * accepted.
     */
    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public void setTransactionId(String transactionId)
    {
        this.transactionId = transactionId;
    }

    public void setRecCreateby(String recCreateby)
    {
        this.recCreateby = recCreateby;
    }

    public void setRecModifyby(String recModifyby)
    {
        this.recModifyby = recModifyby;
    }
}
