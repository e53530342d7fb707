/*
 * Builds objects reflectively, either by picking a public constructor whose parameters fit the
 * given arguments or by building the class named in a type argument of a generic superclass.
 * createInstance checks every argument with isArgMatch. That method uses isTypeAssignable and
 * getType, so a primitive parameter accepts its boxed wrapper. Any failure inside createInstance
 * surfaces as a RuntimeException that wraps the cause.
 */
package com.garrolin.libbase.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;

public class ReflectUtil {
    private static boolean isTypeAssignable(Class<?> type, Class<?> argType) {
        if (type.isPrimitive()) {
            // There is no widening: an int parameter given a Long compares Integer with Long and
            // fails.
            return getType(type).isAssignableFrom(argType);
        } else {
            return type.isAssignableFrom(argType);
        }
    }

    private static boolean isArgMatch(Class<?> type, Object arg) {
        if (arg == null) {
            return !type.isPrimitive();
        }
        return isTypeAssignable(type, arg.getClass());
    }

    private static boolean isEmptyArgs(Object[] args) {
        if (args == null) {
            return true;
        }
        boolean isEmpty = true;
        for (Object arg : args) {
            if (arg != null) {
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }

    /**
     * A null array calls the no-arg constructor directly. Calling with no arguments passes an
     * empty array, which matches a public zero-parameter constructor. The first match in
     * getConstructors order wins. For example, (5, null) fits Foo(int, String), because Integer is
     * assignable to the wrapper of int and null fits any reference type.
     */
    public static <T> T createInstance(Class<?> cls, Object... initParams) {
        T instance = null;
        try {
            if (initParams == null) {
                instance = (T) cls.newInstance();
                return instance;
            }

            Constructor<?> search = null;
            Constructor<?>[] constructors = cls.getConstructors();
            for (Constructor<?> constructor : constructors) {
                // Uses the length of the parameter-annotation array as the constructor's parameter
                // count.
                if (constructor.getParameterAnnotations().length == initParams.length) {
                    boolean match = true;
                    Class<?>[] types = constructor.getParameterTypes();
                    for (int j = 0; j < types.length; ++j) {
                        match = isArgMatch(types[j], initParams[j]);
                        if (!match) {
                            break;
                        }
                    }
                    if (match) {
                        search = constructor;
                        break;
                    }
                }
            }

            if (search != null) {
                instance = (T) search.newInstance(initParams);
            } else {
                // When no constructor matches, arguments that are all null fall back to the no-arg
                // constructor. Anything else throws, and the catch below wraps that exception as
                // well.
                if (isEmptyArgs(initParams)) {
                    instance = (T) cls.newInstance();
                } else {
                    throw new IllegalArgumentException("未找到符合的构造函数：" + describeArgs(initParams));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return instance;
    }

    public static <T> T createSuperTypeInstance(Class<?> superType, int index, Object... initParams) {
        // Fails with a ClassCastException outside the try when the superclass is not parameterized
        // or the chosen argument is not a plain class. For A extends B<String, Foo>, index 1
        // builds Foo.
        Class<?> type = (Class<?>) ((ParameterizedType) superType.getGenericSuperclass())
                .getActualTypeArguments()[index];
        return createInstance(type, initParams);
    }

    private static String describeArgs(Object[] args) {
        if (args == null) {
            return "params empty";
        }
        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            builder.append("\n");
            builder.append("---");
            if (arg == null) {
                builder.append("null");
            } else {
                builder.append(arg.getClass().getName());
            }
        }
        return builder.toString();
    }

    private static Class<?> getType(Class<?> type) {
        if (type == byte.class) {
            return Byte.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return type;
    }
}
