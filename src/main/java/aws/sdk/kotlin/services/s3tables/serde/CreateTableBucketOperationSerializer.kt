/*
 * Builds the HTTP PUT request that creates a table bucket. The serializer class sets the method
 * and a fixed path, then hands the request to serializeCreateTableBucketOperationBody, which
 * writes it as one JSON object. Nested structures go through the encryption and storage-class
 * document serializers, passed in as function references, and tags are written as a JSON map. A
 * field left null on the request is omitted from the JSON rather than written as null.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.CreateTableBucketRequest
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

internal class CreateTableBucketOperationSerializer : HttpSerializer.NonStreaming<CreateTableBucketRequest> {
    override fun serialize(context: ExecutionContext, input: CreateTableBucketRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // The path has no labels and no query string, so every create request goes to the same URL
        // and the bucket is identified only by the body.
        builder.url.path.encoded = "/buckets"
        val payload = serializeCreateTableBucketOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The Content-Type header is added only when there is a body, and setMissing keeps any
        // Content-Type that was set on the builder before this point.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateTableBucketOperationBody(context: ExecutionContext, input: CreateTableBucketRequest): ByteArray {
    val serializer = JsonSerializer()
    
    // The descriptors are rebuilt on each call; their JsonSerialName strings are the JSON keys on
    // the wire, so changing one changes what the service receives.
    val ENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("encryptionConfiguration"))
    
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    
    val STORAGECLASSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("storageClassConfiguration"))
    
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STORAGECLASSCONFIGURATION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
    // Each optional field is written only when non-null, through let, so an absent value leaves no
    // key in the object at all.
    input.encryptionConfiguration?.let { field(ENCRYPTIONCONFIGURATION_DESCRIPTOR, it, ::serializeEncryptionConfigurationDocument) }
    
    input.name?.let { field(NAME_DESCRIPTOR, it) }
    
    input.storageClassConfiguration?.let { field(STORAGECLASSCONFIGURATION_DESCRIPTOR, it, ::serializeStorageClassConfigurationDocument) }
    
    // A null tags map omits the key, while an empty map still writes "tags" with no entries, so
    // the two cases stay distinct on the wire.
    if (input.tags != null) {
                mapField(TAGS_DESCRIPTOR) {
                    // Entries are written in the input map's iteration order, one JSON member per
                    // key.
                    for ((key, value) in input.tags) {
                        entry(key, value)
                    }
                }
            }
    
    }
    // The bytes are read only after serializeStruct returns, when the object has been closed.
    return serializer.toByteArray()
}
