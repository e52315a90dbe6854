/*
 * Reads org.json values with fallbacks and maps JSON to and from plain beans by reflection.
 * fromJson builds the bean through its no-argument constructor and walks its class chain. It hands
 * each key's value to convert, which coerces it to the field type, recursing into fromJson for
 * objects and into parseList for arrays. toJson and toJsonValue walk the same fields the other
 * way.
 */
package utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * org.json helpers and a bean parser that fills each declared field from the JSON key of the same name.
 */
public class JsonUtils {

    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray def) {
        // optJSONArray gives null for a missing key or a non-array value, and either way def is
        // returned.
        JSONArray array = json == null ? null : json.optJSONArray(key);
        return array == null ? def : array;
    }

    public static int getInt(JSONObject json, String key, int def) {
        return json == null ? def : json.optInt(key, def);
    }

    /** The string array under key in the JSON text, or def when the text or key is missing. */
    public static String[] getStringArray(String json, String key, String[] def) {
        // A malformed text or a non-array value also ends in the catch and gives def.
        try {
            JSONArray array = new JSONObject(json).getJSONArray(key);
            String[] result = new String[array.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = array.getString(i);
            }
            return result;
        } catch (Exception e) {
            return def;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> parseList(JSONArray array, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add((T) convert(array.opt(i), cls, cls));
            }
        }
        return list;
    }

    public static <T> T fromJson(JSONObject json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            // A declared no-argument constructor is required; private ones work through
            // setAccessible. Without one, the failure is rethrown below.
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            // Walking up the superclasses fills inherited fields as well.
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    String key = field.getName();
                    // isNull is true for a missing key and for a JSON null, so such fields keep
                    // whatever the constructor gave them.
                    if (Modifier.isStatic(field.getModifiers()) || json.isNull(key)) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(bean, convert(json.get(key), field.getType(), field.getGenericType()));
                }
            }
            return bean;
        } catch (Exception e) {
            // Reflection and conversion failures, such as a NumberFormatException from convert,
            // surface as IllegalArgumentException naming the class.
            throw new IllegalArgumentException("Cannot parse " + cls.getName(), e);
        }
    }

    /** The bean's declared fields as a JSON object (null fields left out), the inverse of fromJson. */
    public static JSONObject toJson(Object bean) {
        JSONObject json = new JSONObject();
        try {
            for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Synthetic fields are skipped, so only fields declared in the source become
                    // keys.
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        json.put(field.getName(), toJsonValue(field.get(bean)));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot write " + bean.getClass().getName(), e);
        }
        return json;
    }

    private static Object toJsonValue(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        } else if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        // Anything that is neither a scalar nor a List is written as a nested bean.
        return toJson(value);
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Class<?> type, Type generic) {
        if (value == null || value == JSONObject.NULL) {
            // A primitive field can't hold null, so the Integer 0 is converted to its zero: 0 for
            // int and long, 0.0 for double and float, and false for boolean, since "0" is neither
            // "true" nor "1".
            return type.isPrimitive() ? convert(0, type, type) : null;
        }
        String s = String.valueOf(value);
        if (type == String.class) {
            return s;
        } else if (type == int.class || type == Integer.class) {
            // Text is parsed as a double and then truncated, so "12.7" gives 12.
            return value instanceof Number ? ((Number) value).intValue() : (int) Double.parseDouble(s);
        } else if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : (long) Double.parseDouble(s);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(s);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(s);
        } else if (type == boolean.class || type == Boolean.class) {
            // true comes only from a Boolean, text equal to "true" ignoring case, or "1": a number
            // 1 gives "1" and so true, while "yes" gives false.
            return value instanceof Boolean ? value : Boolean.parseBoolean(s) || "1".equals(s);
        } else if (List.class.isAssignableFrom(type) && value instanceof JSONArray) {
            // The element type comes from the generic argument: List<CultureBean> gives
            // CultureBean. A raw list or a non-class argument gives Object, and its elements are
            // kept as they are.
            Type item = generic instanceof ParameterizedType
                    ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
            return parseList((JSONArray) value, (Class<Object>) (item instanceof Class ? item : Object.class));
        } else if (value instanceof JSONObject && type != Object.class && type != JSONObject.class) {
            return fromJson((JSONObject) value, type);
        }
        // Any other pairing of value and type is returned unchanged.
        return value;
    }
}
