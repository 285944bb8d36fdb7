/*
 * Creates orders and settles them after payment. insertOrderRelation checks stock and quantities,
 * then writes the order header, its invoice and up to three item lines, and finally stores the
 * item total on the order. updateOrderAndStock takes a payment notification and checks that the
 * order exists, is not already paid and has a matching amount. It then marks the order paid and
 * takes each item's quantity off stock. Both write methods run under the txManagerWeixin
 * transaction manager, so a runtime exception in any step undoes the writes already made in that
 * call.
 */
package mbapp.weixin.component.impl;

import core.util.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import mbapp.constants.Constant;
import mbapp.weixin.component.IOrderComponent;
import mbapp.weixin.dao.IWOrderDao;
import mbapp.weixin.dao.IWOrderInvoiceDao;
import mbapp.weixin.dao.IWOrderItemDao;
import mbapp.weixin.dao.IWProductDao;
import mbapp.weixin.dao.IWProductStockDao;
import mbapp.weixin.dao.model.WOrder;
import mbapp.weixin.dao.model.WOrderInsertVo;
import mbapp.weixin.dao.model.WOrderInvoice;
import mbapp.weixin.dao.model.WOrderItem;
import mbapp.weixin.dao.model.WOrderSearchResult;
import mbapp.weixin.dao.model.WProduct;
import mbapp.weixin.dao.model.WProductStock;
import mbapp.weixin.dao.model.WXPayNotifyModel;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("orderComponent")
public class OrderComponentImpl implements IOrderComponent
{
    // 3.VIP会员票
    private static final int VIP_TICKET = 3;
    // 4.登山票
    private static final int DANNER_TICKET = 4;
    // 5.住宿
    private static final int STAY_TICKET = 5;

    @Resource(name = "orderDao")
    private IWOrderDao orderDao;

    @Resource(name = "orderInvoiceDao")
    private IWOrderInvoiceDao orderInvoiceDao;

    @Resource(name = "productStockDao")
    private IWProductStockDao productStockDao;
    
    @Resource(name = "productDao")
    private IWProductDao productDao;
    
    @Resource(name = "orderItemDao")
    private IWOrderItemDao orderItemDao;

    /**
     * Returns the new order id, or Constant.STOCK_SHORTAGE when the stock row for getProductId()
     * has a count of zero or less. Callers must test for that marker before using the result as an
     * id. The stock check reads only the row for getProductId().
     */
    @Override
    @Transactional("txManagerWeixin")
    public String insertOrderRelation(WOrderInsertVo orderInsert) throws Exception
    {
        // 1、查询库存
        WProductStock stock =  productStockDao.selectById(orderInsert.getProductId());
        // 2、判断库存，库存不足时返回
        if (stock.getNum() <= 0)
        {
            // Nothing has been written yet, so this early return leaves the database untouched.
            return Constant.STOCK_SHORTAGE;
        }

        // 2.1、判断购买数量
        if (!hasValidQuantities(orderInsert))
        {
            // IllegalArgumentException is unchecked, so Spring rolls the transaction back; no rows
            // have been written at this point.
            throw new IllegalArgumentException("invalid order quantity");
        }
        
        // 3、插入订单
        insertOrder(orderInsert);

        // 4、插入发票
        insertOrderInvoice(orderInsert);

        // 5.插入订单产品
        BigDecimal sum = insertOrderItem(orderInsert);
        
        // 6.更新订单总金额
        updateOrderSum(orderInsert.getOrderId(), sum);
       
        // insertOrder stored this id on the VO, and insertOrderInvoice and insertOrderItem read it
        // too, so insertOrder must run first.
        return orderInsert.getOrderId();
    }

    /**
     * Uses the same selection tests as insertOrderItem, so every line that gets inserted has a
     * positive quantity. Product ids up to 3 need num above 0, dannerID 4 needs dannerNum above 0,
     * and stayID 5 needs stayNum above 0. For example, productId 2 with num 0 is rejected, while
     * productId 7 with num 0 passes this first test because no member-ticket line would be
     * written.
     */
    private boolean hasValidQuantities(WOrderInsertVo orderInsert)
    {
        if (orderInsert.getProductId() <= VIP_TICKET && orderInsert.getNum() <= 0)
        {
            return false;
        }
        if (orderInsert.getDannerID() == DANNER_TICKET && orderInsert.getDannerNum() <= 0)
        {
            return false;
        }
        if (orderInsert.getStayID() == STAY_TICKET && orderInsert.getStayNum() <= 0)
        {
            return false;
        }
        return true;
    }

