/*
 * Plays a different role for each constructor. The roles are: a track-output wrapper that sends
 * text tracks through a parser; an editor for one disk-cache entry; a source of bandwidth meters;
 * a spatializer watcher; a holder of two 16-float arrays with a TimedQueue; and a holder of
 * handlers with a receiver. Because arg1..arg3 and released mean different things in each role, a
 * method works only on an instance built by the matching constructor, and any other method fails
 * on its casts. In the editor role, release, releaseAndCommit and openEntryFile hold the DiskCache
 * lock and honour released.
 */
package app.tasks3

import android.content.Context
import android.media.AudioManager
import android.media.Spatializer
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import com.facebook.react.bridge.ReactApplicationContext
import java.io.FileNotFoundException
import java.util.HashMap
import app.audio.AudioManagers
import app.bandwidth.BandwidthMeter
import app.cache.CacheEntry
import app.cache.DiskCache
import app.cache.GuardedSink
import app.extract.SeekPoints
import app.extract.TrackOutputFactory
import app.extract.TrackSink
import app.graphics.TimedQueue
import app.handlers.EditorCallback
import app.handles.ResourceHandle
import app.dispatch.TaggedRunnable
import app.selection.SelectionInvalidator
import app.selection.SpatializerListener
import app.streams.ByteSink
import app.streams.DiscardingSink
import app.streams.StreamSink
import app.streams.Streams
import app.subtitle.SubtitleTrack
import app.subtitle.TextParserFactory
import app.util.HandlerFactory
import app.util.HandlerWrapper
import app.util.Checks
import app.tasks2.HandlerExecutor
import app.player.PlayerCallbacks

// Shared holder; what arg1..arg3 and released mean depends on the constructor that built it.
public class MixedHelper : ResourceHandle, TrackOutputFactory {
    /**
     * arg1 is fixed once constructed, while arg2 and arg3 can be reassigned.
     */
    public val arg1: Any?
    public var arg2: Any?
    public var arg3: Any?
    public var released: Boolean = false

    /**
     * Text tracks created later by track are kept in the SparseArray under their ids.
     */
    public constructor(output: TrackOutputFactory?, parserFactory: TextParserFactory?) {
        this.arg1 = output
        this.arg2 = parserFactory
        this.arg3 = SparseArray<SubtitleTrack>()
    }

    /**
     * Each float array has 16 entries, the size that android.opengl.Matrix uses for a 4x4 matrix.
     */
    public constructor() {
        arg1 = FloatArray(16)
        arg2 = FloatArray(16)
        arg3 = TimedQueue()
    }
    /**
     * Abandons the edit. If this is still the entry's editor, the cache completes the edit with
     * false. After that, check fails on any later call to this method or to releaseAndCommit.
     */
    public fun release() {
        val cache = arg3 as DiskCache
        synchronized(cache) {
            check(!released)
            if ((arg1 as CacheEntry).currentEditor == this) {
                cache.completeEdit(this, false)
            }
            released = true
        }
    }

    /**
     * arg1 is set before createBandwidthMeter is called, because that method reads the context
     * from arg1.
     */
    public constructor(context: ReactApplicationContext) {
        this.arg1 = context
        this.arg2 = null
        this.arg3 = createBandwidthMeter(null)
    }

    /**
     * Same as release, except that the edit is completed with true; whichever of the two runs
     * first makes the other throw.
     */
    public fun releaseAndCommit() {
        val cache = arg3 as DiskCache
        synchronized(cache) {
            check(!released)
            if ((arg1 as CacheEntry).currentEditor == this) {
                cache.completeEdit(this, true)
            }
            released = true
        }
    }

    /**
     * The seeded values are all overwritten by the loop, so every key ends up with the same
     * estimate. For example, null gives 1000000 for all eight keys, and 500000 gives 500000 for
     * all of them. A null context yields a null application context.
     */
    public fun createBandwidthMeter(initialEstimate: Long?): BandwidthMeter {
        val context = arg1 as Context?
        val unset = -9223372036854775807L
        val appContext = context?.applicationContext
        val estimates = HashMap<Int, Long>(8)
        estimates[0] = 1000000L
        estimates[2] = unset
        estimates[3] = unset
        estimates[4] = unset
        estimates[5] = unset
        estimates[10] = unset
        estimates[9] = unset
        estimates[7] = unset
        val estimate = initialEstimate ?: 1000000L
        // The loop only replaces values of existing keys, so the map's structure never changes and
        // iterating over it while writing is allowed.
        val keys = estimates.keys.iterator()
        while (keys.hasNext()) {
            estimates[keys.next()] = estimate
        }
        return BandwidthMeter(appContext, estimates)
    }

    /**
     * Acts only while this is still the entry's editor. The edit is abandoned at once when the
     * cache allows deletion while open; otherwise the entry is just flagged as detached.
     */
    public fun markClosed() {
        val entry = arg1 as CacheEntry
        if (entry.currentEditor == this) {
            val cache = arg3 as DiskCache
            if (cache.allowsDeleteWhileOpen) {
                cache.completeEdit(this, false)
            } else {
                entry.detached = true
            }
        }
    }

