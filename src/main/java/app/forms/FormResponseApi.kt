package app.forms

import Rf.d_2
import Tf.a_2
import Tf.o_2
import nf.H_2

interface FormResponseApi {

    /**
     * Each call sends the given fields to this one fixed form path.
     */
    @o_2("/forms/d/e/YOUR_FORM_ID/formResponse")
    fun submitResponse(
        @a_2 fields: H_2
    ): d_2<Void>
}
