/*
 * Converts a Record into a React WritableMap by reflection, one key per public instance field,
 * recursing into nested Records.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import expo.modules.kotlin.records.Record;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class RecordConverter {
    private RecordConverter() {
    }

    /** Puts the record's public instance fields into target, or into a new map when target is null. */
    public static WritableMap toWritableMap(Record record, WritableMap target) {
        // Passing a map lets a caller add the fields to one it already holds.
        WritableMap map = target != null ? target : Arguments.createMap();
        // getFields also returns public fields inherited from superclasses.
        for (Field field : record.getClass().getFields()) {
            // Static fields are skipped, so constants never become keys.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value;
            try {
                value = field.get(record);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String key = field.getName();
            if (value == null) {
                map.putNull(key);
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                map.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Number) {
                map.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Record) {
                // Each nested Record gets a fresh map of its own.
                map.putMap(key, toWritableMap((Record) value, null));
            } else {
                // Anything else, such as strings, enums or lists, is stored as its toString text.
                map.putString(key, value.toString());
            }
        }
        return map;
    }
}
