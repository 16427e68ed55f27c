package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.CreateTableBucketRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateTableBucketOperationSerializer : HttpSerializer.NonStreaming<CreateTableBucketRequest> {
    override fun serialize(context: ExecutionContext, input: CreateTableBucketRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.encoded = "/buckets"
        val payload = serializeCreateTableBucketOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
