/*
 * Adapts ILogService to a commons-logging Log that is fetched once by name. Each method hands its
 * message straight to the Log call of the same level.
 */
package core.log.service.impl;

import core.log.service.ILogService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 日志处理：交给 commons-logging
 */
public class LogServiceImpl implements ILogService
{
    private final Log logger;

    public LogServiceImpl(String name)
    {
        // Loggers are looked up by this name, so Componentlog, Servicelog and Mainlog log under
        // separate categories.
        logger = LogFactory.getLog(name);
    }

    @Override
    public void info(String message)
    {
        logger.info(message);
    }

    @Override
    public void debug(String message)
    {
        logger.debug(message);
    }

    @Override
    public void error(String message)
    {
        logger.error(message);
    }
}
