package kd.hr.haos.common.util;

import java.util.Arrays;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.DataEntityType;

// 示例：比较两个组织对象，并调用两个比较器
public class Example {

    public static void main(String[] args) {
        DataEntityType rowType = new DataEntityType();
        rowType.setPrimaryKey(rowType.addProperty("id", Long.class));
        rowType.addProperty("position", String.class);

        DataEntityType orgType = new DataEntityType();
        orgType.setPrimaryKey(orgType.addProperty("id", Long.class));
        orgType.addProperty("name", LocaleString.class);
        orgType.addProperty("number", String.class);
        orgType.addProperty("establishmentDate", Date.class);
        orgType.addProperty("parent", DynamicObject.class);
        orgType.addProperty("entryentity", DynamicObjectCollection.class);

        DynamicObject first = org(orgType, rowType, 1L, "HR001");
        DynamicObject second = org(orgType, rowType, 2L, "HR001");
        DynamicObject other = org(orgType, rowType, 3L, "HR002");

        System.out.println("same org: " + HRDyObjectUtils.compareDyValue(first, second, null));
        System.out.println("other number: " + HRDyObjectUtils.compareDyValue(first, other, null));
        System.out.println("other number, name and parent only: "
                + HRDyObjectUtils.compareDyValue(first, other, Arrays.asList("name", "parent")));
        System.out.println("same name: " + new LocaleStringBinObjectPredicate().test(first.get("name"), other.get("name")));
        System.out.println("both null: " + new NullBiObjectPredicate().test(null, null));
    }

    private static DynamicObject org(DataEntityType orgType, DataEntityType rowType, long id, String number) {
        LocaleString name = new LocaleString();
        name.put("zh_CN", "人力资源部");
        name.put("en_US", "HR Department");
        DynamicObject parent = new DynamicObject(orgType);
        parent.set("id", 100L);
        parent.set("number", "ROOT");
        DynamicObject row = new DynamicObject(rowType);
        row.set("id", 10L);
        row.set("position", "经理");
        DynamicObjectCollection entries = new DynamicObjectCollection();
        entries.add(row);

        DynamicObject org = new DynamicObject(orgType);
        org.set("id", id);
        org.set("name", name);
        org.set("number", number);
        org.set("establishmentDate", new Date(1700000000000L));
        org.set("parent", parent);
        org.set("entryentity", entries);
        return org;
    }

}
