/*
 * Shared integer codes for order and invoice status, plus the marker string returned when an order
 * cannot be placed for lack of stock.
 */
package mbapp.constants;

/**
 * STOCK_SHORTAGE is a String so insertOrderRelation can return it in place of an order id.
 */
public class Constant
{   
    /**
     * 　未支付
     */
    public static final int         ORDER_STATUS_UNPAID = 1;
    
    /**
     * 　已支付
     */
    public static final int         ORDER_STATUS_PAID = 2;
    
    /**
     * 　订单取消
     */
    public static final int          ORDER_STATUS_CANCEL = 3;
    
    /**
     * 　发票未开
     */
    public static final int          INVOICE_STATUS_UNOPEN = 1;
    
    /**
     * 　发票已开
     */
    public static final int          INVOICE_STATUS_OPEN = 2;   
    
    /**
     * 　发票其他
     */
    public static final int          INVOICE_STATUS_OTHER = 3;
    
    /**
     * 　库存不足
     */
    public static final String     STOCK_SHORTAGE = "-99";
}
