/*
 * Builds the DELETE request for untagging a resource. The path is the literal segment "tag"
 * followed by resourceArn, and each tag key becomes a repeated "tagKeys" query parameter.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UntagResourceOperationSerializer : HttpSerializer.NonStreaming<UntagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // require throws IllegalArgumentException when resourceArn is null, before any path
            // segment is added.
            require(input.resourceArn != null) { "resourceArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("tag"))
                // The ARN is encoded with the label rules, not the plain path rules used for the
                // literal "tag" segment.
                add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // A null tagKeys adds no query parameters. For example, ["a", "b"] is sent as
                // tagKeys=a and tagKeys=b.
                input.tagKeys?.let {
                    addAll("tagKeys", it)
                }
            }
        }
        return builder
    }
}
