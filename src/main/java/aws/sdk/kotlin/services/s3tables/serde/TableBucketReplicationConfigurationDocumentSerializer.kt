/*
 * Writes a TableBucketReplicationConfiguration as a JSON object with a "role" string and a "rules"
 * array. Each rule is handed to serializeTableBucketReplicationRuleDocument. The field descriptors
 * are built on every call and registered in OBJ_DESCRIPTOR before serializeStruct writes against
 * them.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableBucketReplicationConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTableBucketReplicationConfigurationDocument(serializer: Serializer, input: TableBucketReplicationConfiguration) {
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("role"))
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("rules"))
    // The object descriptor must list both field descriptors so the struct writer knows the "role"
    // and "rules" keys.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ROLE_DESCRIPTOR)
        field(RULES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(ROLE_DESCRIPTOR, input.role)
        listField(RULES_DESCRIPTOR) {
            for (el0 in input.rules) {
                // Wrapping each rule with asSdkSerializable lets the rule serializer write it as a
                // nested object inside the array, in list order.
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeTableBucketReplicationRuleDocument))
            }
        }
    }
}
