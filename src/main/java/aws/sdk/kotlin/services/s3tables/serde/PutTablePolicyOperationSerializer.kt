/*
 * Builds the HTTP PUT request that stores a resource policy on a table. The serializer sets the
 * method and puts three required request fields into the URL path. It then calls the body helper
 * below, which writes a one-field JSON object and returns its bytes. The serializer wraps those
 * bytes as the request body and marks them as JSON when the body is not empty.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTablePolicyRequest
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

class PutTablePolicyOperationSerializer : HttpSerializer.NonStreaming<PutTablePolicyRequest> {
    override fun serialize(context: ExecutionContext, input: PutTablePolicyRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            val builder = this
            method = HttpMethod.PUT

            url {
                // These checks run before any segment is added, so a request missing any of the
                // three labels throws IllegalArgumentException with the given message and no URL
                // is built.
                requireNotNull(input.tableBucketArn) { "tableBucketArn is bound to the URI and must not be null" }
                requireNotNull(input.namespace) { "namespace is bound to the URI and must not be null" }
                requireNotNull(input.name) { "name is bound to the URI and must not be null" }

                // The path becomes /tables/{tableBucketArn}/{namespace}/{name}/policy. Labels use
                // SmithyLabel encoding so characters such as ':' and '/' in an ARN stay inside one
                // segment.
                path.encodedSegments {
                    // Only the fixed literals use Path encoding; each value the caller supplies
                    // goes through SmithyLabel encoding.
                    add(PercentEncoding.Path.encode("tables"))
                    add(PercentEncoding.SmithyLabel.encode(input.tableBucketArn))
                    add(PercentEncoding.SmithyLabel.encode(input.namespace))
                    add(PercentEncoding.SmithyLabel.encode(input.name))
                    add(PercentEncoding.Path.encode("policy"))
                }
            }

            val payload = serializePutTablePolicyOperationBody(context, input)
            builder.body = HttpBody.fromBytes(payload)
            // setMissing keeps any Content-Type the caller already set, and an empty body gets no
            // Content-Type at all.
            if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/json")
            }
        }
}

internal fun serializePutTablePolicyOperationBody(context: ExecutionContext, input: PutTablePolicyRequest): ByteArray {
    val serializer = JsonSerializer()

    // The descriptors are rebuilt on each call and name a single JSON member, resourcePolicy.
    val RESOURCEPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourcePolicy"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(RESOURCEPOLICY_DESCRIPTOR) }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null resourcePolicy writes nothing, so the body is an object with no members; those
        // bytes still form a non-empty body.
        input.resourcePolicy?.let { field(RESOURCEPOLICY_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
