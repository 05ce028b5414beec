// Stand-in for LitePal's FluentQuery (org.litepal): a where clause waiting for its model class.
package org.litepal;

import org.litepal.crud.Table;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] mConditions;

    FluentQuery(String[] conditions) {
        mConditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Table.query(modelClass, mConditions[0], Arrays.copyOfRange(mConditions, 1, mConditions.length));
    }
}
