/*
 * Turns JSON request strings into withdrawal queries and wraps the results in a coded JSON
 * response. Each method reads or ignores its input and calls the finadraw component. Only after
 * that succeeds does it convert the models with JsonUtil. Any exception in either step stores the
 * code EROR9999 with no data, and success stores INFO0000. The response is the inherited rtnData,
 * filled by setResultData and returned as a string.
 */
package mbapp.dd.service.impl;

import core.base.service.impl.BaseServiceImpl;
import core.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import mbapp.dd.component.IFinadrawComponent;
import mbapp.dd.dao.model.FctFinadraw;
import mbapp.dd.dao.model.FctFinadrawSum;
import mbapp.dd.service.IFinadrawService;

import org.json.JSONArray;
import org.json.JSONObject;

public class FinadrawServiceImpl extends BaseServiceImpl implements IFinadrawService
{
    private String className = FinadrawServiceImpl.class.getName() + ".";

    @Resource(name = "finadrawComponent")
    private IFinadrawComponent finadrawComponent;

    @Override
    public String getFinadrawList(String params)
    {
        log.info(className + " getFinadrawList Start");
        log.debug(params);
        // The flag keeps conversion from running after a failed query. Without it, converting the
        // empty list would succeed and overwrite the error code with INFO0000.
        boolean result = false;
        List<FctFinadraw> finadrawList = new ArrayList<FctFinadraw>();

        try
        {
            // org.json throws here if the body is not a JSON object or has no numeric days key,
            // and the catch below then stores the error code.
            JSONObject paramsobj = new JSONObject(params);
            finadrawList = finadrawComponent.getFinadrawList(paramsobj.getLong("days"));
            result = true;
        }
        catch (Exception e)
        {
            // 异常处理
            log.info(className + " getFinadrawList 查询出错：" + e.getMessage());
            setResultData("EROR9999", null);
        }

        if (result)
        {
            // 返回值
            JSONObject jsonObj = new JSONObject();
            try
            {
                JSONArray jsonArr = JsonUtil.coverModelToJSONArrayForClassType(finadrawList);
                jsonObj.put("result", jsonArr);
                setResultData("INFO0000", jsonObj);
            }
            catch (Exception e)
            {
                log.error(className + " getFinadrawList 转换失败：：" + e.getMessage());
                setResultData("EROR9999", null);
            }
        }
        log.info(className + " getFinadrawList End");
        return rtnData.toString();
    }

    @Override
    public String getFinadrawSummary(String params)
    {
        log.info(className + " getFinadrawSummary Start");
        log.debug(params);
        boolean result = false;
        FctFinadrawSum finadrawSum = new FctFinadrawSum();
        try
        {
            // The request parameters are not read; the component is always called with 0.
            finadrawSum = finadrawComponent.getFinadrawSummary(0L);
            result = true;
        }
        catch (Exception e)
        {
            // 异常处理
            log.info(className + " getFinadrawSummary 查询出错：" + e.getMessage());
            setResultData("EROR9999", null);
        }

        if (result)
        {
            // 返回值
            JSONObject jsonObj = new JSONObject();
            try
            {
                // The totals model becomes the data payload directly as one object, with no result
                // key or array around it.
                jsonObj = JsonUtil.coverModelToJSONObjectForClassType(finadrawSum);
                setResultData("INFO0000", jsonObj);
            }
            catch (Exception e)
            {
                log.error(className + " getFinadrawSummary 转换失败：：" + e.getMessage());
                setResultData("EROR9999", null);
            }
        }
        log.info(className + " getFinadrawSummary End");
        return rtnData.toString();
    }
}
