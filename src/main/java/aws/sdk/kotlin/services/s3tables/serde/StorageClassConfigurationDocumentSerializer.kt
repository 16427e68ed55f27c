/*
 * Writes a StorageClassConfiguration as a one-key JSON object into the caller's Serializer.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.StorageClassConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStorageClassConfigurationDocument(serializer: Serializer, input: StorageClassConfiguration) {
    val STORAGECLASS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("storageClass"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STORAGECLASS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its wire string via .value, giving {"storageClass":"<value>"}.
        // There is no null guard, unlike the optional fields in the other serializers.
        field(STORAGECLASS_DESCRIPTOR, input.storageClass.value)
    }
}
