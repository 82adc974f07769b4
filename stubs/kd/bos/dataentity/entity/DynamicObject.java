// 金蝶 BOS 平台替身（stand-in）：按实体类型存放字段值的业务对象
package kd.bos.dataentity.entity;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import kd.bos.dataentity.metadata.DataEntityType;

public class DynamicObject extends DataEntityBase {

    private final DataEntityType dataEntityType;

    // 字段名不区分大小写
    private final Map<String, Object> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public DynamicObject(DataEntityType dataEntityType) {
        this.dataEntityType = dataEntityType;
    }

    public DataEntityType getDataEntityType() {
        return dataEntityType;
    }

    @Override
    public Object getPkValue() {
        return get(dataEntityType.getPrimaryKey().getName());
    }

    public Object get(String name) {
        return values.get(name);
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }

    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject) get(name);
    }

    public ILocaleString getLocaleString(String name) {
        return (ILocaleString) get(name);
    }

    public Date getDate(String name) {
        return (Date) get(name);
    }

}
