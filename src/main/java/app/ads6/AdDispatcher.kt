/*
 * Packs several unrelated helpers into one class. The three untyped slots primary, secondary and
 * tertiary change meaning with kind, so every method casts them and works only for the kind that
 * filled them. Kind 0 holds a view model store, factory and extras for createViewModel, and kind 1
 * pairs a serial background executor with a main-thread poster. Kind 2 holds a sorted table that
 * insertSample grows and toString prints, and kinds 3 and above take paid-ad events and pass the
 * value on. Calling a method on the wrong kind fails with a cast error.
 */
package app.ads6

import K9.MainThreadPoster
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.facebook.appevents.i_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.ads3.AdFormat
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import androidx.work.impl.utils.SerialExecutorImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.ads7.AdSlot
import app.ads7.InterstitialAdUnit
import app.ads7.NativeAdUnit

// kind selects the role: 0 view model provider, 1 task executor, 2 sample table, 3 interstitial ad, else native ad
class AdDispatcher : TaskExecutor, OnPaidEventListener {

  /**
   * Fixed at construction; onPaidEvent and toString branch on it.
   */
  @JvmField val kind: Int
  /**
   * Kind 0 store, kind 1 serial executor, kind 2 FloatArray of periods parallel to secondary, kind
   * 3 interstitial unit, other ad kinds native unit.
   */
  @JvmField var primary: Any? = null
  @JvmField var secondary: Any? = null
  @JvmField var tertiary: Any? = null

  /**
   * For ad kinds the slot order differs: kind 3 expects a context in secondary and an
   * InterstitialAd in tertiary, while other kinds expect a NativeAd in secondary and a context in
   * tertiary.
   */
  constructor(adSlot: AdSlot<*>?, activity: Any?, adUnit: Any?, kind: Int) {
    this.kind = kind
    primary = adSlot
    secondary = activity
    tertiary = adUnit
  }

  constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    this.kind = 0
    primary = store
    secondary = factory
    tertiary = extras
  }

  /**
   * Tasks handed to post run one at a time on executorService; the main-thread executor is the
   * poster kept in tertiary.
   */
  constructor(executorService: ExecutorService) {
    this.kind = 1
    secondary = Handler(Looper.getMainLooper())
    tertiary = MainThreadPoster(this, 1)
    primary = SerialExecutorImpl(executorService)
  }

  /**
   * Leaves both arrays null; they must be assigned before insertSample or toString, which cast
   * them without a null check.
   */
  constructor() {
    this.kind = 2
  }

  /**
   * Inserts at the sorted position. For positions [1.0, 3.0] and d = 2.0 the search returns -2,
   * giving index 1; both arrays grow to 3 and the tail shifts right, giving [1.0, 2.0, 3.0] with f
   * at periods[1]. An equal d goes in front of the matching entry. Requires secondary sorted
   * ascending and both arrays of equal length.
   */
  fun insertSample(d: Double, f: Float) {
    val sumWeight = (primary as FloatArray).size + 1
    val i = Arrays.binarySearch(secondary as DoubleArray, d!!)
    val index: Int = if (i < 0) { -i - 1 } else { i }
    secondary = Arrays.copyOf((secondary as DoubleArray)!!, sumWeight)
    primary = Arrays.copyOf((primary as FloatArray)!!, sumWeight)
    // Replaced on every insert by a zero-filled array of the new size.
    tertiary = DoubleArray(sumWeight)
    System.arraycopy(
      (secondary as DoubleArray)!!,
      index,
      (secondary as DoubleArray)!!,
      index + 1,
      sumWeight - index - 1
    )
    System.arraycopy(
      (primary as FloatArray)!!,
      index,
      (primary as FloatArray)!!,
      index + 1,
      sumWeight - index - 1
    )
    (secondary as DoubleArray)[index] = d
    (primary as FloatArray)[index] = f
  }

  /** Kind 1: tasks posted to the main looper. */
  override fun getMainThreadExecutor(): Executor = tertiary as Executor

  /** Kind 1: the executor that runs posted tasks one after another. */
  override fun getSerialTaskExecutor(): SerialExecutorImpl = primary as SerialExecutorImpl

  /**
   * Goes through the serial executor, so runnables run in submission order and never overlap.
   */
  fun post(
    runnable: Runnable
  ) {
    (primary as SerialExecutorImpl).execute(runnable)
  }

  @Suppress("UNCHECKED_CAST")
  fun createViewModel(
    str: String,
    clazz: ClassReference
  ): ViewModel {
    // Returns the stored model when it already has the requested class; otherwise builds one with
    // the factory and stores it under str.
    val viewModelStore = primary as ViewModelStore
    val viewModel = viewModelStore[str]
    val factory = secondary as ViewModelProvider.Factory
    if (clazz.isInstance(viewModel)) {
      // Lets a requery-aware factory update a reused instance before it is returned.
      if (factory is ViewModelProvider.OnRequeryFactory) {
        factory.onRequery(viewModel!!)
      }
      return viewModel!!
    }
    val mutableCreationExtras =
      MutableCreationExtras(tertiary as CreationExtras)
    mutableCreationExtras[ViewModelProvider.VIEW_MODEL_KEY] = str
    // fall back to the older factory methods when the newer ones are not implemented
    val viewModel2: ViewModel = try {
      factory.create(clazz as KClass<ViewModel>, mutableCreationExtras)
    } catch (e: AbstractMethodError) {
      try {
        factory.create(clazz.java as Class<ViewModel>, mutableCreationExtras)
      } catch (e1: AbstractMethodError) {
        factory.create(clazz.java as Class<ViewModel>)
      }
    }
    // Replaces any entry under str, including an instance of another class found above.
    viewModelStore.put(
      str,
      viewModel2
    )
    return viewModel2
  }

  override fun onPaidEvent(
    adValue: AdValue
  ) {
    when (kind) {
      3 -> {
        val b = (primary as InterstitialAdUnit?)!!
        Log.d(
          "InterstitialAdUnit",
          (("OnPaidEvent " + b.slotName) + " " + (b.slotId) as Any) + ": " + adValue.valueMicros as Any
        )
        // The interstitial's own ad unit id is passed, while the native branch passes the slot id.
        val interstitialAd = (tertiary as InterstitialAd?)!!
        i_2.i0(
          secondary as Context?,
          adValue,
          interstitialAd.adUnitId,
          interstitialAd.responseInfo,
          AdFormat.INTERSTITIAL
        )
      }
      else -> {
        val nativeAdUnit = primary as NativeAdUnit?
        Log.d(
          "NativeAdUnit",
          (("OnPaidEvent " + nativeAdUnit!!.slotName) + " " + nativeAdUnit.slotId as Any) + ": " + adValue.valueMicros as Any
        )
        val nativeAd = secondary as NativeAd?
        val responseInfo = nativeAd!!.responseInfo
        // Native events without response info are logged but not forwarded.
        if (responseInfo != null) {
          i_2.i0(
            tertiary as Context?,
            adValue,
            nativeAdUnit.slotId,
            responseInfo,
            AdFormat.NATIVE
          )
        }
      }
    }
  }

  override fun toString(): String {
    if (kind != 2) {
      return super.toString()
    } else {
      // Prints positions, then periods, e.g. "pos =[1.0, 2.0] period=[0.5, 0.7]".
      return "pos =" + Arrays.toString((secondary as DoubleArray)) + " period=" + Arrays.toString((primary as FloatArray))
    }
  }
}
