// Stand-in for aws.smithy.kotlin.runtime.http.request: the request a serializer builds, with its path and query.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

public class HeadersBuilder {
    public val entries: MutableMap<String, String> = linkedMapOf()

    public fun setMissing(name: String, value: String) {
        // Header names match case-sensitively here, unlike the library's HeadersBuilder, which
        // ignores case.
        entries.putIfAbsent(name, value)
    }
}

public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: ParametersBuilder = ParametersBuilder()

    public operator fun invoke(block: UrlBuilder.() -> Unit) {
        apply(block)
    }

    public val encodedPathAndQuery: String
        get() = if (parameters.encoded.isEmpty()) path.encoded else "${path.encoded}?${parameters.encoded}"
}

public class PathBuilder {
    public var encoded: String = "/"

    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded = mutableListOf<String>().apply(block).joinToString("/", prefix = "/")
    }
}

public class ParametersBuilder {
    private val pairs = mutableListOf<String>()

    public val encoded: String get() = pairs.joinToString("&")

    public fun decodedParameters(encoding: PercentEncoding, block: Decoded.() -> Unit) {
        Decoded(encoding).block()
    }

    public inner class Decoded(private val encoding: PercentEncoding) {
        public fun add(key: String, value: String) {
            pairs += encoding.encode(key) + "=" + encoding.encode(value)
        }

        public fun addAll(key: String, values: Collection<String>) {
            values.forEach { add(key, it) }
        }
    }
}
