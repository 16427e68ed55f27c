/*
 * Writes a TableBucketReplicationRule as a JSON object with a single "destinations" array, using
 * the same "destinations" key that the matching deserializer reads. Each destination is delegated
 * to serializeReplicationDestinationDocument.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableBucketReplicationRule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTableBucketReplicationRuleDocument(serializer: Serializer, input: TableBucketReplicationRule) {
    val DESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("destinations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        listField(DESTINATIONS_DESCRIPTOR) {
            for (el0 in input.destinations) {
                // Each destination becomes one nested object in the array, in the order of
                // input.destinations.
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeReplicationDestinationDocument))
            }
        }
    }
}
