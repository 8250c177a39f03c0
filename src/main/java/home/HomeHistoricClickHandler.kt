package home

import com.example.compass.models.HomeHistoricModel

/** Tap on one historic place card of the home screen's list. */
fun interface HomeHistoricClickHandler {
    fun onClick(item: HomeHistoricModel)
}
