/*
 * Checks the product service against the live product tables. The list for a category must hold
 * exactly that category's products with their database prices. The stock call must return the num
 * of that product's stock row, and requests lacking categoryId or productId must answer EROR9999.
 * Expected values are read from the database rather than fixed, so the test works with whatever
 * product data is loaded.
 */
package mbapp.weixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import javax.sql.DataSource;

import mbapp.weixin.service.IProductService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

class ProductServiceTest
{
    private static IProductService productService;

    private static JdbcTemplate jdbc;

    @BeforeAll
    static void setUp()
    {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
        productService = context.getBean("productService", IProductService.class);
        jdbc = new JdbcTemplate(context.getBean(DataSource.class));
    }

    @Test
    void productListHoldsExactlyThatCategoryWithPrices()
    {
        JSONObject reply = new JSONObject(productService.getProductList("{\"categoryId\":1}"));
        assertEquals("INFO0000", reply.getString("code"));
        JSONArray products = reply.getJSONObject("data").getJSONArray("result");
        // Comparing with a COUNT over the same category catches both missing and extra products.
        assertEquals(jdbc.queryForObject("SELECT COUNT(*) FROM w_product WHERE category_id = 1", Integer.class),
                products.length());
        for (int i = 0; i < products.length(); i++)
        {
            JSONObject product = products.getJSONObject(i);
            assertEquals(1, product.getInt("categoryId"));
            BigDecimal price = jdbc.queryForObject("SELECT price FROM w_product WHERE id = ?", BigDecimal.class,
                    product.getInt("id"));
            // compareTo ignores scale, so 12.5 and 12.50 count as equal.
            assertEquals(0, price.compareTo(product.getBigDecimal("price")));
        }
    }

    @Test
    void productStockIsTheNumOfItsRow()
    {
        // The stock is read just before the call so the expectation matches the current value,
        // which order tests may have changed.
        int num = jdbc.queryForObject("SELECT num FROM w_product_stock WHERE product_id = 4", Integer.class);
        JSONObject reply = new JSONObject(productService.getProductStock("{\"productId\":4}"));
        assertEquals("INFO0000", reply.getString("code"));
        assertEquals(num, reply.getJSONObject("data").getInt("num"));
    }

    @Test
    void missingKeyFieldsAnswerError()
    {
        // Empty JSON leaves the key fields unset, and both calls must refuse that.
        assertEquals("EROR9999", new JSONObject(productService.getProductList("{}")).getString("code"));
        assertEquals("EROR9999", new JSONObject(productService.getProductStock("{}")).getString("code"));
    }
}
