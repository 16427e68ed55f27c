/*
 * Writes a TableReplicationConfiguration as a JSON object with a "role" string and a "rules"
 * array. Each rule in the array is handed to serializeTableReplicationRuleDocument.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableReplicationConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeTableReplicationConfigurationDocument(
    serializer: Serializer,
    input: TableReplicationConfiguration,
) {
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("role"))
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("rules"))
    // The descriptors are rebuilt on every call, and the names passed to JsonSerialName become the
    // JSON keys.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ROLE_DESCRIPTOR)
        field(RULES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(ROLE_DESCRIPTOR, input.role)
        listField(RULES_DESCRIPTOR) {
            // Rules are written in list order, each wrapped as an SdkSerializable so the rule
            // serializer writes it as a nested object.
            for (el0 in input.rules) {
                serializeSdkSerializable(el0.asSdkSerializable(::serializeTableReplicationRuleDocument))
            }
        }
    }
}
