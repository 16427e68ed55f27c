/*
 * Maps algorithm strings to the Aes256 and AwsKms singletons and keeps any other string in
 * SdkUnknown.
 */
package aws.sdk.kotlin.services.s3tables.model

public sealed class SSEAlgorithm {
    public abstract val value: String

    public companion object {
        /**
         * Matching is exact only: AES256 and aws:kms are recognised, while aes256 becomes
         * SdkUnknown(aes256).
         */
        public fun fromValue(value: String): SSEAlgorithm = when (value) {
            "AES256" -> Aes256
            "aws:kms" -> AwsKms
            else -> SdkUnknown(value)
        }

        public fun values(): List<SSEAlgorithm> = values

        private val values: List<SSEAlgorithm> by lazy {
            listOf<SSEAlgorithm>(
                Aes256,
                AwsKms
            )
        }
    }

    public object Aes256 : SSEAlgorithm() {
        override val value: String = "AES256"

        /**
         * toString gives the Kotlin name rather than the string form; read value to get AES256.
         */
        override fun toString(): String = "Aes256"
    }

    public object AwsKms : SSEAlgorithm() {
        override val value: String = "aws:kms"

        override fun toString(): String = "AwsKms"
    }

    public data class SdkUnknown(override val value: String) : SSEAlgorithm() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
