/*
 * Builds the DELETE request for a whole table bucket. Its path is only buckets followed by the
 * bucket ARN.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.DeleteTableBucketRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteTableBucketOperationSerializer : HttpSerializer.NonStreaming<DeleteTableBucketRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteTableBucketRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        // The request cannot be addressed without the ARN, so a null value throws
        // IllegalArgumentException here.
        require(input.tableBucketArn != null) { "tableBucketArn is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("buckets"))
            // SmithyLabel encoding keeps characters such as '/' in the ARN from splitting it into
            // extra segments.
            add(PercentEncoding.SmithyLabel.encode(input.tableBucketArn))
        }
        return builder
    }
}
