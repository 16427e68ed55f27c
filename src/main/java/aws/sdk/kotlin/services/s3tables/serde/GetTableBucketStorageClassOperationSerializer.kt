/*
 * Builds the GET request for a table bucket's storage class, placing the bucket ARN inside the
 * path as /buckets/{tableBucketArn}/storage-class.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableBucketStorageClassRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetTableBucketStorageClassOperationSerializer : HttpSerializer.NonStreaming<GetTableBucketStorageClassRequest> {
    override fun serialize(context: ExecutionContext, input: GetTableBucketStorageClassRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The ARN is part of the path, so a null value fails here with
            // IllegalArgumentException before any segment is added.
            require(input.tableBucketArn != null) { "tableBucketArn is bound to the URI and must not be null" }

            path.encodedSegments {
                add(PercentEncoding.Path.encode("buckets"))

                run {
                    // The literal segments use path encoding, while the ARN is label-encoded and
                    // added as a single segment between "buckets" and "storage-class".
                    add(PercentEncoding.SmithyLabel.encode(input.tableBucketArn))
                }

                add(PercentEncoding.Path.encode("storage-class"))
            }
        }
        return builder
    }
}
