package helpers

import astronomy.AstroCalculator
import astronomy.AstroValues
import astronomy.GeoLocation
import dates.GregorianDate as SimpleDate
import app.prayer.model.CalculationMethods
import calculation.PrayerCalculator
import com.example.compass.models.PrayerTimesOfDay
import app.prayer.model.CalculationMethod
import prayertimes.DayCount
import prayertimes.PrayerOption
import app.prayer.model.TimeOfDay as PrayerTime
import java.time.LocalDate
import java.time.ZoneId
import prefs.AppPreferences
import timing.PrayerTimeSlots

/**
 * Prayer time calculation, moved verbatim out of the grab-bag AppHelpers companion (whose other
 * members are Compose and library helpers): the six times of a day from the location, the stored
 * method and juristic.
 */
object PrayerTimeMath {
    @JvmStatic
    fun computePrayerTimes(latitude: Double, longitude: Double, date: SimpleDate): PrayerTimesOfDay {
        // This starts at 31 for December and the loop adds January through November, so it
        // ends at 365, or 366 in a leap year. It only bounds the nearest-day search below.
        var daysInYear = 31
        // Any stored value other than 0 selects HANAFI.
        val juristic = if (AppPreferences.getInstance().getInt("juristic", 0) == 0) PrayerOption.SHAFII else PrayerOption.HANAFI
        val methodPosition = AppPreferences.getInstance().getInt("method_position", 0)
        val methods = CalculationMethods.buildCalculationMethods(juristic)
        // The modulo keeps an out-of-range stored position inside the list, so position 7 with
        // 5 methods picks index 2. An empty list throws ArithmeticException here.
        val method = methods[methodPosition % methods.size] as CalculationMethod
        // This uses the device zone's offset at noon on the date asked for.
        // +05:30 gives 5.5 and -03:00 gives -3.0.
        val gmtOffsetHours = LocalDate.of(date.year, date.month, date.day).atTime(12, 0)
            .atZone(ZoneId.systemDefault()).offset.totalSeconds / 3600.0
        val location = GeoLocation()
        location.longitude = longitude
        location.latitude = latitude
        location.gmtOffset = gmtOffsetHours
        location.pressure = 1010.0
        location.temperature = 10.0
        val calculator = PrayerCalculator()
        calculator.location = location
        calculator.method = method
        calculator.astro = AstroValues()
        val slots = PrayerTimeSlots(9)
        val gmtOffset = location.gmtOffset
        val year = date.year
        // Gregorian rule: a year divisible by 4 is a leap year, except centuries not divisible
        // by 400. 1900 gives 0 and 2000 gives 1. The mask on 3 matches year % 4 == 0 for
        // negative years too.
        val leap = if ((year and 3) == 0 && (year % 100 != 0 || year % 400 == 0)) 1 else 0
        val monthDays = arrayOf(
            intArrayOf(0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31),
            intArrayOf(0, 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        )
        for (month in 1 until 12) {
            daysInYear += monthDays[leap][month]
        }
        // Julian day of the date at local midnight
        val yearOfDate = date.year
        var julianYear = yearOfDate.toDouble()
        val monthOfDate = date.month
        var julianMonth = monthOfDate.toDouble()
        // January and February count as months 13 and 14 of the previous year, so the leap day
        // falls at the end of the counted year.
        if (monthOfDate <= 2) {
            julianYear += -1.0
            julianMonth += 12.0
        }
        if (yearOfDate < 1) {
            julianYear += 1.0
        }
        var nightPortion = 0.0
        val gregorianShift: Double
        // Dates up to 3 October 1582 get no calendar correction. Later dates add the Gregorian
        // century correction, which is -13 for every date from March 1900 to February 2100.
        if (yearOfDate <= 1582 && (yearOfDate != 1582 || monthOfDate <= 10 && (monthOfDate != 10 || date.day < 4))) {
            gregorianShift = 0.0
        } else {
            val century = julianYear / 100.0
            val centuryShift = 2 - Math.floor(century)
            gregorianShift = Math.floor(century / 4.0) + centuryShift
        }
        val yearDays = Math.floor((julianYear + 4716.0) * 365.25)
        val daysToMonth = Math.floor((julianMonth + 1) * 30.6001) + yearDays
        // Subtracting gmtOffset/24 moves local midnight to universal time. 1 January 2000 at
        // offset 0 gives 2451544.5, and at +3 hours it gives 2451544.375.
        val julianDay = -gmtOffset / 24.0 + date.day + daysToMonth + gregorianShift - 1524.5
        val dayCount = DayCount()
        dayCount.daysInYear = daysInYear
        dayCount.julianDay = julianDay
        val timeType = PrayerOption.FAJR
        // The slot order is Fajr, sunrise, Dhuhr (the transit), Asr, Maghrib (sunset), Isha.
        // This matches the types array used when the times are applied at the end. Values are
        // hours, so 13.5 means 13:30.
        val times = DoubleArray(6)
        val astro = AstroValues()
        // This array is read again after every AstroCalculator.compute call below, so those
        // reads see new values only if compute fills the same array in place.
        val declination = astro.declination
        val lat = location.latitude
        val lng = location.longitude
        val calcLocation = calculator.location as GeoLocation
        val calcAstro = calculator.astro as AstroValues?
        AstroCalculator.compute(julianDay, calcLocation, calcAstro, astro)
        // Index 1 is the middle of three samples; indices 0 and 2 are its neighbours for
        // interpolation. It is converted to radians because hourAngleHours and asrOffset take
        // declination in radians but latitude in degrees.
        val decl = declination[1] * 0.017453292519943334
        val calcMethod = calculator.method as CalculationMethod
        val fajrHours = hourAngleHours(lat, decl, calcMethod.fajrAngle)
        val sunriseType = PrayerOption.SUNRISE
        val sunrise = riseSetTime(location, astro, sunriseType)
        val transit = transitTime(lng, astro)
        val asrHours = asrOffset(lat, decl, calcMethod.asrJuristic)
        val maghribType = PrayerOption.MAGHRIB
        val sunset = riseSetTime(location, astro, maghribType)
        val ishaHours = hourAngleHours(lat, decl, calcMethod.ishaAngle)
        // 99.0 marks a time that cannot be computed at this latitude
        var invalid: Int
        if (fajrHours == 99.0) {
            times[0] = 99.0
            invalid = 1
        } else {
            // Fajr sits before the transit by the Fajr hour angle. At latitude 0 and
            // declination 0, an 18-degree angle gives 7.2 hours.
            times[0] = transit - fajrHours
            invalid = 0
        }
        if (sunrise == 99.0) {
            invalid = 1
        }
        times[1] = sunrise
        times[2] = transit
        times[3] = transit + asrHours
        times[4] = sunset
        if (sunset == 99.0) {
            invalid = 1
        }
        if (ishaHours == 99.0) {
            times[5] = 99.0
            invalid = 1
        } else {
            times[5] = transit + ishaHours
        }
        slots.refresh()
        // The adjustment is fixed here, not read from settings. With NEAREST_DAY_INVALID the
        // block below runs only when invalid is set, and then it takes the nearest-day search.
        val adjustment = PrayerOption.NEAREST_DAY_INVALID
        val noAdjustment = adjustment == PrayerOption.NONE
        val halfNightAlways = PrayerOption.HALF_NIGHT_ALWAYS
        val halfNightInvalid = PrayerOption.HALF_NIGHT_INVALID
        val minutesInvalid = PrayerOption.MINUTES_INVALID
        val prayerTimes = slots.times as Array<PrayerTime>
        val ishaMinutes = calcMethod.ishaMinutes
        if (!noAdjustment) {
            val sameAdjustment = adjustment == adjustment
            val nearestLatitudeInvalid = PrayerOption.NEAREST_LATITUDE_INVALID
            val seventhOfDayInvalid = PrayerOption.SEVENTH_OF_DAY_INVALID
            val seventhOfNightInvalid = PrayerOption.SEVENTH_OF_NIGHT_INVALID
            if (!sameAdjustment && adjustment != nearestLatitudeInvalid && adjustment != seventhOfNightInvalid &&
                adjustment != seventhOfDayInvalid && adjustment != halfNightInvalid || invalid != 0
            ) {
                val nearLocation = GeoLocation()
                nearLocation.latitude = location.latitude
                nearLocation.longitude = location.longitude
                nearLocation.gmtOffset = location.gmtOffset
                nearLocation.pressure = location.pressure
                nearLocation.temperature = location.temperature
                val nearestLatitudeAll = PrayerOption.NEAREST_LATITUDE_ALL
                val isNearestLatitudeAll = adjustment == nearestLatitudeAll
                val nearestLatitudeAlways = PrayerOption.NEAREST_LATITUDE_ALWAYS
                if (!isNearestLatitudeAll && adjustment != nearestLatitudeAlways && adjustment != nearestLatitudeInvalid) {
                    val nearestDayAll = PrayerOption.NEAREST_DAY_ALL
                    val isNearestDayAll = adjustment == nearestDayAll
                    val nearestDayKeep = PrayerOption.NEAREST_DAY_KEEP
                    if (isNearestDayAll || adjustment == adjustment || adjustment == nearestDayKeep) {
                        var nearFajrHours = 99.0
                        var nearIshaHours = 99.0
                        var day = 0
                        var nearSunrise = 99.0
                        var nearTransit = 99.0
                        var nearSunset = 99.0
                        var nearAsr = 99.0
                        // Looks for the closest day, before or after, on which Fajr and Isha can be computed
                        while (true) {
                            // Day 0 tries the requested date itself. Each distance d then
                            // checks d days earlier before d days later, and the first day
                            // where both Fajr and Isha exist wins. It gives up after
                            // daysInYear steps each way, which is up to about 730 compute
                            // calls.
                            if (day > dayCount.daysInYear) {
                                nearAsr = 99.0
                                nearSunrise = 99.0
                                nearTransit = 99.0
                                nearSunset = 99.0
                                break
                            }
                            val dayOffset = day.toDouble()
                            val baseJulianDay = dayCount.julianDay
                            AstroCalculator.compute(baseJulianDay - dayOffset, calculator.location as GeoLocation, calcAstro, astro)
                            val earlierDecl = declination[1] * 0.017453292519943334
                            nearFajrHours = hourAngleHours(lat, earlierDecl, calcMethod.fajrAngle)
                            if (nearFajrHours != 99.0) {
                                nearIshaHours = hourAngleHours(lat, earlierDecl, calcMethod.ishaAngle)
                                if (nearIshaHours != 99.0) {
                                    nearTransit = transitTime(lng, astro)
                                    nearSunrise = riseSetTime(location, astro, sunriseType)
                                    nearSunset = riseSetTime(location, astro, maghribType)
                                    nearAsr = asrOffset(lat, earlierDecl, calcMethod.asrJuristic)
                                    break
                                }
                            }
                            val laterJulianDay = baseJulianDay + dayOffset
                            AstroCalculator.compute(laterJulianDay, calculator.location as GeoLocation, calcAstro, astro)
                            val laterDecl = declination[1] * 0.017453292519943334
                            nearFajrHours = hourAngleHours(lat, laterDecl, calcMethod.fajrAngle)
                            if (nearFajrHours != 99.0) {
                                nearIshaHours = hourAngleHours(lat, laterDecl, calcMethod.ishaAngle)
                                if (nearIshaHours != 99.0) {
                                    nearTransit = transitTime(lng, astro)
                                    nearSunrise = riseSetTime(location, astro, sunriseType)
                                    nearSunset = riseSetTime(location, astro, maghribType)
                                    nearAsr = asrOffset(lat, laterDecl, calcMethod.asrJuristic)
                                    break
                                }
                            }
                            day++
                        }
                        // NEAREST_DAY_ALL takes all six times from the found day, including
                        // that day's transit.
                        if (adjustment == nearestDayAll) {
                            times[0] = nearTransit - nearFajrHours
                            times[1] = nearSunrise
                            times[2] = nearTransit
                            times[3] = nearTransit + nearAsr
                            times[4] = nearSunset
                            times[5] = nearTransit + nearIshaHours
                            slots.refresh()
                        } else if (adjustment == adjustment) {
                            // Only a Fajr or Isha that came back 99.0 is replaced, using the
                            // found day's transit and hour angle. Sunrise and sunset keep
                            // their own values, even when those are 99.0.
                            if (times[0] == 99.0) {
                                times[0] = nearTransit - nearFajrHours
                                prayerTimes[0].javaClass
                            }
                            if (times[5] == 99.0) {
                                times[5] = nearTransit + nearIshaHours
                                prayerTimes[5].javaClass
                            }
                        } else {
                            adjustment == nearestDayKeep
                        }
                    } else {
                        val seventhOfNightAlways = PrayerOption.SEVENTH_OF_NIGHT_ALWAYS
                        val isSeventhOfNightAlways = adjustment == seventhOfNightAlways
                        val seventhOfDayAlways = PrayerOption.SEVENTH_OF_DAY_ALWAYS
                        if (!isSeventhOfNightAlways && adjustment != seventhOfNightInvalid && adjustment != seventhOfDayAlways &&
                            adjustment != seventhOfDayInvalid && adjustment != halfNightAlways && adjustment != halfNightInvalid
                        ) {
                            if (adjustment == PrayerOption.SUNRISE_SUNSET) {
                                // Fajr falls back to sunrise and Isha falls back to sunset.
                                times[0] = times[1]
                                times[5] = times[4]
                                prayerTimes[0].javaClass
                                prayerTimes[5].javaClass
                            } else if (adjustment == minutesInvalid) {
                                if (times[0] == 99.0) {
                                    times[0] = times[1] - (0 / 60.0).toInt()
                                    prayerTimes[0].javaClass
                                }
                                if (times[5] == 99.0) {
                                    times[5] = times[4] + (ishaMinutes / 60.0).toInt()
                                    prayerTimes[5].javaClass
                                }
                            }
                        } else {
                            if (adjustment != seventhOfNightAlways && adjustment != seventhOfNightInvalid) {
                                if (adjustment != seventhOfDayAlways && adjustment != seventhOfDayInvalid) {
                                    if (adjustment == halfNightAlways || adjustment == halfNightInvalid) {
                                        nightPortion = (24.0 - times[4] - times[1]) * 0.5
                                    }
                                } else {
                                    val sunsetTime = times[4]
                                    val sunriseTime = times[1]
                                    // This is one seventh of the daylight. Sunrise 3.5 and
                                    // sunset 21.5 give 18/7, about 2.57 hours.
                                    nightPortion = (sunsetTime - sunriseTime) * 0.14285714285714285
                                }
                            } else {
                                val fullDay = 24.0
                                val dayLength = times[4] - times[1]
                                // This is one seventh of the night, taken as 24 hours minus
                                // daylight. Sunrise 3.5 and sunset 21.5 leave 6 hours, giving
                                // about 0.857 hours (51 minutes), so Fajr is near 2.64 and
                                // Isha near 22.36.
                                nightPortion = (fullDay - dayLength) * 0.14285714285714285
                            }
                            // The *_INVALID variants only fill a time that came back 99.0. The
                            // other variants overwrite both Fajr and Isha.
                            if (adjustment != seventhOfNightInvalid && adjustment != seventhOfDayInvalid &&
                                adjustment != halfNightInvalid
                            ) {
                                if (adjustment == halfNightAlways) {
                                    times[0] = nightPortion - 0 / 60.0
                                    times[5] = ishaMinutes / 60.0 + nightPortion
                                } else {
                                    // Fajr sits the night portion before sunrise, and Isha the
                                    // same amount after sunset.
                                    times[0] = times[1] - nightPortion
                                    times[5] = times[4] + nightPortion
                                }
                                prayerTimes[0].javaClass
                                prayerTimes[5].javaClass
                            } else {
                                if (times[0] == 99.0) {
                                    if (adjustment == halfNightInvalid) {
                                        times[0] = nightPortion - 0 / 60.0
                                    } else {
                                        times[0] = times[1] - nightPortion
                                    }
                                    prayerTimes[0].javaClass
                                }
                                if (times[5] == 99.0) {
                                    if (adjustment == halfNightInvalid) {
                                        times[5] = ishaMinutes / 60.0 + nightPortion
                                    } else {
                                        times[5] = times[4] + nightPortion
                                    }
                                    prayerTimes[5].javaClass
                                }
                            }
                        }
                    }
                } else {
                    // Times are taken from a reference latitude of 48.5 degrees
                    nearLocation.latitude = 48.5
                    // Only the latitude changes here. Declination stays today's, and the hour
                    // angles are added to this location's own transit, so Dhuhr never moves.
                    val nearFajrHours = hourAngleHours(48.5, decl, calcMethod.fajrAngle)
                    val nearIshaHours = hourAngleHours(48.5, decl, calcMethod.ishaAngle)
                    val nearAsr = asrOffset(48.5, decl, calcMethod.asrJuristic)
                    val nearSunrise = riseSetTime(nearLocation, astro, sunriseType)
                    val nearSunset = riseSetTime(nearLocation, astro, maghribType)
                    if (adjustment == nearestLatitudeAll) {
                        times[0] = transit - nearFajrHours
                        times[1] = nearSunrise
                        times[3] = transit + nearAsr
                        times[4] = nearSunset
                        times[5] = transit + nearIshaHours
                        slots.refresh()
                    } else if (adjustment == nearestLatitudeAlways) {
                        times[0] = transit - nearFajrHours
                        times[5] = transit + nearIshaHours
                        prayerTimes[0].javaClass
                        prayerTimes[5].javaClass
                    } else if (adjustment == nearestLatitudeInvalid) {
                        if (times[0] == 99.0) {
                            times[0] = transit - nearFajrHours
                            prayerTimes[0].javaClass
                        }
                        if (times[5] == 99.0) {
                            times[5] = transit + nearIshaHours
                            prayerTimes[5].javaClass
                        }
                    }
                }
            }
        }
        // A nonzero ishaMinutes makes Isha a fixed delay after sunset, overriding both the
        // angle result and any fallback above. 90 minutes after a sunset at 18.25 gives 19.75.
        if (adjustment != minutesInvalid && adjustment != halfNightInvalid && adjustment != halfNightAlways && ishaMinutes != 0) {
            times[5] = ishaMinutes / 60.0 + times[4]
        }
        // timeType is FAJR, so this branch always runs and all six slots are applied in order.
        if (timeType != PrayerOption.FAJR_ONLY && timeType != PrayerOption.FAJR_ONLY_ALT) {
            val dhuhrType = PrayerOption.DHUHR
            val asrType = PrayerOption.ASR
            val ishaType = PrayerOption.ISHA
            val types = arrayOf(timeType, sunriseType, dhuhrType, asrType, maghribType, ishaType)
            for (index in 0 until 6) {
                calculator.applyTime(times[index], calcMethod, prayerTimes[index], types[index])
            }
        } else {
            calculator.applyTime(times[0], calcMethod, prayerTimes[0], timeType)
        }
        // Only the first six slots are returned.
        return PrayerTimesOfDay(prayerTimes[0], prayerTimes[1], prayerTimes[2], prayerTimes[3], prayerTimes[4], prayerTimes[5])
    }

    @JvmStatic
    fun riseSetTime(loc: GeoLocation, astro: AstroValues, type: PrayerOption): Double {
        val rightAscension = astro.rightAscension
        val previousRa = rightAscension[0]
        val nextRa = rightAscension[2]
        val sinLat = Math.sin(loc.latitude * 0.017453292519943334)
        val declination = astro.declination
        val sinTerm = Math.sin(declination[1] * 0.017453292519943334) * sinLat
        // The target altitude is -0.014545 radians, about -0.8334 degrees, which is the same
        // altitude used as -0.83337 in the correction step below.
        val numerator = Math.sin(-0.014545050387345177) - sinTerm
        val cosLat = Math.cos(loc.latitude * 0.017453292519943334)
        val cosHourAngle = numerator / (Math.cos(declination[1] * 0.017453292519943334) * cosLat)
        // The test is strict: a cosine at or beyond -1 or 1 means the sun stays above or below
        // the target altitude all day.
        if (!(cosHourAngle <= -1.0) && !(cosHourAngle >= 1.0)) {
            // Dividing by 180 and scaling the fractional part back up keeps the hour angle in
            // degrees, between 0 and 180, because acos never leaves that range.
            var hourAngle = Math.acos(cosHourAngle) / 0.017453292519943334 / 180.0
            val fraction = hourAngle - Math.floor(hourAngle)
            if (fraction > 0.0) {
                hourAngle = 180 * fraction
            } else if (fraction < 0.0) {
                val halfTurn = 180.0
                hourAngle = halfTurn - fraction * halfTurn
            }
            val ra = astro.rightAscension
            val raOffset = ra[1] - loc.longitude
            val sidereal = astro.siderealTime
            // This is the first estimate of the transit as a fraction of the day. Sunrise
            // moves it earlier and sunset later by the hour angle over 360, so 90 degrees
            // shifts it by a quarter of a day.
            var transit = (raOffset - sidereal[1]) / 360.0
            if (type == PrayerOption.SUNRISE) {
                transit -= hourAngle / 360.0
            }
            if (type == PrayerOption.MAGHRIB) {
                transit += hourAngle / 360.0
            }
            var dayFraction = transit - Math.floor(transit)
            if (dayFraction < 0.0) {
                dayFraction += 1.0
            }
            // 360.985647 is the number of degrees sidereal time advances in one solar day.
            val siderealAtTime = AstroCalculator.limitDegrees(360.985647 * dayFraction + sidereal[1])
            val raBefore = ra[0]
            val raAfter = ra[2]
            val raNow = ra[1]
            val raDiffBefore = raNow - (if (raBefore > 350.0 && raNow < 10.0) raBefore - 360.0 else raBefore)
            // When right ascension wraps from 360 back to 0 between samples, the later sample
            // gets 360 added so the difference stays small: 359 then 1 becomes 359 then 361.
            val raDiffAfter = (if (raNow > 350.0 && raAfter < 10.0) raAfter + 360.0 else raAfter) - raNow
            // This is three-point interpolation of the middle sample at day fraction n: middle
            // + n/2 * (a + b + n * (b - a)), where a and b are the differences to the earlier
            // and later samples.
            val interpolatedRa = ((raDiffAfter - raDiffBefore) * dayFraction + (raDiffAfter + raDiffBefore)) * dayFraction / 2.0 + raNow
            val declNow = declination[1]
            val declDiffBefore = declNow - declination[0]
            val declDiffAfter = declination[2] - declNow
            val interpolatedDecl = ((declDiffAfter - declDiffBefore) * dayFraction + (declDiffAfter + declDiffBefore)) * dayFraction / 2.0 + declNow
            val turns = (siderealAtTime + loc.longitude - interpolatedRa) / 360.0
            // The local hour angle is folded into the range -180 to 180, so 350 degrees
            // becomes -10.
            var localHourAngle = (turns - Math.floor(turns)) * 360.0
            if (localHourAngle < -180.0) {
                localHourAngle += 360.0
            } else if (localHourAngle > 180.0) {
                localHourAngle -= 360.0
            }
            val correctedHourAngle = localHourAngle - astro.hourAngleCorrection[1] / 0.017453292519943334
            val sinLat1 = Math.sin(loc.latitude * 0.017453292519943334)
            val declRad = interpolatedDecl * 0.017453292519943334
            val sinProduct = Math.sin(declRad) * sinLat1
            val cosLat1 = Math.cos(loc.latitude * 0.017453292519943334)
            val cosProduct = Math.cos(declRad) * cosLat1
            val hourAngleRad = correctedHourAngle * 0.017453292519943334
            val altitude = Math.asin(Math.cos(hourAngleRad) * cosProduct + sinProduct) / 0.017453292519943334
            // Atmospheric refraction from pressure and temperature
            val pressureRatio = loc.pressure / 1010.0
            // Refraction is in arcminutes, scaled by pressure and temperature, then divided by
            // 60 into degrees. With the defaults 1010 and 10 the scale is exactly 1. Adding
            // 0.83337 turns the altitude into its distance from the target.
            val refractionFactor = 283 / (273 + loc.temperature) * pressureRatio
            val refracted = 1.02 /
                (Math.tan((10.3 / (5.11 + altitude) + altitude) * 0.017453292519943334) / 0.017453292519943334 + 0.0019279) *
                refractionFactor / 60.0 + altitude - -0.83337
            val corrected = Math.pow(0.0, 0.5) * 0.0347 + refracted
            val cosDecl = Math.cos(declRad) * 360.0
            val denominator = Math.cos(loc.latitude * 0.017453292519943334) * cosDecl
            // The altitude error is divided by how fast altitude changes with the hour angle,
            // giving a correction to the day fraction, and the sum is then turned into hours.
            return (corrected / (Math.sin(hourAngleRad) * denominator) + dayFraction) * 24.0
        }
        return 99.0
    }

    @JvmStatic
    fun transitTime(longitude: Double, astro: AstroValues): Double {
        val rightAscension = astro.rightAscension
        val previousRa = rightAscension[0]
        val nextRa = rightAscension[2]
        val raOffset = rightAscension[1] - longitude
        val sidereal = astro.siderealTime
        val turns = (raOffset - sidereal[1]) / 360.0
        var dayFraction = turns - Math.floor(turns)
        if (dayFraction < 0.0) {
            dayFraction += 1.0
        }
        val siderealAtTime = 360.985647 * dayFraction + sidereal[1]
        val ra = astro.rightAscension
        val raNow = ra[1]
        val raAfter = if (raNow > 350.0 && ra[2] < 10.0) nextRa + 360.0 else nextRa
        val raDiffBefore = raNow - (if (ra[0] > 350.0 && raNow < 10.0) previousRa - 360.0 else previousRa)
        val raDiffAfter = raAfter - raNow
        val hourTurns = (siderealAtTime + longitude - (((raDiffAfter - raDiffBefore) * dayFraction + (raDiffAfter + raDiffBefore)) * dayFraction / 2.0 + raNow)) / 360.0
        var localHourAngle = (hourTurns - Math.floor(hourTurns)) * 360.0
        if (localHourAngle < -180.0) {
            localHourAngle += 360.0
        } else if (localHourAngle > 180.0) {
            localHourAngle -= 360.0
        }
        // The local hour angle is how far the sun still is from the meridian at the estimated
        // time. Removing it as a fraction of 360 corrects the estimate, and multiplying by 24
        // gives hours.
        return (dayFraction - localHourAngle / 360.0) * 24.0
    }

    @JvmStatic
    fun asrOffset(latitude: Double, declination: Double, juristic: PrayerOption): Double {
        val shadowFactor: Double = if (juristic == PrayerOption.SHAFII) 1.0 else 2.0
        val latRad = latitude * 0.017453292519943334
        val angleDiff = Math.abs(latRad - declination)
        val shadow = Math.tan(angleDiff) + shadowFactor
        // The cotangent of the Asr altitude is shadowFactor plus the tangent of the absolute
        // difference between latitude and declination. The constant is pi/2, so this is
        // cos(atan(x)).
        val sinAltitude = Math.sin(1.5707963267949 - Math.atan(shadow))
        val sinLat = Math.sin(latRad)
        val numerator = sinAltitude - Math.sin(declination) * sinLat
        val cosLat = Math.cos(latRad)
        return Math.acos(numerator / (Math.cos(declination) * cosLat)) / 0.017453292519943334 * 0.06666666666666667
    }

    @JvmStatic
    fun hourAngleHours(latitude: Double, declination: Double, angle: Double): Double {
        val latRad = latitude * 0.017453292519943334
        val cosLat = Math.cos(latRad)
        val denominator = Math.cos(declination) * cosLat
        val negSinAngle = -Math.sin(angle * 0.017453292519943334)
        val sinLat = Math.sin(latRad)
        val cosHourAngle = (negSinAngle - Math.sin(declination) * sinLat) / denominator
        // At -0.999 or below the sun never gets that far below the horizon, or only barely
        // does, and 99.0 is returned.
        return if (cosHourAngle <= -0.999) {
            99.0
        } else Math.acos(cosHourAngle) / 0.017453292519943334 * 0.06666666666666667
    }
}
