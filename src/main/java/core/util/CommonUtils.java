/*
 * Static helpers: a random UUID as 32 hex characters without dashes, and a check that a collection
 * is neither null nor empty.
 */
package core.util;

import java.util.Collection;
import java.util.UUID;

public class CommonUtils
{
    public static String generateUUID()
    {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean isValidCollect(Collection<?> collection)
    {
        return collection != null && !collection.isEmpty();
    }
}
