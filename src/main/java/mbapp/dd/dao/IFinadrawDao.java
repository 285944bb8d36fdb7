/*
 * Repository interface registered under the bean name finadrawDao, with queries for withdrawal
 * rows and for one summary row.
 */
package mbapp.dd.dao;

import java.util.List;

import mbapp.dd.dao.model.FctFinadraw;
import mbapp.dd.dao.model.FctFinadrawSum;

import org.springframework.stereotype.Repository;

@Repository("finadrawDao")
public interface IFinadrawDao
{
    List<FctFinadraw> selectByList(Long days);

    FctFinadrawSum selectFinadrawSummary(Long days);

}
