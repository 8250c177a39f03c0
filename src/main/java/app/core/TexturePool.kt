/*
 * Serves several unrelated roles, chosen by the constructor and recorded in kind, and the meaning
 * of primary, secondary, counter and flag changes with that role. As a texture pool (kind 0),
 * primary is the free deque, secondary the in-use deque, counter the capacity and flag the texture
 * format; textures move from free to in-use through useTexture and are rebuilt when the size
 * changes. For sheet behaviors (kinds 1 and 4), postFrame keeps the latest state in counter and
 * posts the runnable in primary at most once while flag is set. For tables (kind 3),
 * renderTableRow uses primary as the theme, secondary as the current row's cells, counter as the
 * row index and flag as the header marker. checkUpdateApp reads primary as an update-type string,
 * so each method works only on an instance whose fields hold the types it casts.
 */
package app.core

import android.opengl.GLES20
import android.util.Log
import android.view.View
import appupdate.UpdateFlowListener
import util.AppUtils
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import callbacks.StateRunnable
import collect.ConcatIterable
import com.example.compass.activities.MainActivity
import com.example.compass.utility.TaskSuccessListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import markdown.MarkdownVisitor
import gl.Texture
import gl.TextureFactory
import glutil.GlException
import glutil.GlUtils
import java.util.ArrayDeque
import markdown.TextSpanInfo
import runnables.SwitchingRunnable
import spans.RowSpan
import text.SpannableBuilder
import theme.TableTheme

class TexturePool {
    /**
     * Set once by each constructor: 2, 0, 3, 4 or 1. postFrame checks it, and every other method
     * relies on the caller to match it.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Holds the pool capacity, the last sheet state or the table row index, depending on kind.
     */
    @JvmField
    var counter: Int = 0

    /**
     * Selects the texture format in a pool, marks a posted frame for a sheet, or marks a header
     * row for a table.
     */
    @JvmField
    var flag: Boolean = false

    constructor() {
        kind = 2
    }

    constructor(flag: Boolean, capacity: Int) {
        kind = 0
        counter = capacity
        this.flag = flag
        // Both deques are sized to the capacity. Texture creation fills only the free deque, and
        // useTexture moves textures into the in-use deque.
        primary = ArrayDeque<Texture>(capacity)
        secondary = ArrayDeque<Texture>(capacity)
    }

    constructor(theme: TableTheme) {
        kind = 3
        this.primary = theme
    }

    constructor(behavior: SideSheetBehavior<*>) {
        kind = 4
        this.secondary = behavior
        this.primary =
            StateRunnable(this, 1)
    }

    constructor(behavior: BottomSheetBehavior<*>) {
        kind = 1
        this.secondary = behavior
        this.primary =
            SwitchingRunnable(this, 26)
    }

    /**
     * Stores the activity in secondary and starts an update check only for the two known update
     * types. Any other value, including null, does nothing beyond that.
     */
    fun checkUpdateApp(activity: MainActivity, onShowInAppUpdate: () -> Unit) {
        Log.e(
            "AppUpdateManager",
            "checkUpdateApp: " + (primary as String?) + " "
        )
        secondary = activity
        val updateType = primary as String?
        if (updateType == "force_update") {
            val host = secondary as MainActivity?
            val listener = UpdateFlowListener(this, true, onShowInAppUpdate)
            Log.i(
                "AppUpdate",
                "start checking update in app "
            )
            // The manager is kept in the shared utility field before its update info is requested,
            // so other code can reach it.
            val manager = AppUpdateManagerFactory.create(host!!.applicationContext)
            AppUtils.appUpdateManager = manager
            (manager!!.appUpdateInfo)
                .addOnSuccessListener(
                    TaskSuccessListener(
                        listener,
                        3
                    )
                )
            return
        }
        if (updateType == "optional_update") {
            val host = secondary as MainActivity?
            val listener = UpdateFlowListener(
                this,
                false,
                onShowInAppUpdate,
                7
            )
            Log.i(
                "AppUpdate",
                "start checking update in app "
            )
            val manager = AppUpdateManagerFactory.create(host!!.applicationContext)
            AppUtils.appUpdateManager = manager
            (manager!!.appUpdateInfo)
                .addOnSuccessListener(
                    TaskSuccessListener(
                        listener,
                        3
                    )
                )
        }
    }

    /**
     * Records the newest state in counter and posts the runnable onto the sheet's view at most
     * once while flag is true. Later calls only overwrite counter. A sheet whose view reference is
     * missing or cleared drops the state.
     */
    fun postFrame(state: Int) {
        if (kind == 1) {
            val behavior = secondary as BottomSheetBehavior<*>
            val reference = behavior.viewRef()
            if (reference != null && reference.get() !=
                null
            ) {
                this.counter = state
                if (!this.flag) {
                    val view = behavior.viewRef()!!.get() as View
                    view.postOnAnimation(primary as SwitchingRunnable)
                    this.flag = true
                }
            }
            return
        }
        // Every kind other than 1 is treated as a side sheet.
        val behavior = secondary as SideSheetBehavior<*>
        val reference = behavior.viewRef()
        if (reference != null && reference.get() !=
            null
        ) {
            this.counter = state
            if (!this.flag) {
                val view = behavior.viewRef()!!.get() as View
                view.postOnAnimation(primary as StateRunnable)
                this.flag = true
            }
        }
    }

