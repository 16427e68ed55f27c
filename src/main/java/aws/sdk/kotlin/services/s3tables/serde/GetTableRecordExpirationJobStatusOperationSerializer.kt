/*
 * Builds the GET request for the record-expiration-job-status call. It uses a fixed path and sends
 * the table ARN as the only query parameter. Nothing is written to the request body.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableRecordExpirationJobStatusRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetTableRecordExpirationJobStatusOperationSerializer : HttpSerializer.NonStreaming<GetTableRecordExpirationJobStatusRequest> {
    override fun serialize(context: ExecutionContext, input: GetTableRecordExpirationJobStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        val urlPath = "/table-record-expiration-job-status"
        builder.method = HttpMethod.GET
        // The path is a constant with no labels, so it is set directly as the already-encoded
        // form.
        builder.url.path.encoded = urlPath
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // The parameter is omitted when tableArn is null. Its value is percent-encoded with
            // the SmithyLabel rules.
            if (input.tableArn != null) add("tableArn", input.tableArn)
        }
        return builder
    }
}
