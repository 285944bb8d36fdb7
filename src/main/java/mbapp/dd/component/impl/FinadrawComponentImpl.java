/*
 * Spring service that passes withdrawal queries from the service layer to the finadrawDao
 * repository, logging the start and end of each call with a class-name prefix.
 */
package mbapp.dd.component.impl;

import core.base.component.impl.BaseManager;

import java.util.List;

import javax.annotation.Resource;

import mbapp.dd.component.IFinadrawComponent;
import mbapp.dd.dao.IFinadrawDao;
import mbapp.dd.dao.model.FctFinadraw;
import mbapp.dd.dao.model.FctFinadrawSum;

import org.springframework.stereotype.Service;

@Service("finadrawComponent")
public class FinadrawComponentImpl extends BaseManager implements IFinadrawComponent
{

    @Resource(name="finadrawDao")
    private IFinadrawDao finadrawDao;
    
    /**
     * Fully qualified class name plus a dot, put in front of every log message from this class.
     */
    private String className = FinadrawComponentImpl.class.getName() + ".";

    @Override
    public List<FctFinadraw> getFinadrawList(Long days)
    {
        log.info(className + " getFinadrawList Start");
        // The list comes back from the DAO unchanged, with no empty or null handling here.
        List<FctFinadraw> finadrawList = finadrawDao.selectByList(days);
        log.info(className + " getFinadrawList End");
        return finadrawList;
    }

    @Override
    public FctFinadrawSum getFinadrawSummary(Long days)
    {
        log.info(className + " getFinadrawSummary Start");
        FctFinadrawSum finadrawSummary = finadrawDao.selectFinadrawSummary(null);
        log.info(className + " getFinadrawSummary End");
        return finadrawSummary;
    }

}
