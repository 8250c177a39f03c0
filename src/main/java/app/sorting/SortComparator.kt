/*
 * Sorts many unrelated record types with one comparator whose branch is picked by sortKind. Each
 * branch casts both arguments to the type it expects, so mixing kinds and element types throws
 * ClassCastException. Some branches chain several keys, either through the shared
 * CompareChainStart instance or by nesting new SortComparator instances, as kind 17 does with
 * kinds 19 and 20.
 */
package app.sorting

import com.applovin.impl.n7_2
import com.applovin.impl.o7_2
import comparing.ValueComparisons
import history.DatedRecord
import keyed.KeyedEntry
import lazyitems.IndexedItem
import options.RankedOption
import ordering.CompareChain
import ordering.CompareChainStart
import peaks.WeightedSample
import platform.PlatformInfo
import runtime.ScopeMark
import scheduling.OrderedValue
import scheduling.ScheduledItem
import scheduling.ScheduledTask
import scheduling.SchedulingKeys
import scoring.ScoredPair
import slots.Slot
import timeline.TimedSample
import trackselection.CandidateFormat
import trackselection.FormatChoice
import trackselection.FormatOrders
import trackselection.RankedFormat
import trackselection.ScoredFormat
import tracks.TrackEntry
import uinode.LayoutElement
import java.util.Collections

