/*
 * Declares one Retrofit POST that sends a prebuilt request body to a form-response path and parses
 * no reply body.
 */
package app.forms

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface FormResponseApi {

    @POST("/forms/d/e/YOUR_FORM_ID/formResponse")
    fun submitResponse(
        @Body fields: RequestBody
    ): Call<Void>
}
