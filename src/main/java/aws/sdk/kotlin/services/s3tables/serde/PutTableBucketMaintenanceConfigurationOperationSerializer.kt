/*
 * Builds the HTTP PUT request for setting a table bucket's maintenance configuration. Both labels
 * go into the URL path and are checked for null first, while only the optional value member is
 * written into the JSON body by serializePutTableBucketMaintenanceConfigurationOperationBody. A
 * JSON content type is added only when the body is not empty and the caller has not already set
 * one.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketMaintenanceConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class PutTableBucketMaintenanceConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutTableBucketMaintenanceConfigurationRequest> {
    public override fun serialize(context: ExecutionContext, input: PutTableBucketMaintenanceConfigurationRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.PUT
        url {
            // These requireNotNull checks throw IllegalArgumentException before any path segment
            // is added, so a request missing either label never gets a partial URL.
            requireNotNull(input.tableBucketArn) { "tableBucketArn is bound to the URI and must not be null" }
            requireNotNull(input.`type`) { "type is bound to the URI and must not be null" }
            // Segments are added in order, giving /buckets/{arn}/maintenance/{type}; labels use
            // label encoding so reserved characters in an ARN stay inside one segment.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("buckets"))
                add(PercentEncoding.SmithyLabel.encode(input.tableBucketArn))
                add(PercentEncoding.Path.encode("maintenance"))
                // The enum's value string is used in the path, not its Kotlin name.
                add(PercentEncoding.SmithyLabel.encode(input.`type`.value))
            }
        }
        val builder = this
        // The serialized bytes always replace any body set earlier on this builder.
        serializePutTableBucketMaintenanceConfigurationOperationBody(context, input).also { payload ->
            builder.body = HttpBody.fromBytes(payload)
        }
        // setMissing leaves a Content-Type the caller already set untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
    }
}

internal fun serializePutTableBucketMaintenanceConfigurationOperationBody(context: ExecutionContext, input: PutTableBucketMaintenanceConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on each call; the JSON member name is "value".
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When value is null the member is skipped and the object is written with no members;
        // otherwise the nested serializer writes it as a struct.
        input.value?.let { field(VALUE_DESCRIPTOR, it, ::serializeTableBucketMaintenanceConfigurationValueDocument) }
    }
    return serializer.toByteArray()
}
