package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableRecordExpirationConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds a PUT to /table-record-expiration with tableArn sent as a query parameter instead of a
 * path label.
 */
class PutTableRecordExpirationConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutTableRecordExpirationConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: PutTableRecordExpirationConfigurationRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            val builder = this
            method = HttpMethod.PUT

            url {
                path.encoded = "/table-record-expiration"
                // Parameters are given decoded and encoded with SmithyLabel when the URL is built.
                // A null tableArn is left out instead of failing as a path label would.
                parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                    if (input.tableArn != null) add("tableArn", input.tableArn)
                }
            }

            val payload = serializePutTableRecordExpirationConfigurationOperationBody(context, input)
            builder.body = HttpBody.fromBytes(payload)
            // Content-Type is added only for a non-empty body, without overriding one the caller
            // set.
            if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/json")
            }
        }
}
