// 金蝶 BOS 平台替身（stand-in）：实体类型，声明字段并标记主键
package kd.bos.dataentity.metadata;

import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

public class DataEntityType {

    private final DataEntityPropertyCollection properties = new DataEntityPropertyCollection();

    private IDataEntityProperty primaryKey;

    public DataEntityPropertyCollection getProperties() {
        return properties;
    }

    public IDataEntityProperty getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(IDataEntityProperty primaryKey) {
        this.primaryKey = primaryKey;
    }

    public IDataEntityProperty addProperty(String name, Class<?> propertyType) {
        IDataEntityProperty property = new IDataEntityProperty() {
            public String getName() {
                return name;
            }

            public Class<?> getPropertyType() {
                return propertyType;
            }
        };
        properties.add(property);
        return property;
    }

}
