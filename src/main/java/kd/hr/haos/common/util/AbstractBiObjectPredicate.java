/*
 * Checks whether two values are equal after a subclass converts each one: two nulls match, a
 * single null does not, and otherwise the subclass's compareObject decides.
 */
package kd.hr.haos.common.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.BiPredicate;

public abstract class AbstractBiObjectPredicate<T> implements BiPredicate<Object, Object> {

    @Override
    public boolean test(Object firstObj, Object secondObj) {
        // 比较对象为空的情况处理
        if (Objects.isNull(firstObj) && Objects.isNull(secondObj)){
            return true;
        } else if (Objects.isNull(firstObj) || Objects.isNull(secondObj)){
            return false;
        }

        // 转换后均存在才比较
        Optional<T> first = apply(firstObj);
        Optional<T> second = apply(secondObj);
        // If either side converts to an empty Optional, the result is false, so two values that
        // both fail to convert never match.
        return first.isPresent() && second.isPresent() && compareObject(first.get(), second.get());
    }

    protected abstract boolean compareObject(T firstObj, T secondObj);

    protected abstract Optional<T> apply(Object obj);

}
