/*
 * Builds the HTTP GET request that reads a table's maintenance job status, addressed by its bucket
 * ARN, namespace and name as path labels, with no body.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableMaintenanceJobStatusRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetTableMaintenanceJobStatusOperationSerializer : HttpSerializer.NonStreaming<GetTableMaintenanceJobStatusRequest> {
    override fun serialize(context: ExecutionContext, input: GetTableMaintenanceJobStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("tables"))
            // Each label is required; the first null one in path order throws
            // IllegalArgumentException with a message naming it.
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.tableBucketArn) { "tableBucketArn is bound to the URI and must not be null" }))
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.namespace) { "namespace is bound to the URI and must not be null" }))
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.name) { "name is bound to the URI and must not be null" }))
            // The last segment gives
            // /tables/{tableBucketArn}/{namespace}/{name}/maintenance-job-status.
            add(PercentEncoding.Path.encode("maintenance-job-status"))
        }
        return builder
    }
}
