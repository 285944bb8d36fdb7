/*
 * Checks the finadraw service against a table reset to three rows dated 1, 10 and 60 days back.
 * The rows have counts 3, 2 and 5 and amounts 120.50, 80.00 and 500.00. The list call with days 30
 * must return only the two recent periods, the summary must total all three, and a request without
 * days must answer EROR9999.
 */
package mbapp.dd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import javax.sql.DataSource;

import mbapp.dd.service.IFinadrawService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

class FinadrawServiceTest
{
    private static IFinadrawService finadrawService;

    @BeforeAll
    static void setUp()
    {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
        finadrawService = context.getBean("finadrawService", IFinadrawService.class);
        JdbcTemplate jdbc = new JdbcTemplate(context.getBean(DataSource.class));
        // Clearing first makes the expected totals exact whatever data came before. All tests
        // share this one fixture and none change it.
        jdbc.update("DELETE FROM fct_finadraw");
        jdbc.update("INSERT INTO fct_finadraw VALUES (CURDATE() - INTERVAL 1 DAY, 3, 120.50),"
                + " (CURDATE() - INTERVAL 10 DAY, 2, 80.00), (CURDATE() - INTERVAL 60 DAY, 5, 500.00)");
    }

    @Test
    void listHoldsOneRowForEachPeriodOfTheLastDays()
    {
        JSONObject reply = new JSONObject(finadrawService.getFinadrawList("{\"days\":30}"));
        assertEquals("INFO0000", reply.getString("code"));
        JSONArray rows = reply.getJSONObject("data").getJSONArray("result");
        // The 60-day row falls outside 30 days. The counts 2 then 3 show the rows come oldest
        // first: 10 days back, then 1 day back.
        assertEquals(2, rows.length());
        assertEquals(2, rows.getJSONObject(0).getInt("countNums"));
        assertEquals(3, rows.getJSONObject(1).getInt("countNums"));
        // compareTo is used because BigDecimal equals also compares scale, so 120.5 and 120.50
        // would differ.
        assertEquals(0, new BigDecimal("120.50").compareTo(rows.getJSONObject(1).getBigDecimal("drawMoney")));
    }

    @Test
    void listWithoutDaysAnswersError()
    {
        assertEquals("EROR9999", new JSONObject(finadrawService.getFinadrawList("{}")).getString("code"));
    }

    @Test
    void summaryTotalsAllPeriods()
    {
        JSONObject reply = new JSONObject(finadrawService.getFinadrawSummary("{}"));
        assertEquals("INFO0000", reply.getString("code"));
        // 3 + 2 + 5 = 10 and 120.50 + 80.00 + 500.00 = 700.50.
        assertEquals(10, reply.getJSONObject("data").getInt("countNumsSum"));
        assertEquals(0, new BigDecimal("700.50").compareTo(reply.getJSONObject("data").getBigDecimal("drawMoneySum")));
    }
}
