/*
 * Row model for one withdrawal entry, holding the period label as text, the item count and the
 * amount. The service turns lists of it into a JSON array with JsonUtil.
 */
package mbapp.dd.dao.model;

import java.math.BigDecimal;

public class FctFinadraw
{

    /**
     * 账期
     */
    private String drawDate;

    /**
     * 件数
     */
    private int countNums;

    /**
     * 金额
     */
    private BigDecimal drawMoney;

    public String getDrawDate()
    {
        return drawDate;
    }

    public void setDrawDate(String drawDate)
    {
        this.drawDate = drawDate;
    }

    public int getCountNums()
    {
        return countNums;
    }

    public void setCountNums(int countNums)
    {
        this.countNums = countNums;
    }

    public BigDecimal getDrawMoney()
    {
        return drawMoney;
    }

    public void setDrawMoney(BigDecimal drawMoney)
    {
        this.drawMoney = drawMoney;
    }


}
