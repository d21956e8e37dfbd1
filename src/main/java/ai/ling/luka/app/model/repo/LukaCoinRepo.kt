/*
 * Acts as a singleton repository that turns GraphQL queries and mutations into LiveData of
 * Resource states. The data covers the coin balance, sign-in checkouts, earn actions, payments,
 * income and outcome records, orders, feedback and the coin home feed. Each public method creates
 * its own MutableLiveData and starts a request through ApiTaskExecutorManager.createExecutor; in
 * the callback it either posts Error with the exception message, or maps the response fragments
 * with the private parse helpers and posts Success. The only shared state is balanceLiveData:
 * updateLukaCoinBalance and the first page of fetchLukaCoinHomeData write it, and checkout, pay
 * and action completion refresh it after success. Paging methods read a PageInfo's endCursor for
 * the request and update that same PageInfo from the response, so the next page should be
 * requested only after the previous result arrives.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.AfterSalesInput
import ai.ling.api.type.ButtonStatusEnum
import ai.ling.api.type.CoinsPaymentTagEnum
import ai.ling.api.type.FunctionalAreaEnum
import ai.ling.api.type.GoodsOrderStatusEnum
import ai.ling.api.type.GoodsResourceEnum
import ai.ling.api.type.GoodsResourceInput
import ai.ling.api.type.PaymentTypeEnum
import ai.ling.api.type.ProgressStyleEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.YouzanAccount
import ai.ling.luka.app.model.entity.ui.BaseLukaCoin
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinData
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinWithAction
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinWithProgress
import ai.ling.luka.app.model.entity.ui.FeedBanner
import ai.ling.luka.app.model.entity.ui.FeedBanners
import ai.ling.luka.app.model.entity.ui.FeedBookGoods
import ai.ling.luka.app.model.entity.ui.FeedBookGoodsList
import ai.ling.luka.app.model.entity.ui.FeedEarnLukaCoin
import ai.ling.luka.app.model.entity.ui.FeedFunction
import ai.ling.luka.app.model.entity.ui.FeedFunctions
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.FeedTemplateDataAdapter
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.LukaCoinCheckout
import ai.ling.luka.app.model.entity.ui.LukaCoinIncome
import ai.ling.luka.app.model.entity.ui.LukaCoinOrderDetail
import ai.ling.luka.app.model.entity.ui.LukaCoinOrderFeedback
import ai.ling.luka.app.model.entity.ui.LukaCoinOutcome
import ai.ling.luka.app.model.entity.ui.LukaCoinRecordsDetailHead
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.UserLukaCoinProfile
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.listen.FunctionalEnum
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coin.home.CreateOrderFeedbackMutation
import app.coin.home.EarnCoinActionCompleteMutation
import app.coin.home.EarnLukaCoinActionsQuery
import app.coin.home.LukaCoinCheckoutMutation
import app.coin.home.LukaCoinHomeQuery
import app.coin.home.LukaCoinIncomeRecordsQuery
import app.coin.home.LukaCoinOrderQuery
import app.coin.home.LukaCoinOutcomeRecordsQuery
import app.coin.home.PayMutation
import app.coin.home.RefreshLukaCoinRecordsQuery
import app.coin.home.UpdateLukaCoinBalanceQuery
import app.coin.home.YouzanCookieInfoMutation
import com.apollographql.apollo.api.Input
import app.convert.PageInfoMapper
import app.fragment.CoinIncomeRecordFragment
import app.fragment.CoinOutcomeRecord
import app.fragment.EarnLukaCoinActionFragment
import app.fragment.LukaCoinCheckoutFragment
import app.fragment.LukaCoinOrderFragment
import app.fragment.LukaCoinUserProfileFragment
import org.joda.time.DateTime

object LukaCoinRepo {
    /**
     * Returns the object itself, so callers that go through instance and callers that use
     * LukaCoinRepo directly share the same balanceLiveData.
     */
    val instance: LukaCoinRepo
        get() = this

    /**
     * Shared balance for every observer. Only updateLukaCoinBalance and the first page of
     * fetchLukaCoinHomeData post to it, and it holds no value until one of them succeeds.
     */
    private val balanceLiveData = MutableLiveData<Long>()

    /**
     * Exposes the balance read-only, so only this object can post to it.
     */
    fun getLukaCoinBalance(): LiveData<Long> {
        return balanceLiveData
    }

    /**
     * Unlike the other fetches, this one posts no Loading state first. A response without cookie
     * info still yields Success, with an account whose three fields are null.
     */
    fun getYouzanCookieInfo(): LiveData<Resource<YouzanAccount>> {
        val liveData = MutableLiveData<Resource<YouzanAccount>>()
        // createExecutor may return null; the safe call then skips fetchData, and the returned
        // LiveData never receives a value.
        ApiTaskExecutorManager.createExecutor { data: YouzanCookieInfoMutation.Data?, e, _ ->
            if (e != null) {
                liveData.postValue(Resource.Error(e.message))
                return@createExecutor
            }

            val cookieInfo = data?.youzanCookieInfo()
            val account =
                YouzanAccount(cookieInfo?.openId(), cookieInfo?.cookieKey(), cookieInfo?.cookieValue())
            liveData.postValue(Resource.Success(account))
        }?.fetchData(YouzanCookieInfoMutation())

        return liveData
    }

    /**
     * Loads the user profile and the first page of income and outcome records in one query,
     * passing the fixed value 20 and no cursor, so it always starts from the beginning. Both
     * PageInfo arguments are updated in place, so later fetchLukaCoinIncomeRecords and
     * fetchLukaCoinOutcomeRecords calls continue from the cursors this response sets.
     */
    fun refreshLukaCoinRecords(
        pageInfoIncomeRecords: PageInfo,
        pageInfoOutcomeRecords: PageInfo
    ): LiveData<Resource<LukaCoinRecordsDetailHead>> {
        val liveData = MutableLiveData<Resource<LukaCoinRecordsDetailHead>>()
        // postValue hands the value to the main thread, so observers receive Loading
        // asynchronously; if the result is posted right after, they may see only the latest value.
        liveData.postValue(Resource.Loading())

        ApiTaskExecutorManager.createExecutor { data: RefreshLukaCoinRecordsQuery.RefreshRecordsData?, e, _ ->
            if (e != null) {
                liveData.postValue(Resource.Error(e.message))
                return@createExecutor
            }

            // Page info is applied only when present; otherwise the caller's PageInfo keeps its
            // previous state.
            data?.incomeRecords()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                pageInfoIncomeRecords.refreshWith(PageInfoMapper.toPageInfo(it))
            }
            data?.outcomeRecords()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                pageInfoOutcomeRecords.refreshWith(PageInfoMapper.toPageInfo(it))
            }

            val profile = toUserLukaCoinProfile(data?.user()?.fragments()?.lukaCoinUserProfileFragment())
            // Every node is cast to the income node type, so a node of any other type throws
            // ClassCastException inside the callback instead of being skipped.
            val incomes =
                data?.incomeRecords()?.nodes()?.map {
                    (it as RefreshLukaCoinRecordsQuery.IncomeCoinsInfoNode).fragments().coinIncomeRecordFragment()
                }?.mapNotNull {
                    // parseLukaCoinIncome returns null only for a null fragment, so mapNotNull
                    // drops exactly those records.
                    parseLukaCoinIncome(
                        it
                    )
                } ?: emptyList()
            // Same cast rule as the income list: each outcome node must be a PaymentCoinsInfoNode.
            val outcomes =
                data?.outcomeRecords()?.nodes()?.map {
                    (it as RefreshLukaCoinRecordsQuery.PaymentCoinsInfoNode).fragments().coinOutcomeRecord()
                }?.mapNotNull {
                    parseLukaCoinOutcome(
                        it
                    )
                } ?: emptyList()

            val head = LukaCoinRecordsDetailHead()
            // Without a profile fragment, the head keeps the profile it was constructed with.
            profile?.let {
                head.userLukaCoinProfile = it
            }
            head.lukaCoinIncomeRecords.addAll(incomes)
            head.lukaCoinOutcomeRecords.addAll(outcomes)
            liveData.postValue(Resource.Success(head))
        }?.updateData(RefreshLukaCoinRecordsQuery(Input.fromNullable(20)))

        return liveData
    }

    /**
     * Sends the sign-in mutation and maps the returned checkout day.
     */
    fun lukaCoinCheckout(): LiveData<Resource<LukaCoinCheckout>> {
        val liveData = MutableLiveData<Resource<LukaCoinCheckout>>()
        liveData.postValue(Resource.Loading())

        ApiTaskExecutorManager.createExecutor { data: LukaCoinCheckoutMutation.Data?, e, _ ->
            if (e != null) {
                liveData.postValue(Resource.Error(e.message))
                return@createExecutor
            }

            val checkout =
                data?.signInEarnCoinsEvent()?.fragments()?.lukaCoinCheckoutFragment()?.let {
                    parseLukaCoinCheckout(
                        it
                    )
                }
            // A response with no checkout fragment is reported as Error, not as Success with no
            // value.
            if (checkout == null) {
                liveData.postValue(Resource.Error(""))
            } else {
                // The balance refresh starts before Success is posted. Balance observers get the
                // new coin count through that separate request, independent of this result.
                updateLukaCoinBalance()
                liveData.postValue(Resource.Success(checkout))
            }
        }?.fetchData(LukaCoinCheckoutMutation())

        return liveData
    }

    /**
     * Loads the earn actions. A null list becomes Error, while an empty list is still Success with
     * no items.
     */
    fun fetchEarnLukaCoinList(): LiveData<Resource<List<EarnLukaCoinData>>> {
        val liveData = MutableLiveData<Resource<List<EarnLukaCoinData>>>()
        liveData.postValue(Resource.Loading())

        ApiTaskExecutorManager.createExecutor { data: EarnLukaCoinActionsQuery.Data?, e, _ ->
            if (e != null) {
                liveData.postValue(Resource.Error(e.message))
                return@createExecutor
            }

            // Each entry goes through parseEarnLukaCoinData, which picks the subclass from its
            // progress style.
            val action = data?.earnCoinsActivities()?.map {
                parseEarnLukaCoinData(it.fragments().earnLukaCoinActionFragment())
            }
            if (action == null) {
                liveData.postValue(Resource.Error(""))
            } else {
                liveData.postValue(Resource.Success(action))
            }
        }?.updateData(EarnLukaCoinActionsQuery())

        return liveData
    }

    /**
     * Pays for the given goods, all of one resource type, and reports whether the order reached
     * PAY_SUCCESS.
     */
    fun pay(
        resourceType: GoodsResourceEnum,
        goodsIds: List<String>
    ): LiveData<Resource<Boolean>> {
        val liveData = MutableLiveData<Resource<Boolean>>()
        liveData.postValue(Resource.Loading())

        ApiTaskExecutorManager.createExecutor { data: PayMutation.Data?, e, _ ->
            if (e != null) {
                liveData.postValue(Resource.Error(e.message))
                return@createExecutor
            }

            // Only the first order in the response is checked. If the response, the list or its
            // first item is missing, the comparison with PAY_SUCCESS is false and the result is
            // Success(false), not Error.
            val isSuccess = data
                ?.pay()
                ?.firstOrNull()
                ?.orderStatus() == GoodsOrderStatusEnum.PAY_SUCCESS
            if (isSuccess) {
                updateLukaCoinBalance()
            }
            liveData.postValue(Resource.Success(isSuccess))
        }?.let {
            // One GoodsResourceInput is built per id, all with the same resourceType; for example,
            // ids g1 and g2 send two inputs in a single mutation.
            it.fetchData(PayMutation(goodsIds.map { goodsId ->
                GoodsResourceInput
                    .builder()
                    .resourceType(resourceType)
                    .resourceId(goodsId)
                    .build()
            }))
        }

        return liveData
    }

    /**
     * Marks an earn action as completed and returns the action as the server now describes it, so
     * callers can replace their stale item.
     */
    fun setEarnLukaCoinActionAsCompleted(earnLukaCoinData: EarnLukaCoinData): LiveData<Resource<EarnLukaCoinData>> {
        val liveData = MutableLiveData<Resource<EarnLukaCoinData>>()
        liveData.postValue(Resource.Loading())

        ApiTaskExecutorManager.createExecutor { data: EarnCoinActionCompleteMutation.Data?, e, _ ->
            if (e != null) {
                liveData.postValue(Resource.Error(e.message))
                return@createExecutor
            }

            val reward =
                (data?.reportEarnCoinsEvent()?.fragments()?.earnLukaCoinActionFragment()?.let { parseEarnLukaCoinData(it) })
            if (reward == null) {
                liveData.postValue(Resource.Error(""))
            } else {
                updateLukaCoinBalance()
                liveData.postValue(Resource.Success(reward))
            }
        }?.let {
            // Only the action id carries data; the second argument is passed as an explicit null
            // Input.
            it.fetchData(
                EarnCoinActionCompleteMutation(earnLukaCoinData.id, Input.fromNullable(null))
            )
        }

        return liveData
    }

    /**
     * Submits after-sales feedback for an order. The mutation's data is ignored, so any response
     * without an exception becomes Success(true).
     */
    fun createLukaCoinOrderFeedBack(feedback: LukaCoinOrderFeedback): LiveData<Resource<Boolean>> {
        val liveData = MutableLiveData<Resource<Boolean>>()
        liveData.postValue(Resource.Loading())

        ApiTaskExecutorManager.createExecutor { _: CreateOrderFeedbackMutation.Data?, e, _ ->
            if (e != null) {
                liveData.postValue(Resource.Error(e.message))
                return@createExecutor
            }

            liveData.postValue(Resource.Success(true))
        }?.let {
            it.fetchData(
                CreateOrderFeedbackMutation(
                    AfterSalesInput
                        .builder()
                        .content(feedback.content)
                        .goodsName(feedback.goodsName)
                        .mobile(feedback.mobileNumber)
                        .orderSn(feedback.orderId)
                        .build()
                )
            )
        }

        return liveData
    }

    /**
     * Fire-and-forget balance refresh. Errors are dropped, and the shared balance changes only
     * when the response carries a coin count, so after a failure observers keep the last value.
     */
    fun updateLukaCoinBalance() {
        ApiTaskExecutorManager.createExecutor { data: UpdateLukaCoinBalanceQuery.Data?, _, _ ->
            data?.user()?.coinsAccount()?.coins()?.let {
                balanceLiveData.postValue(it.toLong())
            }
        }?.updateData(UpdateLukaCoinBalanceQuery())
    }

    /**
     * Loads the outcome records after pageInfo.endCursor, then advances the same PageInfo from the
     * response. The cursor is read when the call is made, so two calls issued before the first
     * response both ask for the same page.
     */
    fun fetchLukaCoinOutcomeRecords(pageInfo: PageInfo): LiveData<Resource<List<BaseLukaCoin>>> {
        val liveData = MutableLiveData<Resource<List<BaseLukaCoin>>>()
        liveData.postValue(Resource.Loading())

        ApiTaskExecutorManager.createExecutor { data: LukaCoinOutcomeRecordsQuery.Data?, e, _ ->
            if (e != null) {
                liveData.postValue(Resource.Error(e.message))
                return@createExecutor
            }

            data?.outcomeRecords()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
            }
            // Each node is cast to AsCoinsPaymentInfo, so another node type throws instead of
            // being skipped; records with null fragments are dropped by mapNotNull.
            val records =
                data?.outcomeRecords()?.nodes()?.map { (it as LukaCoinOutcomeRecordsQuery.AsCoinsPaymentInfo).fragments().coinOutcomeRecord() }?.mapNotNull {
                    parseLukaCoinOutcome(it)
                } ?: emptyList()

            liveData.postValue(Resource.Success(records))
        }?.updateData(
            LukaCoinOutcomeRecordsQuery(
                Input.fromNullable(20),
                Input.fromNullable(pageInfo.endCursor)
            )
        )

        return liveData
    }

    /**
     * Loads one order by id. parseLukaCoinOrderDetail never returns null, so a missing order still
     * reaches observers as Success with a default detail.
     */
    fun fetchLukaCoinOrderDetail(orderId: String): LiveData<Resource<LukaCoinOrderDetail>> {
        val liveData = MutableLiveData<Resource<LukaCoinOrderDetail>>()
        liveData.postValue(Resource.Loading())

        ApiTaskExecutorManager.createExecutor { data: LukaCoinOrderQuery.Data?, e, _ ->
            if (e != null) {
                liveData.postValue(Resource.Error(e.message))
                return@createExecutor
            }

            val order =
                parseLukaCoinOrderDetail(data?.goodsOrder()?.fragments()?.lukaCoinOrderFragment())
            liveData.postValue(Resource.Success(order))
        }?.updateData(LukaCoinOrderQuery(orderId))

        return liveData
    }

    /**
     * Income counterpart of fetchLukaCoinOutcomeRecords: same cursor handling, with nodes cast to
     * AsCoinsIncomeInfo and null fragments dropped.
     */
    fun fetchLukaCoinIncomeRecords(pageInfo: PageInfo): LiveData<Resource<List<BaseLukaCoin>>> {
        val liveData = MutableLiveData<Resource<List<BaseLukaCoin>>>()
        liveData.postValue(Resource.Loading())

        ApiTaskExecutorManager.createExecutor { data: LukaCoinIncomeRecordsQuery.Data?, e, _ ->
            if (e != null) {
                liveData.postValue(Resource.Error(e.message))
                return@createExecutor
            }

            data?.incomeRecords()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
            }
            val records =
                data?.incomeRecords()?.nodes()?.map { (it as LukaCoinIncomeRecordsQuery.AsCoinsIncomeInfo).fragments().coinIncomeRecordFragment() }?.mapNotNull {
                    parseLukaCoinIncome(
                        it
                    )
                } ?: emptyList()

            liveData.postValue(Resource.Success(records))
        }?.updateData(
            LukaCoinIncomeRecordsQuery(
                Input.fromNullable(20),
                Input.fromNullable(pageInfo.endCursor)
            )
        )

        return liveData
    }

    /**
     * Builds the coin home feed page by page from a query given 15, the current endCursor, an
     * explicit null and an empty string. It posts no Loading state, and on the first page it also
     * writes the balance to the shared LiveData.
     */
    fun fetchLukaCoinHomeData(pageInfo: PageInfo): LiveData<Resource<List<FeedTemplateData>>> {
        val liveData = MutableLiveData<Resource<List<FeedTemplateData>>>()

        ApiTaskExecutorManager.createExecutor { data: LukaCoinHomeQuery.Data?, e, _ ->
            if (e != null) {
                liveData.postValue(Resource.Error(e.message))
                return@createExecutor
            }

            // This update has to run before the hasPreviousPage check below, so that the check
            // reflects the page just received whenever the response carries page info.
            data?.home()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
            }

            val feeds = ArrayList<FeedTemplateData>()

            // The profile header and the earn list only belong to the first page
            if (!pageInfo.hasPreviousPage) {
                // Every sign-in status entry goes through parseLukaCoinCheckout, which has no date
                // fallback, so one malformed date throws inside the callback.
                val checkouts = data?.signInActivityStatus()?.map {
                    parseLukaCoinCheckout(it.fragments().lukaCoinCheckoutFragment())
                } ?: emptyList()
                // A missing user or coin account gives a balance of 0, and that value is also
                // posted to the shared balance.
                val balance = data?.user()?.coinsAccount()?.coins()?.toLong() ?: 0

                val userLukaCoinProfile =
                    UserLukaCoinProfile(data?.user()?.nickname() ?: "").apply {
                        this.userAvatarUrl = data?.user()?.avatar()?.toString() ?: ""
                        this.lukaCoinCheckoutList = checkouts
                        this.lukaCoinBalance = balance
                    }
                // Posting here keeps the shared balance in step with the header, so screens
                // observing getLukaCoinBalance update without a separate updateLukaCoinBalance
                // call.
                balanceLiveData.postValue(userLukaCoinProfile.lukaCoinBalance)
                feeds.add(userLukaCoinProfile)

                val actions = data?.earnLukaCoinActions()?.map {
                    parseEarnLukaCoinData(it.fragments().earnLukaCoinActionFragment())
                } ?: emptyList()
                // The earn section is always added on the first page, even when its action list is
                // empty.
                feeds.add(FeedEarnLukaCoin(actions))
            }

            // Containers whose first block type is not handled map to null and are dropped, so the
            // feed keeps the server order minus those containers.
            val elements =
                data?.home()?.nodes()?.map { parseFeedTemplateData(it) }?.filterNotNull()
                    ?: emptyList()
            feeds.addAll(elements)

            liveData.postValue(Resource.Success(feeds))
        }?.updateData(
            LukaCoinHomeQuery(
                Input.fromNullable(15),
                Input.fromNullable(pageInfo.endCursor),
                Input.fromNullable(null),
                Input.fromNullable("")
            )
        )

        return liveData
    }

    /**
     * Turns a checkout fragment into a day entry: Succeed when the day is checked out, None
     * otherwise, plus the reward count. DateTime.parse has no fallback here, so a malformed date
     * throws.
     */
    private fun parseLukaCoinCheckout(checkoutFragment: LukaCoinCheckoutFragment): LukaCoinCheckout {
        val date = DateTime.parse(checkoutFragment.date())
        val result =
            if (checkoutFragment.isCheckedOut) LukaCoinCheckout.Result.Succeed else LukaCoinCheckout.Result.None
        val count = checkoutFragment.rewardLukaCoinNum().toInt()

        return LukaCoinCheckout(date, result, count)
    }

    // The type of the first block decides which template the whole container is shown with
    private fun parseFeedTemplateData(feed: LukaCoinHomeQuery.Node): FeedTemplateData? {
        // Only the first block's type is inspected. Functional and goods containers filter out
        // blocks of other types, so blocks Goods, Functional, Goods yield a goods list of two
        // items. A container with no blocks yields null.
        return when (feed.blocks().firstOrNull()) {
            is LukaCoinHomeQuery.AsFunctionalAreaBlock -> {
                val functions =
                    feed.blocks().filterIsInstance<LukaCoinHomeQuery.AsFunctionalAreaBlock>()
                        .map {
                            // Any category other than the two handled ones maps to UNKNOWN, so
                            // unrecognised server categories still produce an entry.
                            val functionalEnum = when (it.category()) {
                                FunctionalAreaEnum.FUNCTIONAL_AREA_COINS_SHOP -> FunctionalEnum.FUNCTIONAL_AREA_COINS_SHOP
                                FunctionalAreaEnum.FUNCTIONAL_AREA_GAME_WORLD -> FunctionalEnum.FUNCTIONAL_AREA_GAME_WORLD
                                else -> FunctionalEnum.UNKNOWN
                            }
                            // Each item's adapter holds the container id and title plus the
                            // block's own id and type name, which ties the item back to its source
                            // block.
                            val adapter = FeedTemplateDataAdapter().apply {
                                this.containerId = feed.id()
                                this.containerName = feed.title() ?: ""
                                this.modelId = it.id()
                                this.modelType = it.type().name
                            }

                            FeedFunction(
                                it.coverUrl()?.toString() ?: "",
                                it.title() ?: "",
                                "",
                                it.link().toString(),
                                functionalEnum,
                                adapter
                            )
                        }
                FeedFunctions(functions)
            }
            is LukaCoinHomeQuery.AsGoodsImageBlock -> {
                // Goods blocks become FeedBookGoods carrying both coin and currency prices. The
                // list keeps the container title and its more link, with each missing text
                // defaulting to an empty string.
                val goodsList =
                    feed.blocks().filterIsInstance<LukaCoinHomeQuery.AsGoodsImageBlock>()
                        .map {
                            val adapter = FeedTemplateDataAdapter().apply {
                                this.containerId = feed.id()
                                this.containerName = feed.title() ?: ""
                                this.modelId = it.id()
                                this.modelType = it.type().name
                            }

                            FeedBookGoods(
                                it.id(),
                                it.title() ?: "",
                                it.coverUrl()?.toString() ?: "",
                                parseGoodsPrices(it),
                                it.link().toString(),
                                BookShelfRepo.toPriceTag(it.paymentLabel()),
                                adapter
                            )
                        }
                FeedBookGoodsList(feed.title() ?: "", goodsList, feed.more()?.toString() ?: "")
            }
            is LukaCoinHomeQuery.AsLargeImageWithTextBelowBlock -> {
                // Every block of the container becomes a banner
                val banners =
                    feed.blocks()
                        .map {
                            val adapter = FeedTemplateDataAdapter().apply {
                                this.containerId = feed.id()
                                this.containerName = feed.title() ?: ""
                                this.modelId = it.id()
                                this.modelType = it.type().name
                            }

                            // Only the cover and the link are taken from each block. A missing
                            // cover becomes an empty string, while the link is converted with
                            // toString.
                            FeedBanner(
                                it.coverUrl()?.toString() ?: "",
                                it.link().toString(),
                                adapter
                            )
                        }
                FeedBanners(feed.title() ?: "", banners)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Always returns exactly two prices, coins first and currency second, with missing values set
     * to 0.0. For example, originalCoins 100 with no discountCoins gives GoodsPrice(100.0, 0.0,
     * LukaCoin).
     */
    private fun parseGoodsPrices(goodsImageBlock: LukaCoinHomeQuery.AsGoodsImageBlock): List<GoodsPrice> {
        return listOf(
            GoodsPrice(
                goodsImageBlock.originalCoins()?.toDouble() ?: 0.0,
                goodsImageBlock.discountCoins()?.toDouble() ?: 0.0,
                GoodsPrice.Type.LukaCoin
            ),
            GoodsPrice(
                goodsImageBlock.originalPrice()?.toDouble() ?: 0.0,
                goodsImageBlock.discountPrice()?.toDouble() ?: 0.0,
                GoodsPrice.Type.Currency
            )
        )
    }

    private fun parseLukaCoinIncome(record: CoinIncomeRecordFragment?): LukaCoinIncome? {
        // The date falls back to the current time when the record or its date is missing, or when
        // parsing fails. An unparseable string therefore yields now instead of dropping the
        // record.
        val date = record?.incomeDateTime()?.let {
            try {
                DateTime.parse(it)
            } catch (e: Throwable) {
                DateTime.now()
            }
        } ?: DateTime.now()
        // Returns null only when the record itself is null, which the callers' mapNotNull relies
        // on to skip it.
        return record?.let {
            LukaCoinIncome(it.incomeSourceName(), date).apply {
                // Missing amounts default to 0.0 and missing text to an empty string.
                this.incomeCurrencyCount = it.cash() ?: 0.0
                this.incomeLukaCoinCount = it.coins() ?: 0.0
                this.incomeSourceExtraInfo = it.incomeSourceExtraInfo() ?: ""
                this.routeUrl = it.url()?.toString() ?: ""
            }
        }
    }

    /**
     * Uses the same date fallback to the current time as parseLukaCoinIncome.
     */
    private fun parseLukaCoinOutcome(record: CoinOutcomeRecord?): LukaCoinOutcome? {
        val date = record?.outcomeDateTime()?.let {
            try {
                DateTime.parse(it)
            } catch (e: Throwable) {
                DateTime.now()
            }
        } ?: DateTime.now()
        return record?.let {
            LukaCoinOutcome(it.outcomeSourceName(), date).apply {
                outcomeCurrencyCount = it.cash() ?: 0.0
                outcomeLukaCoinCount = it.coins() ?: 0.0
                // Unlike the income record, routeUrl and tags stay null when absent instead of
                // getting a default.
                routeUrl = it.url()?.toString()
                tags = it.tags()?.map { tag -> parseOutcomeTag(tag) }
            }
        }
    }

    /**
     * Keeps the tag name and maps its enum type to the display type.
     */
    private fun parseOutcomeTag(tag: CoinOutcomeRecord.CoinOutcomeTag): LukaCoinOutcome.Tag {
        return LukaCoinOutcome.Tag(
            tag.name(),
            toOutcomeTagType(tag.type())
        )
    }

    /**
     * Any enum value other than the three voice tags maps to None.
     */
    private fun toOutcomeTagType(type: CoinsPaymentTagEnum): LukaCoinOutcome.TagType {
        return when (type) {
            CoinsPaymentTagEnum.FOLLOW_VOICE -> LukaCoinOutcome.TagType.FollowReadVoice
            CoinsPaymentTagEnum.PICTURE_VOICE -> LukaCoinOutcome.TagType.DalteNixVoice
            CoinsPaymentTagEnum.POINT_VOICE -> LukaCoinOutcome.TagType.PointReadVoice
            else -> LukaCoinOutcome.TagType.None
        }
    }

    /**
     * When the fragment is missing, returns a default detail built with an empty id instead of
     * null, so callers always get an object.
     */
    private fun parseLukaCoinOrderDetail(
        lukaCoinOrderFragment: LukaCoinOrderFragment?
    ): LukaCoinOrderDetail {
        return lukaCoinOrderFragment?.let {
            LukaCoinOrderDetail(it.orderId()).apply {
                goodsName = it.goodsName()
                goodsExtraInfo = it.goodsExtraInfo() ?: ""
                goodsCount = it.goodsCount() ?: 0
                goodsImageUrl = it.goodsImageUrl()?.toString() ?: ""
                // Missing prices default to zero.
                actualCurrencyPrice = it.actualCash() ?: .0
                actualLukaCoinPrice = it.actualCoins() ?: .0
                originCurrencyPrice = it.originalCash() ?: .0
                originLukaCoinPrice = it.originalCoins() ?: .0
                // A missing or unparseable pay time becomes null here, whereas income and outcome
                // records fall back to the current time.
                payDateTime = runCatching {
                    DateTime.parse(it.payDateTime())
                }.getOrNull()
                hasUserFeedback = it.isFeedback
                paymentType = toPaymentType(it.paymentType())
            }
        } ?: LukaCoinOrderDetail("")
    }

    /**
     * Any other payment type maps to None.
     */
    private fun toPaymentType(paymentType: PaymentTypeEnum): LukaCoinOrderDetail.PaymentType {
        return when (paymentType) {
            PaymentTypeEnum.CASH -> LukaCoinOrderDetail.PaymentType.Currency
            PaymentTypeEnum.COINS -> LukaCoinOrderDetail.PaymentType.LukaCoin
            PaymentTypeEnum.COINS_CASH -> LukaCoinOrderDetail.PaymentType.CurrencyAndLukaCoin
            else -> LukaCoinOrderDetail.PaymentType.None
        }
    }

    /**
     * Picks the subclass by progress style: PROGRESS_BAR gives a progress item, TEXT gives an item
     * with a button, and any other style gives a plain EarnLukaCoinData with only the shared
     * fields.
     */
    private fun parseEarnLukaCoinData(fragmentData: EarnLukaCoinActionFragment): EarnLukaCoinData {
        val id = fragmentData.id()
        val iconUrl = fragmentData.iconUrl().toString()
        val name = fragmentData.name()
        val totalCoin = fragmentData.coins().toInt()
        val coinEarned = fragmentData.completedCoins().toInt()

        return when (fragmentData.progressStyle()) {
            ProgressStyleEnum.PROGRESS_BAR -> {
                EarnLukaCoinWithProgress(
                    id,
                    iconUrl,
                    name,
                    totalCoin,
                    coinEarned
                ).apply {
                    // Progress mirrors the coin values, so an action worth 50 coins with 20
                    // completed shows progress 20 of 50.
                    this.totalProgress = this.totalCoin
                    this.currentProgress = this.coinEarned
                }
            }
            ProgressStyleEnum.TEXT -> {
                EarnLukaCoinWithAction(
                    id,
                    iconUrl,
                    name,
                    totalCoin,
                    coinEarned
                ).apply {
                    val button = fragmentData.button()
                    this.buttonText = button?.name() ?: ""
                    val buttonClickAction = button?.clickAction()
                    // The action counts as finished only when the button status is COMPLETE; a
                    // missing button leaves it unfinished with empty text.
                    this.isFinished = button?.status() == ButtonStatusEnum.COMPLETE
                    // Each click action type fills a different set of fields. A missing or other
                    // action type leaves all of them at their defaults.
                    when (buttonClickAction) {
                        is EarnLukaCoinActionFragment.AsEventRedirect -> {
                            this.clickRoute = buttonClickAction.routeUri().toString()
                        }
                        is EarnLukaCoinActionFragment.AsEventSetting -> {
                            this.resultMessage = buttonClickAction.message() ?: ""
                        }
                        is EarnLukaCoinActionFragment.AsEventPopup -> {
                            this.popupTitle = buttonClickAction.title()
                            this.popupContent = buttonClickAction.content()
                            this.popupClickRoute = buttonClickAction.routeUrl()?.toString() ?: ""
                        }
                    }
                }
            }
            else -> EarnLukaCoinData(
                id,
                iconUrl,
                name,
                totalCoin,
                coinEarned
            )
        }
    }

    /**
     * Returns null when the fragment is missing, so the caller keeps its default profile.
     * Otherwise it copies the avatar, the balance and today's income and outcome from the coin
     * account.
     */
    private fun toUserLukaCoinProfile(fragment: LukaCoinUserProfileFragment?): UserLukaCoinProfile? {
        return fragment?.let {
            UserLukaCoinProfile(it.nickname() ?: "").apply {
                userAvatarUrl = it.avatar()?.toString() ?: ""
                lukaCoinBalance = it.coinsAccount().coins().toLong()
                lukaCoinIncomeOfToday = it.coinsAccount().incomeOfToday()
                lukaCoinOutcomeOfToday = it.coinsAccount().outcomeOfToday()
            }
        }
    }
}
