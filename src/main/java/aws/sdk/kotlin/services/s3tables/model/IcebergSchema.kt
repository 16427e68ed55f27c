/*
 * Holds an immutable Iceberg schema whose only property is a required list of schema fields.
 * Instances are made the same way as the other models here: the companion invoke or copy fills a
 * Builder, and build hands it to the private constructor, which rejects a null list with
 * IllegalArgumentException. correctErrors can run before build and substitutes an empty list when
 * none was set.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * <p>Represents a schema in Iceberg.</p>
 */
public class IcebergSchema private constructor(builder: Builder) {
    /**
     * <p>A list of fields in the schema.</p>
     */
    public val fields: List<aws.sdk.kotlin.services.s3tables.model.SchemaField> = requireNotNull(builder.fields) { "A non-null value must be provided for fields" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.s3tables.model.IcebergSchema = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IcebergSchema(")
        append("fields=$fields")
        append(")")
    }

    /**
     * With a single property, the hash is just the list's hash, so schemas whose field lists are
     * equal also hash equal, as equals requires.
     */
    override fun hashCode(): Int {
        var result = fields.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IcebergSchema

        if (fields != other.fields) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.s3tables.model.IcebergSchema = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * <p>A list of fields in the schema.</p>
         */
        public var fields: kotlin.collections.List<aws.sdk.kotlin.services.s3tables.model.SchemaField>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.s3tables.model.IcebergSchema) : this() {
            this.fields = x.fields
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.s3tables.model.IcebergSchema = IcebergSchema(this)

        // An empty list, not null, lets build succeed. A list that was set explicitly is left as
        // it is.
        internal fun correctErrors(): Builder {
            if (fields == null) fields = emptyList()
            return this
        }
    }
}
