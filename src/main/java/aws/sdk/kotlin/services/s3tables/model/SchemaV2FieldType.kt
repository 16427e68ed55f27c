/*
 * Maps field type strings to the single known value Struct and keeps every other string in
 * SdkUnknown.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class SchemaV2FieldType {
    public abstract val value: String

    public companion object {
        /**
         * Only the exact string struct is recognised. Any other text, such as Struct, comes back
         * as SdkUnknown carrying that text.
         */
        public fun fromValue(value: String): SchemaV2FieldType = when (value) {
            "struct" -> Struct
            else -> SdkUnknown(value)
        }

        public fun values(): List<SchemaV2FieldType> = values

        private val values: List<SchemaV2FieldType> by lazy {
            listOf<SchemaV2FieldType>(
                Struct
            )
        }
    }

    public object Struct : SchemaV2FieldType() {
        override val value: String = "struct"

        override fun toString(): String = "Struct"
    }

    public data class SdkUnknown(override val value: String) : SchemaV2FieldType() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
