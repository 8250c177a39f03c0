/*
 * Makes the companion's serializer() return the ModelSerializer object.
 */
package app.model

class ModelSerializers {
    companion object {
        fun serializer(): ff.b_2<ModelSerializers> {
            return ModelSerializer
        }
    }
}
