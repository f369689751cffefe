// Stand-in for kotlinx-coroutines' FlowCollector: the real
// interface, named as the code imports it.
package flow

typealias StreamCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
