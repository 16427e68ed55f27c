/*
 * Builds the HTTP request for a create-table call: a PUT to tables/{tableBucketArn}/{namespace}
 * with a JSON body. serialize fills the path from the two required inputs and then calls
 * serializeCreateTableOperationBody for the body. It sets a JSON Content-Type only when that body
 * is non-empty.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.CreateTableRequest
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

class CreateTableOperationSerializer : HttpSerializer.NonStreaming<CreateTableRequest> {
    override fun serialize(context: ExecutionContext, input: CreateTableRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // requireNotNull throws IllegalArgumentException with this message before any body is
            // built if either path value is null.
            val tableBucketArnV = requireNotNull(input.tableBucketArn) { "tableBucketArn is bound to the URI and must not be null" }
            val namespaceV = requireNotNull(input.namespace) { "namespace is bound to the URI and must not be null" }
            path.encodedSegments {
                // The fixed segment uses path encoding, while each input value is encoded with
                // SmithyLabel as one label segment of its own.
                add(PercentEncoding.Path.encode("""tables"""))
                add(PercentEncoding.SmithyLabel.encode(tableBucketArnV))
                add(PercentEncoding.SmithyLabel.encode(namespaceV))
            }
        }
        
        val payload = serializeCreateTableOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves any Content-Type header already present untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        } 
        
        return builder
    }
}

internal fun serializeCreateTableOperationBody(context: ExecutionContext, input: CreateTableRequest): ByteArray {
    val serializer = JsonSerializer()
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metadata"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FORMAT_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    // Null members are left out instead of written as JSON null. format writes the enum's string
    // value, and metadata delegates its nested object to serializeTableMetadataDocument. For
    // example, a request with only name set produces an object holding just the "name" key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.format?.let { field(FORMAT_DESCRIPTOR, it.value) }
        input.metadata?.let { field(METADATA_DESCRIPTOR, it, ::serializeTableMetadataDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
