package filenames

/** File name checks and normalisation for paths joined from parts. */
object FileNameUtil {
    @JvmStatic
    fun isSeparator(c: Char): Boolean = c == '/' || c == '\\'

    /**
     * Length of the path's root prefix: 0 for a relative path (or ""), 1 for one starting with a
     * separator, 2 for a drive letter ("C:"), 3 for a drive with a separator; -1 for null.
     */
    @JvmStatic
    fun prefixLength(path: String?): Int {
        if (path == null) return -1
        if (path.isEmpty()) return 0
        if (isSeparator(path[0])) return 1
        if (path.length >= 2 && path[1] == ':' && path[0].isLetter()) {
            return if (path.length >= 3 && isSeparator(path[2])) 3 else 2
        }
        return 0
    }

    /**
     * Joins double separators into one and resolves "." and ".." segments, keeping the prefix and a
     * trailing separator; null when ".." climbs above the start.
     */
    @JvmStatic
    fun normalize(path: String?): String? {
        if (path == null) return null
        val prefixLength = prefixLength(path)
        if (prefixLength < 0) return null
        val prefix = path.substring(0, prefixLength).replace('\\', '/')
        val rest = path.substring(prefixLength)
        val trailing = rest.isNotEmpty() && isSeparator(rest[rest.length - 1])
        val parts = ArrayList<String>()
        for (segment in rest.split('/', '\\')) {
            when (segment) {
                "", "." -> {}
                ".." -> if (parts.isEmpty()) return null else parts.removeAt(parts.size - 1)
                else -> parts.add(segment)
            }
        }
        val joined = parts.joinToString("/")
        return prefix + joined + if (trailing && joined.isNotEmpty()) "/" else ""
    }
}
