/*
 * Turns the HTTP response of the GetTable call into either a GetTableResponse or a thrown
 * exception. GetTableOperationDeserializer checks the status first. A non-success status goes to
 * throwGetTableError, which reads the restJson1 error code and hands the body to the deserializer
 * for that error type. A success body is read field by field into a GetTableResponse.Builder by
 * deserializeGetTableOperationBody. The builder is then corrected and built, so a null payload
 * still yields a response with its fields unset.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.GetTableResponse
import aws.sdk.kotlin.services.s3tables.model.OpenTableFormat
import aws.sdk.kotlin.services.s3tables.model.S3TablesException
import aws.sdk.kotlin.services.s3tables.model.TableType
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

private fun throwGetTableError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to the response and the call is copied around it, so the specific
    // error deserializers and the metadata step get a response that carries the body bytes passed
    // in here.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // If the body cannot be parsed as a restJson1 error at all, a generic S3TablesException
        // wrapping the cause is thrown. Its metadata comes from the response alone, since there
        // are no error details to add.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw S3TablesException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The parsed code picks the exception type. For example, "NotFoundException" goes to
    // NotFoundExceptionDeserializer. Any code not listed, including a null code, falls back to a
    // plain S3TablesException that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerErrorException" -> InternalServerErrorExceptionDeserializer().deserialize(
            context,
            wrappedCall,
            payload,
        )
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> S3TablesException(errorDetails.message)
    }
    // Error metadata is attached to whichever exception the switch produced, known or fallback,
    // before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeGetTableOperationBody(builder: GetTableResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call. findNextFieldIndex reports the index of the
    // descriptor whose JSON name matches the next key, and that index is what the when below
    // compares against.
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("createdBy"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("format"))
    val MANAGEDBYSERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("managedByService"))
    val MANAGEDTABLEINFORMATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("managedTableInformation"))
    val METADATALOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("metadataLocation"))
    val MODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("modifiedAt"))
    val MODIFIEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("modifiedBy"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val NAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("namespace"))
    val NAMESPACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("namespaceId"))
    val OWNERACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerAccountId"))
    val TABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tableARN"))
    val TABLEBUCKETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("tableBucketId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("type"))
    val VERSIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("versionToken"))
    val WAREHOUSELOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("warehouseLocation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(MANAGEDBYSERVICE_DESCRIPTOR)
        field(MANAGEDTABLEINFORMATION_DESCRIPTOR)
        field(METADATALOCATION_DESCRIPTOR)
        field(MODIFIEDAT_DESCRIPTOR)
        field(MODIFIEDBY_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NAMESPACE_DESCRIPTOR)
        field(NAMESPACEID_DESCRIPTOR)
        field(OWNERACCOUNTID_DESCRIPTOR)
        field(TABLEARN_DESCRIPTOR)
        field(TABLEBUCKETID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VERSIONTOKEN_DESCRIPTOR)
        field(WAREHOUSELOCATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Read fields until the struct is exhausted; unknown fields are skipped
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both timestamp fields, createdAt and modifiedAt, are read as ISO 8601 strings
                // rather than epoch numbers.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeString()
                // Enum fields are read as raw strings and then mapped through fromValue. The same
                // pattern is used for type, which goes through TableType.
                FORMAT_DESCRIPTOR.index -> builder.format = deserializeString().let { OpenTableFormat.fromValue(it) }
                MANAGEDBYSERVICE_DESCRIPTOR.index -> builder.managedByService = deserializeString()
                // The nested object is delegated to its own document reader with the same
                // deserializer. After it returns, the loop continues with the key that follows the
                // object.
                MANAGEDTABLEINFORMATION_DESCRIPTOR.index -> builder.managedTableInformation =
                    deserializeManagedTableInformationDocument(deserializer)
                METADATALOCATION_DESCRIPTOR.index -> builder.metadataLocation = deserializeString()
                MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = deserializeInstant(TimestampFormat.ISO_8601)
                MODIFIEDBY_DESCRIPTOR.index -> builder.modifiedBy = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                NAMESPACE_DESCRIPTOR.index -> builder.namespace =
                    deserializer.deserializeList(NAMESPACE_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // A null element aborts the whole response with a
                            // DeserializationException rather than being dropped. For example,
                            // ["a", null] fails, while [] yields an empty list.
                            val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'namespace'.") }
                            col0.add(el0)
                        }
                        col0
                    }
                NAMESPACEID_DESCRIPTOR.index -> builder.namespaceId = deserializeString()
                OWNERACCOUNTID_DESCRIPTOR.index -> builder.ownerAccountId = deserializeString()
                TABLEARN_DESCRIPTOR.index -> builder.tableArn = deserializeString()
                TABLEBUCKETID_DESCRIPTOR.index -> builder.tableBucketId = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString().let { TableType.fromValue(it) }
                VERSIONTOKEN_DESCRIPTOR.index -> builder.versionToken = deserializeString()
                WAREHOUSELOCATION_DESCRIPTOR.index -> builder.warehouseLocation = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class GetTableOperationDeserializer : HttpDeserializer.NonStreaming<GetTableResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableResponse {
        // throwGetTableError returns Nothing, so on a failure status control never reaches the
        // builder.
        if (!call.response.status.isSuccess()) throwGetTableError(context, call, payload)
        val builder = GetTableResponse.Builder()
        // With no payload, no field is read and every builder field keeps its default.
        if (payload != null) deserializeGetTableOperationBody(builder, payload)
        // correctErrors runs on every success path, including the null-payload case, just before
        // build().
        builder.correctErrors()
        return builder.build()
    }
}
