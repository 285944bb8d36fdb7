/*
 * Invoice row tied to an order by orderId. It holds the company, contact, mobile, invoice text and
 * URL that WOrderInsertVo carries, an invoice status, and creator and modifier fields. It exposes
 * only setters, so reading its fields takes reflection, as in JsonUtil's cover methods, which
 * write unset fields as JSON null.
 */
package mbapp.weixin.dao.model;

public class WOrderInvoice
{
    private String id;

    /**
     * OrderServiceTest expects exactly one invoice row for each placed order, matched on this id.
     */
    private String orderId;

    private String companyName;

    private String contactName;

    private String mobile;

    private String invoiceInfo;

    private String invoiceUrl;

    /**
     * 发票状态
     */
    private Integer invoiceType;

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

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

    public void setContactName(String contactName)
    {
        this.contactName = contactName;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setInvoiceInfo(String invoiceInfo)
    {
        this.invoiceInfo = invoiceInfo;
    }

    public void setInvoiceUrl(String invoiceUrl)
    {
        this.invoiceUrl = invoiceUrl;
    }

    public void setInvoiceType(Integer invoiceType)
    {
        this.invoiceType = invoiceType;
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
