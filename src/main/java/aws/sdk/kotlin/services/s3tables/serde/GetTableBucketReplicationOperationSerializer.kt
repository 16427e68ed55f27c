/*
 * Builds the HTTP request for reading a table bucket's replication settings. It sends a GET to the
 * fixed path /table-bucket-replication and carries the bucket ARN as a query parameter rather than
 * in the path.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableBucketReplicationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetTableBucketReplicationOperationSerializer : HttpSerializer.NonStreaming<GetTableBucketReplicationRequest> {
    override fun serialize(context: ExecutionContext, input: GetTableBucketReplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/table-bucket-replication"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // A null tableBucketArn adds no tableBucketARN parameter at all, so the request is
                // still built, with only the bare path.
                input.tableBucketArn?.let { add("tableBucketARN", it) }
            }
        }
        return builder
    }
}
