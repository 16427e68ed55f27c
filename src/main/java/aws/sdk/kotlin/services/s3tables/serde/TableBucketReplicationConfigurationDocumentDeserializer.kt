/*
 * Builds a TableBucketReplicationConfiguration by filling a builder field by field: "role" as a
 * string and "rules" as a list whose elements are each read by
 * deserializeTableBucketReplicationRuleDocument. Keys other than these two are skipped, so
 * anything the input omits stays as the builder left it. The builder is finished only after the
 * whole object has been consumed.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableBucketReplicationConfiguration
import aws.sdk.kotlin.services.s3tables.model.TableBucketReplicationRule
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeTableBucketReplicationConfigurationDocument(deserializer: Deserializer): TableBucketReplicationConfiguration {
    val builder = TableBucketReplicationConfiguration.Builder()
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("role"))
    val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("rules"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ROLE_DESCRIPTOR)
        field(RULES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ROLE_DESCRIPTOR.index -> builder.role = deserializeString()
                // A repeated "rules" key replaces the earlier list rather than adding to it.
                RULES_DESCRIPTOR.index -> builder.rules = deserializer.deserializeList(RULES_DESCRIPTOR) {
                    val col0 = mutableListOf<TableBucketReplicationRule>()
                    while (hasNextElement()) {
                        // A null list element is rejected rather than added, so a returned list
                        // never holds nulls; an empty array yields an empty list.
                        val el0 = if (nextHasValue()) {
                            deserializeTableBucketReplicationRuleDocument(deserializer)
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'rules'.")
                        }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
