/*
 * Routes "luka" scheme URIs to app screens. dispatch stores a weak reference to the caller's
 * context in the shared contextRef, parses the string and checks the scheme. dispatchAuthority
 * then branches on the authority to an open helper, which reads query parameters through
 * getQueryParam and starts an activity, a web view, the system browser or a market chooser dialog.
 * contextRef is cleared after each authority branch returns, and DeviceVersionSuccess and
 * DeviceVersionError read and clear the same field. A missing query parameter is read as an empty
 * string, never null.
 */
package ai.ling.luka.app.manager

import ai.ling.luka.app.R
import ai.ling.luka.app.constant.Links.supportMarket
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.unit.bookdetail.BookDetailActivity
import ai.ling.luka.app.page.activity.DeviceUpgradeActivity
import ai.ling.luka.app.repo.config.ConfigHolder
import ai.ling.luka.app.unit.search.SearchBookListActivity
import ai.ling.luka.app.unit.search.SearchIntentKeys
import ai.ling.luka.app.unit.search.SearchStoryAlbumListActivity
import ai.ling.luka.app.unit.storyalbum.StoryAlbumActivity
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.unit.webview.WebViewExtras
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.dialog.MarketSelectDialog
import ai.ling.skel.SerializableHashMap
import ai.ling.lib.skel.extension.Logger2 as Logger
import ai.ling.skel.utils.MarketInfo
import ai.ling.skel.utils.MarketUtil

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import java.lang.ref.WeakReference

import org.jetbrains.anko.startActivity

/**
 * 处理当前应用的自定义路由scheme
 */
object LukaUriDispatcher {

    // Uri 查询参数的 Key
    val displayTitleKey = "display_title"
    val idKey = "id"

    private val backgroundColorKey = "background_color"

    // 应用市场与链接相关的 Key
    private val packageKey = "package"
    private val defaultUrlKey = "default_url"
    private val urlKey = "url"

    // 搜索相关的 Key
    private val keywordKey = "keyword"

    // 链接打开方式的 Key
    private val targetKey = "target"

    // 绘本详情页来源的 Key
    private val tagKey = "tag"

    private val defaultBackgroundColor = "FFFEFA"

    /**
     * Only the exact lowercase scheme "luka" is routed; anything else is logged.
     */
    private enum class Scheme {
        luka
    }

    /**
     * Matching uses each constant's name, so a URI host must equal a name here character for
     * character, underscores included.
     */
    enum class Authority {
        open_url,
        book,
        book_list,
        story_album,
        story_album_list,
        ota_upgrade,
        app_market,
        record_detail,
        record_list,
        operation,
        operation_test
    }

    /**
     * Weak so this process-wide object does not keep an Activity alive. It is set on every
     * dispatch and cleared only inside dispatchAuthority (or by the version callbacks), so it
     * stays set when the scheme does not match or an exception escapes earlier.
     */
    internal var contextRef: WeakReference<Context>? = null

    fun dispatch(ctx: Context, uri: String) {

        contextRef = WeakReference<Context>(ctx)

        try {
            val builtUrl = Uri.parse(uri)
            dispatchUri(builtUrl)
        } catch (e: Exception) {
            Logger.log("错误Uri")
        }
    }

    private fun dispatchUri(uri: Uri) {
        if (uri.scheme == Scheme.luka.name) {
            dispatchAuthority(uri)
        } else {
            Logger.log("未知Scheme")
        }
    }

    /**
     * Each branch clears contextRef only after its helper returns, so helpers must use the context
     * synchronously; record_detail and record_list do nothing but clear it.
     */
    private fun dispatchAuthority(uri: Uri) {
        if (uri.authority == Authority.open_url.name) {
            openUrl(uri)
            contextRef = null
        } else if (uri.authority == Authority.book.name) {
            openBookDetail(uri)
            contextRef = null
        } else if (uri.authority == Authority.book_list.name) {
            openSearchBookList(uri)
            contextRef = null
        } else if (uri.authority == Authority.story_album.name) {
            openStoryAlbum(uri)
            contextRef = null
        } else if (uri.authority == Authority.story_album_list.name) {
            openSearchStoryAlbumList(uri)
            contextRef = null
        } else if (uri.authority == Authority.ota_upgrade.name) {
            openDeviceUpgrade(uri)
            contextRef = null
        } else if (uri.authority == Authority.app_market.name) {
            openMarket(uri)
            contextRef = null
        } else if (uri.authority == Authority.record_detail.name) {
            contextRef = null
        } else if (uri.authority == Authority.record_list.name) {
            contextRef = null
        } else if (uri.authority == Authority.operation.name) {
            openOperation(uri)
            contextRef = null
        } else if (uri.authority == Authority.operation_test.name) {
            openOperation(uri, true)
            contextRef = null
        }  else {
            Logger.log("未知Authority")
            contextRef = null
        }
    }

