/*
 * Reads a TableBucketMaintenanceSettings union from an object. The icebergUnreferencedFileRemoval
 * member becomes its matching variant, any other key becomes SdkUnknown, and an object with no
 * members at all is rejected.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableBucketMaintenanceSettings
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeTableBucketMaintenanceSettingsDocument(deserializer: Deserializer): TableBucketMaintenanceSettings {
    val ICEBERGUNREFERENCEDFILEREMOVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("icebergUnreferencedFileRemoval"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // A "__type" key in the input is passed over instead of being read as a union member.
        trait(IgnoreKey("__type"))
        field(ICEBERGUNREFERENCEDFILEREMOVAL_DESCRIPTOR)
    }
    var result: TableBucketMaintenanceSettings? = null
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Every key is consumed and each one overwrites result, so the last key read decides
            // the variant. For example, {"x":1,"icebergUnreferencedFileRemoval":{...}} gives
            // IcebergUnreferencedFileRemoval, while the reverse order gives SdkUnknown.
            when (findNextFieldIndex()) {
                ICEBERGUNREFERENCEDFILEREMOVAL_DESCRIPTOR.index -> result = TableBucketMaintenanceSettings.IcebergUnreferencedFileRemoval(deserializeIcebergUnreferencedFileRemovalSettingsDocument(deserializer))
                null -> break@loop
                else -> result = TableBucketMaintenanceSettings.SdkUnknown.also { skipValue() }
            }
        }
    }

    // Reached with result still null only when the object held no readable members, for example
    // {}.
    return result ?: throw DeserializationException("Deserialized union value unexpectedly null: TableBucketMaintenanceSettings")
}
