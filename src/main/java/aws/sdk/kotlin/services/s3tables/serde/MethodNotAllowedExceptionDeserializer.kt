/*
 * Turns a method-not-allowed error response into a MethodNotAllowedException. The class is the
 * HTTP entry point and passes the body to deserializeMethodNotAllowedExceptionError. That function
 * reads only the JSON message key into the builder.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.MethodNotAllowedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * This does not look at the HTTP status, and it always builds this exception type from the body it
 * receives.
 */
internal class MethodNotAllowedExceptionDeserializer : HttpDeserializer.NonStreaming<MethodNotAllowedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): MethodNotAllowedException {
        val builder = MethodNotAllowedException.Builder()
        // A null payload skips parsing, so the exception is built with no message from the body.
        if (payload != null) deserializeMethodNotAllowedExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Writes into the builder passed in, using a new JsonDeserializer over the whole payload.
 */
internal fun deserializeMethodNotAllowedExceptionError(builder: MethodNotAllowedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated message key overwrites the earlier value, and other keys are skipped.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
