/*
 * Holds the input for renaming a table: the current name and namespace, the new name and new
 * namespace name, the bucket ARN and a version token, every field optional. A Builder gathers them
 * in a lambda given to the companion invoke or to copy, and build passes it to the private
 * constructor, which reads each field once. All six fields are listed by hand in the constructor,
 * both Builder constructors, toString, hashCode and equals, so a new field must be added to each
 * of them or copies and comparisons will skip it.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RenameTableRequest private constructor(builder: Builder) {
    public val name: String? = builder.name
    public val namespace: String? = builder.namespace
    public val newName: String? = builder.newName
    public val newNamespaceName: String? = builder.newNamespaceName
    public val tableBucketArn: String? = builder.tableBucketArn
    public val versionToken: String? = builder.versionToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RenameTableRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RenameTableRequest(")
        append("name=$name,")
        append("namespace=$namespace,")
        append("newName=$newName,")
        append("newNamespaceName=$newNamespaceName,")
        append("tableBucketArn=$tableBucketArn,")
        append("versionToken=$versionToken")
        append(")")
    }

    override fun hashCode(): Int {
        // Six fields fold in, so name's hash ends up scaled by 31^5 = 28629151. Int overflow wraps
        // silently, and null fields add 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (namespace?.hashCode() ?: 0)
        result = 31 * result + (newName?.hashCode() ?: 0)
        result = 31 * result + (newNamespaceName?.hashCode() ?: 0)
        result = 31 * result + (tableBucketArn?.hashCode() ?: 0)
        result = 31 * result + (versionToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as RenameTableRequest
        // Fields compare in declaration order, and the first mismatch returns false; a null field
        // equals only another null.
        if (name != other.name) return false
        if (namespace != other.namespace) return false
        if (newName != other.newName) return false
        if (newNamespaceName != other.newNamespaceName) return false
        if (tableBucketArn != other.tableBucketArn) return false
        if (versionToken != other.versionToken) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): RenameTableRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var namespace: String? = null
        public var newName: String? = null
        public var newNamespaceName: String? = null
        public var tableBucketArn: String? = null
        public var versionToken: String? = null

        @PublishedApi
        internal constructor()
        // Seeds the builder from an existing request, so copy starts with all six values and its
        // block overrides only what it sets.
        @PublishedApi
        internal constructor(x: RenameTableRequest) : this() {
            this.name = x.name
            this.namespace = x.namespace
            this.newName = x.newName
            this.newNamespaceName = x.newNamespaceName
            this.tableBucketArn = x.tableBucketArn
            this.versionToken = x.versionToken
        }

        @PublishedApi
        internal fun build(): RenameTableRequest = RenameTableRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