    /**
     * Campaign pages are web pages on the app's host, as the app shows them elsewhere
     */
    private fun openOperation(uri: Uri, test: Boolean = false) {
        // With id "7" the page URL becomes the configured base URL followed by
        // "h5/operation/page/online/7.html"; an empty id still produces ".../online/.html".
        val id = getQueryParam(uri, idKey)
        val title = getQueryParam(uri, displayTitleKey)

        contextRef?.get()?.let {
            it.startActivity<WebViewActivity>(
                WebViewExtras.urlKey() to ConfigHolder.baseUrl() + "h5/operation/page/online/" + id + ".html",
                WebViewExtras.titleKey() to title
            )
        }
    }

    /**
     * If parsing throws, the error is logged and "" is returned, so an unparseable string looks
     * the same as a missing parameter.
     */
    fun getQueryParam(urlString: String, paramName: String): String {
        return try {
            val uri = Uri.parse(urlString)
            uri.getQueryParameter(paramName) ?: ""
        } catch (e: Exception) {
            Logger.log("错误Uri")
            ""
        }
    }

    /**
     * Uri.getQueryParameter returns the first decoded value for the name, or null, which becomes
     * "".
     */
    fun getQueryParam(uri: Uri, paramName: String): String {
        return uri.getQueryParameter(paramName) ?: ""
    }

    private fun openMarket(uri: Uri) {

        // 初始化默认链接，如果需要跳转到应用市场，而应用市场不存在，则转到默认链接
        var defaultUrl = ""

        try {
            // 打开某个应用的详情页
            val packageName = getQueryParam(uri, packageKey)
            defaultUrl = getQueryParam(uri, defaultUrlKey)

            // An empty package returns at once, without falling back to default_url.
            if (packageName.isEmpty()) {
                Logger.log("packageName为空")
                return
            }

            val markets = ArrayList<MarketInfo>()
            // Choosing the host app's own package limits the choice to supportMarket; any other
            // package, or a collected context, uses every market MarketUtil knows.
            if (packageName == contextRef?.get()?.packageName) {
                // 打开当前应用，使用支持的市场
                markets.addAll(getSupportedMarkets())
            } else {
                // 打开其他应用，那么可以选择到任意的市场
                markets.addAll(getOtherMarkets())
            }

            // 如果内置的某一个市场都没有，那么就是没有任何市场，那么在浏览器打开，无法使用应用市场
            if (markets.isEmpty() || packageName.isEmpty()) {
                // No usable market was found, so default_url is opened in the browser even if it
                // is empty.
                openInBrowser(contextRef?.get(), defaultUrl)
                return
            }

            val dialog = MarketSelectDialog()
            dialog.setItems(markets, packageName)
            // The chooser needs a FragmentManager, so a context that is not a FragmentActivity
            // shows no dialog.
            if (contextRef?.get() is FragmentActivity) {
                val activity = contextRef?.get() as? FragmentActivity
                dialog.show(activity?.supportFragmentManager ?: return, "LukaUriDispatcher")
            }
        } catch (e: Exception) {
            // Any exception above shows the market-not-found toast and, when default_url was
            // already read and is non-empty, opens it in the browser instead.
            ToastUtils.show(contextRef?.get()?.getStringRes(R.string.global_common_market_not_found))
            if (defaultUrl.isNotEmpty()) {
                openInBrowser(contextRef?.get(), defaultUrl)
            }
            e.printStackTrace()
        }
    }

    /**
     * No query parameter is read; the upgrade screen opens with no extras.
     */
    private fun openDeviceUpgrade(uri: Uri) {
        contextRef?.get()?.let {
            val intent = Intent(contextRef?.get(), DeviceUpgradeActivity::class.java)
            it.startActivity(intent)
        }
    }

    private fun openSearchStoryAlbumList(uri: Uri) {
        val keyword: String = getQueryParam(uri, keywordKey)

        val params = SerializableHashMap()
        val title = getQueryParam(uri, displayTitleKey)
        // Every query parameter except page[number], page[size] and display_title is copied into
        // params, so keyword is sent both on its own and inside the map. Example:
        // "?keyword=cat&tag=x&page[size]=20" gives keyword "cat" and params {keyword=cat, tag=x}.
        val names = uri.queryParameterNames
        for (name in names) {
            if (TextUtils.equals(name, "page[number]")) {
                continue
            }
            if (TextUtils.equals(name, "page[size]")) {
                continue
            }
            if (TextUtils.equals(name, displayTitleKey)) {
                continue
            }
            // For a repeated name only the first value is kept.
            params.map[name] = uri.getQueryParameter(name)!!
        }
        contextRef?.get()?.startActivity<SearchStoryAlbumListActivity>(
                SearchIntentKeys.keywordKey() to keyword,
                SearchIntentKeys.paramsKey() to params,
                SearchIntentKeys.titleKey() to title
        )
    }

