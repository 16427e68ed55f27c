package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableRecordExpirationConfigurationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the JSON body with a single nested object under "value".
 */
internal fun serializePutTableRecordExpirationConfigurationOperationBody(context: ExecutionContext, input: PutTableRecordExpirationConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()

    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("value"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(VALUE_DESCRIPTOR) }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null value is left out, giving {}. Otherwise the nested document is written by its own
        // serializer.
        input.value?.let { field(VALUE_DESCRIPTOR, it, ::serializeTableRecordExpirationConfigurationValueDocument) }
    }

    return serializer.toByteArray()
}
