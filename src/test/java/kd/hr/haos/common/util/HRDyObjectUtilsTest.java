/*
 * Tests compareDyValue on organisations of the shared Example type, covering nulls, the primary
 * key, the field list, an object of another type, nested objects, entry rows, locale text and
 * dates.
 */
package kd.hr.haos.common.util;

import static kd.hr.haos.common.util.HRDyObjectUtils.compareDyValue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.DataEntityType;

import org.junit.Test;

public class HRDyObjectUtilsTest {

    private final DataEntityType orgType = Example.orgType();

    /**
     * Always sets children to a collection, empty when no child is passed, and leaves name, date
     * and parent unset.
     */
    private DynamicObject org(long id, String number, DynamicObject... children) {
        DynamicObjectCollection entry = new DynamicObjectCollection();
        entry.addAll(Arrays.asList(children));
        DynamicObject org = new DynamicObject(orgType);
        org.set("id", id);
        org.set("number", number);
        org.set("children", entry);
        return org;
    }

    /**
     * The first text goes under the JVM default locale, which LocaleString.getLocaleValue reads;
     * the second goes under a separate key that the comparisons are expected to ignore.
     */
    static LocaleString name(String current, String other) {
        LocaleString name = new LocaleString();
        name.put(Locale.getDefault().toString(), current);
        name.put("xx_XX", other);
        return name;
    }

    @Test
    public void comparesSharedFields() {
        assertTrue(compareDyValue(org(1L, "HR001", org(10L, "A")), org(1L, "HR001", org(10L, "A")), null));
        assertFalse(compareDyValue(org(1L, "HR001"), org(1L, "HR002"), null));
    }

    @Test
    public void nullsPrimaryKeyAndCompareField() {
        assertTrue(compareDyValue(null, null, null));
        assertFalse(compareDyValue(org(1L, "HR001"), null, null));
        // Only the id, the primary key, differs, and the pair is expected to be equal.
        assertTrue(compareDyValue(org(1L, "HR001"), org(2L, "HR001"), null));
        // With only children listed, the differing numbers are not compared and the two empty
        // entries match.
        assertTrue(compareDyValue(org(1L, "HR001"), org(1L, "HR002"), Arrays.asList("children")));
        assertFalse(compareDyValue(org(1L, "HR001"), org(1L, "HR002"), Arrays.asList("number")));
    }

    @Test
    public void fieldOfAnotherType() {
        DataEntityType otherType = new DataEntityType();
        // This type declares number as Integer and has no other fields; the stub's set stores the
        // string without checking, and the objects are expected to differ.
        otherType.addProperty("number", Integer.class);
        DynamicObject other = new DynamicObject(otherType);
        other.set("number", "HR001");
        assertFalse(compareDyValue(org(1L, "HR001"), other, null));
    }

    @Test
    public void nestedObjectsAndEntries() {
        DynamicObject first = org(1L, "HR001", org(10L, "A"), org(11L, "B"));
        first.set("parent", org(100L, "ROOT"));
        // The same child rows in reverse order are expected to match, so entries are not compared
        // by position.
        DynamicObject second = org(1L, "HR001", org(11L, "B"), org(10L, "A"));
        second.set("parent", org(100L, "ROOT"));
        assertTrue(compareDyValue(first, second, null));

        second.set("parent", org(100L, "OTHER"));
        assertFalse(compareDyValue(first, second, null));
        assertFalse(compareDyValue(org(1L, "HR001", org(10L, "A")), org(1L, "HR001", org(10L, "B")), null));
        // An extra row on one side makes the entries differ.
        assertFalse(compareDyValue(org(1L, "HR001", org(10L, "A")), org(1L, "HR001", org(10L, "A"), org(11L, "B")), null));
        // 未保存行主键相同
        assertFalse(compareDyValue(org(1L, "HR001", org(0L, "A"), org(0L, "B")), org(1L, "HR001", org(0L, "A"), org(0L, "C")), null));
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
        assertTrue(compareDyValue(first, second, null));

        // One millisecond apart is enough to make the dates differ.
        second.set("date", new Date(1700000000124L));
        assertFalse(compareDyValue(first, second, null));
        // Restoring the same date leaves the name, whose current-language text changes next, as
        // the only difference.
        second.set("date", first.get("date"));
        second.set("name", name("财务部", "HR"));
        assertFalse(compareDyValue(first, second, null));
    }

}
