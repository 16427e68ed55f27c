/*
 * Builds the HTTP request that puts a table bucket's metrics configuration. It is a PUT to the
 * path /buckets/{tableBucketArn}/metrics, and no body or headers are set here.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketMetricsConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutTableBucketMetricsConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutTableBucketMetricsConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: PutTableBucketMetricsConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // A null ARN fails here with an IllegalArgumentException before any path segment is
            // added, because the ARN is the only variable segment of the path.
            require(input.tableBucketArn != null) { "tableBucketArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("buckets"))
                // The ARN is encoded with the label encoder, unlike the fixed literals on either
                // side of it, which use the plain path encoder.
                add(PercentEncoding.SmithyLabel.encode(input.tableBucketArn))
                add(PercentEncoding.Path.encode("metrics"))
            }
        }
        return builder
    }
}
