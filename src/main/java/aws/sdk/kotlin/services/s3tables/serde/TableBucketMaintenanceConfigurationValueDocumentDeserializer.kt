/*
 * Reads a table-bucket maintenance configuration value, made of a nested settings struct and a
 * status enum, from the given JSON stream. The loop over keys hands settings to its own document
 * deserializer and converts status from its string form. The builder is then finished with
 * correctErrors before build.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.MaintenanceStatus
import aws.sdk.kotlin.services.s3tables.model.TableBucketMaintenanceConfigurationValue
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTableBucketMaintenanceConfigurationValueDocument(deserializer: Deserializer): TableBucketMaintenanceConfigurationValue {
    val builder = TableBucketMaintenanceConfigurationValue.Builder()
    val SETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("settings"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SETTINGS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The same deserializer is passed down, so the nested call reads the settings
                // object at the current position. After it returns, the loop continues with the
                // next key of this object.
                SETTINGS_DESCRIPTOR.index -> builder.settings = deserializeTableBucketMaintenanceSettingsDocument(deserializer)
                // Status is read as a string and mapped with MaintenanceStatus.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = MaintenanceStatus.fromValue(deserializeString())
                // Only the end of the object stops the loop. Keys not registered in OBJ_DESCRIPTOR
                // are skipped whole.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
