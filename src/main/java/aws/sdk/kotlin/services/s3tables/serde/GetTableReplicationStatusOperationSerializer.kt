/*
 * Builds the HTTP GET request for a table's replication status on a fixed path. The table ARN
 * travels as a query parameter, and there is no body.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableReplicationStatusRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetTableReplicationStatusOperationSerializer : HttpSerializer.NonStreaming<GetTableReplicationStatusRequest> {
    override fun serialize(context: ExecutionContext, input: GetTableReplicationStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.encoded = "/replication-status"
        // Parameters are added in decoded form and encoded with SmithyLabel rules, so the ARN's
        // reserved characters are percent-encoded in the query.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // The tableArn parameter is added only when it is set; a null ARN sends the request
            // with no query parameter instead of failing.
            if (input.tableArn != null) add("tableArn", input.tableArn)
        }
        return builder
    }
}
