// 金蝶 BOS 平台替身（stand-in）：多语言分录集
package kd.bos.dataentity.entity;

public class LocaleDynamicObjectCollection extends DynamicObjectCollection {

}
