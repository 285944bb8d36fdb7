/*
 * Base for services that answer with a JSON object of code, message and data. The message is the
 * text for the code in the messages bundle, formatted with optional parameters. The reply is kept
 * in the shared rtnData field, and each setResultData call replaces it, so one instance must not
 * build two replies at once.
 */
package core.base.service.impl;

import core.log.service.ILogService;
import core.log.service.impl.LogServiceImpl;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.json.JSONObject;

public class BaseServiceImpl
{
    /** 日志处理 */
    protected final ILogService log = new LogServiceImpl("Servicelog");

    /** 返回值：{"code", "message", "data"} */
    protected JSONObject rtnData = new JSONObject();

    /** 返回码的文本：messages.properties */
    private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("messages");

    protected void setResultData(String code, Object data)
    {
        setResultData(code, data, new String[] {});
    }

    protected void setResultData(String code, Object data, String[] params)
    {
        rtnData = new JSONObject();
        rtnData.put("code", code);
        // With no parameters, one empty string is passed so that a {0} placeholder formats as
        // nothing. A code missing from the bundle throws MissingResourceException.
        rtnData.put("message", MessageFormat.format(MESSAGES.getString(code), params.length == 0 ? new Object[] {""} : params));
        rtnData.put("data", data);
    }

    /**
     * 当前用户：没有登录服务，所以没有用户可给
     */
    protected String getUserId()
    {
        return null;
    }
}
