/*
 * Maps storage class strings to IntelligentTiering and Standard and keeps any other string in
 * SdkUnknown.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class StorageClass {
    public abstract val value: String

    public companion object {
        /**
         * Matching is exact: STANDARD gives Standard, while standard gives SdkUnknown(standard).
         * In both cases value returns the original string.
         */
        public fun fromValue(value: String): StorageClass = when (value) {
            "INTELLIGENT_TIERING" -> IntelligentTiering
            "STANDARD" -> Standard
            else -> SdkUnknown(value)
        }

        public fun values(): List<StorageClass> = values

        private val values: List<StorageClass> by lazy {
            listOf<StorageClass>(
                IntelligentTiering,
                Standard
            )
        }
    }

    public object IntelligentTiering : StorageClass() {
        override val value: String = "INTELLIGENT_TIERING"

        override fun toString(): String = "IntelligentTiering"
    }

    public object Standard : StorageClass() {
        override val value: String = "STANDARD"

        override fun toString(): String = "Standard"
    }

    /**
     * A data class, so two SdkUnknown values with the same text compare equal and hash alike.
     */
    public data class SdkUnknown(override val value: String) : StorageClass() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
