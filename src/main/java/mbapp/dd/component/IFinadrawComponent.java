/*
 * Declares lookups of withdrawal records and of their totals for a day count.
 */
package mbapp.dd.component;

import java.util.List;

import mbapp.dd.dao.model.FctFinadraw;
import mbapp.dd.dao.model.FctFinadrawSum;

public interface IFinadrawComponent
{
    List<FctFinadraw> getFinadrawList(Long days);

    FctFinadrawSum getFinadrawSummary(Long days);

}
