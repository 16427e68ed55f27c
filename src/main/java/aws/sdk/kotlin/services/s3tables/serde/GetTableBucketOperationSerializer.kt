/*
 * Builds the HTTP request that fetches one table bucket: a GET with no body, whose path is the
 * fixed segment buckets followed by the bucket ARN as a single encoded segment.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableBucketRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetTableBucketOperationSerializer : HttpSerializer.NonStreaming<GetTableBucketRequest> {
    override fun serialize(context: ExecutionContext, input: GetTableBucketRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        // A null tableBucketArn throws IllegalArgumentException here, before any path segment is
        // added.
        requireNotNull(input.tableBucketArn) { "tableBucketArn is bound to the URI and must not be null" }
        url.path.encodedSegments { 
            add(PercentEncoding.Path.encode("buckets"))
            // The ARN goes through label encoding, not the plain path encoding used for the fixed
            // word, so it is escaped as one segment value.
            add(PercentEncoding.SmithyLabel.encode(input.tableBucketArn))
        }
    }
}
