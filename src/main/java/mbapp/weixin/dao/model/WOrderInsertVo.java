/*
 * Request to place an order: the buyer; up to three lines, each a product id and quantity (a
 * member ticket, a climbing ticket, and a stay with check-in and check-out dates); and invoice
 * details. Its field names match the keys of the request JSON in OrderServiceTest, such as
 * dannerID and checkInDate, which is how JsonUtil.jsonToBean binds them. Most fields have only
 * getters.
 */
package mbapp.weixin.dao.model;

/**
 * 生成订单的请求
 */
public class WOrderInsertVo
{
    /**
     * The request JSON in OrderServiceTest has no orderId key, so this stays null after mapping
     * unless setOrderId fills it.
     */
    private String orderId;

    private String openId;

    private String userCode;

    /**
     * 会员票及其数量
     */
    private int productId;

    /**
     * This is 0 when the key is absent, because jsonToBean skips missing keys. OrderServiceTest
     * expects num 0 to be refused with EROR9999.
     */
    private int num;

    /**
     * 登山票及其数量
     */
    private int dannerID;

    private int dannerNum;

    /**
     * 住宿及其数量、入住与离店日期
     */
    private int stayID;

    private int stayNum;

    /**
     * This keeps the date text as sent. OrderServiceTest reads that same text back as the stay
     * line's checkinDate.
     */
    private String checkInDate;

    private String checkOutDate;

    /**
     * 发票
     */
    private String companyName;

    private String contactName;

    private String mobile;

    private String invoiceInfo;

    private String invoiceUrl;

    private String recCreateby;

    private String recModifyby;

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getOpenId()
    {
        return openId;
    }

    public String getUserCode()
    {
        return userCode;
    }

    public int getProductId()
    {
        return productId;
    }

    public int getNum()
    {
        return num;
    }

    public int getDannerID()
    {
        return dannerID;
    }

    public int getDannerNum()
    {
        return dannerNum;
    }

    public int getStayID()
    {
        return stayID;
    }

    public int getStayNum()
    {
        return stayNum;
    }

    public String getCheckInDate()
    {
        return checkInDate;
    }

    public String getCheckOutDate()
    {
        return checkOutDate;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public String getContactName()
    {
        return contactName;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getInvoiceInfo()
    {
        return invoiceInfo;
    }

    public String getInvoiceUrl()
    {
        return invoiceUrl;
    }

    public String getRecCreateby()
    {
        return recCreateby;
    }

    public void setRecCreateby(String recCreateby)
    {
        this.recCreateby = recCreateby;
    }

    public String getRecModifyby()
    {
        return recModifyby;
    }

    public void setRecModifyby(String recModifyby)
    {
        this.recModifyby = recModifyby;
    }
}
