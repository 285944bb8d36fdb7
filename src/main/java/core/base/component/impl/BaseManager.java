/*
 * Base class that gives each subclass a ready logger, passed through to commons-logging under the
 * name Componentlog.
 */
package core.base.component.impl;

import core.log.service.ILogService;
import core.log.service.impl.LogServiceImpl;

public class BaseManager
{
    /** 日志处理 */
    protected final ILogService log = new LogServiceImpl("Componentlog");
}
