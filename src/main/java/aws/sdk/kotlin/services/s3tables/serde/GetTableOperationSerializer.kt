/*
 * Builds the GetTable HTTP request: a GET to the fixed path /get-table that identifies the table
 * only through query parameters.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetTableOperationSerializer : HttpSerializer.NonStreaming<GetTableRequest> {
    override fun serialize(context: ExecutionContext, input: GetTableRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            path.encoded = "/get-table"
            // Values are supplied decoded and encoded with SmithyLabel percent-encoding. Each
            // parameter is added only when its input field is non-null.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.name?.let { add("name", it) }
                input.namespace?.let { add("namespace", it) }
                input.tableArn?.let { add("tableArn", it) }
                // The query key is spelled tableBucketARN, which differs from the property name.
                input.tableBucketArn?.let { add("tableBucketARN", it) }
            }
        }
    }
}
