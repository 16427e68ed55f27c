/*
 * Builds the HTTP request for renaming a table. serialize sets PUT and builds the path from three
 * required request members placed between the fixed segments "tables" and "rename", then calls
 * serializeRenameTableOperationBody for the JSON body. The body carries the optional new name, new
 * namespace name and version token. A Content-Type header is added only when the body is
 * non-empty.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.RenameTableRequest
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
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class RenameTableOperationSerializer : HttpSerializer.NonStreaming<RenameTableRequest> {
    override fun serialize(context: ExecutionContext, input: RenameTableRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("tables"))
            // Each label is checked before it is encoded, so a null tableBucketArn, namespace or
            // name throws IllegalArgumentException with the given message and no request is
            // returned. With all three set the path reads
            // tables/{tableBucketArn}/{namespace}/{name}/rename, in that order.
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.tableBucketArn) { "tableBucketArn is bound to the URI and must not be null" }))
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.namespace) { "namespace is bound to the URI and must not be null" }))
            add(PercentEncoding.SmithyLabel.encode(requireNotNull(input.name) { "name is bound to the URI and must not be null" }))
            add(PercentEncoding.Path.encode("rename"))
        }

        builder.body = HttpBody.fromBytes(serializeRenameTableOperationBody(context, input))
        // setMissing leaves any Content-Type already on the builder untouched. The struct is
        // always opened and closed, so the bytes hold at least {}.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Writes only the members that are non-null. For example, with only newName "t2" set the result is
 * {"newName":"t2"}, and with all three null it is {}.
 */
internal fun serializeRenameTableOperationBody(context: ExecutionContext, input: RenameTableRequest): ByteArray {
    val serializer = JsonSerializer()
    
        val NEWNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("newName"))
    
        val NEWNAMESPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("newNamespaceName"))
    
        val VERSIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionToken"))
    
        // The three descriptors are registered in this order, and the JSON keys are the exact
        // strings given to JsonSerialName.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(NEWNAME_DESCRIPTOR)
            field(NEWNAMESPACENAME_DESCRIPTOR)
            field(VERSIONTOKEN_DESCRIPTOR)
            
        }
        
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.newName?.let { field(NEWNAME_DESCRIPTOR, it) }
        
        input.newNamespaceName?.let { field(NEWNAMESPACENAME_DESCRIPTOR, it) }
        
        input.versionToken?.let { field(VERSIONTOKEN_DESCRIPTOR, it) }
        
    }.endStruct()
    return serializer.toByteArray()
}
