package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketMaintenanceConfigurationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON body for PutTableBucketMaintenanceConfiguration; the only member written is
 * value, under the JSON key "value".
 */
internal fun serializePutTableBucketMaintenanceConfigurationOperationBody(context: ExecutionContext, input: PutTableBucketMaintenanceConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null value is skipped rather than written as JSON null, so the body is then an empty
        // object.
        input.value?.let { field(VALUE_DESCRIPTOR, it, ::serializeTableBucketMaintenanceConfigurationValueDocument) }
    }
    return serializer.toByteArray()
}
