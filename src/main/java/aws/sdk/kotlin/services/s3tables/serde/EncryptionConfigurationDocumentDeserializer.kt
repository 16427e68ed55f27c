/*
 * Reads an encryption configuration object from a JSON deserializer that is already positioned on
 * it, filling a builder field by field.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.EncryptionConfiguration
import aws.sdk.kotlin.services.s3tables.model.SSEAlgorithm
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEncryptionConfigurationDocument(deserializer: Deserializer): EncryptionConfiguration {
    val builder = EncryptionConfiguration.Builder()
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyArn"))
    val SSEALGORITHM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sseAlgorithm"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEYARN_DESCRIPTOR)
        field(SSEALGORITHM_DESCRIPTOR)
    }
    // The loop asks for the next known field index. A key listed in the object descriptor is
    // assigned, any other key is skipped with skipValue, and null ends the object, so keys may
    // arrive in any order.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                // The raw string is turned into the SSEAlgorithm model type through fromValue
                // rather than stored as text.
                SSEALGORITHM_DESCRIPTOR.index -> builder.sseAlgorithm = SSEAlgorithm.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every key has been read, so it sees the final field values
    // before build.
    builder.correctErrors()
    return builder.build()
}