// One comparator class serving many orderings, selected by sortKind.
class SortComparator(@JvmField val sortKind: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(o: Any?, o1: Any?): Int {
        // Shared chain start used by kind 20 and the fallback branch to compare several keys in
        // turn.
        val chain = CompareChainStart.active
        when (sortKind) {
            0 -> { val e1 = o as SortEntry; val e2 = o1 as SortEntry; return e1.item.order.compareTo(e2.item.order) }
            1 -> { val c1 = o as TimedEntry; val c2 = o1 as TimedEntry; return c1.timestamp.compareTo(c2.timestamp) }
            2 -> {
                // Newest first; a missing date on the left sorts first, on the right sorts last
                val a1 = o as DatedRecord; val a2 = o1 as DatedRecord
                val v1 = a1.date ?: return if (a2.date == null) 0 else -1
                val v2 = a2.date
                // Dates 5 and 9 give 9.compareTo(5), which is positive, so the later date comes
                // first.
                return if (v2 != null) v2.compareTo(v1) else 1
            }
            3 -> { val z1 = o as IndexedItem; val z2 = o1 as IndexedItem; return z1.index.compareTo(z2.index) }
            // Ascending by time with explicit branches, so equal times give 0.
            4 -> { val s1 = o as TimedSample; val s2 = o1 as TimedSample; val t1 = s1.time; val t2 = s2.time; val apiLevel = PlatformInfo.apiLevel; return if (t1 < t2) -1 else if (t1 == t2) 0 else 1 }
            5 -> {
                val a1 = o as ScoredPair; val a2 = o1 as ScoredPair
                val r = a1.primary.compareWith(a2.primary)
                // Primary decides first and secondary only breaks ties; kind 6 swaps that
                // priority.
                return if (r == 0) ValueComparisons.compareKeys(a1.secondary, a2.secondary) else r
            }
            6 -> {
                val a1 = o as ScoredPair; val a2 = o1 as ScoredPair
                val d1 = ValueComparisons.compareKeys(a1.secondary, a2.secondary)
                return if (d1 == 0) a1.primary.compareWith(a2.primary) else d1
            }
            // Reversed, so larger values come first: 3 against 7 gives 1, and 7 sorts ahead.
            7 -> { val l1 = o as Long; val l2 = o1 as Long; return l2.compareTo(l1) }
            8 -> {
                val a1 = o as ScheduledTask; val a2 = o1 as ScheduledTask
                val cmp = a1.schedule.time.compareTo(a2.schedule.time)
                // Tasks at the same time fall back to name order.
                return if (cmp == 0) a1.name.compareTo(a2.name) else cmp
            }
            9 -> { val k1 = o as KeyedEntry; val k2 = o1 as KeyedEntry; return ValueComparisons.compareKeys(k1.key, k2.key) }
            10 -> {
                val v1 = o as OrderedValue; val v2 = o1 as OrderedValue
                return v1.compareWith(v2)
            }
            11 -> {
                val k1 = o as ScheduledItem; val k2 = o1 as ScheduledItem
                val t1 = SchedulingKeys.keyOf(k1); val t2 = SchedulingKeys.keyOf(k2)
                return t1.compareWith(t2)
            }
            12 -> { val s1 = o as Slot; val s2 = o1 as Slot; return s1.position.compareWith(s2.position) }
            // Higher score first: scores 5 and 8 give 3, so the entry with 8 sorts ahead.
            13 -> { val p1 = o as TrackEntry; val p2 = o1 as TrackEntry; return p2.score - p1.score }
            14 -> {
                // -1 sorts before any other value
                val int1 = o as Int; val int2 = o1 as Int
                // Other values compare by difference: 3 against 7 gives -4.
                return if (int1 == -1) { if (int2 == -1) 0 else -1 } else if (int2 == -1) 1 else int1 - int2
            }
            15 -> {
                val list1 = o as List<*>; val list2 = o1 as List<*>
                // Only the first element of each list is ranked, so both lists must be non-empty.
                val e1 = list1[0] as FormatChoice; val e2 = list2[0] as FormatChoice
                return e1.rank.compareTo(e2.rank)
            }
            16 -> {
                val list1 = o as List<RankedFormat>; val list2 = o1 as List<RankedFormat>
                // Collections.max needs non-empty lists and takes each list's best element by
                // natural order.
                val m1 = Collections.max(list1); val m2 = Collections.max(list2)
                return m1.compareWith(m2)
            }
            17 -> {
                val list1 = o as List<*>; val list2 = o1 as List<*>
                // Compares the best candidate of each list by the kind 19 order, then the list
                // sizes, then the best candidate by the kind 20 order.
                return CompareChain.ofResult(
                    CandidateFormat.compareBasic(
                        Collections.max(list1, SortComparator(19)) as CandidateFormat,
                        Collections.max(list2, SortComparator(19)) as CandidateFormat
                    )
                )
                    .compareInts(list1.size, list2.size)
                    .compareUsing(
                        Collections.max(list1, SortComparator(20)) as CandidateFormat,
                        Collections.max(list2, SortComparator(20)) as CandidateFormat,
                        SortComparator(20)
                    )
                    .result()
            }
            18 -> {
                val list1 = o as List<*>; val list2 = o1 as List<*>
                return (list1[0] as ScoredFormat).compareWith(list2[0] as ScoredFormat)
            }
            19 -> { val n1 = o as CandidateFormat; val n2 = o1 as CandidateFormat; return CandidateFormat.compareBasic(n1, n2) }
            20 -> {
                val n1 = o as CandidateFormat; val n2 = o1 as CandidateFormat
                // Unless the left format is both preferred and supported, both values compare in
                // inverted order.
                val p = if (n1.preferred && n1.supported) FormatOrders.defaultOrder else FormatOrders.defaultOrder.inverted()
                return chain.compareUsing(n1.primaryValue, n2.primaryValue, p).compareUsing(n1.secondaryValue, n2.secondaryValue, p).result()
            }
            21 -> {
                val e1 = o as LayoutElement; val e2 = o1 as LayoutElement
                val depth1 = e1.delegate.placement.depth; val depth2 = e2.delegate.placement.depth
                // Lower depth first; equal depths fall back to draw order.
                return if (depth1 == depth2) e1.drawOrder().compareTo(e2.drawOrder()) else depth1.compareTo(depth2)
            }
            22 -> {
                val bs1 = o as ByteArray; val bs2 = o1 as ByteArray
                // Longer arrays sort after shorter ones; same-length arrays compare at the first
                // differing byte as signed values, so [1, 2] against [1, 5] gives -3.
                if (bs1.size == bs2.size) {
                    for (i2 in bs1.indices) {
                        val b1 = bs1[i2]; val b2 = bs2[i2]
                        if (b1 != b2) return b1 - b2
                    }
                    return 0
                }
                return bs1.size - bs2.size
            }
            23 -> { val m1 = o as WeightedSample; val m2 = o1 as WeightedSample; return m1.index - m2.index }
            24 -> { val m1 = o as WeightedSample; val m2 = o1 as WeightedSample; return m1.weight.compareTo(m2.weight) }
            // Natural order; the left value must implement Comparable.
            25 -> { val c1 = o as Comparable<Any?>; val c2 = o1 as Comparable<*>; return c1.compareTo(c2) }
            26 -> {
                val first = o as o7_2; val second = o1 as o7_2
                return n7_2.b(first, second)
            }
            27 -> {
                val p1 = o as Pair<*, *>; val p2 = o1 as Pair<*, *>
                // Orders pairs by the span of second minus first: (2, 10) has span 8 and (0, 3)
                // span 3, giving 5, so the wider pair sorts after.
                return (p1.second as Number).toInt() - (p1.first as Number).toInt() -
                        ((p2.second as Number).toInt() - (p2.first as Number).toInt())
            }
            28 -> { val l1 = o as ScopeMark; val l2 = o1 as ScopeMark; return l1.location.compareTo(l2.location) }
            else -> {
                val b1 = o as RankedOption; val b2 = o1 as RankedOption
                // Every sortKind outside 0 to 28 lands here, comparing first, then second, then
                // count.
                return chain.compareNext(b1.first, b2.first).compareNext(b1.second, b2.second).compareInts(b1.count, b2.count).result()
            }
        }
    }
}
