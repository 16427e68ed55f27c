/*
 * Describes one schema field in which id, name, required and type are all mandatory. The Builder
 * holds them as nullable fields, and build() passes it to the private constructor, which throws
 * IllegalArgumentException on the first null in declaration order. copy() rebuilds from a seeded
 * builder. correctErrors() fills every null with 0, an empty string or false, so a builder passed
 * through it always builds.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SchemaV2Field private constructor(builder: Builder) {
    public val id: Int = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    /**
     * Unlike SchemaField, required is mandatory here; leaving it unset throws instead of
     * defaulting to false.
     */
    public val required: Boolean = requireNotNull(builder.required) { "A non-null value must be provided for required" }
    public val type: String = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SchemaV2Field = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SchemaV2Field(")
        append("id=$id,")
        append("name=$name,")
        append("required=$required,")
        append("type=$type")
        append(")")
    }

    /**
     * Example: id 1, name a, required true and type b give 1, then 31*1 + 97 = 128, then 31*128 +
     * 1231 = 5199, then 31*5199 + 98 = 161267.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name.hashCode())
        result = 31 * result + (required.hashCode())
        result = 31 * result + (type.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as SchemaV2Field
        if (id != other.id) return false
        if (name != other.name) return false
        if (required != other.required) return false
        if (type != other.type) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): SchemaV2Field = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var id: Int? = null
        public var name: String? = null
        public var required: Boolean? = null
        public var type: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: SchemaV2Field) : this() {
            this.id = x.id
            this.name = x.name
            this.required = x.required
            this.type = x.type
        }

        @PublishedApi
        internal fun build(): SchemaV2Field = SchemaV2Field(this)

        internal fun correctErrors(): Builder {
            if (id == null) id = 0
            if (name == null) name = ""
            // The patched default is false, so a field filled in here reads as not required.
            if (required == null) required = false
            if (type == null) type = ""
            return this
        }
    }
}
