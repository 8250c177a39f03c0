package astronomy

/** Observer place for the sun calculation: degrees, hours from GMT, hPa and degrees Celsius. */
class GeoLocation {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var gmtOffset: Double = 0.0
    var pressure: Double = 1010.0
    var temperature: Double = 10.0
}
