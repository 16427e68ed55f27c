/*
 * Builds the HTTP request that puts a table bucket's resource policy. serialize sets a PUT to
 * /buckets/{tableBucketArn}/policy and calls serializePutTableBucketPolicyOperationBody for the
 * JSON body. It then labels the body as JSON unless a Content-Type is already present. The body
 * function writes the request's resourcePolicy as the object's single field.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutTableBucketPolicyOperationSerializer : HttpSerializer.NonStreaming<PutTableBucketPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: PutTableBucketPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // A null ARN fails here with an IllegalArgumentException, before either the path or
            // the body is built.
            require(input.tableBucketArn != null) { "tableBucketArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("buckets"))
                add(PercentEncoding.SmithyLabel.encode(input.tableBucketArn))
                add(PercentEncoding.Path.encode("policy"))
            }
        }
        val payload = serializePutTableBucketPolicyOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing keeps any Content-Type
        // value already in the headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializePutTableBucketPolicyOperationBody(context: ExecutionContext, input: PutTableBucketPolicyRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call, and the object descriptor lists resourcePolicy as
    // its only field.
    val RESOURCEPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourcePolicy"))
    val PutTableBucketPolicyOperationSerializer_OBJ_DESCRIPTOR_0 = SdkObjectDescriptor.build {
        field(RESOURCEPOLICY_DESCRIPTOR)

    }

    serializer.serializeStruct(PutTableBucketPolicyOperationSerializer_OBJ_DESCRIPTOR_0) {
        // A null resourcePolicy is skipped, which leaves the key out of the object. Otherwise the
        // string is written under the key resourcePolicy.
        input.resourcePolicy?.let { field(RESOURCEPOLICY_DESCRIPTOR, it) }

    }
    return serializer.toByteArray()
}
