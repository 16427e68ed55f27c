/*
 * Holds the five values returned after a metadata location update; all are non-null once built.
 * The constructor runs requireNotNull on every field in declaration order, so build throws
 * IllegalArgumentException for the first missing one, starting with metadataLocation.
 * correctErrors fills each null with an empty string, or with an empty list for namespace, which
 * lets build succeed afterwards. copy and invoke go through the same Builder.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateTableMetadataLocationResponse private constructor(builder: Builder) {
    public val metadataLocation: String = requireNotNull(builder.metadataLocation) { "A non-null value must be provided for metadataLocation" }
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    /**
     * namespace is a list of strings here, while UpdateTableMetadataLocationRequest sends it as
     * one String.
     */
    public val namespace: List<String> = requireNotNull(builder.namespace) { "A non-null value must be provided for namespace" }
    public val tableArn: String = requireNotNull(builder.tableArn) { "A non-null value must be provided for tableArn" }
    public val versionToken: String = requireNotNull(builder.versionToken) { "A non-null value must be provided for versionToken" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateTableMetadataLocationResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateTableMetadataLocationResponse(")
        append("metadataLocation=$metadataLocation,")
        append("name=$name,")
        append("namespace=$namespace,")
        append("tableArn=$tableArn,")
        append("versionToken=$versionToken")
        append(")")
    }

    /**
     * No null checks are needed because every field is non-null. With all fields empty, the
     * strings hash to 0 and the empty list to 1. The steps are 0, 0, 1, 31, then 31*31 = 961.
     */
    override fun hashCode(): Int {
        var result = metadataLocation.hashCode()
        result = 31 * result + (name.hashCode())
        result = 31 * result + (namespace.hashCode())
        result = 31 * result + (tableArn.hashCode())
        result = 31 * result + (versionToken.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as UpdateTableMetadataLocationResponse
        if (metadataLocation != other.metadataLocation) return false
        if (name != other.name) return false
        if (namespace != other.namespace) return false
        if (tableArn != other.tableArn) return false
        if (versionToken != other.versionToken) return false
        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UpdateTableMetadataLocationResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var metadataLocation: String? = null
        public var name: String? = null
        public var namespace: List<String>? = null
        public var tableArn: String? = null
        public var versionToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateTableMetadataLocationResponse) : this() {
            this.metadataLocation = x.metadataLocation
            this.name = x.name
            this.namespace = x.namespace
            this.tableArn = x.tableArn
            this.versionToken = x.versionToken
        }

        @PublishedApi
        internal fun build(): UpdateTableMetadataLocationResponse = UpdateTableMetadataLocationResponse(this)

        // Each check touches only its own field, so values already set, including empty ones, are
        // kept.
        internal fun correctErrors(): Builder {
            if (metadataLocation == null) metadataLocation = ""
            if (name == null) name = ""
            if (namespace == null) namespace = emptyList()
            if (tableArn == null) tableArn = ""
            if (versionToken == null) versionToken = ""
            return this
        }
    }
}
