/*
 * Shows one menu page whose layout holds child fragments tagged "graphic_menu" and
 * "graphic_content". In initView it hands its menu id LiveData to the menu child, and applyFilter
 * forwards filter names to that same child.
 */
package app.tablet.history

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.fragment.TabletGraphicMenuFragment
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.HomeViewModel
import app.databinding.GraphicBinding

@SuppressLint("RestrictedApi")
class GraphicMenuItemFragment : BaseVMFragment<HomeViewModel, GraphicBinding>() {

    /**
     * Set by the parent right after construction; because the LiveData object itself is passed to
     * the menu child, a later value change is seen there too.
     */
    private val selectedMenuIdLive = MutableLiveData<Int>()

    val selectedMenuId get() = selectedMenuIdLive

    override fun createViewLayoutId(): Int = R.layout.tablet_graphic_menu_item

    override fun initVM(): HomeViewModel {
        return HomeViewModel()
    }

    fun applyFilter(menuName: String?){
        menuName?.run {
            // Requires the child tagged "graphic_menu" to exist, as the cast does not allow a
            // missing fragment; null names skip the lookup entirely.
            val graphicMenuFragment = childFragmentManager.findFragmentByTag("graphic_menu") as TabletGraphicMenuFragment
            graphicMenuFragment.loadArticle(menuName)
        }
    }

    override fun initView() {
        val graphicMenuFragment = childFragmentManager.findFragmentByTag("graphic_menu") as TabletGraphicMenuFragment
        graphicMenuFragment.pageNumber = selectedMenuIdLive
        // The "graphic_content" pane is hidden each time the view is set up; it shows itself once
        // an article has loaded.
        val contentFragment = childFragmentManager.findFragmentByTag("graphic_content")
        // The content pane may be absent from the child manager, in which case nothing is hidden.
        if (contentFragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.hide(contentFragment)
            transaction.commit()
        }
    }

    override fun startObserve(){}
}
