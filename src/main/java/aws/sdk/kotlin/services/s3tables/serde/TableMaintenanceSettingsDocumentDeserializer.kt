/*
 * Reads the TableMaintenanceSettings union from a JSON object whose key names the variant. It
 * returns the matching subclass wrapping that variant's settings, or SdkUnknown for a key it does
 * not know.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableMaintenanceSettings
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTableMaintenanceSettingsDocument(deserializer: Deserializer): TableMaintenanceSettings {
    val ICEBERGCOMPACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("icebergCompaction"))
    val ICEBERGSNAPSHOTMANAGEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("icebergSnapshotManagement"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // The "__type" key is declared ignored, so it never reaches the else branch, where it
        // would replace a real variant with SdkUnknown.
        trait(IgnoreKey("__type"))
        field(ICEBERGCOMPACTION_DESCRIPTOR)
        field(ICEBERGSNAPSHOTMANAGEMENT_DESCRIPTOR)
    }
    // Every key seen overwrites result, so the last key decides. For example,
    // {"icebergCompaction":{...},"x":1} yields SdkUnknown, and {"x":1,"icebergCompaction":{...}}
    // yields IcebergCompaction.
    var result: TableMaintenanceSettings? = null
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested settings object is read from the same outer deserializer at the
                // current position.
                ICEBERGCOMPACTION_DESCRIPTOR.index -> result = TableMaintenanceSettings.IcebergCompaction(deserializeIcebergCompactionSettingsDocument(deserializer))
                ICEBERGSNAPSHOTMANAGEMENT_DESCRIPTOR.index -> result = TableMaintenanceSettings.IcebergSnapshotManagement(deserializeIcebergSnapshotManagementSettingsDocument(deserializer))
                null -> break@loop
                else -> result = TableMaintenanceSettings.SdkUnknown.also { skipValue() }
            }
        }
    }
    // An empty object leaves result null, which is reported as a DeserializationException instead
    // of returning a null union.
    return result ?: throw DeserializationException("Deserialized union value unexpectedly null: TableMaintenanceSettings")
}
