/*
 * Builds the HTTP GET request that reads a table bucket's maintenance configuration, addressed by
 * the bucket ARN in the path, with no body.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableBucketMaintenanceConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetTableBucketMaintenanceConfigurationOperationSerializer : HttpSerializer.NonStreaming<GetTableBucketMaintenanceConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: GetTableBucketMaintenanceConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // A null ARN fails here with IllegalArgumentException before the URL is touched.
        require(input.tableBucketArn != null) { "tableBucketArn is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("buckets"))
            // The ARN is encoded as a single label segment, producing /buckets/{arn}/maintenance.
            add(PercentEncoding.SmithyLabel.encode(input.tableBucketArn))
            add(PercentEncoding.Path.encode("maintenance"))
        }
        return builder
    }
}
