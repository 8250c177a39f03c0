/*
 * Hands the sheet's draggable state and the Expanded target to a helper call.
 */
package app.compass.ui

import androidx.compose.material3.internal.a_2

suspend fun expandSheet(sheetState: DialogState) {
    val draggableState = sheetState.draggableState
    a_2.b(draggableState, SheetValue.Expanded, draggableState.k.h())
}
