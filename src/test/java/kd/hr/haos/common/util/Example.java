/*
 * Builds an organisation entity type, makes three organisations that differ in id and number, and
 * prints what HRDyObjectUtils.compareDyValue and the two predicates return for them.
 */
package kd.hr.haos.common.util;

import java.util.Arrays;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.DataEntityType;

// 示例：比较两个组织对象，并调用两个比较器
public class Example {

    // 组织类型：下级组织为分录
    static DataEntityType orgType() {
        DataEntityType orgType = new DataEntityType();
        // addProperty returns the property it registers, so id becomes the primary key that
        // getPkValue reads.
        orgType.setPrimaryKey(orgType.addProperty("id", Long.class));
        orgType.addProperty("name", LocaleString.class);
        orgType.addProperty("number", String.class);
        orgType.addProperty("date", Date.class);
        orgType.addProperty("parent", DynamicObject.class);
        orgType.addProperty("children", DynamicObjectCollection.class);
        return orgType;
    }

    public static void main(String[] args) {
        DataEntityType orgType = orgType();
        DynamicObject first = org(orgType, 1L, "HR001");
        DynamicObject other = org(orgType, 3L, "HR002");
        // These two differ only in id, the primary key, which HRDyObjectUtilsTest expects
        // compareDyValue to disregard.
        System.out.println("same: " + HRDyObjectUtils.compareDyValue(first, org(orgType, 2L, "HR001"), null));
        System.out.println("other number: " + HRDyObjectUtils.compareDyValue(first, other, null));
        // The list leaves out number, the one field in which first and other differ.
        System.out.println("number left out: "
                + HRDyObjectUtils.compareDyValue(first, other, Arrays.asList("name", "date", "parent", "children")));
        System.out.println("same name: " + new LocaleStringBinObjectPredicate().test(first.get("name"), other.get("name")));
        System.out.println("both null: " + new NullBiObjectPredicate().test(null, null));
    }

    /**
     * Every organisation gets the same two-language name and the same date, and no parent or
     * children, so only id and number set them apart.
     */
    private static DynamicObject org(DataEntityType orgType, long id, String number) {
        LocaleString name = new LocaleString();
        name.put("zh_CN", "人力资源部");
        name.put("en_US", "HR");

        DynamicObject org = new DynamicObject(orgType);
        org.set("id", id);
        org.set("name", name);
        org.set("number", number);
        org.set("date", new Date(1700000000000L));
        return org;
    }

}
