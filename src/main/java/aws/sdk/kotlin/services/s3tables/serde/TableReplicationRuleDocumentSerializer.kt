/*
 * Writes a TableReplicationRule as a JSON object whose only key, "destinations", holds an array.
 * This is the same key deserializeTableReplicationRuleDocument reads back.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableReplicationRule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeTableReplicationRuleDocument(
    serializer: Serializer,
    input: TableReplicationRule,
) {
    val DESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("destinations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        listField(DESTINATIONS_DESCRIPTOR) {
            // Destinations are written in list order, each through
            // serializeReplicationDestinationDocument as its own nested object.
            for (el0 in input.destinations) {
                serializeSdkSerializable(el0.asSdkSerializable(::serializeReplicationDestinationDocument))
            }
        }
    }
}
