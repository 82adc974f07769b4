// 金蝶 BOS 平台替身（stand-in）：分录集
package kd.bos.dataentity.entity;

import java.util.ArrayList;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {

}
