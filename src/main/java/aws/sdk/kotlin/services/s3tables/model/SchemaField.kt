/*
 * Describes one schema field with a required name and type string and an optional required flag.
 * The Builder collects the fields, and build() hands it to the private constructor, which throws
 * IllegalArgumentException when name or type is null. copy() rebuilds from a builder seeded with
 * the current values. correctErrors() blanks only the two required strings and leaves required
 * null.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SchemaField private constructor(builder: Builder) {
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    /**
     * Nullable, so null, true and false are three distinct states. equals and hashCode do not
     * treat null as false.
     */
    public val required: Boolean? = builder.required
    public val type: String = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SchemaField = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SchemaField(")
        append("name=$name,")
        append("required=$required,")
        append("type=$type")
        append(")")
    }

    /**
     * Worked case: name a (hash 97), required null and type b (hash 98) give 97, then 31*97 + 0 =
     * 3007, then 31*3007 + 98 = 93315.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (required?.hashCode() ?: 0)
        result = 31 * result + (type.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as SchemaField
        if (name != other.name) return false
        if (required != other.required) return false
        if (type != other.type) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): SchemaField = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var required: Boolean? = null
        public var type: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: SchemaField) : this() {
            this.name = x.name
            this.required = x.required
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): SchemaField = SchemaField(this)

        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            if (type == null) type = ""
            return this
        }
    }
}
