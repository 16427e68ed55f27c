/*
 * Reads one JSON object into a ReplicationDestination. Only the key destinationTableBucketARN is
 * taken, with exact casing and an upper-case ARN. Any other key is skipped, and the builder is
 * finished with correctErrors before build.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.ReplicationDestination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeReplicationDestinationDocument(deserializer: Deserializer): ReplicationDestination {
    val builder = ReplicationDestination.Builder()
    
        val DESTINATIONTABLEBUCKETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationTableBucketARN"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DESTINATIONTABLEBUCKETARN_DESCRIPTOR)
            
        }
        
            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@while (true) {
                    // findNextFieldIndex yields the index of the descriptor matching the next key,
                    // or null at the end of the object, which ends the loop. An unknown key goes
                    // to skipValue, so its value is consumed and parsing goes on.
                    when (findNextFieldIndex()) {
                        DESTINATIONTABLEBUCKETARN_DESCRIPTOR.index -> builder.destinationTableBucketArn = deserializeString()
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }
            
    return builder.apply { correctErrors() }.build()
}
