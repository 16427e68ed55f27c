/*
 * Writes the TableMaintenanceSettings union as a JSON object with exactly one key, chosen by the
 * variant's subclass. The variant's settings are written by their own document serializer.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableMaintenanceSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTableMaintenanceSettingsDocument(serializer: Serializer, input: TableMaintenanceSettings) {
    val ICEBERGCOMPACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("icebergCompaction"))
    val ICEBERGSNAPSHOTMANAGEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("icebergSnapshotManagement"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ICEBERGCOMPACTION_DESCRIPTOR)
        field(ICEBERGSNAPSHOTMANAGEMENT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The when covers all three subclasses. SdkUnknown, which the deserializer produces for
        // unrecognized keys, has no key to write, so it throws SerializationException. As a
        // result, a settings value read back as unknown cannot be sent in a request unchanged.
        when (input) {
            is TableMaintenanceSettings.IcebergCompaction -> field(ICEBERGCOMPACTION_DESCRIPTOR, input.value, ::serializeIcebergCompactionSettingsDocument)
            is TableMaintenanceSettings.IcebergSnapshotManagement -> field(ICEBERGSNAPSHOTMANAGEMENT_DESCRIPTOR, input.value, ::serializeIcebergSnapshotManagementSettingsDocument)
            is TableMaintenanceSettings.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
