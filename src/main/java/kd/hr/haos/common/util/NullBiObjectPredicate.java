/*
 * Treats any two values as equal: apply wraps the value, empty only for null, and compareObject
 * returns true.
 */
package kd.hr.haos.common.util;

import java.util.Optional;

public class NullBiObjectPredicate extends AbstractBiObjectPredicate<Object> {

    @Override
    protected boolean compareObject(Object firstObj, Object secondObj) {
        return true;
    }

    @Override
    protected Optional<Object> apply(Object obj) {
        return Optional.ofNullable(obj) ;
    }

}
