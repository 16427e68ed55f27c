/*
 * Reads a StorageClassConfiguration object from the JSON stream it is given. It loops over the
 * keys, keeps storageClass, skips everything else, and then finishes the builder.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.StorageClass
import aws.sdk.kotlin.services.s3tables.model.StorageClassConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeStorageClassConfigurationDocument(deserializer: Deserializer): StorageClassConfiguration {
    val builder = StorageClassConfiguration.Builder()
    val STORAGECLASS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("storageClass"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STORAGECLASS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives as a JSON string and is converted with StorageClass.fromValue.
                STORAGECLASS_DESCRIPTOR.index -> builder.storageClass = StorageClass.fromValue(deserializeString())
                // The loop ends only at the end of the object. Unknown keys are consumed by
                // skipValue, so they do not disturb the stream position.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder before build, as in the other document deserializers here.
    builder.correctErrors()
    return builder.build()
}
