package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.RenameTableRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class RenameTableOperationSerializer : HttpSerializer.NonStreaming<RenameTableRequest> {
    override fun serialize(context: ExecutionContext, input: RenameTableRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        // The path is /tables/{tableBucketArn}/{namespace}/{name}/rename. Each bound value goes
        // through SmithyLabel encoding so it stays one path segment.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("tables"))
            // A null label throws IllegalArgumentException here, before any request is built or
            // sent.
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.tableBucketArn) { "tableBucketArn is bound to the URI and must not be null" }))
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.namespace) { "namespace is bound to the URI and must not be null" }))
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.name) { "name is bound to the URI and must not be null" }))
            add(PercentEncoding.Path.encode("rename"))
        }

        builder.body = HttpBody.fromBytes(serializeRenameTableOperationBody(context, input))
        // Content-Type is set only for a non-empty body. setMissing keeps any value already on the
        // builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
