/*
 * Service contract that takes a JSON request string and returns a JSON response string.
 */
package mbapp.dd.service;

public interface IFinadrawService
{
    /**
     * 提款记录查询
     */
    public String getFinadrawList(String params);
    
    /**
     * 汇总提款金额与件数信息查询
     */
    public String getFinadrawSummary(String params);

}
