/*
 * Holds the two values returned when a table is created, its ARN and a version token, both
 * required. build checks tableArn first, then versionToken, so when both are missing the
 * IllegalArgumentException names tableArn. correctErrors fills missing values with empty strings
 * so build can pass both checks.
 */
package aws.sdk.kotlin.services.s3tables.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateTableResponse private constructor(builder: Builder) {
    public val tableArn: String = requireNotNull(builder.tableArn) { "A non-null value must be provided for tableArn" }
    public val versionToken: String = requireNotNull(builder.versionToken) { "A non-null value must be provided for versionToken" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateTableResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateTableResponse(")
        append("tableArn=$tableArn,")
        append("versionToken=$versionToken")
        append(")")
    }

    /**
     * Unlike the request types, no null branch is needed, since both fields are guaranteed
     * non-null once construction succeeds.
     */
    override fun hashCode(): Int {
        var result = tableArn.hashCode()
        result = 31 * result + (versionToken.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as CreateTableResponse
        if (tableArn != other.tableArn) return false
        if (versionToken != other.versionToken) return false
        return true
    }

    /**
     * Goes through the builder, so a block that sets either field to null makes build throw.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): CreateTableResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var tableArn: String? = null
        public var versionToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CreateTableResponse) : this() {
            this.tableArn = x.tableArn
            this.versionToken = x.versionToken
        }

        @PublishedApi
        internal fun build(): CreateTableResponse = CreateTableResponse(this)

        // Defaults each missing field independently; a field already set is kept as is.
        internal fun correctErrors(): Builder {
            if (tableArn == null) tableArn = ""
            if (versionToken == null) versionToken = ""
            return this
        }
    }
}
