/*
 * Reads one JSON object into a ReplicationInformation, taking only the key sourceTableARN and
 * skipping all others. The builder is passed through correctErrors before build.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.ReplicationInformation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeReplicationInformationDocument(deserializer: Deserializer): ReplicationInformation {
    val builder = ReplicationInformation.Builder()
    
        // The key must match exactly, including the upper-case ARN.
        val SOURCETABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceTableARN"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(SOURCETABLEARN_DESCRIPTOR)
            
        }
        
            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@while (true) {
                    // A null index means the object has ended, and any unrecognised key has its
                    // value skipped so the loop can continue.
                    when (findNextFieldIndex()) {
                        SOURCETABLEARN_DESCRIPTOR.index -> builder.sourceTableArn = deserializeString()
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }
            
    return builder.apply { correctErrors() }.build()
}
