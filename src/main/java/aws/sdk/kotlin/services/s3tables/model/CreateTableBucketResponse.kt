/*
 * Carries the ARN returned when a bucket is created. Unlike the request types, the field is
 * non-null: build throws IllegalArgumentException, from requireNotNull, when the builder's arn is
 * still null, and correctErrors is the step that fills it in beforehand.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateTableBucketResponse private constructor(builder: Builder) {
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateTableBucketResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateTableBucketResponse(")
        append("arn=$arn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = arn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as CreateTableBucketResponse
        if (arn != other.arn) return false
        return true
    }

    /**
     * Goes through the builder, so the block may set arn to null and make build throw.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CreateTableBucketResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateTableBucketResponse) : this() {
            this.arn = x.arn
        }

        @PublishedApi
        internal fun build(): CreateTableBucketResponse = CreateTableBucketResponse(this)

        // Replaces a null arn with an empty string so that a following build call cannot fail its
        // non-null check.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            return this
        }
    }
}
