/*
 * Runs RxJava countdowns that count a number of ticks down to zero and report each step to an
 * OnTimeEndListener on the Android main thread. Both start methods build the same chain. An
 * interval source emitting 0, 1, 2 and so on is cut to count + 1 items, and each index is turned
 * into the remaining count. The chain is bound to the caller's lifecycle, so it stops at
 * ON_DESTROY. The listener first receives the Disposable, then onTick for every nonzero remainder,
 * and finally onTimeEnd when the remainder reaches 0.
 */
package app.countdown

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CountdownTimer {
    companion object {
        fun startCountdown(
            totalTime: Int,
            timeUnit: TimeUnit?,
            interval: Int,
            context: Context?,
            onTimeEndListener: OnTimeEndListener
        ) {
            // The context must be a LifecycleOwner such as an activity or fragment; a null or
            // other context makes this cast throw before anything is scheduled.
            val provider = AndroidLifecycle.createLifecycleProvider(context as LifecycleOwner)
            // The zero initial delay makes the first value arrive at once. With totalTime 3 the
            // listener sees 3, 2, 1 and then 0, one interval apart, and take(totalTime + 1) ends
            // the source right after the 0. A totalTime of 0 fires onTimeEnd immediately.
            Observable.interval(0, interval.toLong(), timeUnit)
                .take(totalTime + 1L)
                .map { index: Long ->
                    remainingTicks(
                        totalTime,
                        index
                    )
                }

                .compose(provider.bindUntilEvent<Long>(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // Handing out the Disposable lets the caller stop the countdown before it
                        // finishes.
                        onTimeEndListener.onSubscribe(d)
                    }

                    override fun onNext(remaining: Long) {
                        // A remainder of 0 is always the last item, so it goes to onTimeEnd
                        // instead of onTick.
                        if (remaining == 0L) {
                            onTimeEndListener.onTimeEnd()
                        } else {
                            onTimeEndListener.onTick(remaining)
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })


        }

        fun startSecondCountdown(
            second: Int,
            timeUnit: TimeUnit?,
            context: Context?,
            onTimeEndListener: OnTimeEndListener
        ) {
            val provider = AndroidLifecycle.createLifecycleProvider(context as LifecycleOwner)
            // Same chain as startCountdown with the period fixed at one unit of timeUnit; second
            // 60 with SECONDS counts 60 down to 0 over a minute.
            Observable.interval(0, 1, timeUnit)
                .take(second + 1L)
                .map { index: Long ->
                    remainingSeconds(
                        second,
                        index
                    )
                }

                .compose(provider.bindUntilEvent<Long>(Lifecycle.Event.ON_DESTROY)).observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        onTimeEndListener.onSubscribe(d)
                    }

                    override fun onNext(remaining: Long) {
                        if (remaining == 0L) {
                            onTimeEndListener.onTimeEnd()
                        } else {
                            onTimeEndListener.onTick(remaining)
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }

        /**
         * Maps the emitted index to the ticks left. totalTime = 10 and index = 4 gives 6.
         */
        fun remainingTicks(totalTime: Int, index: Long): Long {
            return (totalTime - index)
        }

        fun remainingSeconds(seconds: Int, index: Long): Long {
            return (seconds - index)
        }
    }

    interface OnTimeEndListener {
        fun onSubscribe(d: Disposable)
        fun onTick(restTime: Long)
        fun onTimeEnd()
    }
}
