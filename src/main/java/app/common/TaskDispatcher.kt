/*
 * Bundles many unrelated behaviours in one class, with the integer kind fixed at construction
 * deciding which constructor ran and which methods make sense. The primary and secondary fields
 * hold that behaviour's two collaborators, and most methods cast them to the types they expect, so
 * calling a method meant for another kind fails at the cast. The behaviours include a grouped pool
 * with most-recently-used ordering (get, putIntoBucket, evictLast, toString for kind 12), a
 * Volley-style request loop with retries, an ad request sender that follows redirects, a Code 128
 * cost search, a pack-by-pack seek search, rollout parsing, in-app review launching, Wi-Fi scan
 * sampling and ad-load callbacks. The shared kind 0 instance built by the context constructor owns
 * the worker thread that getAppSetIdInfo uses.
 */
package app.common

import volley.AuthFailureError
import volley.CacheEntry
import volley.ClientError
import volley.DefaultRetryPolicy
import volley.NetworkError
import volley.NetworkResponse
import volley.NoConnectionError
import volley.Request
import volley.RetryPolicy
import volley.ServerError
import volley.TimeoutError
import volley.VolleyError
import volley.VolleyLog

import networkutil.NetworkUtility

import app.dispatch.ScheduledTask

import wifi.WifiScanState

import scanner.WifiScanner

import app.purchase.LocaleUtils

import com.jjoe64.graphview.LabelFormatter
import com.jjoe64.graphview.Viewport

import pool.CacheKey
import pool.LinkedEntry

import adservices.AdServices
import adclient.AdCallback
import adclient.AdConfig as ClientFlags
import adutil.AdLogger as AdLog
import adlog.NetworkTrace
import payload.BodyPayload
import io.IoUtils
import future.ListenableFuture
import playcore.PlayLogger
import review.ReviewInfo
import review.ReviewInfoImpl
import review.ReviewRequestRunnable
import review.ReviewResultReceiver
import review.ReviewService
import reviewerrors.ReviewException
import location.LocationClient
import wifi.WifiBand
import app.wifi.WifiStrengthChannel
import extensions.EMPTY
import main.MainContext
import settings.SettingsHolder
import app.dalnelix.PreferenceStore
import fonts.FailureRunnable
import fonts.TypefaceResult
import enums.EnumOrdinals
import barcode.Code128Patterns
import rollouts.RolloutAssignmentBuilder
import rollouts.RolloutsState
import remoteconfig.ConfigCacheClient
import remoteconfig.ConfigContainer
import remoteconfigerrors.RemoteConfigException
import continuations.TaskContinuation
import availability.ApiAvailability
import crashreports.ReportSender
import crash.CrashController
import graphics.Insets
import adload.AdLoadCoordinator

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.j0_2

import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.common.api.internal.i_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.Ak
import com.google.android.gms.internal.ads.Cg
import com.google.android.gms.internal.ads.Et
import com.google.android.gms.internal.ads.G9
import com.google.android.gms.internal.ads.H0_2
import com.google.android.gms.internal.ads.Ik
import com.google.android.gms.internal.ads.In
import com.google.android.gms.internal.ads.O7
import com.google.android.gms.internal.ads.P_2
import com.google.android.gms.internal.ads.Q8
import com.google.android.gms.internal.ads.Q_2
import com.google.android.gms.internal.ads.Qe
import com.google.android.gms.internal.ads.Rh
import com.google.android.gms.internal.ads.T_2
import com.google.android.gms.internal.ads.Te
import com.google.android.gms.internal.ads.Ts
import com.google.android.gms.internal.ads.Un
import com.google.android.gms.internal.ads.Vd
import com.google.android.gms.internal.ads.Vj
import com.google.android.gms.internal.ads.Vn
import com.google.android.gms.internal.ads.Vw
import com.google.android.gms.internal.ads.W9
import com.google.android.gms.internal.ads.ZC
import com.google.android.gms.internal.ads.Zm
import com.google.android.gms.internal.ads.b5_2
import com.google.android.gms.internal.ads.bf
import com.google.android.gms.internal.ads.ip
import com.google.android.gms.internal.ads.jD
import com.google.android.gms.internal.ads.k3_2
import com.google.android.gms.internal.ads.my
import com.google.android.gms.internal.ads.pc
import com.google.android.gms.internal.ads.pw
import com.google.android.gms.internal.ads.sd
import com.google.android.gms.internal.ads.sf
import com.google.android.gms.internal.ads.sp
import com.google.android.gms.internal.ads.vj
import com.google.android.gms.internal.ads.wh
import com.google.android.gms.internal.ads.wv
import com.google.android.gms.internal.ads.wy
import com.google.android.gms.internal.ads.xh
import com.google.android.gms.internal.ads.xy
import com.google.android.gms.internal.ads.yh
import com.google.android.gms.internal.ads.zx
import com.google.android.gms.internal.ads.zy
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.model.zza