    /**
     * Writes the computed total onto the order row that insertOrder created with a zero sum; the
     * model carries only id and sum.
     */
    private void updateOrderSum(String orderId, BigDecimal sum)
    {
        WOrder order = new WOrder();
        order.setId(orderId);
        order.setSum(sum);
        orderDao.updateById(order);
    }

    /**
     * Creates the order header with a fresh UUID, unpaid status and zero sum, then copies the id
     * back onto the VO for the later steps.
     */
    public void insertOrder(WOrderInsertVo orderInsert)
    {
        WOrder order = new WOrder();
        order.setId(CommonUtils.generateUUID());
        order.setUserCode(orderInsert.getUserCode());
        order.setOpenId(orderInsert.getOpenId());
        order.setSum(BigDecimal.ZERO);
        order.setStatus(Constant.ORDER_STATUS_UNPAID);
        order.setRecCreateby(orderInsert.getRecCreateby());
        order.setRecModifyby(orderInsert.getRecModifyby());
        orderDao.insert(order);
        orderInsert.setOrderId(order.getId());
    }

    /**
     * The invoice type is always set to INVOICE_STATUS_OTHER (3), whatever the request holds.
     */
    public void insertOrderInvoice(WOrderInsertVo orderInsert)
    {
        WOrderInvoice orderInvoice = new WOrderInvoice();
        orderInvoice.setId(CommonUtils.generateUUID());
        orderInvoice.setOrderId(orderInsert.getOrderId());
        orderInvoice.setCompanyName(orderInsert.getCompanyName());
        orderInvoice.setContactName(orderInsert.getContactName());
        orderInvoice.setMobile(orderInsert.getMobile());
        orderInvoice.setInvoiceInfo(orderInsert.getInvoiceInfo());
        orderInvoice.setInvoiceUrl(orderInsert.getInvoiceUrl());
        orderInvoice.setInvoiceType(Constant.INVOICE_STATUS_OTHER);
        orderInvoice.setRecCreateby(orderInsert.getRecCreateby());
        orderInvoice.setRecModifyby(orderInsert.getRecModifyby());
        orderInvoiceDao.insert(orderInvoice);
    }

    /**
     * Inserts up to three item lines, each priced from the product table rather than the request,
     * and returns the sum of their totals. Example: a member ticket at 50.00 × 3 = 150.00 plus a
     * stay at 200.00 × 2 = 400.00 gives 550.00, and the climbing line is skipped when dannerID is
     * not 4.
     */
    public BigDecimal insertOrderItem(WOrderInsertVo orderInsert)
    {
        BigDecimal sum = BigDecimal.ZERO;
        // 1.会员票
        if (orderInsert.getProductId() <= VIP_TICKET)
        {
            WOrderItem orderItem = new WOrderItem();
            orderItem.setId(CommonUtils.generateUUID());
            orderItem.setOrderId(orderInsert.getOrderId());
            orderItem.setProductId(orderInsert.getProductId());
            WProduct product = productDao.selectById(orderInsert.getProductId());
            orderItem.setPrice(product.getPrice());
            orderItem.setNum(orderInsert.getNum());
            // new BigDecimal(int) is exact, so the total keeps the price's scale, e.g. 50.00 × 3 =
            // 150.00.
            orderItem.setTotal(orderItem.getPrice().multiply(new BigDecimal(orderItem.getNum())));
            orderItem.setRecCreateby(orderInsert.getRecCreateby());
            orderItem.setRecModifyby(orderInsert.getRecModifyby());
            orderItemDao.insert(orderItem);
            sum = sum.add(orderItem.getTotal());
        }
        
        // 2.登山票
        if (orderInsert.getDannerID() == DANNER_TICKET)
        {
            WOrderItem orderDannerItem = new WOrderItem();
            orderDannerItem.setId(CommonUtils.generateUUID());
            orderDannerItem.setOrderId(orderInsert.getOrderId());
            orderDannerItem.setProductId(orderInsert.getDannerID());
            WProduct product = productDao.selectById(orderInsert.getDannerID());
            orderDannerItem.setPrice(product.getPrice());
            orderDannerItem.setNum(orderInsert.getDannerNum());
            orderDannerItem.setTotal(orderDannerItem.getPrice().multiply(new BigDecimal(orderDannerItem.getNum())));
            orderDannerItem.setRecCreateby(orderInsert.getRecCreateby());
            orderDannerItem.setRecModifyby(orderInsert.getRecModifyby());
            orderItemDao.insert(orderDannerItem);
            sum = sum.add(orderDannerItem.getTotal());
        }
        
        // 3.住宿
        if (orderInsert.getStayID() == STAY_TICKET)
        {
            WOrderItem orderStayItem = new WOrderItem();
            orderStayItem.setId(CommonUtils.generateUUID());
            orderStayItem.setOrderId(orderInsert.getOrderId());
            orderStayItem.setProductId(orderInsert.getStayID());
            WProduct product = productDao.selectById(orderInsert.getStayID());
            orderStayItem.setPrice(product.getPrice());
            orderStayItem.setNum(orderInsert.getStayNum());
            orderStayItem.setTotal(orderStayItem.getPrice().multiply(new BigDecimal(orderStayItem.getNum())));
            // Of the three lines, only the stay line carries check-in and check-out dates.
            orderStayItem.setCheckinDate(orderInsert.getCheckInDate());
            orderStayItem.setCheckoutDate(orderInsert.getCheckOutDate());
            orderStayItem.setRecCreateby(orderInsert.getRecCreateby());
            orderStayItem.setRecModifyby(orderInsert.getRecModifyby());
            orderItemDao.insert(orderStayItem);
            sum = sum.add(orderStayItem.getTotal());
        }
        
        // The sum is zero when no line matched, for example a productId above 3 with no climbing
        // or stay selection.
        return sum;
    }
    
