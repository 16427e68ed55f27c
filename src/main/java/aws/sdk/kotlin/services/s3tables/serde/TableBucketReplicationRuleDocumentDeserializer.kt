/*
 * Reads a TableBucketReplicationRule from a JSON object, keeping only the "destinations" array.
 * Each element of that array is parsed by deserializeReplicationDestinationDocument. The builder
 * is finished with correctErrors and then build.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.ReplicationDestination
import aws.sdk.kotlin.services.s3tables.model.TableBucketReplicationRule
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTableBucketReplicationRuleDocument(deserializer: Deserializer): TableBucketReplicationRule {
    val builder = TableBucketReplicationRule.Builder()
    val DESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("destinations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Field indexes are pulled until findNextFieldIndex returns null at the end of the object.
        // Keys not in OBJ_DESCRIPTOR go to skipValue, so unknown fields are ignored instead of
        // failing the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A fresh list is built for each "destinations" occurrence, and each element is
                // read with the same deserializer.
                DESTINATIONS_DESCRIPTOR.index -> builder.destinations = deserializer.deserializeList(DESTINATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<ReplicationDestination>()
                    while (hasNextElement()) {
                        // A null element aborts the whole parse. For example, [{...}, null] throws
                        // rather than returning one destination.
                        val el0 = if (nextHasValue()) {
                            deserializeReplicationDestinationDocument(deserializer)
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'destinations'.")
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
    // correctErrors runs after every field has been read and before build, so it sees the
    // builder's final state.
    builder.correctErrors()
    return builder.build()
}