    /**
     * Returns a sink for the dirty file at index. When this editor is no longer current, or the
     * file cannot be opened even after its directories are created, writes go to a DiscardingSink
     * instead of throwing.
     */
    public fun openEntryFile(index: Int): ByteSink {
        val cache = arg3 as DiskCache
        synchronized(cache) {
            if (released) {
                throw IllegalStateException("Check failed.")
            }
            val entry = arg1 as CacheEntry
            if (entry.currentEditor == this) {
                // The flag array exists only for entries that are not yet readable, and it has two
                // slots, so index must be 0 or 1 here.
                if (!entry.readable) {
                    val written = arg2 as BooleanArray?
                    written!![index] = true
                }
                val file = entry.dirtyFiles[index]
                var sink: StreamSink
                try {
                    try {
                        sink = Streams.sinkFor(file)
                    } catch (e: FileNotFoundException) {
                        // The first open can fail because the parent directory is missing, so the
                        // directories are created and the open is tried one more time.
                        file.parentFile.mkdirs()
                        sink = Streams.sinkFor(file)
                    }
                } catch (e: FileNotFoundException) {
                    return DiscardingSink()
                }
                // The returned sink is wrapped in a GuardedSink that holds an EditorCallback built
                // from the cache and this editor.
                return GuardedSink(sink, EditorCallback(1, cache, this))
            }
            return DiscardingSink()
        }
    }

    /**
     * Posts a TaggedRunnable for this instance with tag 5 and then clears released. When released
     * is already false, nothing is posted, so repeated calls post only once.
     */
    public fun unsubscribe() {
        val handler = arg3 as HandlerWrapper?
        if (!released) {
            return
        }
        handler!!.post(TaggedRunnable(this, 5))
        released = false
    }

    /**
     * Forwards endTracks to the wrapped output and then marks every cached text track as ended,
     * but only if released shows that a non-text track was requested.
     */
    public override fun endTracks() {
        val tracks = arg3 as SparseArray<*>
        (arg1 as TrackOutputFactory).endTracks()
        if (released) {
            for (i in 0 until tracks.size()) {
                (tracks.valueAt(i) as SubtitleTrack).ended = true
            }
        }
    }

    public constructor(
        context: Context,
        looper: Looper?,
        receiverLooper: Looper?,
        callbacks: PlayerCallbacks?,
        handlerFactory: HandlerFactory
    ) {
        this.arg1 = context.applicationContext
        // arg3 is set before the ReceiverHolder is built, since the holder receives this instance
        // while it is still being constructed.
        this.arg3 = handlerFactory.createHandler(looper, null)
        this.arg2 = ReceiverHolder(this, handlerFactory.createHandler(receiverLooper, null), callbacks)
    }

    // Text tracks (type 3) are wrapped so their samples go through the text parser.
    @Suppress("UNCHECKED_CAST")
    public override fun track(id: Int, type: Int): TrackSink {
        // Type 3 is the text type. For example, track(2, 3) called twice returns the same
        // SubtitleTrack, while track(1, 1) sets released and returns the output's own track.
        val tracks = arg3 as SparseArray<SubtitleTrack>
        val output = arg1 as TrackOutputFactory
        if (type != 3) {
            released = true
            return output.track(id, type)
        }
        val existing = tracks.get(id)
        if (existing != null) {
            return existing
        }
        val track = SubtitleTrack(
            output.track(id, type),
            arg2 as TextParserFactory?
        )
        tracks.put(id, track)
        return track
    }

    /**
     * Seek information is passed unchanged to the wrapped output.
     */
    public override fun onSeekMap(seekMap: SeekPoints?) {
        (arg1 as TrackOutputFactory).onSeekMap(seekMap)
    }

    public constructor(cache: DiskCache?, entry: CacheEntry) {
        this.arg3 = cache
        this.arg1 = entry
        // The two write flags exist only for entries that are not yet readable, and openEntryFile
        // relies on them being present in that case.
        this.arg2 = if (entry.readable) null else BooleanArray(2)
    }

    public constructor(context: Context?, invalidator: SelectionInvalidator?, disableSpatializer: Boolean?) {
        val manager: AudioManager? = if (context == null) null else AudioManagers.getAudioManager(context)
        // A null context or a disableSpatializer value of true both leave every field null and
        // released false.
        if (manager != null && (disableSpatializer == null || !disableSpatializer)) {
            val spatializer: Spatializer = manager.spatializer
            this.arg1 = spatializer
            // released becomes true whenever the immersive level is anything other than none.
            released = spatializer.immersiveAudioLevel != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE
            val listener = SpatializerListener(invalidator)
            this.arg3 = listener
            // myLooper returns null on a thread without a Looper, so this constructor must run on
            // a thread that has one, or checkNotNull fails.
            val looper = Looper.myLooper()
            Checks.checkNotNull(looper)
            val handler = Handler(looper!!)
            this.arg2 = handler
            // The listener is registered through an executor built on the handler for the
            // constructing thread.
            spatializer.addOnSpatializerStateChangedListener(HandlerExecutor(handler), listener)
        } else {
            this.arg1 = null
            released = false
            this.arg2 = null
            this.arg3 = null
        }
    }

    public companion object {
        @JvmStatic
        public fun buildRotationMatrix(rotationMatrix: FloatArray, look: FloatArray) {
            Matrix.setIdentityM(rotationMatrix, 0)
            val lookZ = look[10]
            val lookX = look[8]
            val length = Math.sqrt((lookX * lookX + lookZ * lookZ).toDouble()).toFloat()
            rotationMatrix[0] = lookZ / length
            rotationMatrix[2] = lookX / length
            rotationMatrix[8] = -lookX / length
            rotationMatrix[10] = rotationMatrix[0]
        }
    }
}
