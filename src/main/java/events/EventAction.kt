package events

/** One analytics event of the player, told apart by kind (9: audio session changed). */
class EventAction(@JvmField val kind: Int)
