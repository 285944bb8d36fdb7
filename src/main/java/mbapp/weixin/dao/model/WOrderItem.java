/*
 * One line of an order: the product, unit price, quantity and line total, the check-in and
 * check-out dates used by stays, and creator and modifier fields. OrderServiceTest expects three
 * lines for an order of a member ticket, a climbing ticket and a stay. It also expects the order's
 * sum to equal the total of price times quantity over those lines.
 */
package mbapp.weixin.dao.model;

import java.math.BigDecimal;

public class WOrderItem
{
    private String id;

    private String orderId;

    private Integer productId;

    /**
     * 单价
     */
    private BigDecimal price;

    /**
     * 数量
     */
    private int num;

    /**
     * 金额：单价 x 数量
     */
    private BigDecimal total;

    private String checkinDate;

    private String checkoutDate;

    private String recCreateby;

    private String recModifyby;

    public void setId(String id)
    {
        this.id = id;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public Integer getProductId()
    {
        return productId;
    }

    public void setProductId(Integer productId)
    {
        this.productId = productId;
    }

    public BigDecimal getPrice()
    {
        return price;
    }

    public void setPrice(BigDecimal price)
    {
        this.price = price;
    }

    public int getNum()
    {
        return num;
    }

    public void setNum(int num)
    {
        this.num = num;
    }

    public BigDecimal getTotal()
    {
        return total;
    }

    /**
     * Nothing here derives the total from price and num, so the caller sets all three; e.g. price
     * 50.00 with num 2 gives 100.00.
     */
    public void setTotal(BigDecimal total)
    {
        this.total = total;
    }

    /**
     * OrderServiceTest expects the third line returned for an order, the stay, to carry the
     * check-in date sent.
     */
    public void setCheckinDate(String checkinDate)
    {
        this.checkinDate = checkinDate;
    }

    public void setCheckoutDate(String checkoutDate)
    {
        this.checkoutDate = checkoutDate;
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
