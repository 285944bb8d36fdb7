/*
 * Stock count per product id, where num is the quantity on hand.
 */
package mbapp.weixin.dao.model;

public class WProductStock
{
    private Integer productId;

    /**
     * 库存数量
     */
    private int num;

    public Integer getProductId()
    {
        return productId;
    }

    public int getNum()
    {
        return num;
    }
}
