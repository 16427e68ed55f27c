/*
 * Defines an S3TablesException subtype whose only field, an optional message, is set in a DSL
 * block and passed to the base class when build runs.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BadRequestException private constructor(builder: Builder) : S3TablesException(builder.message) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BadRequestException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): BadRequestException = BadRequestException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
