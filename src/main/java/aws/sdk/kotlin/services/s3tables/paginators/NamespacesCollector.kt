package aws.sdk.kotlin.services.s3tables.paginators

import aws.sdk.kotlin.services.s3tables.model.ListNamespacesResponse
import aws.sdk.kotlin.services.s3tables.model.NamespaceSummary
import kotlinx.coroutines.flow.FlowCollector

// Emits each namespace of every page response into the downstream flow.
internal class NamespacesCollector <T>(val flow: FlowCollector<NamespaceSummary>): FlowCollector<T> {
    /**
     * The unchecked cast throws ClassCastException if the upstream flow carries anything but
     * ListNamespacesResponse; a null namespaces list emits nothing.
     */
    override suspend fun emit(value: T) {
        (value as ListNamespacesResponse).namespaces?.let {
            // Items are emitted one at a time in page order, suspending on each downstream emit.
            for (item in it) {
                flow.emit(item)
            }
        }
    }
}
