/*
 * Starts one server and a client aimed at the port the server reports, shared by every test that
 * imports them. unique appends the first eight characters of a random UUID to a prefix, which
 * keeps names from separate tests apart.
 */
import aws.sdk.kotlin.services.s3tables.S3TablesClient
import standin.startStandIn
import java.util.UUID

object StandIn {
    private val server = startStandIn(0)
    val client = S3TablesClient("http://127.0.0.1:${server.address.port}")

    fun unique(prefix: String) = "$prefix-${UUID.randomUUID().toString().take(8)}"
}
