/*
 * Builds the PUT request that stores a table bucket's replication settings. The path is fixed, and
 * the bucket ARN travels as a query parameter. The configuration and version token are written
 * into a JSON body by serializePutTableBucketReplicationOperationBody, and serialize() then marks
 * that body as JSON.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketReplicationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutTableBucketReplicationOperationSerializer : HttpSerializer.NonStreaming<PutTableBucketReplicationRequest> {
    override fun serialize(context: ExecutionContext, input: PutTableBucketReplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The path is a constant, so no value from the input is placed in it.
            path.encoded = "/table-bucket-replication"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // The query key is spelled "tableBucketARN". A null ARN just omits the parameter
                // and does not fail, unlike the path-bound ARN in the encryption request. For
                // example, /table-bucket-replication?tableBucketARN=<encoded arn>.
                input.tableBucketArn?.let { add("tableBucketARN", it) }
            }
        }
        val payload = serializePutTableBucketReplicationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The header is only set for a non-empty body, and an existing Content-Type is left alone.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Each property is written only when it is non-null. With both null the body is {}, and with only
 * versionToken set it is {"versionToken":"..."}.
 */
internal fun serializePutTableBucketReplicationOperationBody(context: ExecutionContext, input: PutTableBucketReplicationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("configuration"))
    val VERSIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(VERSIONTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The configuration struct is written through
        // serializeTableBucketReplicationConfigurationDocument, inside the same JSON object.
        input.configuration?.let { field(CONFIGURATION_DESCRIPTOR, it, ::serializeTableBucketReplicationConfigurationDocument) }
        input.versionToken?.let { field(VERSIONTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
