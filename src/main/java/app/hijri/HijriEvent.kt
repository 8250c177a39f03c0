/*
 * Holds one event's name, id, day, month and two preformatted date strings. Each field is set once
 * in init and exposed as a Java field.
 */
package app.hijri

class HijriEvent(mEventName:String, eventId:Int, day: Int, month: Int, mHejriDate:String, mHijriDateWithMonth:String) {
    @JvmField
    val day: Int
    @JvmField
    val month: Int
    @JvmField
    val eventName: String
    @JvmField
    val hejriDate: String

    @JvmField
    val hijriDateWithMonth: String
    /**
     * Declared nullable, but the constructor only takes a non-null Int.
     */
    @JvmField
    val eventId: Int?

    init{

        this.day = day
        this.month = month
        this.eventName = mEventName
        this.hejriDate = mHejriDate
        this.hijriDateWithMonth = mHijriDateWithMonth
        this.eventId = eventId

    }

}
