/*
 * Holds the inputs for creating a table bucket as an immutable value: encryption, name, storage
 * class and tags, each nullable here. Instances come only from a Builder, either fresh through
 * invoke or seeded from an existing request through copy, after which the DSL block overrides
 * chosen fields. equals, hashCode and toString cover the same four fields in the same order, so
 * requests with equal fields behave as equal keys.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateTableBucketRequest private constructor(builder: Builder) {
    public val encryptionConfiguration: EncryptionConfiguration? = builder.encryptionConfiguration
    public val name: String? = builder.name
    public val storageClassConfiguration: StorageClassConfiguration? = builder.storageClassConfiguration
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateTableBucketRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateTableBucketRequest(")
        append("encryptionConfiguration=$encryptionConfiguration,")
        append("name=$name,")
        append("storageClassConfiguration=$storageClassConfiguration,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Folds the four fields with multiplier 31, counting null as 0; with every field null the
     * result stays 0.
     */
    override fun hashCode(): Int {
        var result = encryptionConfiguration?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (storageClassConfiguration?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals this one even with
        // matching fields.
        if (other == null || this::class != other::class) return false
        other as CreateTableBucketRequest
        if (encryptionConfiguration != other.encryptionConfiguration) return false
        if (name != other.name) return false
        if (storageClassConfiguration != other.storageClassConfiguration) return false
        if (tags != other.tags) return false
        return true
    }

    /**
     * Starts a builder from this request's current fields, then applies the block; with the
     * default empty block the result is a new object equal to this one, and the tags map is
     * carried over by reference.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CreateTableBucketRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var encryptionConfiguration: EncryptionConfiguration? = null
        public var name: String? = null
        public var storageClassConfiguration: StorageClassConfiguration? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateTableBucketRequest) : this() {
            this.encryptionConfiguration = x.encryptionConfiguration
            this.name = x.name
            this.storageClassConfiguration = x.storageClassConfiguration
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateTableBucketRequest = CreateTableBucketRequest(this)

        // No field here needs a default, so the builder is returned as is.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
