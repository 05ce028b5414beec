// Stand-in for LitePal (org.litepal): a small ORM on SQLiteDatabase with the calls the app makes; see crud/Table.
package org.litepal;

import android.content.Context;

import org.litepal.crud.Table;

import java.util.List;

public class LitePal {

    /** Application.onCreate 里调用；没调用时用 HostHelper 的应用 Context */
    public static void initialize(Context context) {
        Table.setContext(context);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Table.query(modelClass, null, null);
    }

    /** 按库里的行 id 查，没有返回 null */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = Table.query(modelClass, "id = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** conditions[0] 是 where 子句，其余是它的 ? 参数 */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
