/*
 * Writes a TableBucketMaintenanceConfigurationValue as an object with optional "status" and
 * "settings" members. The settings union is handed to
 * serializeTableBucketMaintenanceSettingsDocument.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableBucketMaintenanceConfigurationValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeTableBucketMaintenanceConfigurationValueDocument(serializer: Serializer, input: TableBucketMaintenanceConfigurationValue) {
    val SETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("settings"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SETTINGS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out of the output entirely. Status is written as its enum's string
        // value, and it comes before settings even though the descriptor lists settings first.
        input.status?.let { field(STATUS_DESCRIPTOR, it.value) }
        input.settings?.let { field(SETTINGS_DESCRIPTOR, it, ::serializeTableBucketMaintenanceSettingsDocument) }
    }
}
