/*
 * Suspends until the sheet state's settle call completes.
 */
package app.compass.ui

suspend fun settleSheet(sheetState: DialogState) {
    sheetState.settle()
}
