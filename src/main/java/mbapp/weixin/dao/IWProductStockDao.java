/*
 * Declares persistence operations for product stock records keyed by Integer id, plus a destock
 * operation taking an id and a number.
 */
package mbapp.weixin.dao;

import java.util.List;

import mbapp.weixin.dao.model.WProductStock;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("productStockDao")
public interface IWProductStockDao {
	
    int insert(WProductStock record);

    WProductStock selectById(Integer id);

    List<WProductStock> selectByList(WProductStock record);

    int updateById(WProductStock record);
    
    int deleteById(Integer id);
    
    int destockById(@Param("id") Integer id, @Param("num") Integer num);
}