    @Override
    public List<WOrderSearchResult> getOrderInfoById(String id)
    {
        return orderDao.selectOrderInfoById(id);
    }

    /**
     * Returns false for a null notification, an unknown order, an order already in PAID status, or
     * an amount mismatch. Otherwise it returns true after the status update and the stock
     * decrements. Only PAID stops reprocessing, so an unpaid or cancelled order goes ahead.
     */
    @Override
    @Transactional("txManagerWeixin")
    public boolean updateOrderAndStock(WXPayNotifyModel notify)
    {
        // 1、入参合理性判断
        if (notify == null)
        {
            return false;
        }

        // 2、查询订单情况
        String orderId = notify.getOut_trade_no();
        // out_trade_no is looked up as the order's own id, so it must match the UUID assigned in
        // insertOrder.
        WOrder worder = orderDao.selectById(orderId);
        // 2.1 订单不存在
        if (worder == null)
        {
            return false;
        }

        // 3、判断订单是否已经处理
        if (worder.getStatus() == Constant.ORDER_STATUS_PAID)
        {
            // 已经处理
            return false;
        }

        // 4、判断价格是否一致
        if (worder.getSum().intValue() != notify.getTotal_fee())
        {
            // Reached when getSum().intValue() differs from total_fee. intValue drops any
            // fraction, so a stored 550.75 compares as 550, and the stored sum and the notified
            // fee must be in the same unit to match.
            return false;
        }

        // 5、更新订单状态
        updateOrderStatus(orderId, notify.getTransaction_id());

        // 6、更新库存
        // 查询订单产品数量进行更新
        WOrderItem item = new WOrderItem();
        // The query model carries only the order id, which selects this order's item lines.
        item.setOrderId(orderId);
        List<WOrderItem> orderItems = orderItemDao.selectByList(item);
        if (CommonUtils.isValidCollect(orderItems))
        {
            for (WOrderItem witem : orderItems)
            {
                // Each line's quantity is taken off its product's stock. The status update and
                // these decrements commit together or roll back together on a runtime exception.
                updateProductStock(witem.getProductId(), witem.getNum());
            }
            return true;
        }

        // Both paths return true, so an order with no item lines is still reported as settled once
        // its status has changed.
        return true;
    }

    /**
     * Sets only id, transaction id and PAID status on a fresh model before calling updateById.
     */
    private void updateOrderStatus(String orderId, String transactionId)
    {
        WOrder order = new WOrder();
        order.setId(orderId);
        order.setTransactionId(transactionId);
        order.setStatus(Constant.ORDER_STATUS_PAID);
        orderDao.updateById(order);
    }

    private void updateProductStock(Integer productId, Integer num)
    {
        productStockDao.destockById(productId, num);
    }
}
