// 金蝶 BOS 平台替身（stand-in）：实体字段
package kd.bos.dataentity.metadata;

public interface IDataEntityProperty {

    String getName();

    Class<?> getPropertyType();

}