import java.io.BufferedOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.nio.charset.Charset
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.IdentityHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlin.collections.ArrayDeque

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaskDispatcher : AppSetIdClient, LabelFormatter, OnTokenCanceledListener, SuccessContinuation<Any?, Void?>, Q_2, ZC, wy, sf, my, Et {
  // Selects which of the behaviours sharing this class an instance provides.
  @JvmField
  val kind: Int

  /**
   * First collaborator; its type depends on kind, for example a ReviewService for kind 4, a
   * WifiBand for kind 3, the sentinel LinkedEntry head for the pool, or a synchronized weak map
   * for kind 15.
   */
  @JvmField
  var primary: Any? = null

  /**
   * Second collaborator, paired with primary; for example the main-looper Handler for kind 4, the
   * reusable wv buffer for kind 17, or the key-to-entry HashMap for the pool.
   */
  @JvmField
  var secondary: Any? = null

  /**
   * Stores both values unchecked, so the caller must pass types that match what the methods for
   * this kind will cast them to.
   */
  constructor(kind: Int, primary: Any?, secondary: Any?) {
    this.kind = kind
    this.primary = primary
    this.secondary = secondary
  }

  // Same as the three-argument form, but with the two values taken in reverse order.
  constructor(kind: Int, secondary: Any?, primary: Any?, swapped: Boolean) {
    this.kind = kind
    this.secondary = secondary
    this.primary = primary
  }

  /**
   * Leaves primary and secondary null, so on such an instance only the methods that don't cast
   * those fields can run without failing.
   */
  constructor(kind: Int, flag: Boolean) {
    this.kind = kind
  }

  /**
   * Kind 4 keeps a Handler on the main looper in secondary; launchReviewFlow passes it to
   * ReviewResultReceiver, which completes the review task.
   */
  constructor(service: ReviewService) {
    kind = 4
    secondary = Handler(Looper.getMainLooper())
    primary = service
  }

  constructor(context: Context, kind: Int) {
    this.kind = kind
    when (kind) {
      // Kind 2 wraps an AppSetClient in primary and puts the process-wide kind 0 instance in
      // secondary, which getAppSetIdInfo falls back to when kind is 0.
      2 -> {
        val availability = ApiAvailability.instance
        primary = AppSetClient(context, availability)
        // The class lock makes the first caller create the shared instance and every later caller
        // reuse it; the application context is used so the shared instance doesn't hold on to
        // whatever context the first caller passed.
        val shared = synchronized(TaskDispatcher::class.java) {
          if (instance == null) {
            instance = TaskDispatcher(context.applicationContext, 0)
          }
          instance
        }
        secondary = shared
      }
      else -> {
        // Any other kind, including the shared kind 0, gets a single-thread executor in secondary,
        // so tasks submitted by getAppSetIdInfo run one at a time in submission order.
        val service: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        secondary = Executors.newSingleThreadExecutor()
        primary = context
        // Runs ScheduledTask(this, 1) at once and then every 86400 seconds, which is once a day.
        service.scheduleAtFixedRate(ScheduledTask(this, 1), 0L, 86400L, TimeUnit.SECONDS)
      }
    }
  }

  /**
   * Kind 20 keeps the image in primary and its Drawable in secondary; if zzf returns null or
   * throws RemoteException, secondary stays null.
   */
  constructor(image: Q8) {
    kind = 20
    primary = image
    var drawable: Drawable? = null
    try {
      val wrapper: IObjectWrapper? = image.zzf()
      if (wrapper != null) {
        drawable = ObjectWrapper.unwrap(wrapper) as Drawable?
      }
    } catch (e: RemoteException) {
      AdLog.error("", e)
    }
    secondary = drawable
    // Each remote call has its own try, so a RemoteException from one is logged and the following
    // calls still run.
    try {
      (primary as Q8).zze()
    } catch (e: RemoteException) {
      AdLog.error("", e)
    }
    try {
      (primary as Q8).zzb()
    } catch (e: RemoteException) {
      AdLog.error("", e)
    }
    try {
      (primary as Q8).zzd()
    } catch (e: RemoteException) {
      AdLog.error("", e)
    }
    try {
      (primary as Q8).zzc()
    } catch (e: RemoteException) {
      AdLog.error("", e)
    }
  }

  /**
   * Kind 17 holds the Vw in primary and allocates one wv buffer in secondary, which a() refills on
   * every search instead of allocating per call.
   */
  constructor(timestampAdjuster: Vw) {
    kind = 17
    primary = timestampAdjuster
    secondary = wv()
  }

  constructor(wiFiBand: WifiBand, wiFiChannelPair: Pair<*, *>) {
    kind = 3
    primary = wiFiBand
    secondary = wiFiChannelPair
  }

  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      // Kind 15 holds two synchronized weak maps; failAllPending snapshots both, and the weak keys
      // let an entry drop out once nothing else references its key.
      15 -> {
        primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
        secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
      }
      else -> {
        // Other kinds get the pool layout: a sentinel LinkedEntry head with a null key, forming a
        // circular list, plus a HashMap from key to entry.
        primary = LinkedEntry(null)
        secondary = HashMap<Any?, Any?>()
      }
    }
  }

  /**
   * Kind 13 keeps the database in primary and an identity-based set in secondary, so two equal but
   * distinct objects are stored as separate members.
   */
  constructor(database: androidx.room.w_2) {
    kind = 13
    primary = database
    val set: MutableSet<Any?> = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    secondary = set
  }

  /**
   * Kind 14 is the request executor: performRequest sends through the stack in primary and passes
   * the pool in secondary to NetworkUtility.inputStreamToBytes.
   */
  constructor(stack: j0_2) {
    kind = 14
    val pool = com.android.volley.toolbox.a_2()
    primary = stack
    secondary = pool
  }

  private fun ignoreError(e: Throwable) {}

  /**
   * Searches at most 20000 bytes from the current input position for pack headers and compares
   * each timestamp, adjusted through primary, with targetTimestamp. It returns a P_2 whose first
   * value is -1 when the target lies before the first timestamp found, 0 with an exact byte
   * position when a pack is close enough, -2 with the last timestamp and the end of the last pack
   * when every timestamp is earlier, and P_2.d when no timestamp turns up.
   */
  public override fun a(input: T_2, targetTimestamp: Long): P_2 {
    val startPosition = input.f
    // Clamps the read to what remains: if input.d is only 5000 bytes past the position, 5000 bytes
    // are read rather than 20000.
    val bytesToSearch = Math.min(20000L, input.d - startPosition).toInt()
    val buffer = this.secondary as wv
    buffer.f(bytesToSearch)
    input.e(buffer.a, 0, bytesToSearch, false)
    var lastPackEnd = -1
    var lastPackStart = -1
    var lastScrTimeUs = TIME_UNSET
    // Slides one byte at a time until the 4-byte word at the read position equals 442; each match
    // is handled as a pack header.
    while (buffer.n() >= 4) {
      if (H0_2.d(buffer.b, buffer.a) != 442) {
        buffer.j(1)
        continue
      }
      buffer.j(4)
      val scrValue = k3_2.a(buffer)
      // A pack whose timestamp reads as TIME_UNSET is still skipped, but it updates neither
      // lastPackStart nor lastScrTimeUs.
      if (scrValue != TIME_UNSET) {
        val adjustedTimeUs = (this.primary as Vw).b(scrValue)
        // Example: target 5,000,000 with packs at 4,800,000 and 4,950,000. The first is neither
        // past the target nor within 100000 of it, so it is recorded; the second gives 4,950,000 +
        // 100000 > 5,000,000 and returns that pack's own position.
        if (adjustedTimeUs > targetTimestamp) {
          return if (lastScrTimeUs == TIME_UNSET) {
            P_2(-1, adjustedTimeUs, startPosition)
          } else {
            // A pack already past the target, with an earlier one seen, returns the earlier pack's
            // start so reading resumes before the target.
            P_2(0, TIME_UNSET, startPosition + lastPackStart)
          }
        }
        if (100000L + adjustedTimeUs > targetTimestamp) {
          return P_2(0, TIME_UNSET, startPosition + buffer.b)
        }
        lastPackStart = buffer.b
        lastScrTimeUs = adjustedTimeUs
      }
      val limit = buffer.c
      // Skip the rest of the pack header, the system header and any PES packets that follow.
      run skipPack@{
        if (buffer.n() < 10) {
          buffer.i(limit)
        } else {
          buffer.j(9)
          // Only the low three bits of this byte count as stuffing, so the stuffing is at most 7
          // bytes.
          val stuffingLength = buffer.v() and 7
          if (buffer.n() < stuffingLength) {
            buffer.i(limit)
          } else {
            buffer.j(stuffingLength)
            if (buffer.n() >= 4) {
              // A word of 443 is followed by a two-byte length, and that many bytes are skipped;
              // if fewer remain, the read position jumps to the limit.
              if (H0_2.d(buffer.b, buffer.a) == 443) {
                buffer.j(4)
                val headerLength = buffer.z()
                if (buffer.n() < headerLength) {
                  buffer.i(limit)
                  return@skipPack
                }
                buffer.j(headerLength)
              }
              while (buffer.n() >= 4) {
                val startCode = H0_2.d(buffer.b, buffer.a)
                // Stops at the next pack (442), at 441, or at any word whose top three bytes are
                // not 00 00 01; every other such word is a packet with a two-byte length that is
                // skipped.
                if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                  break
                }
                buffer.j(4)
                if (buffer.n() < 2) {
                  buffer.i(limit)
                  break
                }
                val packetLength = buffer.z()
                // The jump is capped at the buffer limit c, so a packet length running past the
                // data read so far ends the scan rather than overrunning the buffer.
                buffer.i(Math.min(buffer.c, buffer.b + packetLength))
              }
            } else {
              buffer.i(limit)
            }
          }
        }
      }
      // Records where this pack's data ended; the -2 result after the loop uses it as the position
      // to continue from.
      lastPackEnd = buffer.b
    }
    if (lastScrTimeUs != TIME_UNSET) {
      return P_2(-2, lastScrTimeUs, startPosition + lastPackEnd)
    }
    return P_2.d
  }

  /**
   * Ignores all four arguments and sends the listener in primary a message map of type htmlLoaded,
   * copying one entry from the secondary map into it.
   */
  public override fun b(i: Int, s: String?, s2: String?, flag: Boolean) {
    val listener = this.primary as Ik
    val map = HashMap<String, String?>()
    map["messageType"] = "htmlLoaded"
    map[""] = (this.secondary as Map<*, *>)[""] as String?
    listener.b.b(map)
  }

  /**
   * Rounds the value to the nearest integer, with halves going away from zero. On the X axis it
   * shows a Wi-Fi channel number for that frequency; on the Y axis it shows whole values from -99
   * to 0. Every other case returns an empty label.
   */
  public override fun formatLabel(value: Double, isValueX: Boolean): String {
    // Example: 2437.4 becomes 2437.9 and truncates to 2437, while -2.6 becomes -3.1 and truncates
    // to -3.
    val i = (value + if (value < 0.0) -0.5 else 0.5).toInt()
    var label = ""
    if (isValueX) {
      val wiFiBand = (this.primary as WifiBand).wiFiBand
      val wiFiChannel = wiFiBand.channelByFrequency(i, this.secondary as Pair<*, *>)
      // A frequency that maps to no channel in this band, for the range pair held in secondary,
      // keeps the empty label.
      if (wiFiChannel == WifiStrengthChannel.EMPTY) {
        String.EMPTY
      } else {
        val settings = MainContext.settings()
        val country = LocaleUtils.defaultLocale.country
        // The country code comes from stored preferences and defaults to the country of the
        // default locale, so a channel not available in that country stays unlabelled.
        val countryCode = (settings.repository as PreferenceStore).getString(R.string.country_code_key, country)
        val channel = wiFiChannel.channel
        if (wiFiBand.isAvailable(channel, countryCode)) {
          label = channel.toString()
        } else {
          String.EMPTY
        }
      }
    } else if (-99 <= i && i < 1) {
      label = i.toString()
    } else {
      String.EMPTY
    }
    return label
  }

  /**
   * Returns the fewest code units needed to encode value from position onward when the writer is
   * currently in charset, and memoizes the cost in primary and the chosen latch in secondary. Both
   * tables are indexed by the EnumOrdinals ordinal of charset, then by position. Since every real
   * cost is at least 1, a stored 0 means not yet computed.
   */
  public fun computeMinCost(value: CharSequence, charset: Int, position: Int): Int {
    val memoizedCost = (this.primary as Array<IntArray>)[EnumOrdinals.ordinal(charset)][position]
    if (memoizedCost > 0) {
      return memoizedCost
    }
    val nextPosition = position + 1
    // At the last character no recursion follows, so every option costs just its own unit: 1 to
    // stay in the current charset, 2 to switch.
    val atEnd = if (nextPosition >= value.length) 1 else 0
    val charsets = intArrayOf(1, 2)
    var latchForC = 5
    var minLatch = 5
    var minCost = Int.MAX_VALUE
    for (index in 0..1) {
      if (isEncodable(value, charsets[index], position)) {
        val candidate = charsets[index]
        var latch: Int
        var cost: Int
        // Switching to the candidate costs one extra unit for the latch symbol; staying costs 1
        // and records latch 5.
        if (charset != candidate) {
          val name: String = when (candidate) {
            1 -> ""
            2 -> ""
            3 -> ""
            4 -> "NONE"
            else -> throw NullPointerException()
          }
          latch = if (name == "") {
            1
          } else if (name == "") {
            2
          } else if (name == "") {
            3
          } else if (name == "SHIFT") {
            4
          } else {
            if (name != "NONE") {
              throw IllegalArgumentException("No enum constant com.google.zxing.oned.Code128Writer.MinimalEncoder.Latch.".plus(name))
            }
            5
          }
          cost = 2
        } else {
          cost = 1
          latch = 5
        }
        if (atEnd == 0) {
          cost += computeMinCost(value, charsets[index], nextPosition)
        }
        if (cost < minCost) {
          minLatch = latch
          minCost = cost
        }
        // When the current charset is the other member of the pair, a single character can be
        // shifted into the candidate instead: 2 units plus the rest encoded in the current
        // charset, recorded as latch 4.
        if (charset == charsets[(index + 1) % 2]) {
          val shiftCost = if (atEnd == 0) computeMinCost(value, charset, nextPosition) + 2 else 2
          if (shiftCost < minCost) {
            minLatch = 4
            minCost = shiftCost
          }
        }
      }
    }
    if (isEncodable(value, 3, position)) {
      var cost: Int
      if (charset != 3) {
        latchForC = 3
        cost = 2
      } else {
        cost = 1
      }
      // Example: value "12" with charset 3 at position 0 gives next = 2, which equals the length,
      // so no recursion follows and the cost is 1.
      val next = (if (value[position] == '\u00f1') 1 else 2) + position
      if (next < value.length) {
        cost += computeMinCost(value, 3, next)
      }
      if (cost < minCost) {
        minCost = cost
        minLatch = latchForC
      }
    }
    // No charset accepted the character at position, so there is nothing to encode it with.
    if (minCost == Int.MAX_VALUE) {
      throw IllegalArgumentException("Bad character in input: ASCII value=" + value[position].code)
    }
    (this.primary as Array<IntArray>)[EnumOrdinals.ordinal(charset)][position] = minCost
    (this.secondary as Array<IntArray>)[EnumOrdinals.ordinal(charset)][position] = minLatch
    return minCost
  }

  /**
   * Looks up the entry for key, creating an empty one if none exists, and moves it just after the
   * head so that recently read groups sit at the front and evictLast, which works from the back,
   * reaches them last. It then removes and returns the last value stored in that group, or null if
   * the group is empty.
   */
  public fun get(key: CacheKey): Any? {
    val keyToEntry = this.secondary as HashMap<CacheKey, LinkedEntry>
    var entry = keyToEntry[key]
    if (entry == null) {
      entry = LinkedEntry(key)
      keyToEntry[key] = entry
    } else {
      // An entry for an equal key already exists, so the passed key isn't stored and offer is
      // called on it.
      key.offer()
    }
    // Unlink the entry and move it right after the head.
    val prev = entry.prev
    prev.next = entry.next
    entry.next.prev = prev
    entry.prev = this.primary as LinkedEntry
    entry.next = entry.prev.next
    entry.next.prev = entry
    entry.prev.next = entry
    val values = entry.values
    val size = if (values != null) values.size else 0
    // Values come out in last-in, first-out order within a group: after putting A then B, get
    // returns B, then A, then null.
    return if (size > 0) entry.values.removeAt(size - 1) else null
  }

  /**
   * A non-zero kind fetches from the AppSetClient and chains TaskContinuation(this, 4) onto its
   * task. Kind 0 instead completes a fresh TaskCompletionSource through xy on its single worker
   * thread.
   */
  public override fun getAppSetIdInfo(): Task<AppSetIdInfo> {
    return if (this.kind != 0) {
      (this.primary as AppSetClient).getAppSetIdInfo().continueWithTask(TaskContinuation(this, 4))
    } else {
      val source = TaskCompletionSource<AppSetIdInfo>()
      val command = xy(4, this, source)
      (this.secondary as ExecutorService).execute(command)
      source.task
    }
  }

  /**
   * Turns each rollout entry in the container's metadata into one assignment that carries the
   * rollout id, variant id, first affected parameter key, that key's value and the container's
   * template version. Any JSONException during an entry, such as a missing rolloutId, stops
   * parsing and is rethrown as RemoteConfigException.
   */
  @Throws(RemoteConfigException::class)
  public fun parseRolloutsState(container: ConfigContainer): RolloutsState {
    val rolloutMetadata: JSONArray = container.rolloutMetadata
    val templateVersion: Long = container.templateVersionNumber
    val rolloutAssignments = HashSet<Any?>()
    var i = 0
    while (i < rolloutMetadata.length()) {
      try {
        val rollout: JSONObject = rolloutMetadata.getJSONObject(i)
        val rolloutId: String? = rollout.getString("rolloutId")
        val affectedParameterKeys: JSONArray = rollout.getJSONArray("affectedParameterKeys")
        // Several keys only cause a warning; as the next step shows, only the key at index 0 is
        // used.
        if (affectedParameterKeys.length() > 1) {
          Log.w(
            "FirebaseRemoteConfig",
            String.format(
              "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
              rolloutId,
              affectedParameterKeys
            )
          )
        }

        // With an empty key array, optString returns the empty default, so the lookups below
        // search for that key.
        val parameterKey: String? = affectedParameterKeys.optString(0, "")
        // Reads the configs in primary first, blocking until they are available; a missing key or
        // missing configs leaves value null.
        val activeConfigs = (this.primary as ConfigCacheClient).getBlocking()
        var fallbackValue: String? = null
        var value: String?
        if (activeConfigs != null) {
          value = try {
            activeConfigs.configs.getString(parameterKey)
          } catch (e: JSONException) {
            null
          }
        } else {
          value = null
        }

        if (value == null) {
          val defaultConfigs = (this.secondary as ConfigCacheClient).getBlocking()
          if (defaultConfigs != null) {
            try {
              fallbackValue = defaultConfigs.configs.getString(parameterKey)
            } catch (e: JSONException) {
            }
          }
          // The configs in secondary serve as the fallback; when neither holds the key, the value
          // becomes an empty string, so no assignment ever carries a null value.
          value = if (fallbackValue != null) fallbackValue else ""
        }

        val builder = RolloutAssignmentBuilder()
        if (rolloutId == null) {
          throw NullPointerException("Null rolloutId")
        }
        builder.rolloutId = rolloutId
        val variantId: String? = rollout.getString("variantId")
        if (variantId == null) {
          throw NullPointerException("Null variantId")
        }
        builder.variantId = variantId
        if (parameterKey == null) {
          throw NullPointerException("Null parameterKey")
        }
        builder.parameterKey = parameterKey
        builder.parameterValue = value
        builder.templateVersion = templateVersion
        // Bit 1 of setFlags is set alongside the template version assigned just above.
        builder.setFlags = builder.setFlags or 1
        rolloutAssignments.add(builder.build())
        i++
      } catch (e: JSONException) {
        throw RemoteConfigException("Exception parsing rollouts metadata to create RolloutsState.", e)
      }
    }

    return RolloutsState(rolloutAssignments)
  }

  /**
   * A no-op ReviewInfo completes at once with a null result and shows nothing. Otherwise it starts
   * a wrapper activity with the confirmation PendingIntent, the activity's current system UI
   * visibility flags and a result receiver, and returns a task that only that receiver completes.
   */
  public fun launchReviewFlow(activity: FragmentActivity, reviewInfo: ReviewInfo): Task<Any?> {
    val info = reviewInfo as ReviewInfoImpl
    if (info.isNoOp) {
      return Tasks.forResult<Any?>(null)
    } else {
      val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
      intent.putExtra("confirmation_intent", info.pendingIntent)
      intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
      val taskCompletionSource = TaskCompletionSource<Any?>()
      intent.putExtra("result_receiver", ReviewResultReceiver(this.secondary as Handler, taskCompletionSource))
      activity.startActivity(intent)
      return taskCompletionSource.task
    }
  }

  /**
   * Takes one Wi-Fi scan sample. It reads the latest results, with an empty list if the call
   * returns null or throws, advances the scan counter, keeps a newest-first history limited by the
   * scan speed setting, publishes the results and stores the current connection info.
   */
  public fun scanWifi() {
    val wifiManager = (this.primary as WifiScanner).wifiManager as WifiManager
    val scanResults: List<*> = try {
      wifiManager.scanResults ?: emptyList<Any>()
    } catch (e: Exception) {
      emptyList<Any>()
    }
    val state = this.secondary as WifiScanState
    // The counter counts up to 12 and then wraps to 2, so it never returns to 1: 11 becomes 12,
    // and 12 becomes 2.
    state.scanCount = if (state.scanCount < 12) state.scanCount + 1 else 2
    val mainContext = MainContext
    // The history only grows beyond one sample when the configuration size equals 4096. Then the
    // stored scan speed, which defaults to the scan_speed_default setting and otherwise to 5,
    // picks the size: below 2 keeps 4, below 5 keeps 3, below 10 keeps 2, and anything else keeps
    // 1. For example, a speed of 3 keeps 3 samples.
    val sampleSize = if (mainContext.configuration.size == 4096) {
      val repository = mainContext.settings().repository as PreferenceStore
      val speed = Integer.parseInt(
        repository.getString(
          R.string.scan_speed_key,
          Integer.parseInt(repository.getString(R.string.scan_speed_default, 5.toString())).toString()
        )
      )
      when {
        speed < 2 -> 4
        speed < 5 -> 3
        speed < 10 -> 2
        else -> 1
      }
    } else 1
    val buf = state.scanCache as ArrayDeque<Any?>
    // Oldest samples are dropped from the back until there is room for one more, so after the
    // addFirst the history holds at most sampleSize entries.
    while (buf.size >= sampleSize) {
      if (buf.isNotEmpty()) buf.removeLast()
    }
    buf.addFirst(scanResults)
    (this.primary as WifiScanner).publish(scanResults as List<ScanResult>)
    var info: WifiInfo? = null
    // A failure reading connection info stores null rather than keeping the previous value.
    try {
      info = wifiManager.connectionInfo
    } catch (e: Exception) {
    }
    state.wifiInfo = info
  }

  /**
   * Posts to the Handler in secondary: a result code of 0 delivers the typeface to the callback in
   * primary, and any other code delivers a failure with that code.
   */
  public fun postResult(result: TypefaceResult) {
    val resultCode = result.result
    val handler = this.secondary as Handler
    val callback = this.primary as SettingsHolder
    if (resultCode == 0) {
      handler.post(xy(21, callback, result.typeface))
    } else {
      handler.post(FailureRunnable(callback, resultCode, 0))
    }
  }

  /**
   * Sends the request through the stack in primary until it succeeds or the retry policy gives up.
   * Every pass adds conditional headers from the cache entry and turns any 2xx response into a
   * NetworkResponse, and a 304 response into a not-modified response. Other results are sorted
   * into a retry reason or a thrown VolleyError. Each retry increments the policy's retry count
   * and enlarges its timeout.
   */
  public fun performRequest(request: Request<*>): NetworkResponse {
    val requestStart: Long = SystemClock.elapsedRealtime()

    while (true) {
      var responseHeaders: List<*> = Collections.emptyList<Any>()
      var httpResponse: com.android.volley.toolbox.a_2? = null
      var responseContents: ByteArray? = null

      val retryInfo: Vj = try {
        val cacheEntry: CacheEntry? = request.cacheEntry
        val additionalRequestHeaders: Map<String, String>
        // With no cache entry, no conditional headers are sent, so the server can't answer 304
        // based on this request.
        if (cacheEntry == null) {
          additionalRequestHeaders = Collections.emptyMap()
        } else {
          val headers = HashMap<String, String>()
          val etag = cacheEntry.etag
          if (etag != null) {
            headers["If-None-Match"] = etag
          }
          val lastModified = cacheEntry.lastModified
          // A lastModified of 0 or less is treated as unknown and sends no If-Modified-Since
          // header; otherwise the value is formatted in GMT with US day and month names.
          if (lastModified > 0L) {
            val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("GMT")
            headers["If-Modified-Since"] = format.format(Date(lastModified))
          }
          additionalRequestHeaders = headers
        }
        httpResponse = (this.primary as j0_2).f(request, additionalRequestHeaders)
        val statusCode: Int = httpResponse.a
        responseHeaders = Collections.unmodifiableList(httpResponse.c)
        // A 304 returns right away and doesn't read the body.
        if (statusCode == 304) {
          return NetworkUtility.getNotModifiedNetworkResponse(request, SystemClock.elapsedRealtime() - requestStart, responseHeaders)
        }

        // A response without a body stream gets an empty array, so a failing status still carries
        // contents and leads to ClientError or ServerError rather than NetworkError.
        val content = httpResponse.d as InputStream?
        if (content != null) {
          responseContents = NetworkUtility.inputStreamToBytes(
            content,
            httpResponse.b,
            this.secondary as com.android.volley.toolbox.a_2
          )
        } else {
          responseContents = ByteArray(0)
        }

        val requestLifetime: Long = SystemClock.elapsedRealtime() - requestStart
        // Slow requests, taking over 3000 ms, are logged even when debug logging is off.
        if (VolleyLog.DEBUG || requestLifetime > 3000L) {
          VolleyLog.d(
            "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
            request,
            requestLifetime,
            if (responseContents != null) responseContents.size else "null",
            statusCode,
            (request.retryPolicy as DefaultRetryPolicy).currentRetryCount
          )
        }

        // Any status outside 200 to 299 is thrown as a plain IOException so that the catch below
        // can classify it using httpResponse and responseContents.
        if (statusCode < 200 || statusCode > 299) {
          throw IOException()
        }
        return NetworkResponse(
          statusCode,
          responseContents,
          false,
          SystemClock.elapsedRealtime() - requestStart,
          responseHeaders
        )
      } catch (e: IOException) {
        // A socket timeout is always retried, with no check of request settings.
        if (e is SocketTimeoutException) {
          Vj(14, "socket", TimeoutError())
        } else {
          if (e is MalformedURLException) {
            // A malformed URL can't succeed on retry, so it is rethrown unchecked instead of going
            // through the retry policy.
            throw RuntimeException("" + request.url, e)
          }
          if (httpResponse != null) {
            val statusCode: Int = httpResponse.a
            VolleyLog.e("Unexpected response code %d for %s", statusCode, request.url)
            if (responseContents != null) {
              val networkResponse = NetworkResponse(
                statusCode,
                responseContents,
                false,
                SystemClock.elapsedRealtime() - requestStart,
                Collections.unmodifiableList(httpResponse.c)
              )
              // 401 and 403 are retried as authentication failures; any other 4xx is thrown as
              // ClientError and never retried.
              if (statusCode != 401 && statusCode != 403) {
                if (statusCode >= 400 && statusCode <= 499) {
                  throw ClientError(networkResponse)
                }
                // A 5xx is retried only when the request allows retries on server errors; any
                // other remaining status, such as 3xx, is thrown as ServerError.
                if (statusCode < 500 || statusCode > 599 || !request.shouldRetryServerErrors()) {
                  throw ServerError(networkResponse)
                }
                Vj(14, "server", ServerError(networkResponse))
              } else {
                Vj(14, "auth", AuthFailureError(networkResponse))
              }
            } else {
              Vj(14, "network", NetworkError())
            }
          } else {
            // With no response at all, the failure is a connection error, which is retried only if
            // the request allows it.
            if (!request.shouldRetryConnectionErrors()) {
              throw NoConnectionError(e)
            }
            Vj(14, "connection", NoConnectionError())
          }
        }
      }

      val marker: String = retryInfo.c as String
      val retryPolicy: RetryPolicy = request.retryPolicy
      // The timeout is read before the backoff below, so the markers show the timeout that the
      // failed attempt used.
      val timeoutMs: Int = request.timeoutMs

      try {
        val error = retryInfo.d as VolleyError
        val policy = retryPolicy as DefaultRetryPolicy
        val retryCount = ++policy.currentRetryCount
        val currentTimeout = policy.currentTimeoutMs
        // Backoff example: a 2500 ms timeout with multiplier 1.0 grows to 5000 ms, and with
        // multiplier 0 it stays at 2500 ms.
        policy.currentTimeoutMs = currentTimeout + (currentTimeout * policy.backoffMultiplier).toInt()
        // Once the incremented count goes over maxNumRetries, the error for this attempt is
        // thrown; with maxNumRetries 1, the second failure gives up.
        if (retryCount > policy.maxNumRetries) {
          throw error
        }
      } catch (e: VolleyError) {
        request.addMarker("$marker-timeout-giveup [timeout=${timeoutMs}]")
        throw e
      }

      request.addMarker("$marker-retry [timeout=${timeoutMs}]")
    }
  }

  /**
   * Adds item to the group for key, creating a group at the back of the list (just before the
   * head) when none exists, which makes a new group the first candidate for evictLast.
   */
  public fun putIntoBucket(key: CacheKey, item: Any?) {
    val keyToEntry = this.secondary as HashMap<CacheKey, LinkedEntry>
    var node = keyToEntry[key]
    if (node == null) {
      node = LinkedEntry(key)
      node.next = node
      node.prev = node
      val head = this.primary as LinkedEntry
      // These four steps splice the new node in between the old tail and the head, keeping the
      // list circular.
      node.prev = head.prev
      node.next = head
      head.prev = node
      node.prev.next = node
      keyToEntry[key] = node
    } else {
      // An equal key already maps to a group, so the passed key isn't stored and offer is called
      // on it.
      key.offer()
    }

    if (node.values == null) {
      node.values = ArrayList()
    }

    node.values.add(item)
  }

  /**
   * Walks from the back of the list toward the head and returns the last value of the first group
   * that still holds a non-null value. Each group it passes that yields nothing is unlinked,
   * removed from the map and has offer called on its key. Returns null once the walk reaches the
   * head.
   */
  public fun evictLast(): Any? {
    val head = this.primary as LinkedEntry
    var last = head.prev
    while (true) {
      if (last == head) {
        return null
      }
      val items = last.values
      val size = if (items != null) items.size else 0
      var item: Any? = null
      if (size > 0) {
        item = last.values.removeAt(size - 1)
      }
      if (item != null) {
        return item
      }
      val prev = last.prev
      prev.next = last.next
      last.next.prev = prev
      val key = last.key
      (this.secondary as HashMap<Any?, Any?>).remove(key)
      (key as CacheKey).offer()
      // The unlinked node still points back to its old predecessor, so the walk continues from
      // there.
      last = last.prev
    }
  }

  /**
   * Asks the review service for review information. If no service connection exists, it logs (when
   * the error level is loggable) and returns a task already failed with status -1. Otherwise it
   * registers a pending task under the connection lock and posts a runnable to the connection's
   * handler that carries the review request.
   */
  public fun requestReviewFlow(): Task<Any?> {
    val service = this.primary as ReviewService
    val logger = ReviewService.logger
    logger.info("requestInAppReview (%s)", service.packageName)
    val task: Task<Any?>
    if (service.connection == null) {
      if (Log.isLoggable("PlayCore", 6)) {
        Log.e(
          "PlayCore",
          PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version")
        )
      }
      task = Tasks.forException<Any?>(
        ReviewException(
          Status(
            -1,
            String.format(Locale.getDefault(), "Review Error(%d): %s", Integer.valueOf(-1), zza.zza(-1)),
            null,
            null
          )
        )
      )
    } else {
      val taskCompletionSource = TaskCompletionSource<Any?>()
      val connection = service.connection
      val request = ReviewRequestRunnable(service, taskCompletionSource, taskCompletionSource, 0)
      synchronized(connection.lock) {
        connection.pendingTasks.add(taskCompletionSource)
        // The listener is added under the same lock as the registration, and it receives the
        // connection together with the task once the task completes.
        taskCompletionSource.task.addOnCompleteListener(Vj(5, connection, taskCompletionSource))
      }

      synchronized(connection.lock) {
        // The bind counter is incremented on every call; a previous value above zero only adds a
        // debug log line.
        if (connection.bindCount.getAndIncrement() > 0) {
          val connectionLogger = connection.logger
          if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", PlayLogger.format(connectionLogger.tag, "Already connected to the service."))
          }
        }
      }

      // The connect runnable carries the request runnable, so the request is sent through the
      // connection by the code that connects, on the connection's handler.
      val connect = ReviewRequestRunnable(connection, taskCompletionSource, request, 1)
      connection.handler().post(connect)
      task = taskCompletionSource.task
    }
    return task
  }

  /**
   * When the token is cancelled, it removes the listener that the held i_2 references, if it has
   * one, from the LocationClient. A RemoteException from that removal is ignored.
   */
  public override fun onCanceled() {
    val client = this.primary as LocationClient
    val holder = (this.secondary as AtomicReference<*>).get() as i_2?
    Preconditions.checkNotNull(holder)
    val listenerKey = holder!!.c
    if (listenerKey != null) {
      try {
        client.removeListener(listenerKey)
      } catch (e: RemoteException) {
      }
    }
  }

  public override fun setViewport(viewport: Viewport) {
  }

  /**
   * Fails the tracked pending results and tasks; when failAll is false, only entries whose map
   * value is true are failed.
   */
  public fun failAllPending(failAll: Boolean, status: Status) {
    // Each map is copied under its own lock and the failures are applied to the copies, so code
    // that runs on failure and changes these maps doesn't do so during iteration.
    val pendingResults = synchronized(this.primary as Map<*, *>) {
      HashMap(this.primary as Map<Any?, Any?>)
    }
    val pendingTasks = synchronized(this.secondary as Map<*, *>) {
      HashMap(this.secondary as Map<Any?, Any?>)
    }
    for (entry in pendingResults.entries) {
      if (failAll || entry.value as Boolean) {
        (entry.key as BasePendingResult<*>).forceFailureUnlessReady(status)
      }
    }
    for (entry in pendingTasks.entries) {
      if (!failAll && !(entry.value as Boolean)) {
        continue
      }
      (entry.key as TaskCompletionSource<*>).trySetException(ApiException(status))
    }
  }

  /**
   * Sends the ad request with the SDK version in secondary and the Context in primary, following
   * redirects up to the count in flag x4. It returns a Vn with status, merged headers, body and
   * elapsed time. An IOException becomes a Zm with the cause message, and a Zm raised inside the
   * loop is rethrown unless flag A7 is set, in which case the partly filled response is returned.
   */
  @Throws(Zm::class)
  public fun sendAdRequest(adRequest: Un): Vn {
    val sdkVersion = this.secondary as String
    val requestUrl = adRequest.a
    val timeoutMs = adRequest.b
    val headers = adRequest.c as Map<*, *>
    val body = adRequest.d
    val contentType = adRequest.e
    val start = SystemClock.elapsedRealtime()
    try {
      val response = Vn()

      AdLog.info("SDK version: $sdkVersion")
      AdLog.debug("AdRequestServiceImpl: Sending request: $requestUrl")
      var url = URL(requestUrl)
      // Headers from every hop are merged by name into this one map, so a redirect chain returns
      // the values of all responses combined.
      val responseHeaders = HashMap<String?, MutableList<String>>()
      var redirects = 0
      while (true) {
        val connection = url.openConnection() as HttpURLConnection
        try {
          AdServices.instance.util.setUpConnection(this.primary as Context, sdkVersion, connection, timeoutMs)
          for (entry in headers.entries) {
            connection.addRequestProperty(entry.key as String, entry.value as String)
          }
          if (!TextUtils.isEmpty(contentType)) {
            connection.setRequestProperty("Content-Type", contentType)
          }
          val length = body.size
          // An empty body sends no output, and when there is a body its exact length is declared
          // before writing.
          if (length > 0) {
            connection.doOutput = true
            connection.setFixedLengthStreamingMode(length)
            var stream: BufferedOutputStream? = null
            try {
              stream = BufferedOutputStream(connection.outputStream)
              stream.write(body)
            } finally {
              IoUtils.closeQuietly(stream)
            }
          }
          val trace = NetworkTrace()
          trace.onRequest(connection, body)

          val responseCode = connection.responseCode
          for (entry in connection.headerFields.entries) {
            val key = entry.key
            val values = entry.value
            if (responseHeaders.containsKey(key)) {
              responseHeaders[key]!!.addAll(values)
            } else {
              responseHeaders[key] = ArrayList(values)
            }
          }
          trace.onResponse(connection, responseCode)

          response.a = responseCode
          response.b = responseHeaders
          response.c = ""
          // Only 2xx responses read a body; it is read in 2048-character chunks using the platform
          // default charset.
          if (responseCode >= 200 && responseCode < 300) {
            var reader: InputStreamReader? = null
            val responseBody: String
            try {
              reader = InputStreamReader(connection.inputStream)
              val builder = StringBuilder(8192)
              val chars = CharArray(2048)
              while (true) {
                val read = reader.read(chars)
                if (read == -1) break
                builder.append(chars, 0, read)
              }
              responseBody = builder.toString()
            } finally {
              IoUtils.closeQuietly(reader)
            }
            if (NetworkTrace.isEnabled() && responseBody != null) {
              trace.logEvent("onNetworkResponseBody", BodyPayload(responseBody.toByteArray(Charset.defaultCharset())))
            }
            response.c = responseBody
            // An empty 2xx body is accepted only when flag Q4 is true; otherwise Zm(3) is thrown
            // and is then handled by the A7 check below.
            if (TextUtils.isEmpty(responseBody)) {
              if (!(ClientFlags.instance.reader.get(O7.Q4) as Boolean)) {
                throw Zm(3)
              }
            }
            response.d = SystemClock.elapsedRealtime() - start
            return response
          }
          // Anything that is neither 2xx nor 3xx is an error; only 3xx responses reach the
          // redirect handling.
          if (responseCode < 300 || responseCode >= 400) {
            AdLog.warn("Received error HTTP response code: $responseCode")
            throw Zm(1, "Received error HTTP response code: $responseCode")
          }
          val headerField = connection.getHeaderField("Location")
          if (TextUtils.isEmpty(headerField)) {
            AdLog.warn("No location header to follow redirect.")
            throw Zm(1, "No location header to follow redirect")
          }
          // A malformed Location value throws MalformedURLException, which the outer IOException
          // handler turns into a Zm.
          val redirectUrl = URL(headerField)
          // Example: with x4 set to 2, the third redirect throws Too many redirects.
          redirects++
          if (redirects > (ClientFlags.instance.reader.get(O7.x4) as Int)) {
            AdLog.warn("Too many redirects.")
            throw Zm(1, "Too many redirects")
          }
          url = redirectUrl
        } catch (e: Zm) {
          if (!(ClientFlags.instance.reader.get(O7.A7) as Boolean)) throw e
          response.d = SystemClock.elapsedRealtime() - start
          return response
        } finally {
          // Every connection opened in the loop, including each redirect hop, is disconnected
          // before the next one opens or the method returns.
          connection.disconnect()
        }
      }
    } catch (e: IOException) {
      val message = "Error while connecting to ad server: ".plus(e.message.toString())
      AdLog.warn(message)
      throw Zm(message, e)
    }
  }

  /**
   * With null settings it logs a warning and completes without sending anything. Otherwise it
   * prepares the CrashController, sends its cached reports on the executor in primary and marks
   * reportsHandled, with a null result each way.
   */
  public override fun then(appSettings: Any?): Task<Void?> {
    return if (appSettings == null) {
      Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null as Throwable?)
      Tasks.forResult<Void?>(null)
    } else {
      val sender = this.secondary as ReportSender
      CrashController.prepare((sender.controllerHolder as Vj).d as CrashController)
      val holder = sender.controllerHolder as Vj
      (holder.d as CrashController).reportManager.send(null, this.primary as Executor)
      (holder.d as CrashController).reportsHandled.trySetResult(null)
      Tasks.forResult<Void?>(null)
    }
  }

  /**
   * Kind 12 lists each group in front-to-back order as {key:count}, kind 10 prints the lower and
   * upper Insets, and every other kind uses the default form.
   */
  public override fun toString(): String {
    if (this.kind != 12) {
      return if (this.kind == 10) {
        "Bounds{lower=" + (this.primary as Insets) + " upper=" + (this.secondary as Insets) + "}"
      } else {
        super.toString()
      }
    } else {
      val stringBuilder = StringBuilder("GroupedLinkedMap( ")
      val head = this.primary as LinkedEntry
      var current = head.next
      var hasItems = false
      while (current != head) {
        stringBuilder.append('{')
        stringBuilder.append(current.key)
        stringBuilder.append(':')
        val values = current.values
        stringBuilder.append(if (values != null) values.size else 0)
        stringBuilder.append("}, ")
        current = current.next
        hasItems = true
      }
      // Removes the trailing ", " after the last group, so an empty map prints as
      // "GroupedLinkedMap(  )".
      if (hasItems) {
        stringBuilder.delete(stringBuilder.length - 2, stringBuilder.length)
      }
      return stringBuilder.append(" )").toString()
    }
  }

  /**
   * Both request-set methods return the same single vj built from rh and Vd.f.
   */
  public fun getRequestSet(rh: Rh): Set<vj> {
    return Collections.singleton(vj(rh, Vd.f))
  }

  public fun getSecondaryRequestSet(rh: Rh): Set<vj> {
    return Collections.singleton(vj(rh, Vd.f))
  }

  /**
   * Locks the In held by the loader and returns pw.R on its b, using the timeout from flag Ia in
   * milliseconds and its i. Only the first call, when c is false, sets c, stores the request in k,
   * calls b() and adds the Ak listener; later calls add nothing.
   */
  public override fun zza_6(): ListenableFuture {
    val loader = this.primary as sd
    val request = this.secondary as pc
    val timeoutMs = ClientFlags.instance.reader.get(O7.Ia) as Long
    val pool = loader.f as In
    return synchronized(pool) {
      if (pool.c) {
        pw.R(pool.b, timeoutMs, TimeUnit.MILLISECONDS, pool.i)
      } else {
        pool.c = true
        pool.k = request
        pool.b()
        val future: ListenableFuture = pw.R(pool.b, timeoutMs, TimeUnit.MILLISECONDS, pool.i)
        future.addListener(Ak(pool, 5), Vd.f)
        future
      }
    }
  }

  public override fun zzb() {
    (this.secondary as wv).g(0, zx.f)
  }

  /**
   * Success callback for several kinds. Kind 22 passes the result string and the id in primary to
   * the loader's i.b. Kind 23 chains work over the returned futures. Kind 26 hands the id and G9
   * to V on the result. Any other kind reports the response to the coordinator's queue and starts
   * its next load.
   */
  public override fun zzb(result: Any?) {
    when (this.kind) {
      22 -> {
        val s = result as String
        val loader = this.secondary as Cg
        val j = loader.j
        val list = loader.b()
        val id = this.primary as String
        j.a(loader.i.b(loader.g, loader.h, false, id, s, list))
        return
      }
      23 -> {
        val adIds = (result as wh).a
        val callback = this.primary as wy
        val trigger = this.secondary as yh
        // A null or empty list skips chaining and runs f_2(callback, 24) on the trigger's executor
        // instead.
        if (adIds != null && !adIds.isEmpty()) {
          var future: ListenableFuture = zy.c
          // Each item is chained onto the previous future, starting from zy.c, so the items are
          // handled one after another in list order on trigger.a.
          for (item in adIds as List<ListenableFuture>) {
            val adCallback = callback as AdCallback
            future = pw.Q(
              pw.I(future, Throwable::class.java, W9(adCallback, 3), trigger.a),
              xh(trigger, adCallback, item, 0),
              trigger.a
            )
          }
          // The completion step is attached only after the last item has been chained, so it runs
          // once at the end of the whole chain.
          val completion = Vj(25, trigger, callback as AdCallback, false)
          future.addListener(xy(0, future, completion), trigger.a)
        } else {
          trigger.a.execute(com.google.android.gms.internal.ads.f_2(callback as AdCallback, 24))
        }
        return
      }
      26 -> {
        (result as bf).V(this.primary as String, this.secondary as G9)
        return
      }
      else -> {
        val coordinator = this.secondary as AdLoadCoordinator
        val response = result as sp
        // Holding the coordinator's lock, the response is recorded for this Ts and at most one
        // queued item is loaded.
        synchronized(coordinator) {
          ((this.secondary as AdLoadCoordinator).queue as ip).c(response, this.primary as Ts)
          val next = ((this.secondary as AdLoadCoordinator).queue as ip).a()
          if (next != null) {
            (this.secondary as AdLoadCoordinator).load(next)
          }
        }
      }
    }
  }

  /**
   * Builds a Qe from the Te's context and its p and q fields, the jD from the delegate in
   * secondary, and a b5_2 callback on the same Te.
   */
  public override fun zza(): jD {
    val te = this.primary as Te
    val delegate = (this.secondary as ZC).zza()
    val callback = b5_2(te, 17)
    val p = te.p
    val q = te.q
    val context = te.b
    return Qe(context, delegate, p, q, te, callback)
  }

  @Throws(Zm::class)
  public override fun zza_5(request: Any?): Any? {
    return sendAdRequest(request as Un)
  }

  /**
   * Failure callback with the same kinds as zzb. Kind 22 reports a null result to the loader, kind
   * 23 forwards the error and then runs the trigger's f_2 step on Vd.e, and kind 26 ignores it.
   */
  public override fun zza(t: Throwable) {
    when (this.kind) {
      22 -> {
        val loader = this.secondary as Cg
        val j = loader.j
        val list = loader.b()
        val h = loader.h
        j.a(loader.i.b(loader.g, h, false, this.primary as String, null, list))
        return
      }
      23 -> {
        (this.primary as wy).zza(t)
        Vd.e.execute(com.google.android.gms.internal.ads.f_2(this.secondary as yh, 23))
        return
      }
      26 -> return
      else -> {
        synchronized(this.secondary as AdLoadCoordinator) {
          ((this.secondary as AdLoadCoordinator).queue as ip).b(this.primary as Ts)
          var next = ((this.secondary as AdLoadCoordinator).queue as ip).a()
          // If the Ts's v0 is set, every queued item is loaded in turn while the lock is held;
          // otherwise at most one is loaded, as on success.
          if ((this.primary as Ts).v0) {
            while (next != null) {
              (this.secondary as AdLoadCoordinator).load(next)
              next = ((this.secondary as AdLoadCoordinator).queue as ip).a()
            }
          } else if (next != null) {
            (this.secondary as AdLoadCoordinator).load(next)
          }
        }
        return
      }
    }
  }

  public companion object {
    /**
     * Equals Long.MIN_VALUE + 1 and marks a timestamp as absent in a() and in the results it
     * returns.
     */
    private const val TIME_UNSET = -9223372036854775807L

    /**
     * Process-wide kind 0 instance, created lazily under the class lock by the kind 2 constructor.
     */
    @JvmField
    var instance: TaskDispatcher? = null

    /**
     * Appends the pattern for patternIndex and adds patternIndex times the current weight to the
     * running checksum. Both values travel in one-element arrays so the caller sees the updates.
     */
    @JvmStatic
    public fun setSource(patterns: ArrayList<Any?>, patternIndex: Int, checkSum: IntArray, checkWeight: IntArray, position: Int) {
      patterns.add(Code128Patterns.CODE_PATTERNS[patternIndex])
      // Position 0 leaves the weight unchanged; later positions raise it by one first. For
      // example, weight 1 at position 2 becomes 2, adding 2 times patternIndex.
      if (position != 0) {
        checkWeight[0]++
      }
      val sum = checkSum[0]
      checkSum[0] = patternIndex * checkWeight[0] + sum
    }

    @JvmStatic
    public fun isEncodable(text: CharSequence, mode: Int, index: Int): Boolean {
      val c: Char = text[index]
      when (EnumOrdinals.ordinal(mode)) {
        0 -> return c == '\u00f1' || c == '\u00f2' || c == '\u00f3' || c == '\u00f4' || "".indexOf(c) >= 0
        1 -> return c == '\u00f1' || c == '\u00f2' || c == '\u00f3' || c == '\u00f4' || "".indexOf(c) >= 0
        2 -> {
          if (c != '\u00f1') {
            val next = index + 1
            if (next >= text.length || c < '0' || c > '9') {
              return false
            }
            val nextChar = text[next]
            if (nextChar < '0' || nextChar > '9') {
              return false
            }
          }
          return true
        }
        else -> return false
      }
    }

    /**
     * Private preferences file named app_set_id_storage, shared by the app set ID helpers.
     */
    @JvmStatic
    public fun getAppSetPreferences(context: Context): SharedPreferences {
      return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
    }

    /**
     * Records the current wall-clock time as the last use of the app set ID. The write is
     * committed synchronously, and a failed commit logs the package name and throws
     * AppSetIdException.
     */
    @JvmStatic
    @Throws(AppSetIdException::class)
    public fun updateLastUsedTime(context: Context) {
      val preferences = getAppSetPreferences(context)
      val currentTimeMillis = System.currentTimeMillis()
      if (!preferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
        val packageName: String? = context.packageName
        val name = packageName.toString()
        Log.e(
          "AppSet",
          if (name.length != 0) "Failed to store app set ID last used time for App ".plus(name)
          else "Failed to store app set ID last used time for App "
        )
        throw AppSetIdException("Failed to store the app set ID last used time.")
      }
    }
  }
}
