/*
 * Builds the GET request for ListNamespaces. The path is namespaces followed by the table bucket
 * ARN as a second segment. The optional prefix, continuationToken and maxNamespaces go into the
 * query string.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.ListNamespacesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListNamespacesOperationSerializer : HttpSerializer.NonStreaming<ListNamespacesRequest> {
    override fun serialize(context: ExecutionContext, input: ListNamespacesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null ARN fails through require with IllegalArgumentException before any path
            // segment is added.
            require(input.tableBucketArn != null) { "tableBucketArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("namespaces"))
                // The ARN uses label encoding, while the fixed segment uses plain path encoding.
                // The ARN is added after the null check, so it is non-null here.
                add(PercentEncoding.SmithyLabel.encode(input.tableBucketArn))
            }
            // The values are given decoded, and this block encodes them with the label scheme.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.prefix?.let { add("prefix", it) }
                input.continuationToken?.let { add("continuationToken", it) }
                // A null value adds no query parameter. maxNamespaces is sent as decimal text, for
                // example 50 becomes maxNamespaces=50.
                input.maxNamespaces?.let { add("maxNamespaces", it.toString()) }
            }
        }
        return builder
    }
}
