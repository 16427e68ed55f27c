package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.CreateTableRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateTableOperationSerializer : HttpSerializer.NonStreaming<CreateTableRequest> {
    override fun serialize(context: ExecutionContext, input: CreateTableRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // Both labels are required. A null value throws IllegalArgumentException before any
            // request is built.
            val tableBucketArnV = requireNotNull(input.tableBucketArn) { "tableBucketArn is bound to the URI and must not be null" }
            val namespaceV = requireNotNull(input.namespace) { "namespace is bound to the URI and must not be null" }
            // The path is /tables/{tableBucketArn}/{namespace}. Each label is encoded as one
            // segment, while the literal uses plain path encoding.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("""tables"""))
                add(PercentEncoding.SmithyLabel.encode(tableBucketArnV))
                add(PercentEncoding.SmithyLabel.encode(namespaceV))
            }
        }
        
        val payload = serializeCreateTableOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder.
            builder.headers.setMissing("Content-Type", "application/json")
        } 
        
        return builder
    }
}
