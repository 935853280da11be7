/*
 * Checks whether a complete text is acceptable, separately from keystroke filtering.
 */
package tornadofx.controls.textfield;

public interface TextInputControllerValidator
{
    boolean isValid(String text);
}
