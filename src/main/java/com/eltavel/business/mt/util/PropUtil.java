/*
 * Copies readable bean properties into a map keyed by property name, skipping class.
 */
package com.eltavel.business.mt.util;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

/**
 * 把对象的属性（属性名 -> 值）放进 map
 */
@Slf4j
public class PropUtil {

    public static void backupProp(Object bean, Map<String, Object> result) {
        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());
            for (PropertyDescriptor des : beanInfo.getPropertyDescriptors()) {
                String fieldName = des.getName();
                Method getter = des.getReadMethod();
                // Keys follow the getters, so the Lombok getter getDelivery_id yields delivery_id.
                // Existing keys are overwritten and null values are kept.
                if (getter != null && !"class".equalsIgnoreCase(fieldName)) {
                    result.put(fieldName, getter.invoke(bean));
                }
            }
        } catch (Exception e) {
            // Any failure, a null bean included, is only logged; entries copied before it stay in
            // the map.
            log.error("属性拷贝异常:{}", e.getMessage());
        }
    }
}