    @Throws(GlException::class)
    fun createTextures(factory: TextureFactory, width: Int, height: Int) {
        // Both deques must be empty first. After that, counter textures of width by height are
        // allocated, with the format chosen by flag, and each is appended to the free deque.
        val freeTextures: ArrayDeque<Texture> = primary as ArrayDeque<Texture>
        GlUtils.checkState(freeTextures.isEmpty())
        GlUtils.checkState((secondary as ArrayDeque<*>).isEmpty())
        for (index in 0 until this.counter) {
            var textureId: Int
            if (this.flag) {
                // The size is checked before each allocation, so an unsupported size throws before
                // any texture is generated.
                GlUtils.checkTextureSize(width, height)
                val ids: IntArray = IntArray(1)
                GLES20.glGenTextures(1, ids, 0)
                GlUtils.checkGlError()
                textureId = ids[0]
                GlUtils.bindTexture(3553, textureId, 9729)
                GLES20.glTexImage2D(3553, 0, 34842, width, height, 0, 6408, 5131, null)
                GlUtils.checkGlError()
            } else {
                GlUtils.checkTextureSize(width, height)
                val ids: IntArray = IntArray(1)
                GLES20.glGenTextures(1, ids, 0)
                GlUtils.checkGlError()
                textureId = ids[0]
                GlUtils.bindTexture(3553, textureId, 9729)
                GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null)
                GlUtils.checkGlError()
            }
            freeTextures.add(factory.createTexture(textureId, width, height))
        }
    }

    /**
     * Releases every texture, free and in use, then empties both deques. Handles taken earlier
     * through useTexture must not be used afterwards.
     */
    fun releaseAll() {
        val iterator = allTextures()
        while (iterator.hasNext()) {
            (iterator.next() as Texture).release()
        }
        (primary as ArrayDeque<*>).clear()
        (secondary as ArrayDeque<*>).clear()
    }

    /**
     * Creates textures if none exist. Otherwise it compares the first texture, taken from the free
     * deque or else the in-use deque, with the requested size; a 640x480 pool asked for 1280x720
     * is released and rebuilt, while the same size does nothing.
     */
    @Throws(GlException::class)
    fun ensureConfigured(factory: TextureFactory, width: Int, height: Int) {
        if (!allTextures().hasNext()) {
            createTextures(factory, width, height)
            return
        }
        val texture: Texture = allTextures().next() as Texture
        if (texture.width != width || texture.height != height) {
            releaseAll()
            createTextures(factory, width, height)
        }
    }

    /**
     * Before any texture exists this returns the capacity, because all of them would start free.
     * With capacity 3 and two textures in use, it returns 1.
     */
    fun freeTextureCount(): Int {
        if (!allTextures().hasNext()) {
            return this.counter
        }
        return (primary as ArrayDeque<*>).size
    }

    // Iterates the free textures first, then the ones in use.
    fun allTextures(): Iterator<*> {
        val iterables = arrayOf<Iterable<*>>(
            primary as ArrayDeque<*>,
            secondary as ArrayDeque<*>
        )
        return ConcatIterable(iterables).iterator()
    }

    /**
     * Hands out the oldest free texture and moves it to the in-use deque. Calling it with none
     * free throws instead of allocating more.
     */
    fun useTexture(): Texture {
        val freeTextures: ArrayDeque<Texture> = primary as ArrayDeque<Texture>
        if (freeTextures.isEmpty()) {
            throw IllegalStateException("Textures are all in use. Please release in-use textures before calling useTexture.")
        }
        val texture: Texture = freeTextures.remove()
        (secondary as ArrayDeque<Texture>).add(texture)
        return texture
    }

    companion
    object {
        @JvmField
        var instance: TexturePool? = null

        @JvmStatic
        fun renderTableRow(state: TexturePool, visitor: MarkdownVisitor, node: TextSpanInfo?) {
            val start = visitor.length()
            visitor.visitChildren(node)
            if ((state.secondary as ArrayList<*>?) != null) {
                val builder: SpannableBuilder = visitor.builder()
                val content = builder.content
                val length = content.length
                val needsNewline = length > 0 && '\n' != content[length - 1]
                if (needsNewline) {
                    builder.append('\n')
                }
                // The non-breaking space gives the row span a character to cover.
                builder.append('\u00a0')
                val cells = state.secondary as ArrayList<*>
                val header = state.flag
                // Rows alternate between odd and even.
                val odd = state.counter % 2 == 1
                val theme = state.primary as TableTheme
                val span = RowSpan(theme, cells, header, odd)
                // A header resets the index to 0. The first body row then sees 0 (even) and moves
                // to 1, and the second sees 1 (odd).
                state.counter = if (!state.flag) state.counter + 1 else 0
                // The span starts after the newline added above, so it covers only this row's
                // text.
                visitor.setSpans(if (needsNewline) start + 1 else start, span)
                // Clearing the cells means a later row without its own cells gets no span.
                state.secondary = null
            }
        }
    }
}
