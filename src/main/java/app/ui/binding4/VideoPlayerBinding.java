/*
 * Abstract binding that exposes a single VideoView, passed in by a subclass constructor, as a
 * public final field and leaves all other binding work to ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.signlePlayer.VideoView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final VideoView videoView;

  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

}
