/*
 * Maps the reply to a rename-table call to an empty response object. Non-success statuses are sent
 * to the shared S3 Tables error handler, and the body is never read on success.
 */
package aws.sdk.kotlin.services.s3tables.serde

import aws.sdk.kotlin.services.s3tables.model.RenameTableResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class RenameTableOperationDeserializer : HttpDeserializer.NonStreaming<RenameTableResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RenameTableResponse {
        // The status check must come before the builder, because the throw helper never returns.
        if (!call.response.status.isSuccess()) throwRenameTableError(context, call, payload)
        val builder = RenameTableResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Uses the shared throwS3TablesError mapping.
 */
internal fun throwRenameTableError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)
