/*
 * Decides whether two DynamicObject instances hold equal field values. compareDyValue matches
 * properties by lowercased name and declared type, skips the first object's primary key, and
 * dispatches by type. Nested objects recurse into compareDyValue itself. Entry collections go to
 * compareDynamicObjectCollection, which pairs rows by primary key and calls compareDyValue again
 * on each pair. Plain values are compared directly, and the first difference found ends the walk
 * with false.
 */
package kd.hr.haos.common.util;

import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DataEntityBase;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.dataentity.entity.LocaleDynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.ListUtils;
import org.apache.commons.lang.StringUtils;

public class HRDyObjectUtils {

    /**
     * Returns true only when every selected shared field matches; fields present in only one
     * object's type are ignored. Names in compareField must be lowercase, because they are checked
     * against lowercased property names; a null or empty collection selects all shared fields.
     */
    @SuppressWarnings("unchecked")
    public static boolean compareDyValue(DynamicObject first, DynamicObject second, Collection<String> compareField){
        // 比较对象为空的情况处理
        if (Objects.isNull(first) && Objects.isNull(second)){
            return true;
        } else if (Objects.isNull(first) || Objects.isNull(second)){
            return false;
        }

        // 获取全部字段值
        DataEntityPropertyCollection firstPros = first.getDataEntityType().getProperties();
        DataEntityPropertyCollection secondPros = second.getDataEntityType().getProperties();
        // Either type having no properties counts as a mismatch, even when both are empty.
        if (CollectionUtils.isEmpty(firstPros) || CollectionUtils.isEmpty(secondPros)){
            return false;
        }

        // 获取需比较的共享字段
        Map<String, Class<?>> firstProMap = firstPros.stream().filter((pro) -> Objects.nonNull(pro.getPropertyType()))
                .collect(Collectors.toMap((pro) -> StringUtils.lowerCase(pro.getName()), IDataEntityProperty::getPropertyType));
        // Properties without a type are left out of both maps; names must stay distinct after
        // lowercasing, since toMap throws on a repeated key.
        Map<String, Class<?>> secondProMap = secondPros.stream().filter((pro) -> Objects.nonNull(pro.getPropertyType()))
                .collect(Collectors.toMap((pro) -> StringUtils.lowerCase(pro.getName()), IDataEntityProperty::getPropertyType));
        // Copied into a mutable set because the Guava intersection view cannot have the primary
        // key removed from it.
        Set<String> shareProSet = Sets.intersection(secondProMap.keySet(), firstProMap.keySet()).copyInto(Sets.newHashSet());
        // 排除PK字段
        Optional.ofNullable(first.getDataEntityType().getPrimaryKey()).ifPresent(pk -> shareProSet.remove(StringUtils.lowerCase(pk.getName())));

        for (String pro : shareProSet) {
            // 若存在待比较字段集合 则只比较该集合
            if (CollectionUtils.isEmpty(compareField) || compareField.contains(pro)){
                // 类型相同
                if (secondProMap.get(pro) == firstProMap.get(pro)){
                    // 若为动态对象
                    if (firstProMap.get(pro) == DynamicObject.class) {
                        // 递归比较
                        boolean result = HRDyObjectUtils.compareDyValue(first.getDynamicObject(pro), second.getDynamicObject(pro), null);
                        // Nested objects are compared on all their shared fields, since null is
                        // passed as compareField.
                        if (!result){
                            return false;
                        }
                    } else if (firstProMap.get(pro) == DynamicObjectCollection.class) {
                        boolean result = compareDynamicObjectCollection((DynamicObjectCollection) first.get(pro), (DynamicObjectCollection) second.get(pro));
                        if (!result){
                            return false;
                        }
                    } else if (firstProMap.get(pro) == LocaleDynamicObjectCollection.class) {
                        // Locale collections are paired row by row in the same way as plain entry
                        // collections.
                        boolean result = compareDynamicObjectCollection((DynamicObjectCollection) first.get(pro), (DynamicObjectCollection) second.get(pro));
                        if (!result){
                            return false;
                        }
                    } else {
                        // 普通字段值比较
                        Object firstObj = first.get(pro);
                        Object secondObj = second.get(pro);
                        // Both null counts as equal and moves on to the next field; exactly one
                        // null is a difference.
                        if (Objects.isNull(firstObj) && Objects.isNull(secondObj)){
                            continue;
                        } else if (Objects.isNull(firstObj) || Objects.isNull(secondObj)){
                            return false;
                        }
                        if (ILocaleString.class.isAssignableFrom(firstProMap.get(pro))){
                            // Only the getLocaleValue results are compared, not the locale string
                            // objects themselves.
                            if (!Objects.equals(first.getLocaleString(pro).getLocaleValue(),
                                    second.getLocaleString(pro).getLocaleValue())){
                                return false;
                            }
                        } else if (Date.class.isAssignableFrom(firstProMap.get(pro))){
                            // Dates match by millisecond value, whatever their concrete Date
                            // class.
                            if(first.getDate(pro).getTime() != second.getDate(pro).getTime()){
                                return false;
                            }
                        } else if (!firstObj.equals(secondObj)){
                            return false;
                        }
                    }
                } else {
                    // The same name declared with different types on the two objects counts as a
                    // difference.
                    return false;
                }
            }
        }

        return true;
    }

    // 对比分录集是否相同
    private static boolean compareDynamicObjectCollection(DynamicObjectCollection firstObjColl, DynamicObjectCollection secondObjColl) {
        // Null and empty collections are treated alike; rows are paired by primary key value, not
        // by position.
        if (CollectionUtils.isEmpty(firstObjColl) && CollectionUtils.isEmpty(secondObjColl)) {
            return true;
        } else if (CollectionUtils.isEmpty(firstObjColl) || CollectionUtils.isEmpty(secondObjColl)) {
            return false;
        } else if (firstObjColl.size() != secondObjColl.size()) {
            return false;
        } else {
            // 存在主键，则按主键比较，主键相同的行按顺序比较
            Map<Object, List<DynamicObject>> firstPKDyMap = firstObjColl.stream().filter(Objects::nonNull).filter(dy -> null != dy.getDataEntityType().getPrimaryKey())
                    .collect(Collectors.toMap(DataEntityBase::getPkValue, Collections::singletonList, ListUtils::union));
            // Rows sharing a key value are merged in order by ListUtils.union, so keys 1,1,2 give
            // 1->[row0,row1] and 2->[row2]. Null rows and rows whose type has no primary key are
            // dropped here and never compared.
            Map<Object, List<DynamicObject>> secondPKDyMap = secondObjColl.stream().filter(Objects::nonNull).filter(dy -> null != dy.getDataEntityType().getPrimaryKey())
                    .collect(Collectors.toMap(DataEntityBase::getPkValue, Collections::singletonList, ListUtils::union));
            boolean compareResult = true;
            for (Map.Entry<Object, List<DynamicObject>> entry : firstPKDyMap.entrySet()){
                // Only keys of the first collection drive the loop; a key the second lacks yields
                // an empty list.
                List<DynamicObject> secondDys = secondPKDyMap.getOrDefault(entry.getKey(), Collections.emptyList());
                for (int i = 0; i < entry.getValue().size(); i++) {
                    // Iterables.get returns null past the end, so when the second collection has
                    // fewer rows with this key the call sees a null and returns false.
                    compareResult = HRDyObjectUtils.compareDyValue(entry.getValue().get(i), Iterables.get(secondDys, i, null), null);
                    if (!compareResult){
                        return false;
                    }
                }
            }
            // Still true when no row had a key to compare, provided the sizes matched.
            return compareResult;
        }
    }

}
