package app.splash

import b7.b_2
import g7.e_2
import h7.c_2
import O6.a_2

class ImageRequestListener : e_2<b_2> {
    /**
     * This callback does nothing; only the second one changes state.
     */
    override fun a(target: c_2) {
    }

    override fun b(resource: b_2, model: Any, dataSource: a_2) {
        resource.g = 1
    }
}
