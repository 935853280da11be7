/*
 * Singleton function that hands back exactly the value it receives, null included.
 */
package tornadofx.controlsfx

internal object CheckComboBoxIdentity1 : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return value
    }
}
