// Stand-in for aws.smithy.kotlin.runtime.serde.json: JSON reading and writing for the serde contracts,
// handed on to Jackson's streaming parser and generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream
import java.time.format.DateTimeParseException

public class JsonSerialName(public val name: String) : FieldTrait

public class IgnoreKey(public val key: String) : FieldTrait

private val factory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().firstOrNull()?.name ?: throw IllegalStateException("descriptor has no JsonSerialName")

public class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = factory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }
    override fun endStruct(): Unit = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String): Unit = generator.writeStringField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Int): Unit = generator.writeNumberField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Long): Unit = generator.writeNumberField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean): Unit = generator.writeBooleanField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        generator.writeObjectFieldStart(descriptor.serialName)
        block()
        generator.writeEndObject()
    }

    override fun entry(key: String, value: String?) {
        generator.writeFieldName(key)
        if (value == null) generator.writeNull() else generator.writeString(value)
    }

    override fun serializeString(value: String): Unit = generator.writeString(value)
    override fun serializeInt(value: Int): Unit = generator.writeNumber(value)
    override fun serializeSdkSerializable(value: SdkSerializable): Unit = value.serialize(this)

    public fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}

public class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = factory.createParser(payload)
    private var peeked = false

    private fun next(): JsonToken? = try {
        if (peeked) {
            peeked = false
            parser.currentToken()
        } else {
            parser.nextToken()
        }
    } catch (e: JsonProcessingException) {
        throw DeserializationException("malformed JSON: ${e.originalMessage}", e)
    }

    private fun peek(): JsonToken? {
        if (!peeked) {
            next()
            peeked = true
        }
        return parser.currentToken()
    }

    private fun expect(token: JsonToken) {
        val found = next()
        if (found != token) throw DeserializationException("expected $token but found $found")
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        return Fields(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return Elements()
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        expect(JsonToken.START_OBJECT)
        return Entries()
    }

    private open inner class Values : PrimitiveDeserializer {
        private fun value(vararg expected: JsonToken): String {
            val found = next()
            if (found !in expected) throw DeserializationException("expected ${expected.joinToString(" or ")} but found $found")
            return parser.text
        }

        override fun deserializeString(): String = value(JsonToken.VALUE_STRING)
        override fun deserializeInt(): Int = number().toInt()
        override fun deserializeLong(): Long = number()
        override fun deserializeBoolean(): Boolean = value(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE).toBoolean()

        /**
         * The format is ignored and only ISO-8601 text is read; the library also reads
         * epoch-second numbers and RFC 5322 dates.
         */
        override fun deserializeInstant(format: TimestampFormat): Instant = try {
            Instant.fromIso8601(deserializeString())
        } catch (e: DateTimeParseException) {
            throw DeserializationException("not an ISO-8601 timestamp: ${e.parsedString}", e)
        }

        private fun number(): Long = value(JsonToken.VALUE_NUMBER_INT).toLongOrNull() ?: throw DeserializationException("integer out of range: ${parser.text}")

        fun nextHasValue(): Boolean {
            if (peek() != JsonToken.VALUE_NULL) return true
            next()
            return false
        }

        fun skipValue() {
            val found = next()
            if (found == JsonToken.START_OBJECT || found == JsonToken.START_ARRAY) parser.skipChildren()
        }
    }

    private inner class Fields(private val descriptor: SdkObjectDescriptor) : Values(), Deserializer.FieldIterator {
        override fun findNextFieldIndex(): Int? {
            while (true) {
                when (val found = next()) {
                    JsonToken.END_OBJECT -> return null
                    JsonToken.FIELD_NAME -> {
                        val name = parser.currentName()
                        if (!nextHasValue()) continue
                        if (descriptor.traits.any { it is IgnoreKey && it.key == name }) {
                            skipValue()
                            continue
                        }
                        // An unknown name gives fields.size here; the library returns
                        // Deserializer.FieldIterator.UNKNOWN_FIELD.
                        return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: descriptor.fields.size
                    }
                    else -> throw DeserializationException("expected a field name but found $found")
                }
            }
        }
    }

    private inner class Elements : Values(), Deserializer.ElementIterator {
        override fun hasNextElement(): Boolean {
            if (peek() != JsonToken.END_ARRAY) return true
            next()
            return false
        }
    }

    private inner class Entries : Values(), Deserializer.EntryIterator {
        override fun hasNextEntry(): Boolean = when (val found = next()) {
            JsonToken.FIELD_NAME -> true
            JsonToken.END_OBJECT -> false
            else -> throw DeserializationException("expected a map key but found $found")
        }

        override fun key(): String = parser.currentName()
    }
}
