/*
 * Reads one JSON object into a ReplicationDestinationStatusModel, which holds the destination
 * ARNs, a failure message, a nested last-update object and a replication status. Keys are matched
 * through the descriptors, the nested object is handed to its own deserializer, and unknown keys
 * are skipped. The builder is passed through correctErrors before build.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.ReplicationDestinationStatusModel
import aws.sdk.kotlin.services.s3tables.model.ReplicationStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeReplicationDestinationStatusModelDocument(deserializer: Deserializer): ReplicationDestinationStatusModel {
    val builder = ReplicationDestinationStatusModel.Builder()
    
        val DESTINATIONTABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationTableArn"))
        // This key is spelled destinationTableBucketArn with a lower-case "rn", unlike the
        // destinationTableBucketARN key read by deserializeReplicationDestinationDocument.
        // Matching uses the exact string.
        val DESTINATIONTABLEBUCKETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationTableBucketArn"))
        val FAILUREMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("failureMessage"))
        // Struct kind marks an object-valued member, which the loop below parses with a separate
        // function rather than deserializeString.
        val LASTSUCCESSFULREPLICATEDUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("lastSuccessfulReplicatedUpdate"))
        val REPLICATIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("replicationStatus"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DESTINATIONTABLEARN_DESCRIPTOR)
            field(DESTINATIONTABLEBUCKETARN_DESCRIPTOR)
            field(FAILUREMESSAGE_DESCRIPTOR)
            field(LASTSUCCESSFULREPLICATEDUPDATE_DESCRIPTOR)
            field(REPLICATIONSTATUS_DESCRIPTOR)
            
        }
        
            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@while (true) {
                    // The loop runs until findNextFieldIndex returns null at the end of the
                    // object. Keys may arrive in any order, and a repeated key overwrites the
                    // earlier value on the builder.
                    when (findNextFieldIndex()) {
                        DESTINATIONTABLEARN_DESCRIPTOR.index -> builder.destinationTableArn = deserializeString()
                        DESTINATIONTABLEBUCKETARN_DESCRIPTOR.index -> builder.destinationTableBucketArn = deserializeString()
                        FAILUREMESSAGE_DESCRIPTOR.index -> builder.failureMessage = deserializeString()
                        // The same deserializer is passed on, so the nested function consumes the
                        // whole inner object and the loop resumes at the next key of this object.
                        LASTSUCCESSFULREPLICATEDUPDATE_DESCRIPTOR.index -> builder.lastSuccessfulReplicatedUpdate = deserializeLastSuccessfulReplicatedUpdateDocument(deserializer)
                        // The status arrives as a JSON string and is mapped to ReplicationStatus
                        // through fromValue.
                        REPLICATIONSTATUS_DESCRIPTOR.index -> builder.replicationStatus = ReplicationStatus.fromValue(deserializeString())
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }
            
    return builder.apply { correctErrors() }.build()
}
