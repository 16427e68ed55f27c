/*
 * Reads a JSON object into a TableReplicationRule and fills only its "destinations" list, skipping
 * every other key. Each list element is read by deserializeReplicationDestinationDocument. A null
 * element stops the read with a DeserializationException, and the builder's correctErrors step
 * runs before build().
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.ReplicationDestination
import aws.sdk.kotlin.services.s3tables.model.TableReplicationRule
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeTableReplicationRuleDocument(deserializer: Deserializer): TableReplicationRule {
    val builder = TableReplicationRule.Builder()
    val DESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("destinations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex gives null at the end of the object, which ends the loop. Any
            // index that is not the destinations index is an unknown key, and skipValue consumes
            // it.
            when (findNextFieldIndex()) {
                DESTINATIONS_DESCRIPTOR.index -> builder.destinations =
                    deserializer.deserializeList(DESTINATIONS_DESCRIPTOR) {
                        // A new list is made for each occurrence of the key. If "destinations"
                        // appears twice, the second list replaces the first.
                        val col0 = mutableListOf<ReplicationDestination>()
                        while (hasNextElement()) {
                            // An element is rejected, not dropped, when it has no value: [ {...},
                            // null ] fails at the second element.
                            val el0 = if (nextHasValue()) {
                                deserializeReplicationDestinationDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'destinations'.")
                            }

                            col0.add(el0)
                        }
                        col0
                    }

                null -> break
                else -> skipValue()
            }
        }
    }

    // correctErrors must act on the builder before build() reads it.
    builder.correctErrors()
    return builder.build()
}
