/*
 * Exercises the order service end to end against the database: placing an order, reading it back,
 * refusing bad orders, and applying a payment notice. setUp sets every stock row to 100 so orders
 * are not refused for stock. Each test places its own order through placeOrder and checks the
 * resulting rows with JdbcTemplate.
 */
package mbapp.weixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.List;

import javax.sql.DataSource;

import mbapp.weixin.service.IOrderService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

class OrderServiceTest
{
    /**
     * Orders products 1, 4 and 5 with quantities 2, 1 and 1, including a one-night stay and
     * invoice fields. The keys match WOrderInsertVo field names exactly.
     */
    private static final String ORDER = "{\"openId\":\"o-test\",\"userCode\":\"u1\",\"productId\":1,\"num\":2,"
            + "\"dannerID\":4,\"dannerNum\":1,\"stayID\":5,\"stayNum\":1,\"checkInDate\":\"2027-01-10\","
            + "\"checkOutDate\":\"2027-01-11\",\"companyName\":\"ACME\",\"contactName\":\"Li\","
            + "\"mobile\":\"13800000000\",\"invoiceInfo\":\"tickets\",\"invoiceUrl\":\"\"}";

    private static IOrderService orderService;

    private static JdbcTemplate jdbc;

    @BeforeAll
    static void setUp()
    {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
        orderService = context.getBean("orderService", IOrderService.class);
        jdbc = new JdbcTemplate(context.getBean(DataSource.class));
        // Stock at 100 for every product keeps repeated runs and several placed orders from
        // selling out.
        jdbc.update("UPDATE w_product_stock SET num = 100");
    }

    /**
     * Asserts success and returns the new order id from data.orderId, which the tests then use as
     * the row key.
     */
    private static String placeOrder()
    {
        JSONObject reply = new JSONObject(orderService.insertOrderRelation(ORDER));
        assertEquals("INFO0000", reply.getString("code"));
        return reply.getJSONObject("data").getString("orderId");
    }

    private static String code(String reply)
    {
        return new JSONObject(reply).getString("code");
    }

