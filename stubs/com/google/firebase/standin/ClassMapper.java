// Stand-in helper (not part of any Maven Central artifact): shared by the Firestore and Realtime
// Database stand-ins. Turns app objects into plain stored values (maps, lists, Long, Double,
// String, Boolean, Timestamp) through their getters and public fields, and maps stored values back
// onto the app's classes through setters or fields, as the real libraries' class mappers do.
package com.google.firebase.standin;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ClassMapper {
    private ClassMapper() {}

    private static Handler mainHandler;

    /** Runs r on the main looper, as the real SDKs deliver their listener callbacks. */
    public static synchronized void postToMain(Runnable r) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }

    /** Converts an app value to a plain stored value; values of keepTypes are kept as they are. */
    public static Object toPlain(Object value, Class<?>... keepTypes) {
        if (value == null) return null;
        for (Class<?> k : keepTypes) if (k.isInstance(value)) return value;
        if (value instanceof String || value instanceof Boolean || value instanceof Timestamp) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        // A Character becomes a one-letter String here, whereas Firestore's mapper rejects
        // characters and asks for Strings.
        if (value instanceof Character) return value.toString();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(e.getKey()), toPlain(e.getValue(), keepTypes));
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) out.add(toPlain(o, keepTypes));
            return out;
        }
        // Arrays become lists here, whereas Firestore's mapper refuses to serialize arrays and
        // asks for Lists instead.
        if (value.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) out.add(toPlain(Array.get(value, i), keepTypes));
            return out;
        }
        // A bean: its getters and public fields become the fields of a map.
        Map<String, Object> out = new LinkedHashMap<>();
        for (Field f : value.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
            try {
                out.put(f.getName(), toPlain(f.get(value), keepTypes));
            } catch (IllegalAccessException ignored) {
            }
        }
        for (Method m : value.getClass().getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                    || m.getDeclaringClass() == Object.class) continue;
            String name = m.getName();
            String prop;
            if (name.startsWith("get") && name.length() > 3) prop = name.substring(3);
            else if (name.startsWith("is") && name.length() > 2
                    && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) prop = name.substring(2);
            else continue;
            prop = Character.toLowerCase(prop.charAt(0)) + prop.substring(1);
            try {
                m.setAccessible(true);
                out.put(prop, toPlain(m.invoke(value), keepTypes));
            } catch (Exception ignored) {
            }
        }
        return out;
    }

    /** Deep copy of a plain value, so stored data and handed-out data never share maps or lists. */
    @SuppressWarnings("unchecked")
    public static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) out.put(e.getKey(), copy(e.getValue()));
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) out.add(copy(o));
            return out;
        }
        return value;
    }

    /** Maps a plain stored value onto the given type (a class, or a generic type of a field). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object convert(Object value, Type type) {
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        Class<?> raw;
        Type[] args = null;
        if (type instanceof ParameterizedType) {
            raw = (Class<?>) ((ParameterizedType) type).getRawType();
            args = ((ParameterizedType) type).getActualTypeArguments();
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
        } else {
            raw = Object.class;
        }
        if (value == null) {
            if (raw == boolean.class) return false;
            if (raw.isPrimitive()) return convert(0L, raw);
            return null;
        }
        if (raw == Object.class) return copy(value);
        if (raw == String.class) {
            // Numbers, booleans and timestamps are read as their toString text here, whereas
            // Firestore throws when a value that is not a String is read into a String.
            if (value instanceof Map || value instanceof List) throw fail(value, raw);
            return value.toString();
        }
        if (raw == Long.class || raw == long.class) return number(value, raw).longValue();
        // Narrowing is silent here: a stored 3000000000 read into an int gives -1294967296,
        // whereas Firestore throws an error that the value is out of range of int.
        if (raw == Integer.class || raw == int.class) return number(value, raw).intValue();
        if (raw == Double.class || raw == double.class) return number(value, raw).doubleValue();
        if (raw == Float.class || raw == float.class) return number(value, raw).floatValue();
        // Firestore refuses to deserialize into short or byte; here such values are narrowed
        // without a check, as int is.
        if (raw == Short.class || raw == short.class) return number(value, raw).shortValue();
        if (raw == Byte.class || raw == byte.class) return number(value, raw).byteValue();
        if (raw == Boolean.class || raw == boolean.class) {
            if (value instanceof Boolean) return value;
            throw fail(value, raw);
        }
        if (raw == Date.class) {
            if (value instanceof Timestamp) return ((Timestamp) value).toDate();
            if (value instanceof Number) return new Date(((Number) value).longValue());
            throw fail(value, raw);
        }
        if (raw == Timestamp.class) {
            if (value instanceof Timestamp) return value;
            if (value instanceof Date) return new Timestamp((Date) value);
            throw fail(value, raw);
        }
        if (raw.isEnum()) return Enum.valueOf((Class<Enum>) raw, value.toString());
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) throw fail(value, raw);
            Map<String, Object> out = raw.isInterface() || Modifier.isAbstract(raw.getModifiers())
                    ? new HashMap<>() : (Map<String, Object>) instantiate(raw);
            Type valueType = args != null && args.length == 2 ? args[1] : Object.class;
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), convert(e.getValue(), valueType));
            }
            return out;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            if (!(value instanceof List)) throw fail(value, raw);
            Collection<Object> out;
            if (!raw.isInterface() && !Modifier.isAbstract(raw.getModifiers())) out = (Collection<Object>) instantiate(raw);
            else if (Set.class.isAssignableFrom(raw)) out = new LinkedHashSet<>();
            else out = new ArrayList<>();
            Type elementType = args != null && args.length == 1 ? args[0] : Object.class;
            for (Object o : (List<Object>) value) out.add(convert(o, elementType));
            return out;
        }
        if (raw.isInstance(value) && !(value instanceof Map) && !(value instanceof List)) return value;
        if (value instanceof Map) return toBean((Map<String, Object>) value, raw);
        // A class built from the stored value itself (for example a wrapper around a Timestamp).
        for (Constructor<?> c : raw.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length == 1 && box(p[0]).isInstance(value)) {
                try {
                    c.setAccessible(true);
                    return c.newInstance(value);
                } catch (Exception e) {
                    throw new RuntimeException("Could not build " + raw.getName() + " from " + value, e);
                }
            }
        }
        if (value instanceof Timestamp) {
            // A timestamp read into an app class is mapped from its two parts.
            Map<String, Object> parts = new LinkedHashMap<>();
            parts.put("seconds", ((Timestamp) value).getSeconds());
            parts.put("nanoseconds", (long) ((Timestamp) value).getNanoseconds());
            return toBean(parts, raw);
        }
        throw fail(value, raw);
    }

    private static Object toBean(Map<String, Object> data, Class<?> cls) {
        Object bean = instantiate(cls);
        for (Map.Entry<String, Object> e : data.entrySet()) {
            String key = e.getKey();
            String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
            boolean done = false;
            for (Method m : cls.getMethods()) {
                if (m.getName().equals(setter) && m.getParameterTypes().length == 1 && !Modifier.isStatic(m.getModifiers())) {
                    try {
                        m.invoke(bean, convert(e.getValue(), m.getGenericParameterTypes()[0]));
                    } catch (Exception ex) {
                        throw new RuntimeException("Could not set " + key + " on " + cls.getName(), ex);
                    }
                    done = true;
                    break;
                }
            }
            if (done) continue;
            Field f = findField(cls, key);
            if (f == null) continue; // unknown properties are ignored
            try {
                f.setAccessible(true);
                f.set(bean, convert(e.getValue(), f.getGenericType()));
            } catch (IllegalAccessException ex) {
                throw new RuntimeException("Could not set " + key + " on " + cls.getName(), ex);
            }
        }
        return bean;
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static Object instantiate(Class<?> cls) {
        try {
            Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Class " + cls.getName() + " needs a constructor without arguments to be deserialized", e);
        }
    }

    private static Number number(Object value, Class<?> target) {
        if (value instanceof Number) return (Number) value;
        throw fail(value, target);
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == long.class) return Long.class;
        if (c == int.class) return Integer.class;
        if (c == double.class) return Double.class;
        if (c == boolean.class) return Boolean.class;
        if (c == float.class) return Float.class;
        return Object.class;
    }

    private static RuntimeException fail(Object value, Class<?> target) {
        return new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + target.getName());
    }

    /** Orders plain values the way both databases do: null, booleans, numbers, timestamps, strings, lists, maps. */
    @SuppressWarnings("unchecked")
    public static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 1: return Boolean.compare((Boolean) a, (Boolean) b);
            case 2: return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3: return ((Timestamp) a).compareTo((Timestamp) b);
            case 4: return ((String) a).compareTo((String) b);
            case 5: {
                List<Object> la = (List<Object>) a, lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compareValues(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            // Any two maps compare as equal here, whereas Firestore orders maps by their entries.
            default: return 0;
        }
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        return 6;
    }

    /** True when two plain values are of the same kind (filters only match values of one kind). */
    public static boolean sameKind(Object a, Object b) {
        return a != null && b != null && rank(a) == rank(b);
    }
}
