/*
 * Read-only product lookups that list products matching a filter model and fetch one product's
 * stock row, logging the start and end of each call. Unlike the finadraw component, it creates its
 * own logger named Componentlog instead of inheriting one.
 */
package mbapp.weixin.component.impl;

import core.log.service.ILogService;
import core.log.service.impl.LogServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import mbapp.weixin.component.IProductComponent;
import mbapp.weixin.dao.IWProductDao;
import mbapp.weixin.dao.IWProductStockDao;
import mbapp.weixin.dao.model.WProduct;
import mbapp.weixin.dao.model.WProductStock;

import org.springframework.stereotype.Service;

@Service("productComponent")
public class ProductComponentImpl implements IProductComponent
{
    
    @Resource(name = "productDao")
    private IWProductDao productDao;
    
    @Resource(name = "productStockDao")
    private IWProductStockDao productStockDao;
    
    /** 日志处理 */
    protected final ILogService log = new LogServiceImpl("Componentlog");
    
    private String className = ProductComponentImpl.class.getName() + ".";

    @Override
    public List<WProduct> getProductList(WProduct input)
    {
        log.info(className + " getProductList Start");
        
        // The whole input model goes to selectListByCatId, so which of its fields filter the list
        // depends on that query.
        List<WProduct> productList = productDao.selectListByCatId(input);
        
        log.info(className + " getProductList End");
        
        return productList;
    }

    @Override
    public WProductStock getProductStock(Integer productId)
    {
        log.info(className + " getProductStock Start");
        
        // The DAO result is returned as is, with no null check; OrderComponentImpl reads the same
        // stock row through productStockDao directly.
        WProductStock stock = productStockDao.selectById(productId);
        
        log.info(className + " getProductStock End");
        
        return stock;
    }
}
