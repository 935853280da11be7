/*
 * Singleton function that returns its argument as is, whether null or not.
 */
package tornadofx.controlsfx

internal object CheckComboBoxIdentity2 : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return value
    }
}
