/*
 * Holds an immutable Iceberg schema in its V2 form: a required field list, a required schema type,
 * and optional identifier field IDs and schema ID. Callers fill a Builder through the companion
 * invoke or through copy, which first seeds the builder from an existing instance. build passes
 * the builder to the private constructor, which throws IllegalArgumentException when fields or
 * type is null. correctErrors handles incomplete builders by giving fields an empty list and type
 * an SdkUnknown value, so build cannot fail on either. toString, hashCode and equals each cover
 * all four properties in the same order.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * <p>Represents a schema in Iceberg.</p>
 */
public class IcebergSchemaV2 private constructor(builder: Builder) {
    /**
     * <p>A list of fields in the schema.</p>
     */
    public val fields: List<aws.sdk.kotlin.services.s3tables.model.SchemaV2Field> = requireNotNull(builder.fields) { "A non-null value must be provided for fields" }
    /**
     * <p>The field IDs of the schema's identifier fields.</p>
     */
    public val identifierFieldIds: List<kotlin.Int>? = builder.identifierFieldIds
    /**
     * <p>The ID of the schema.</p>
     */
    public val schemaId: kotlin.Int? = builder.schemaId
    /**
     * <p>The type of the schema.</p>
     */
    public val type: aws.sdk.kotlin.services.s3tables.model.SchemaV2FieldType = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.s3tables.model.IcebergSchemaV2 = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IcebergSchemaV2(")
        append("fields=$fields,")
        append("identifierFieldIds=$identifierFieldIds,")
        append("schemaId=$schemaId,")
        append("type=$type")
        append(")")
    }

    /**
     * Each null optional property adds 0, and type is required, so it is hashed directly. For
     * example, a fields hash of 1 with both optionals null and a type hash of 3 gives
     * ((1*31+0)*31+0)*31+3 = 29794.
     */
    override fun hashCode(): Int {
        var result = fields.hashCode()
        result = 31 * result + (identifierFieldIds?.hashCode() ?: 0)
        result = 31 * result + (schemaId?.hashCode() ?: 0)
        result = 31 * result + (type.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IcebergSchemaV2

        if (fields != other.fields) return false
        if (identifierFieldIds != other.identifierFieldIds) return false
        if (schemaId != other.schemaId) return false
        if (type != other.type) return false

        return true
    }

    /**
     * The values already set on this instance are carried into the builder, so the block only has
     * to set what changes. Clearing fields or type to null inside the block makes build throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.s3tables.model.IcebergSchemaV2 = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * <p>A list of fields in the schema.</p>
         */
        public var fields: kotlin.collections.List<aws.sdk.kotlin.services.s3tables.model.SchemaV2Field>? = null
        /**
         * <p>The field IDs of the schema's identifier fields.</p>
         */
        public var identifierFieldIds: kotlin.collections.List<kotlin.Int>? = null
        /**
         * <p>The ID of the schema.</p>
         */
        public var schemaId: kotlin.Int? = null
        /**
         * <p>The type of the schema.</p>
         */
        public var type: aws.sdk.kotlin.services.s3tables.model.SchemaV2FieldType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.s3tables.model.IcebergSchemaV2) : this() {
            this.fields = x.fields
            this.identifierFieldIds = x.identifierFieldIds
            this.schemaId = x.schemaId
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.s3tables.model.IcebergSchemaV2 = IcebergSchemaV2(this)

        // Only the two required properties get defaults. identifierFieldIds and schemaId may
        // legitimately stay null. type becomes SdkUnknown("no value provided") rather than
        // remaining null.
        internal fun correctErrors(): Builder {
            if (fields == null) fields = emptyList()
            if (type == null) type = aws.sdk.kotlin.services.s3tables.model.SchemaV2FieldType.SdkUnknown("no value provided")
            return this
        }
    }
}
