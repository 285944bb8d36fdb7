/*
 * Declares persistence operations for product records keyed by Integer id; selectListByCatId takes
 * a whole product record as its filter, not a bare category id.
 */
package mbapp.weixin.dao;

import java.util.List;

import mbapp.weixin.dao.model.WProduct;

import org.springframework.stereotype.Repository;

@Repository("productDao")
public interface IWProductDao {
	
    int insert(WProduct record);

    WProduct selectById(Integer id);

    List<WProduct> selectByList(WProduct record);

    int updateById(WProduct record);
    
    List<WProduct> selectListByCatId(WProduct record);
}
