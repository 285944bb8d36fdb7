/*
 * Logging contract with info, debug and error levels, each taking one message string.
 */
package core.log.service;

public interface ILogService
{
    void info(String message);

    void debug(String message);

    void error(String message);
}
