// Stand-in for aws.smithy.kotlin.runtime.time: an instant on java.time, written as ISO-8601 text.
package aws.smithy.kotlin.runtime.time

/**
 * Only ISO_8601 here; the library also has EPOCH_SECONDS and RFC_5322.
 */
public enum class TimestampFormat { ISO_8601 }

public class Instant private constructor(private val value: java.time.Instant) {
    public val epochSeconds: Long get() = value.epochSecond

    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    public companion object {
        public fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant = Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))
        public fun fromIso8601(text: String): Instant = Instant(java.time.Instant.parse(text))
    }
}
