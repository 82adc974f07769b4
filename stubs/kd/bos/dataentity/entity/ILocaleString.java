// 金蝶 BOS 平台替身（stand-in）：多语言文本
package kd.bos.dataentity.entity;

public interface ILocaleString {

    // 当前语言的文本
    String getLocaleValue();

}
