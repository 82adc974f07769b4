/*
 * Compares two locale strings by their getLocaleValue results; apply accepts only ILocaleString
 * values and gives empty otherwise.
 */
package kd.hr.haos.common.util;

import java.util.Objects;
import java.util.Optional;

import kd.bos.dataentity.entity.ILocaleString;

public class LocaleStringBinObjectPredicate extends AbstractBiObjectPredicate<ILocaleString> {

    @Override
    protected boolean compareObject(ILocaleString firstObj, ILocaleString secondObj) {
        return Objects.equals(firstObj.getLocaleValue(), secondObj.getLocaleValue());
    }

    @Override
    protected Optional<ILocaleString> apply(Object obj) {
        // obj must be non-null, since getClass is called on it.
        if (ILocaleString.class.isAssignableFrom(obj.getClass())){
            return Optional.of((ILocaleString)obj);
        }
        return Optional.empty();
    }

}
