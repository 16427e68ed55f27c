package aws.sdk.kotlin.services.s3tables.serde

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwDeleteTableBucketPolicyError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing = throwS3TablesError(context, call, payload)
