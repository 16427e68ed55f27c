/*
 * Turns an UpdateTableMetadataLocationRequest into an HTTP PUT. The three members bound to the URI
 * become path labels, and the two optional members form a JSON body. serialize builds the URL and
 * headers, then calls serializeUpdateTableMetadataLocationOperationBody for the body bytes.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.UpdateTableMetadataLocationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateTableMetadataLocationOperationSerializer : HttpSerializer.NonStreaming<UpdateTableMetadataLocationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateTableMetadataLocationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // Segments are added in order, giving
        // tables/{tableBucketArn}/{namespace}/{name}/metadata-location. The labels use SmithyLabel
        // encoding, while the fixed words use plain path encoding.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("tables"))
            // requireNotNull throws IllegalArgumentException for an unset label before the body is
            // built, so no request builder is returned for it.
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.tableBucketArn) { "tableBucketArn is bound to the URI and must not be null" }))
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.namespace) { "namespace is bound to the URI and must not be null" }))
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.name) { "name is bound to the URI and must not be null" }))
            add(PercentEncoding.Path.encode("metadata-location"))
        }
        builder.body = HttpBody.fromBytes(serializeUpdateTableMetadataLocationOperationBody(context, input))
        // The body always holds at least "{}", so Content-Type is set here. setMissing keeps any
        // Content-Type that is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Builds the request body alone, with a fresh JsonSerializer per call, and returns its bytes.
 */
internal fun serializeUpdateTableMetadataLocationOperationBody(context: ExecutionContext, input: UpdateTableMetadataLocationRequest): ByteArray {
    val serializer = JsonSerializer()
    val METADATALOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("metadataLocation"))
    val VERSIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METADATALOCATION_DESCRIPTOR)
        field(VERSIONTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Unset members are left out, so a request with only versionToken set sends just
        // {"versionToken":...}.
        input.metadataLocation?.let { field(METADATALOCATION_DESCRIPTOR, it) }
        input.versionToken?.let { field(VERSIONTOKEN_DESCRIPTOR, it) }
    }
    // Bytes are taken only after serializeStruct has closed the object.
    return serializer.toByteArray()
}
