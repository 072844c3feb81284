package app.area.fragment

import com.zalsaro.mobile.mobile.shortvideo.ShortVideoAdapter

/** A short-video page's share listener, handed to its list adapter (whose listener type declares no calls). */
class ShareClickListener(val fragment: TordaRiaShortVideoFragment) : ShortVideoAdapter.OnShareClickListener
