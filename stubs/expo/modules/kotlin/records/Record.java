// Stands in for Expo's Record: a marker whose public fields are the record's fields.
package expo.modules.kotlin.records;

public interface Record {
}
