/*
 * Builds the HTTP DELETE request that removes a table bucket's policy, with the bucket ARN as a
 * path label and no body.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.DeleteTableBucketPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteTableBucketPolicyOperationSerializer : HttpSerializer.NonStreaming<DeleteTableBucketPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteTableBucketPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        // The ARN is checked before any path is built, so a missing ARN fails with
        // IllegalArgumentException and never yields a partial URL.
        require(input.tableBucketArn != null) { "tableBucketArn is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("buckets"))
            // The ARN is label-encoded as one segment between the literal "buckets" and "policy"
            // segments, giving /buckets/{arn}/policy.
            add(PercentEncoding.SmithyLabel.encode(input.tableBucketArn))
            add(PercentEncoding.Path.encode("policy"))
        }
        return builder
    }
}
