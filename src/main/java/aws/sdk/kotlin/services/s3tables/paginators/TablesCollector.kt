package aws.sdk.kotlin.services.s3tables.paginators

import aws.sdk.kotlin.services.s3tables.model.ListTablesResponse
import aws.sdk.kotlin.services.s3tables.model.TableSummary
import kotlinx.coroutines.flow.FlowCollector

// Emits each table of every page response into the downstream flow.
internal class TablesCollector <T>(val flow: FlowCollector<TableSummary>): FlowCollector<T> {
    /**
     * Values must be ListTablesResponse or the cast throws; a null tables list produces no
     * emissions for that page.
     */
    override suspend fun emit(value: T) {
        (value as ListTablesResponse).tables?.let {
            // Tables are emitted in page order, each emit suspending until downstream accepts.
            for (item in it) {
                flow.emit(item)
            }
        }
    }
}
