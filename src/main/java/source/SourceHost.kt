package source

import media.SourceInfo

/** Receives what its media sources report. */
fun interface SourceHost {
    fun handleSource(info: SourceInfo)
}
