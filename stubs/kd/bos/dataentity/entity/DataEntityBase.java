// 金蝶 BOS 平台替身（stand-in）：仅含本库调用的成员
package kd.bos.dataentity.entity;

public abstract class DataEntityBase {

    public abstract Object getPkValue();

}
