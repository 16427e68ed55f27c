/*
 * Reads a JSON object into LastSuccessfulReplicatedUpdate, taking the string metadataLocation and
 * the timestamp. Unknown keys are skipped, and the builder is corrected before build.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.LastSuccessfulReplicatedUpdate
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeLastSuccessfulReplicatedUpdateDocument(deserializer: Deserializer): LastSuccessfulReplicatedUpdate {
    val builder = LastSuccessfulReplicatedUpdate.Builder()
    val METADATALOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("metadataLocation"))
    // The Timestamp kind only marks the field, and the text format is chosen where the value is
    // read.
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("timestamp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METADATALOCATION_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                METADATALOCATION_DESCRIPTOR.index -> builder.metadataLocation = deserializeString()
                // The timestamp is read as an ISO-8601 string, so an epoch number here would not
                // match that format.
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = deserializeInstant(TimestampFormat.ISO_8601)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
