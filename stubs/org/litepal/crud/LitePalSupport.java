// Stand-in for LitePal's LitePalSupport (org.litepal.crud): the base of a model stored as one table row.
package org.litepal.crud;

public class LitePalSupport {
    /** 库里的行 id，未保存为 0 */
    long baseObjId;

    /** 新对象插入一行，插入后模型的 id 字段就是行 id；已保存过的覆盖原行，不动模型的 id 字段 */
    public boolean save() {
        return Table.save(this);
    }

    /** 删掉这一行，返回删除的行数 */
    public int delete() {
        return Table.delete(this);
    }
}
