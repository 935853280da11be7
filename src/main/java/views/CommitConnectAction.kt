/*
 * Commits only the baud and port fields of the view model, then runs the RS-232 connect action as
 * the success callback.
 */
package views

class CommitConnectAction(private val connectPane: ConnectPane) :()->Unit{
    override fun invoke() {
        connectPane.deviceViewModel.commit(connectPane.deviceViewModel.rs232Baud,
            connectPane.deviceViewModel.rs232Com,
            successFn = ConnectRs232Action(connectPane)
        )
    }
}
