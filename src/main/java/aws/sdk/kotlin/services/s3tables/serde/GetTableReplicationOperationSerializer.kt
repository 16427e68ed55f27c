/*
 * Builds the GET request for the table-replication call. It uses a constant path and sends the
 * table ARN as the only query parameter, with no request body.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableReplicationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetTableReplicationOperationSerializer : HttpSerializer.NonStreaming<GetTableReplicationRequest> {
    override fun serialize(context: ExecutionContext, input: GetTableReplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        val urlPath = "/table-replication"
        builder.method = HttpMethod.GET
        // The path has no labels, so the constant is stored as the encoded path without escaping.
        builder.url.path.encoded = urlPath
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // tableArn is left out when null, and otherwise percent-encoded with the SmithyLabel
            // rules.
            if (input.tableArn != null) add("tableArn", input.tableArn)
        }
        return builder
    }
}
