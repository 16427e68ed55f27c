/*
 * Builds the PUT request that sets replication for a single table. The table ARN is sent as an
 * optional query parameter on a fixed path. The configuration and version token are written as
 * JSON by serializePutTableReplicationOperationBody, and the body is then labelled
 * application/json.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableReplicationRequest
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

internal class PutTableReplicationOperationSerializer : HttpSerializer.NonStreaming<PutTableReplicationRequest> {
    override fun serialize(context: ExecutionContext, input: PutTableReplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // The path is the constant /table-replication. Nothing from the input is placed in it, so
        // no value here needs a null check.
        builder.url.path.encoded = "/table-replication"
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // The query key is "tableArn". A null ARN omits the parameter instead of failing,
            // giving for example /table-replication?tableArn=<encoded arn>.
            if (input.tableArn != null) add("tableArn", input.tableArn)
        }
        builder.body = HttpBody.fromBytes(serializePutTableReplicationOperationBody(context, input))
        // setMissing only fills Content-Type when it is absent, and only when a body exists.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Both keys are optional. Null properties are left out, so an input with nothing set serializes to
 * {}.
 */
internal fun serializePutTableReplicationOperationBody(context: ExecutionContext, input: PutTableReplicationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configuration"))
    val VERSIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(VERSIONTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The configuration struct is delegated to serializeTableReplicationConfigurationDocument,
        // and it nests under "configuration".
        input.configuration?.let { field(CONFIGURATION_DESCRIPTOR, it, ::serializeTableReplicationConfigurationDocument) }
        input.versionToken?.let { field(VERSIONTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
