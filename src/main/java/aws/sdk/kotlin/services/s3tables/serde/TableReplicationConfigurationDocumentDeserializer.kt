/*
 * Reads a table replication configuration, a role string plus a list of rules, into a
 * TableReplicationConfiguration. Each rule object is parsed by
 * deserializeTableReplicationRuleDocument from the same stream, and the builder is corrected and
 * built after the closing brace.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.TableReplicationConfiguration
import aws.sdk.kotlin.services.s3tables.model.TableReplicationRule
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTableReplicationConfigurationDocument(deserializer: Deserializer): TableReplicationConfiguration {
    val builder = TableReplicationConfiguration.Builder()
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
                // The collector starts empty each time a "rules" key is read, so a repeated key
                // replaces the earlier list. An empty array [] yields an empty list rather than
                // leaving rules unset.
                RULES_DESCRIPTOR.index -> builder.rules = deserializer.deserializeList(RULES_DESCRIPTOR) {
                    val col0 = mutableListOf<TableReplicationRule>()
                    while (hasNextElement()) {
                        // A JSON null element has no value and aborts the whole read with
                        // DeserializationException, so the resulting list never holds nulls.
                        val el0 = if (nextHasValue()) {
                            // Passing the outer deserializer lets the rule reader consume the
                            // element's object at the current position.
                            deserializeTableReplicationRuleDocument(deserializer)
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