    private fun openStoryAlbum(uri: Uri) {
        val storyAlbumId: String = getQueryParam(uri, idKey)
        val title = getQueryParam(uri, displayTitleKey)
        // Without an id nothing is started and no message is logged.
        if (storyAlbumId.isNotEmpty()) {
            contextRef?.get()?.startActivity<StoryAlbumActivity>(
                    "album_id" to storyAlbumId,
                    SearchIntentKeys.titleKey() to title
            )
        }
    }

    private fun openSearchBookList(uri: Uri) {
        val keyword: String = getQueryParam(uri, keywordKey)

        val params = SerializableHashMap()
        val title = getQueryParam(uri, displayTitleKey)
        // Same filter as the story album list: paging keys and display_title are dropped, and the
        // rest, keyword included, go to SearchBookListActivity as params.
        val names = uri.queryParameterNames
        for (name in names) {
            if (TextUtils.equals(name, "page[number]")) {
                continue
            }
            if (TextUtils.equals(name, "page[size]")) {
                continue
            }
            if (TextUtils.equals(name, displayTitleKey)) {
                continue
            }
            params.map[name] = uri.getQueryParameter(name)!!
        }
        contextRef?.get()?.startActivity<SearchBookListActivity>(
            SearchIntentKeys.keywordKey() to keyword,
            SearchIntentKeys.paramsKey() to params,
            SearchIntentKeys.titleKey() to title
        )
    }

    private fun openBookDetail(uri: Uri) {
        val bookId: String = getQueryParam(uri, idKey)
        val title = getQueryParam(uri, displayTitleKey)
        // The tag value is passed on under the extra "tag" and is "" when the URI has none.
        val tagValue = getQueryParam(uri, tagKey)
        // Without a book id nothing is started.
        if (bookId.isNotEmpty()) {
            contextRef?.get()?.startActivity<BookDetailActivity>(
                "book_id" to bookId,
                "tag" to tagValue,
                SearchIntentKeys.titleKey() to title
            )
        }
    }

    private fun openUrl(uri: Uri) {
        val urlStr = getQueryParam(uri, urlKey)
        if (urlStr.isEmpty()) {
            Logger.log("未解析到url")
            return
        }

        try {
            // This only stops routing when Uri.parse throws; the parsed result is not inspected.
            Uri.parse(urlStr)
        } catch (e: Exception) {
            Logger.log("错误格式url")
            return
        }

        val title = getQueryParam(uri, displayTitleKey)

        val target = getQueryParam(uri, targetKey)
        // "default" and any unknown or missing target open the in-app web view (unknown ones are
        // also logged), "new_window" calls openWebView with newWindow true, and "intent" hands the
        // URL to the system browser.
        when (target) {
            "default" -> {
                openWebView(contextRef?.get(), urlStr, title)
            }
            "new_window" -> {
                openWebView(contextRef?.get(), urlStr, title, true)
            }
            "intent" -> {
                openInBrowser(contextRef?.get(), urlStr)
            }
            else -> {
                openWebView(contextRef?.get(), urlStr, title)
                Logger.log("未知参数")
            }
        }

    }

    /**
     * A null context does nothing; a failure to start WebViewActivity is logged with the URL and
     * its stack trace printed.
     */
    fun openWebView(context: Context?, url: String, title: String, newWindow: Boolean = false) {
        context?.let {
            try {
                context.startActivity<WebViewActivity>(
                    WebViewExtras.urlKey() to url,
                    WebViewExtras.titleKey() to title
                )
            } catch (e: Exception) {
                Logger.logError("url错误:$url")
                e.printStackTrace()
            }
        }
    }

    fun openInBrowser(context: Context?, url: String) {
        context?.let {
            try {
                // ACTION_VIEW lets the system pick a handler; a failure to start, such as no
                // handler for the URL, is caught and logged.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                Logger.logError("url错误:$url")
                e.printStackTrace()
            }
        }
    }

    /**
     * Both market lists read contextRef, so they must be built while the dispatch is still
     * running, before dispatchAuthority clears it.
     */
    private fun getSupportedMarkets(): List<MarketInfo> = MarketUtil.filterMarkets(contextRef?.get(), supportMarket)

    private fun getOtherMarkets(): List<MarketInfo> = MarketUtil.filterMarkets(contextRef?.get(), MarketUtil.allMarkets(contextRef?.get()))



}
