// 金蝶 BOS 平台替身（stand-in）：按语言（如 zh_CN）存放文本
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Locale;

public class LocaleString extends HashMap<String, String> implements ILocaleString {

    @Override
    public String getLocaleValue() {
        return get(Locale.getDefault().toString());
    }

}
