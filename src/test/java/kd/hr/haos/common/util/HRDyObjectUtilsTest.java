package kd.hr.haos.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.DataEntityType;

import org.junit.Test;

public class HRDyObjectUtilsTest {

    private final DataEntityType rowType = new DataEntityType();

    private final DataEntityType orgType = new DataEntityType();

    public HRDyObjectUtilsTest() {
        rowType.setPrimaryKey(rowType.addProperty("id", Long.class));
        rowType.addProperty("position", String.class);
        orgType.setPrimaryKey(orgType.addProperty("id", Long.class));
        orgType.addProperty("name", LocaleString.class);
        orgType.addProperty("number", String.class);
        orgType.addProperty("date", Date.class);
        orgType.addProperty("parent", DynamicObject.class);
        orgType.addProperty("entry", DynamicObjectCollection.class);
    }

    private DynamicObject org(long id, String number, DynamicObject... rows) {
        DynamicObject org = new DynamicObject(orgType);
        org.set("id", id);
        org.set("number", number);
        DynamicObjectCollection entry = new DynamicObjectCollection();
        entry.addAll(Arrays.asList(rows));
        org.set("entry", entry);
        return org;
    }

    private DynamicObject row(long id, String position) {
        DynamicObject row = new DynamicObject(rowType);
        row.set("id", id);
        row.set("position", position);
        return row;
    }

    static LocaleString name(String current, String other) {
        LocaleString name = new LocaleString();
        name.put(Locale.getDefault().toString(), current);
        name.put("xx_XX", other);
        return name;
    }

    @Test
    public void comparesSharedFields() {
        assertTrue(HRDyObjectUtils.compareDyValue(org(1L, "HR001", row(10L, "经理")), org(1L, "HR001", row(10L, "经理")), null));
        assertFalse(HRDyObjectUtils.compareDyValue(org(1L, "HR001"), org(1L, "HR002"), null));
    }

    @Test
    public void nullsPrimaryKeyAndCompareField() {
        assertTrue(HRDyObjectUtils.compareDyValue(null, null, null));
        assertFalse(HRDyObjectUtils.compareDyValue(org(1L, "HR001"), null, null));
        assertFalse(HRDyObjectUtils.compareDyValue(null, org(1L, "HR001"), null));
        assertTrue(HRDyObjectUtils.compareDyValue(org(1L, "HR001"), org(2L, "HR001"), null));
        assertTrue(HRDyObjectUtils.compareDyValue(org(1L, "HR001"), org(1L, "HR002"), Collections.singleton("entry")));
        assertFalse(HRDyObjectUtils.compareDyValue(org(1L, "HR001"), org(1L, "HR002"), Collections.singleton("number")));
    }

    @Test
    public void fieldOfAnotherType() {
        DataEntityType otherType = new DataEntityType();
        otherType.addProperty("number", Integer.class);
        DynamicObject other = new DynamicObject(otherType);
        other.set("number", "HR001");
        assertFalse(HRDyObjectUtils.compareDyValue(org(1L, "HR001"), other, null));
    }

    @Test
    public void nestedObjectsAndEntries() {
        DynamicObject first = org(1L, "HR001", row(10L, "经理"), row(11L, "专员"));
        first.set("parent", org(100L, "ROOT"));
        DynamicObject second = org(1L, "HR001", row(11L, "专员"), row(10L, "经理"));
        second.set("parent", org(100L, "ROOT"));
        assertTrue(HRDyObjectUtils.compareDyValue(first, second, null));

        second.set("parent", org(100L, "OTHER"));
        assertFalse(HRDyObjectUtils.compareDyValue(first, second, null));
        assertFalse(HRDyObjectUtils.compareDyValue(org(1L, "HR001", row(10L, "经理")), org(1L, "HR001", row(10L, "专员")), null));
        assertFalse(HRDyObjectUtils.compareDyValue(org(1L, "HR001", row(10L, "经理")), org(1L, "HR001", row(11L, "经理")), null));
        assertFalse(HRDyObjectUtils.compareDyValue(org(1L, "HR001", row(10L, "经理")), org(1L, "HR001"), null));
        assertFalse(HRDyObjectUtils.compareDyValue(first, org(1L, "HR001", row(10L, "经理")), null));
    }

    @Test
    public void localeTextAndDates() {
        DynamicObject first = org(1L, "HR001");
        DynamicObject second = org(1L, "HR001");
        first.set("name", name("人力资源部", "HR"));
        second.set("name", name("人力资源部", "Human Resources"));
        // Timestamp.equals 不认 Date，须按时间比较
        first.set("date", new Timestamp(1700000000123L));
        second.set("date", new Date(1700000000123L));
        assertTrue(HRDyObjectUtils.compareDyValue(first, second, null));

        second.set("date", new Date(1700000000124L));
        assertFalse(HRDyObjectUtils.compareDyValue(first, second, null));
        second.set("date", first.get("date"));
        second.set("name", name("财务部", "HR"));
        assertFalse(HRDyObjectUtils.compareDyValue(first, second, null));
    }

}
