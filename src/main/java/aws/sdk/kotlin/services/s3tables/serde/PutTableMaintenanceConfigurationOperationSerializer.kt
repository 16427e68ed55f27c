/*
 * Builds the PUT request that sets one maintenance configuration of a table. The table bucket ARN,
 * namespace, table name and maintenance type are all path labels, and the configuration value
 * becomes the JSON body. All four labels are checked for null while the path is assembled, before
 * the body is serialized.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableMaintenanceConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutTableMaintenanceConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutTableMaintenanceConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: PutTableMaintenanceConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // The segments produce tables/{arn}/{namespace}/{name}/maintenance/{type}, and each label
        // is encoded on its own.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("tables"))
            // Each requireNotNull throws IllegalArgumentException with its message. Because
            // segments are added in order, the first missing label (checked in the order arn,
            // namespace, name, type) stops serialization.
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.tableBucketArn) { "tableBucketArn is bound to the URI and must not be null" }))
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.namespace) { "namespace is bound to the URI and must not be null" }))
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.name) { "name is bound to the URI and must not be null" }))
            add(PercentEncoding.Path.encode("maintenance"))
            // The enum goes into the path as its wire string, .value, not as its Kotlin name.
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.type) { "type is bound to the URI and must not be null" }.value))
        }
        // The body is only serialized once every path label has passed its null check.
        builder.body = HttpBody.fromBytes(serializePutTableMaintenanceConfigurationOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Only the "value" key exists. A null value gives {}, and otherwise the struct is written by
 * serializeTableMaintenanceConfigurationValueDocument.
 */
internal fun serializePutTableMaintenanceConfigurationOperationBody(context: ExecutionContext, input: PutTableMaintenanceConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.value?.let { field(VALUE_DESCRIPTOR, it, ::serializeTableMaintenanceConfigurationValueDocument) }
    }
    return serializer.toByteArray()
}
