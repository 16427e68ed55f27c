package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTablePolicyRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the PutTablePolicy JSON body, for example {"resourcePolicy":"..."}.
 */
internal fun serializePutTablePolicyOperationBody(context: ExecutionContext, input: PutTablePolicyRequest): ByteArray {
    val serializer = JsonSerializer()

    val RESOURCEPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourcePolicy"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(RESOURCEPOLICY_DESCRIPTOR) }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null resourcePolicy is left out, which gives {} rather than a null field.
        input.resourcePolicy?.let { field(RESOURCEPOLICY_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
