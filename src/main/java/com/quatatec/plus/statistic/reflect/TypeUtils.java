package com.quatatec.plus.statistic.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeUtils {

    /**
     * A new instance of the index-th type argument of the object's generic superclass (e.g. the
     * presenter P of a Fragment&lt;P&gt;), made with its no-argument constructor; null when there is
     * no such class or it can't be made.
     */
    public static Object newInstance(Object owner, int index) {
        Class<?> type = owner.getClass();
        while (type != null && type != Object.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                if (index < args.length && args[index] instanceof Class) {
                    try {
                        return ((Class<?>) args[index]).newInstance();
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }
}
