package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketPolicyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Serializes only resourcePolicy. The ARN travels in the URI, not the body.
 */
internal fun serializePutTableBucketPolicyOperationBody(context: ExecutionContext, input: PutTableBucketPolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    val RESOURCEPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourcePolicy"))
    val PutTableBucketPolicyOperationSerializer_OBJ_DESCRIPTOR_0 = SdkObjectDescriptor.build {
        field(RESOURCEPOLICY_DESCRIPTOR)

    }

    serializer.serializeStruct(PutTableBucketPolicyOperationSerializer_OBJ_DESCRIPTOR_0) {
        // A null resourcePolicy is left out, so the body becomes an empty JSON object.
        input.resourcePolicy?.let { field(RESOURCEPOLICY_DESCRIPTOR, it) }

    }
    return serializer.toByteArray()
}
