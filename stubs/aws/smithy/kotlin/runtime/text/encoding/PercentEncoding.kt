// Stand-in for aws.smithy.kotlin.runtime.text.encoding: percent-encoding of path segments, labels and query values.
package aws.smithy.kotlin.runtime.text.encoding

public class PercentEncoding private constructor(private val kept: String) {
    public fun encode(value: String): String = buildString {
        for (byte in value.toByteArray(Charsets.UTF_8)) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c in kept) append(c) else append('%').append("%02X".format(byte.toInt() and 0xff))
        }
    }

    /**
     * Only Path and SmithyLabel here; the library also has encodings such as Query.
     */
    public companion object {
        private const val UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

        @JvmField
        public val Path: PercentEncoding = PercentEncoding("$UNRESERVED!$&'()*+,;=:@/")

        @JvmField
        public val SmithyLabel: PercentEncoding = PercentEncoding(UNRESERVED)
    }
}