    /**
     * Reads a single integer column; it serves both for COUNT(*) and for one order's status.
     */
    private static int count(String sql, Object... args)
    {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /**
     * Builds a payment notice with WXPayNotifyModel's underscored keys. The transaction id is tx-
     * plus the order id so the stored value can be checked.
     */
    private static String notice(String orderId, int totalFee)
    {
        return new JSONObject().put("openid", "o-test").put("out_trade_no", orderId).put("total_fee", totalFee)
                .put("transaction_id", "tx-" + orderId).toString();
    }

    /**
     * Returns the stock of the three ordered products in product id order, so positions 0, 1 and 2
     * match quantities 2, 1 and 1.
     */
    private static List<Integer> stocks()
    {
        return jdbc.queryForList("SELECT num FROM w_product_stock WHERE product_id IN (1, 4, 5) ORDER BY product_id",
                Integer.class);
    }

    @Test
    void orderIsUnpaidWithSumOfItemsAndWritesInvoiceAndItems()
    {
        String orderId = placeOrder();
        // Recomputes the expected sum from current prices, counting product 1 twice and products 4
        // and 5 once; e.g. prices 50, 30 and 200 give 100 + 30 + 200 = 330.
        BigDecimal expected = jdbc.queryForObject("SELECT SUM(price * CASE id WHEN 1 THEN 2 ELSE 1 END)"
                + " FROM w_product WHERE id IN (1, 4, 5)", BigDecimal.class);
        // Status 1 marks an order that is placed but not yet paid.
        assertEquals(1, count("SELECT status FROM w_order WHERE id = ?", orderId));
        assertEquals(0, expected.compareTo(
                jdbc.queryForObject("SELECT sum FROM w_order WHERE id = ?", BigDecimal.class, orderId)));
        assertEquals(1, count("SELECT COUNT(*) FROM w_order_invoice WHERE order_id = ?", orderId));
        // One item row is expected for each product line, three here.
        assertEquals(3, count("SELECT COUNT(*) FROM w_order_item WHERE order_id = ?", orderId));
    }

    @Test
    void soldOutBadQuantityAndBlankOpenIdWriteNoOrder()
    {
        // Counting orders first lets the last assertion prove that none of the three refused
        // requests wrote a row.
        int orders = count("SELECT COUNT(*) FROM w_order");
        // Product 2 is emptied only for this call; finally restores it to 100 even if the
        // assertion fails.
        jdbc.update("UPDATE w_product_stock SET num = 0 WHERE product_id = 2");
        try
        {
            assertEquals("EROR0027", code(orderService.insertOrderRelation("{\"openId\":\"o-test\",\"productId\":2,\"num\":1}")));
        }
        finally
        {
            jdbc.update("UPDATE w_product_stock SET num = 100 WHERE product_id = 2");
        }
        // A quantity of 0 is refused with the general error code rather than the stock code.
        assertEquals("EROR9999", code(orderService.insertOrderRelation("{\"openId\":\"o-test\",\"productId\":1,\"num\":0}")));
        // An openId replaced by a single space must also be refused.
        assertEquals("EROR9999", code(orderService.insertOrderRelation(ORDER.replace("o-test", " "))));
        assertEquals(orders, count("SELECT COUNT(*) FROM w_order"));
    }

    @Test
    void orderInfoHoldsItsItems()
    {
        String orderId = placeOrder();
        JSONObject reply = new JSONObject(orderService.getOrderInfoById("{\"orderId\":\"" + orderId + "\"}"));
        assertEquals("INFO0000", reply.getString("code"));
        JSONArray items = reply.getJSONObject("data").getJSONArray("result");
        assertEquals(3, items.length());
        // The member ticket line comes first with quantity 2, and the stay line comes third with
        // its check-in date.
        assertEquals(2, items.getJSONObject(0).getInt("num"));
        assertEquals("2027-01-10", items.getJSONObject(2).getString("checkinDate"));
        // An empty orderId is refused.
        assertEquals("EROR9999", code(orderService.getOrderInfoById("{\"orderId\":\"\"}")));
    }

    @Test
    void paymentNoticePaysTheOrderOnceAndTakesStockDown()
    {
        String orderId = placeOrder();
        // intValue drops any fraction, e.g. 330.00 becomes 330, which the service must accept as
        // the matching total_fee.
        int sum = jdbc.queryForObject("SELECT sum FROM w_order WHERE id = ?", BigDecimal.class, orderId).intValue();
        List<Integer> before = stocks();

        // An amount one above the sum is refused, and the order stays unpaid.
        assertEquals("EROR9999", code(orderService.updateOrderAndStock(notice(orderId, sum + 1))));
        assertEquals(1, count("SELECT status FROM w_order WHERE id = ?", orderId));
        // A notice for an unknown order is refused as well; stock must be unchanged after both
        // refusals.
        assertEquals("EROR9999", code(orderService.updateOrderAndStock(notice("no-such-order", sum))));
        assertEquals(before, stocks());

        // After the matching notice the order is paid with status 2 and holds the transaction id.
        // Each stock falls by its ordered quantity: 2, 1 and 1.
        assertEquals("INFO0000", code(orderService.updateOrderAndStock(notice(orderId, sum))));
        assertEquals(2, count("SELECT status FROM w_order WHERE id = ?", orderId));
        assertEquals("tx-" + orderId, jdbc.queryForObject("SELECT transaction_id FROM w_order WHERE id = ?",
                String.class, orderId));
        List<Integer> paid = stocks();
        assertEquals(List.of(before.get(0) - 2, before.get(1) - 1, before.get(2) - 1), paid);

        // A second notice for the same order is refused and takes no further stock, so a repeated
        // notice cannot pay twice.
        assertEquals("EROR9999", code(orderService.updateOrderAndStock(notice(orderId, sum))));
        assertEquals(paid, stocks());
    }
}
