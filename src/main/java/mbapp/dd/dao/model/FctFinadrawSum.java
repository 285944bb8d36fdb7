/*
 * Holds the total item count and total amount of withdrawals in one object, which the service
 * serialises to a single JSON object.
 */
package mbapp.dd.dao.model;

import java.math.BigDecimal;

public class FctFinadrawSum
{

    /**
     * 件数合计
     */
    private int countNumsSum;

    /**
     * 金额合计
     */
    private BigDecimal drawMoneySum;

    public int getCountNumsSum()
    {
        return countNumsSum;
    }

    public void setCountNumsSum(int countNumsSum)
    {
        this.countNumsSum = countNumsSum;
    }

    public BigDecimal getDrawMoneySum()
    {
        return drawMoneySum;
    }

    public void setDrawMoneySum(BigDecimal drawMoneySum)
    {
        this.drawMoneySum = drawMoneySum;
    }

}
