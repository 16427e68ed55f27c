// Stand-in for aws.smithy.kotlin.runtime.awsprotocol.json: reads the code and message of a JSON error body.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.DeserializationException
import com.fasterxml.jackson.databind.ObjectMapper

public object RestJsonErrorDeserializer {
    private val mapper = ObjectMapper()

    /**
     * Headers go unread here; the library also takes the code from X-Amzn-Errortype.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        if (payload == null || payload.isEmpty()) return ErrorDetails(null, null)
        val body = mapper.readTree(payload)
        if (body == null || !body.isObject) throw DeserializationException("error body is not a JSON object")
        val code = body.path("__type").textValue() ?: body.path("code").textValue()
        val message = body.path("message").textValue() ?: body.path("Message").textValue()
        return ErrorDetails(code, message)
    }
}
