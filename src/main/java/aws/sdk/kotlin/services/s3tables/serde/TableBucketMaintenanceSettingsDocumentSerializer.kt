/*
 * Writes a TableBucketMaintenanceSettings union as an object holding exactly one member, the
 * reverse of deserializeTableBucketMaintenanceSettingsDocument.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableBucketMaintenanceSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeTableBucketMaintenanceSettingsDocument(serializer: Serializer, input: TableBucketMaintenanceSettings) {
    val ICEBERGUNREFERENCEDFILEREMOVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("icebergUnreferencedFileRemoval"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ICEBERGUNREFERENCEDFILEREMOVAL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The known variant's payload is written by
        // serializeIcebergUnreferencedFileRemovalSettingsDocument. SdkUnknown has no data to
        // write, so a value the deserializer produced from an unrecognized key cannot be sent back
        // and fails here with SerializationException.
        when (input) {
            is TableBucketMaintenanceSettings.IcebergUnreferencedFileRemoval -> field(ICEBERGUNREFERENCEDFILEREMOVAL_DESCRIPTOR, input.value, ::serializeIcebergUnreferencedFileRemovalSettingsDocument)
            is TableBucketMaintenanceSettings.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
