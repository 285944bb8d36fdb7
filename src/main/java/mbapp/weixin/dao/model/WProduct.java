/*
 * Product row with id, category, name and unit price; only the category and price have getters.
 */
package mbapp.weixin.dao.model;

import java.math.BigDecimal;

public class WProduct
{
    private Integer id;

    /**
     * 分类
     */
    private Integer categoryId;

    private String name;

    /**
     * 单价
     */
    private BigDecimal price;

    public Integer getCategoryId()
    {
        return categoryId;
    }

    public BigDecimal getPrice()
    {
        return price;
    }
}
