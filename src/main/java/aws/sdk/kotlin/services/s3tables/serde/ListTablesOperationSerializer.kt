/*
 * Builds the GET request for ListTables. The path is tables followed by the table bucket ARN. The
 * query string carries the optional namespace, prefix, continuationToken and maxTables.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.ListTablesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListTablesOperationSerializer : HttpSerializer.NonStreaming<ListTablesRequest> {
    override fun serialize(context: ExecutionContext, input: ListTablesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null ARN throws IllegalArgumentException through require before any URL part is
            // set.
            require(input.tableBucketArn != null) { "tableBucketArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("tables"))
                // The ARN is label-encoded as one segment after the literal tables segment.
                add(PercentEncoding.SmithyLabel.encode(input.tableBucketArn))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // namespace is sent as a query parameter, not as a path segment, and it is omitted
                // when null.
                input.namespace?.let { add("namespace", it) }
                input.prefix?.let { add("prefix", it) }
                input.continuationToken?.let { add("continuationToken", it) }
                // maxTables is sent as decimal text, for example 25 becomes maxTables=25. A null
                // value adds nothing.
                input.maxTables?.let { add("maxTables", it.toString()) }
            }
        }
        return builder
    }
}
