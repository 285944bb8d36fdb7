/*
 * Flat row combining an order's status and sum with one line's product, price, quantity, total and
 * stay dates. It has no accessors, so only reflection reaches its fields.
 */
package mbapp.weixin.dao.model;

import java.math.BigDecimal;

/**
 * 订单查询结果：订单与其每个产品
 */
public class WOrderSearchResult
{
    private String orderId;

    /**
     * 订单状态
     */
    private Integer status;

    /**
     * 订单总金额
     */
    private BigDecimal sum;

    private Integer productId;

    private String productName;

    private BigDecimal price;

    private int num;

    private BigDecimal total;

    private String checkinDate;

    private String checkoutDate;
}
