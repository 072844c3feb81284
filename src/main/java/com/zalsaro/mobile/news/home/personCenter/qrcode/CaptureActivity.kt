/*
 * Hosts a zxing CaptureFragment scanner inside this activity and returns what it reads to the
 * caller through setResult. onCreate builds the fragment with the app's own capture layout,
 * attaches analyzeCallback and swaps the fragment into the container. The callback then puts
 * result_type and result_string into the result intent and finishes. Both scan outcomes report
 * RESULT_OK, so callers must read result_type to tell success from failure.
 */
package com.zalsaro.mobile.news.home.personCenter.qrcode

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.binding4.BaseFrameButtonBinding
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.network.viewModel.SplashViewModel
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils

class CaptureActivity : BaseVMActivity<SplashViewModel, BaseFrameButtonBinding>() {
    /**
     * The scanner calls back into this object once it has analyzed a frame, and each branch closes
     * the activity after setting the result.
     */
    private val analyzeCallback = object : CodeUtils.AnalyzeCallback {
        override fun onAnalyzeFailed() {
            Log.e(">>>>>>>>>>>>>", "onAnalyzeFailed: ")
            var returnIntent = Intent()
            var bundle = Bundle()
            // result_type 2 marks a failed decode.
            bundle.putInt("result_type", 2)
            bundle.putString("result_string", "")
            returnIntent.putExtras(bundle)
            // Failure also returns RESULT_OK, so the caller sees a normal result and must check
            // result_type.
            setResult(Activity.RESULT_OK, returnIntent);
            finish()
        }

        override fun onAnalyzeSuccess(bitmap: Bitmap?, result: String?) {
            Log.e(">>>>>>>>>>>>>", "onAnalyzeSuccess: ")
            var resultIntent = Intent()
            var bundle = Bundle()
            bundle.putInt("result_type", 1)
            // result is nullable, so result_string can be absent even when result_type is 1.
            bundle.putString("result_string", result)
            resultIntent.putExtras(bundle)
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    private lateinit var captureFragment: CaptureFragment

    fun onBackClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        captureFragment = CaptureFragment()

        // The arguments are set before the fragment is added, because Android does not allow
        // arguments to change once a fragment is attached.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_capture)
        captureFragment.setAnalyzeCallback(analyzeCallback)

        var fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fl_my_container, captureFragment)
        fragmentTransaction.commit()

        // Going back here finishes without setResult, so the caller gets Android's default
        // RESULT_CANCELED instead of a result_type.
        back.setOnClickListener { onBackClick(it) }
    }

    override fun provideContentViewId(): Int = R.layout.activity_capture

    override fun initVM(): SplashViewModel {
        return ViewModelProvider(this).get(SplashViewModel::class.java)
    }

    override fun startObserve() {

    }
}
