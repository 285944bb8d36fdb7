/*
 * Declares persistence operations for order invoice records: insert, lookup by id or by example
 * record, update, delete by id, and fetching every row.
 */
package mbapp.weixin.dao;

import java.util.List;

import mbapp.weixin.dao.model.WOrderInvoice;

import org.springframework.stereotype.Repository;

@Repository("orderInvoiceDao")
public interface IWOrderInvoiceDao {
	
    int insert(WOrderInvoice record);

    WOrderInvoice selectById(String id);

    List<WOrderInvoice> selectByList(WOrderInvoice record);

    int updateById(WOrderInvoice record);
    
    int deleteById(String id);
    
    List<WOrderInvoice> getAllData();
}
