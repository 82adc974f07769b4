/*
 * Exercises both predicates through test, checking null handling and that locale text is compared
 * by its current-language value only.
 */
package kd.hr.haos.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static kd.hr.haos.common.util.HRDyObjectUtilsTest.name;

import org.junit.Test;

public class BiObjectPredicateTest {

    @Test
    public void localeStringComparesCurrentLanguage() {
        LocaleStringBinObjectPredicate predicate = new LocaleStringBinObjectPredicate();
        // Only the second-language text differs here, and the pair is expected to match.
        assertTrue(predicate.test(name("人力资源部", "HR"), name("人力资源部", "Human Resources")));
        assertFalse(predicate.test(name("人力资源部", "HR"), name("财务部", "HR")));
        assertFalse(predicate.test("人力资源部", name("人力资源部", "HR")));
        assertFalse(predicate.test(null, name("人力资源部", "HR")));
    }

    @Test
    public void nullComparesNullOnly() {
        NullBiObjectPredicate predicate = new NullBiObjectPredicate();
        // A string and a Long, both non-null, are expected to match.
        assertTrue(predicate.test("HR001", 1L));
        assertTrue(predicate.test(null, null));
        assertFalse(predicate.test(null, "HR001"));
    }

}
