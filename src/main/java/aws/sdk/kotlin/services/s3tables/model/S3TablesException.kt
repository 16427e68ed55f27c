/*
 * Open, so more specific errors can extend it. Each constructor passes message and cause straight
 * to ServiceException.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.ServiceException

public open class S3TablesException : ServiceException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
