/*
 * Reads a JSON object into ManagedTableInformation, where replicationInformation is the only
 * recognised key. That key holds a nested object, and deserializeReplicationInformationDocument
 * parses it.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.ManagedTableInformation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeManagedTableInformationDocument(deserializer: Deserializer): ManagedTableInformation {
    val builder = ManagedTableInformation.Builder()
    val REPLICATIONINFORMATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("replicationInformation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPLICATIONINFORMATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested parser is given the same deserializer, so it consumes the inner
                // object in place before the loop asks for the next key.
                REPLICATIONINFORMATION_DESCRIPTOR.index -> builder.replicationInformation = deserializeReplicationInformationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
