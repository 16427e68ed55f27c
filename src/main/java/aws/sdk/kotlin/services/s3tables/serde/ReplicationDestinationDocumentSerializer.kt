/*
 * Writes a ReplicationDestination as a JSON object whose single key is destinationTableBucketARN.
 * This is the same key string that deserializeReplicationDestinationDocument reads.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.ReplicationDestination
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeReplicationDestinationDocument(serializer: Serializer, input: ReplicationDestination) {
    
        val DESTINATIONTABLEBUCKETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationTableBucketARN"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DESTINATIONTABLEBUCKETARN_DESCRIPTOR)
            
        }
        
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Unlike the rename body, this member is written without a null check around it.
        field(DESTINATIONTABLEBUCKETARN_DESCRIPTOR, input.destinationTableBucketArn)
        
    }
}
