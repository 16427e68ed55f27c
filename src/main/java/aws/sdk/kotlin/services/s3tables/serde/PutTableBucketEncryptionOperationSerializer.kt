/*
 * Builds the PUT request that sets a table bucket's encryption. The bucket ARN goes into the URL
 * path, and the rest of the input becomes a JSON body. serialize() first fixes the method and
 * path, then calls serializePutTableBucketEncryptionOperationBody for the bytes and labels them as
 * JSON.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.PutTableBucketEncryptionRequest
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

internal class PutTableBucketEncryptionOperationSerializer : HttpSerializer.NonStreaming<PutTableBucketEncryptionRequest> {
    override fun serialize(context: ExecutionContext, input: PutTableBucketEncryptionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // Fails with IllegalArgumentException before any path is built, because the ARN is a
            // required path label.
            require(input.tableBucketArn != null) { "tableBucketArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("buckets"))
                // The ARN is encoded as one label segment, between the literal "buckets" and
                // "encryption" segments, giving buckets/{arn}/encryption.
                add(PercentEncoding.SmithyLabel.encode(input.tableBucketArn))
                add(PercentEncoding.Path.encode("encryption"))
            }
        }
        val payload = serializePutTableBucketEncryptionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is only added for a non-empty body, and setMissing keeps any value already
        // set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Descriptors are rebuilt on every call. The struct always produces a JSON object, so a null
 * encryptionConfiguration yields {} rather than an empty body.
 */
internal fun serializePutTableBucketEncryptionOperationBody(context: ExecutionContext, input: PutTableBucketEncryptionRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("encryptionConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTIONCONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A nested struct is written by handing serializeEncryptionConfigurationDocument to
        // field(). A null value leaves the key out entirely instead of writing null.
        input.encryptionConfiguration?.let { field(ENCRYPTIONCONFIGURATION_DESCRIPTOR, it, ::serializeEncryptionConfigurationDocument) }
    }
    return serializer.toByteArray()
}
