/*
 * Builds the HTTP PUT request that sets a table's record-expiration configuration. The path is
 * fixed, the table ARN goes into a query parameter, and the body comes from the helper below. That
 * helper nests the value field as a JSON object written by
 * serializeTableRecordExpirationConfigurationValueDocument. Content-Type is set to JSON only when
 * the body is not empty.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableRecordExpirationConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class PutTableRecordExpirationConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutTableRecordExpirationConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: PutTableRecordExpirationConfigurationRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            val builder = this
            method = HttpMethod.PUT

            url {
                // Because the path is a fixed string, no label has to be checked here; a request
                // with a tableArn yields a URL such as /table-record-expiration?tableArn=….
                path.encoded = "/table-record-expiration"
                // Parameters are given decoded and encoded with SmithyLabel when the URL is built.
                // A null tableArn is left out instead of failing as a path label would.
                parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                    if (input.tableArn != null) add("tableArn", input.tableArn)
                }
            }

            val payload = serializePutTableRecordExpirationConfigurationOperationBody(context, input)
            builder.body = HttpBody.fromBytes(payload)
            // setMissing keeps a Content-Type the caller already set.
            if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/json")
            }
        }
}

internal fun serializePutTableRecordExpirationConfigurationOperationBody(context: ExecutionContext, input: PutTableRecordExpirationConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()

    // The descriptor uses the Struct kind because value is written as a nested JSON object rather
    // than a scalar.
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("value"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(VALUE_DESCRIPTOR) }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null value leaves the member out, so the body becomes an object with no members;
        // otherwise the given function writes the nested object under the key "value".
        input.value?.let { field(VALUE_DESCRIPTOR, it, ::serializeTableRecordExpirationConfigurationValueDocument) }
    }

    return serializer.toByteArray()
}
