/*
 * Builds the GET request for ListTableBuckets on the fixed path /buckets, with optional prefix,
 * continuationToken and maxBuckets query parameters.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.ListTableBucketsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListTableBucketsOperationSerializer : HttpSerializer.NonStreaming<ListTableBucketsRequest> {
    override fun serialize(context: ExecutionContext, input: ListTableBucketsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The path is set already encoded and does not depend on the input, so there is no
            // required field to check.
            path.encoded = "/buckets"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.prefix?.let { add("prefix", it) }
                input.continuationToken?.let { add("continuationToken", it) }
                // Each null value leaves its parameter out. maxBuckets is sent as text, for
                // example 10 becomes maxBuckets=10.
                input.maxBuckets?.let { add("maxBuckets", it.toString()) }
            }
        }
        return builder
    }
}
