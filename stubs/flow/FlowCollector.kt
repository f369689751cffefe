// Stand-in for kotlinx-coroutines' FlowCollector: the real interface, with values of any type.
package flow

typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
