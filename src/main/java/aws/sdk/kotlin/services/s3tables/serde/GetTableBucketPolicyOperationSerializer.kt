/*
 * Builds the GET request for a table bucket's policy, with no body and a path of buckets, then the
 * encoded bucket ARN, then policy.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableBucketPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetTableBucketPolicyOperationSerializer : HttpSerializer.NonStreaming<GetTableBucketPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: GetTableBucketPolicyRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        // A null tableBucketArn throws IllegalArgumentException before any segment is added,
        // because the ARN is the required middle segment.
        requireNotNull(input.tableBucketArn) { "tableBucketArn is bound to the URI and must not be null" }
        url.path.encodedSegments { 
            add(PercentEncoding.Path.encode("buckets"))
            add(PercentEncoding.SmithyLabel.encode(input.tableBucketArn))
            // For an ARN value A, the path reads /buckets/A/policy. A is label-encoded as one
            // segment, while the fixed words use path encoding.
            add(PercentEncoding.Path.encode("policy"))
        }
    }
}
